/*
 * Runs a two-form registration screen: one form for a client and one for a center, with a toggle
 * that shows one and hides the other. Each sign-up button first validates its form, then asks the
 * server whether the mobile number is free with checkNumber. If it is free, sendVerifyCode texts a
 * random code, stores the code and the mobile in shared preferences, and opens
 * VerifyRegisterFragment with a Bundle of the entered data. onCreateView must run first, because
 * it binds the views and sets the preferences and fragment manager that the callbacks use. The
 * center logo comes from an image picker whose result arrives in onActivityResult, gated by the
 * code field.
 */
package com.car.ambulance.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.car.ambulance.R;
import com.car.ambulance.model.CheckMobileResponse;
import com.car.ambulance.model.CityResponse;
import com.car.ambulance.model.CountryResponse;
import com.car.ambulance.model.SMSResModel;
import com.car.ambulance.model.SpecialsResponse;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.utils.FactoryMethods;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment {
    public static final String TAG = "SignUpFragment";
    private LinkedHashMap<String, Boolean> specialistArray = new LinkedHashMap<>();
    private List<SpecialsResponse.Special> specialistDataArray = new ArrayList<>();
    private List<CountryResponse.Country> countries = new ArrayList<>();
    private List<CityResponse.City> cities = new ArrayList<>();
    /**
     * True while the client form is the one on screen; the two toggle cases in onViewClicked flip
     * it only on a real change, so tapping the active tab does nothing.
     */
    private boolean isClient = true;
    private SignInFragment signInFragment;
    @BindView(R.id.center)
    LinearLayout center;
    @BindView(R.id.center_signUp)
    TextView centerSignUp;
    @BindView(R.id.client)
    LinearLayout client;
    @BindView(R.id.client_signUp)
    TextView clientSignUp;
    private List<Uri> imageUris = new ArrayList<>();
    private List<Integer> specialsID = new ArrayList<>();
    private List<String> countriesList = new ArrayList<>();
    private List<String> citiesList = new ArrayList<>();
    private List<CityResponse.City> citiesModelList = new ArrayList<>();
    /**
     * Set only in onActivityResult once a logo image is returned; signUpCenter refuses to proceed
     * while it is false, which guarantees logoUri is set when the center button builds logoFile.
     */
    private boolean logoSelected = false;
    private boolean imagesSelected = false;
    private int selectedCountryID;
    private int selectedCityID;
    private String selectedCountry;
    private String selectedCity;
    private GoogleMap map;
    private LatLng location;
    private Marker marker;
    private Dialog dialog;
    private boolean isPicked;
    private boolean isLocationPicked;
    private SharedPreferences mSharedPreferences;
    private FragmentManager mFragmentManager;
    /**
     * Mobile and password copied from whichever form was submitted last; the checkNumber call
     * reads mMobile, so a second submit before the first reply overwrites it.
     */
    private String mPass, mMobile;
    private Uri logoUri;
    private File logoFile, img[];
    private List<Image> images;
    private Image logo;
    /**
     * Marks which picker request is in flight; chooseSingleImage sets it to 0 and onActivityResult
     * only treats a result as the logo when it is still 0.
     */
    private int code;
    private String lang;
    @BindView(R.id.client_mobile)
    EditText clientMobile;
    @BindView(R.id.btn_client_signUp)
    Button btnClientSignUp;
    @BindView(R.id.client_progress_bar)
    SpinKitView clientProgressBar;
    @BindView(R.id.logo_add_iv)
    ImageView logoAddIv;
    @BindView(R.id.center_name)
    EditText centerName;
    @BindView(R.id.center_owner_name)
    EditText centerOwnerName;
    @BindView(R.id.center_number)
    EditText centerNumber;
    @BindView(R.id.center_emp_code)
    EditText centerEmpCode;
    @BindView(R.id.center_password)
    EditText centerPassword;
    @BindView(R.id.center_password2)
    EditText centerPassword2;
    @BindView(R.id.btn_center_signUp)
    Button btnCenterSignUp;
    @BindView(R.id.center_progress_bar)
    SpinKitView centerProgressBar;
    /**
     * Left unchanged when the employee code field is blank, so it keeps 0 or the value parsed on
     * an earlier submit, and that value is what goes into the bundle.
     */
    long mCenterEmpCode;
    @BindView(R.id.client_name)
    EditText clientName;
    @BindView(R.id.client_email)
    EditText clientEmail;
    @BindView(R.id.client_password)
    EditText clientPassword;
    @BindView(R.id.client_password2)
    EditText clientPassword2;
    @BindView(R.id.txt_client_to_login)
    TextView txtClientToLogin;

    public SignUpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Binding must happen before any view field is touched; every @BindView field is null
        // until this call.
        ButterKnife.bind(this, view);
        // Assumes the host activity is MainActivity; hosting this fragment elsewhere throws
        // ClassCastException here.
        lang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        signInFragment = new SignInFragment();
        // The same "CAR_PREF" store is where sendVerifyCode writes the verification code and
        // mobile for the verification screen to read.
        mSharedPreferences = this.getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        mFragmentManager = this.getActivity().getSupportFragmentManager();
        return view;
    }

    /**
     * Requests storage read and write through Dexter, and only after both are granted opens a
     * single-image picker with a camera option; the chosen image comes back through
     * onActivityResult.
     */
    private void chooseSingleImage() {
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // If either permission is denied the picker is never opened and logoSelected stays
                // false.
                if (!report.areAllPermissionsGranted()) return;
                // Set before starting the picker so onActivityResult recognises the returned image
                // as the logo.
                code = 0;
                ImagePicker.create(SignUpFragment.this)
                        .returnMode(ReturnMode.ALL) // set whether pick and / or camera action should return immediate result or not.
                        .folderMode(true) // folder mode
                        .toolbarFolderTitle("Folder") // folder selection title
                        .toolbarImageTitle("Tap to select") // image selection title
                        .toolbarArrowColor(Color.BLACK) // Toolbar 'up' arrow color
                        .includeVideo(false) // Show video on image picker
                        .single() // single mode
                        .showCamera(true) // show camera
                        .imageDirectory("Camera")   // directory name for captured image
                        .theme(R.style.NoActionBar)
                        .enableLog(false) // disabling log
                        .start(); // start image picker activity
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system dialog without showing any explanation first.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Validates the client form and stops at the first failing field, focusing it and showing an
     * error; returns true only when every check passes.
     */
    private boolean signUpClient() {
        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(clientName);
        editTextList.add(clientMobile);
        editTextList.add(clientPassword);
        editTextList.add(clientPassword2);
        for (EditText editText : editTextList) {
            // Each of name, mobile and both passwords must have at least 3 non-blank characters
            // after trimming; email is not checked here.
            if (editText.getText().toString().trim().length() < 3) {
                editText.requestFocus();
                editText.setError(getActivity().getResources().getString(R.string.sign_up_fill_data));
                return false;
            }
        }
        // A stricter length rule on the first password: "abc1234" passes the 3-character loop but
        // fails here with 7 characters.
        if (clientPassword.getText().toString().trim().length() < 8) {
            clientPassword.requestFocus();
            clientPassword.setError(getActivity().getResources().getString(R.string.password_8_digit));
            return false;
        }
        // Both passwords are compared after trimming, so "secret123 " and "secret123" count as
        // equal.
        if (!clientPassword.getText().toString().trim().equals(clientPassword2.getText().toString().trim())) {
            clientPassword2.requestFocus();
            clientPassword2.setError(getActivity().getResources().getString(R.string.password_not_match));
            return false;
        }
        return true;
    }

    /**
     * Same staged checks as signUpCenter's client twin, plus the employee code format and a
     * required logo; returns false at the first failure.
     */
    private boolean signUpCenter() {
        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(centerName);
        editTextList.add(centerOwnerName);
        editTextList.add(centerNumber);
        editTextList.add(centerPassword);
        editTextList.add(centerPassword2);
        for (EditText editText : editTextList) {
            if (editText.getText().toString().trim().length() < 3) {
                editText.requestFocus();
                editText.setError(getActivity().getResources().getString(R.string.sign_up_fill_data));
                return false;
            }
        }
        if (centerPassword.getText().toString().trim().length() < 8) {
            centerPassword.requestFocus();
            centerPassword.setError(getActivity().getResources().getString(R.string.password_8_digit));
            return false;
        }
        if (!centerPassword.getText().toString().trim().equals(centerPassword2.getText().toString().trim())) {
            centerPassword2.requestFocus();
            centerPassword2.setError(getActivity().getResources().getString(R.string.password_not_match));
            return false;
        }
        // Allows an empty field or up to 18 digits: "" and "123" pass, "12a" or 19 digits fail; 18
        // digits always fit in a long, so the later Long.parseLong cannot overflow.
        if (!centerEmpCode.getText().toString().trim().matches("\\d{0,18}")) {
            centerEmpCode.requestFocus();
            centerEmpCode.setError(getActivity().getResources().getString(R.string.sign_up_fill_data));
            return false;
        }
        // The logo check runs last, so field errors are shown before the logo toast.
        if (!logoSelected) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.pick_center_logo), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles only picker results while code is 0; the first returned image becomes the logo,
        // is shown circle-cropped in logoAddIv, and unlocks signUpCenter.
        if (ImagePicker.shouldHandle(requestCode, resultCode, intent) && code == 0) {
            logo = ImagePicker.getFirstImageOrNull(intent);
            // The picker returns a file path, turned into a file Uri that the center submit later
            // converts back into logoFile.
            logoUri = Uri.fromFile(new File(logo.getPath()));
            Glide.with(getContext()).load(logoUri).apply(RequestOptions.circleCropTransform()).into(logoAddIv);
            logoSelected = true;
        }
        // Called for every result so other handlers still see requests this method ignores.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Single click handler for the two tabs, the logo image and both submit buttons, dispatched on
     * the view id.
     */
    @OnClick({R.id.center_signUp, R.id.client_signUp, R.id.logo_add_iv, R.id.btn_client_signUp, R.id.btn_center_signUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.center_signUp:
                // Switches to the center form: the center tab gets white text on the blue
                // background, the client tab the primary colour on white, and only the center
                // layout stays visible.
                if (isClient) {
                    isClient = false;
                    centerSignUp.setTextColor(Color.WHITE);
                    clientSignUp.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                    centerSignUp.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_round_background));
                    clientSignUp.setBackground(getActivity().getResources().getDrawable(R.drawable.white_round_background));

                    client.setVisibility(View.GONE);
                    center.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.client_signUp:
                if (!isClient) {
                    isClient = true;
                    clientSignUp.setTextColor(Color.WHITE);
                    centerSignUp.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                    clientSignUp.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_round_background));
                    centerSignUp.setBackground(getActivity().getResources().getDrawable(R.drawable.white_round_background));
                    client.setVisibility(View.VISIBLE);
                    center.setVisibility(View.GONE);
                }
                break;
            // Tapping the logo image starts the permission check and picker.
            case R.id.logo_add_iv:
                chooseSingleImage();
                break;
            case R.id.btn_client_signUp:
                // While the checkNumber request runs, the button is disabled and the progress bar
                // shown, which stops repeated submits; every reply path re-enables them.
                if (signUpClient()) {
                    btnClientSignUp.setEnabled(false);
                    clientProgressBar.setVisibility(View.VISIBLE);
                    String name = clientName.getText().toString().trim();
                    // Spaces are removed inside the number too, so "050 123 4567" is sent as
                    // "0501234567".
                    String mobile = clientMobile.getText().toString().trim().replace(" ", "");
                    String password = clientPassword.getText().toString().trim();
                    mMobile = mobile;
                    mPass = clientPassword.getText().toString().trim();

                    RetrofitClient.getApi().checkNumber(mMobile).enqueue(new Callback<CheckMobileResponse>() {
                        @Override
                        public void onResponse(Call<CheckMobileResponse> call, Response<CheckMobileResponse> response) {
                            // 200 means the number is free, so the entered data goes into a bundle
                            // for the verification screen; the button is re-enabled right after
                            // sendVerifyCode starts its own request.
                            if (response.code() == 200) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "user");
                                bundle.putString("name", name);
                                bundle.putString("mobile", mobile);
                                bundle.putString("password", password);
                                sendVerifyCode(mMobile, bundle);
                                btnClientSignUp.setEnabled(true);
                                clientProgressBar.setVisibility(View.GONE);
                            } else if (response.code() == 401) {
                                // 401 is treated as a number that is already registered.
                                btnClientSignUp.setEnabled(true);
                                clientProgressBar.setVisibility(View.GONE);
                                Toast.makeText(getContext(), getString(R.string.mobile_existing), Toast.LENGTH_SHORT).show();
                            } else {
                                // Any other status is routed through onFailure so the reset and
                                // the error toast live in one place, for example "HTTP 500".
                                onFailure(call, new IOException("HTTP " + response.code()));
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckMobileResponse> call, Throwable t) {
                            btnClientSignUp.setEnabled(true);
                            clientProgressBar.setVisibility(View.GONE);
                            Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.btn_center_signUp:
                // The center path mirrors the client path but also parses the optional employee
                // code and resolves the logo file before checking the number.
                if (signUpCenter()) {
                    btnCenterSignUp.setEnabled(false);
                    centerProgressBar.setVisibility(View.VISIBLE);
                    String shopName = centerName.getText().toString().trim();
                    String ownerName = centerOwnerName.getText().toString().trim();
                    String mobile = centerNumber.getText().toString().trim();
                    // Parsing only a non-empty value avoids a NumberFormatException on "", since
                    // the regex in signUpCenter admits the empty string.
                    if (!centerEmpCode.getText().toString().trim().equals("")) {
                        mCenterEmpCode = Long.parseLong(centerEmpCode.getText().toString().trim());
                    }
                    String password = centerPassword.getText().toString().trim();
                    mPass = centerPassword.getText().toString().trim();
                    mMobile = centerNumber.getText().toString().trim();
                    int[] specialsIDS = new int[specialsID.size()];
                    for (int i = 0; i < specialsID.size(); i++) {
                        specialsIDS[i] = specialsID.get(i);
                    }
                    // Safe to dereference because signUpCenter has already required logoSelected,
                    // which is set together with logoUri.
                    logoFile = new File(logoUri.getPath());

                    RetrofitClient.getApi().checkNumber(mMobile).enqueue(new Callback<CheckMobileResponse>() {
                        @Override
                        public void onResponse(Call<CheckMobileResponse> call, Response<CheckMobileResponse> response) {
                            // On 200 the button and progress bar are left as they are;
                            // sendVerifyCode's callbacks reset them once the SMS request finishes.
                            if (response.code() == 200) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "center");
                                bundle.putString("name", ownerName);
                                bundle.putString("centerName", shopName);
                                bundle.putString("mobile", mobile);
                                bundle.putString("empCode", String.valueOf(mCenterEmpCode));
                                bundle.putString("password", password);
                                // Only the absolute path of the logo is passed on, so the next
                                // screen must read the file from disk.
                                bundle.putString("logo", logoFile.getAbsolutePath());

                                sendVerifyCode(mMobile, bundle);
                            } else if (response.code() == 401) {
                                btnCenterSignUp.setEnabled(true);
                                centerProgressBar.setVisibility(View.GONE);
                                Toast.makeText(getContext(), getString(R.string.mobile_existing), Toast.LENGTH_SHORT).show();
                            } else {
                                onFailure(call, new IOException("HTTP " + response.code()));
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckMobileResponse> call, Throwable t) {
                            btnCenterSignUp.setEnabled(true);
                            centerProgressBar.setVisibility(View.GONE);
                            Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
        }
    }

    /**
     * Generates a code, sends it by SMS, and on the success branch saves the code and mobile in
     * preferences and opens VerifyRegisterFragment with the caller's bundle; serves both forms.
     */
    public void sendVerifyCode(String mobile, Bundle bundle) {
        // The same value is sent in the SMS and later stored, so the verification screen can
        // compare what the user types with it.
        String verifyCode = FactoryMethods.getRandomNumber();
        RetrofitClient.getSMSAPI().sendVerifyCode("YOUR_SMS_USERNAME", "YOUR_SMS_PASSWORD", verifyCode, mobile, "AmbulancCar", "e", "1", "json").enqueue(new Callback<SMSResModel>() {
            @Override
            public void onResponse(Call<SMSResModel> call, Response<SMSResModel> response) {
                // A missing body is only logged, so no navigation happens and the user simply sees
                // the form become active again.
                if (response.body() == null) {
                    Log.e(TAG, "onResponse: " + response.code());
                } else if (response.body().getCode().equals("108")) {
                    Log.e(TAG, "onResponse code = 108 : " + response.body().getCode());
                } else if (response.body().getCode().equals("104")) {
                    Log.e(TAG, "onResponse code = 104 : " + response.body().getCode());
                } else if (response.body().getCode().equals("100")) {
                    // success
                    Log.e(TAG, "onResponse code = 100 : " + response.body().getCode());
                    // Any earlier code is removed before the new one is written, each change
                    // applied through its own editor.
                    if (mSharedPreferences.contains("VERIFY_NUM_CODE")) {
                        mSharedPreferences.edit().remove("VERIFY_NUM_CODE").apply();
                    }
                    mSharedPreferences.edit().putString("VERIFY_NUM_CODE", verifyCode).apply();
                    mSharedPreferences.edit().putString("MOBILE_NUM", mobile).apply();
                    // Navigates only on the "100" branch, handing the form data bundle to the new
                    // fragment under the main container.
                    FactoryMethods.hideFragmentWithBundle(SignUpFragment.class.getSimpleName(), new VerifyRegisterFragment(), mFragmentManager, R.id.main_container, bundle, VerifyRegisterFragment.class.getSimpleName(), true);
                }
                // Both forms' controls are reset whatever the reply, because this method cannot
                // tell which form called it.
                btnClientSignUp.setEnabled(true);
                clientProgressBar.setVisibility(View.GONE);

                btnCenterSignUp.setEnabled(true);
                centerProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SMSResModel> call, Throwable t) {
                // A network failure is only logged; the controls are restored so the user can
                // submit again.
                Log.e(TAG, "VERIFY SMS onFailure: " + t.getLocalizedMessage());
                btnClientSignUp.setEnabled(true);
                clientProgressBar.setVisibility(View.GONE);

                btnCenterSignUp.setEnabled(true);
                centerProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void showMapDialog() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.map_dialog, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);

        view.findViewById(R.id.mapBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPicked && location != null) {
                    isLocationPicked = true;
                }
                dialog.dismiss();
            }
        });
    }
}
