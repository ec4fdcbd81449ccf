/*
 * Lets a signed-in user or center edit profile details and picture, then saves them to the server
 * and returns to the profile screen. onCreateView reads the account type from shared preferences,
 * and initViews fills the form from the profile object passed in the fragment arguments. Tapping
 * the picture asks for storage permissions and opens a single-image picker, and onActivityResult
 * stores the picked file for the next upload. saveData builds multipart parts from the form, and
 * on success writes the returned token and profile fields back to the same preferences, notifies
 * listeners and swaps in ClientProfileFragment.
 */
package com.car.ambulance.ui.Client;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.car.ambulance.R;
import com.car.ambulance.model.CenterDetailsResponse;
import com.car.ambulance.model.CenterUpdateResponse;
import com.car.ambulance.model.SignUpUserResponse;
import com.car.ambulance.model.UserUpdate;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.ui.MainActivity;
import com.car.ambulance.utils.FactoryMethods;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditClientProfileFragment extends Fragment {
    public static final String TAG = "EditClientProfileFragment";
    @BindView(R.id.name_et)
    TextView mNameEt;
    @BindView(R.id.mobile_num_et)
    TextView mMobileEt;
    @BindView(R.id.email_et)
    TextView mEmailEt;

    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.center_name_et)
    EditText centerNameEt;

    private String mName;
    private String mMobile;
    private String mEmail;
    private String mPassword;
    private String mConfirmPass;

    /**
     * Profile shown when the account type is "user"; it stays null for centers.
     */
    private SignUpUserResponse.User mClientProfileResponse;
    /**
     * Profile shown when the account type is "center"; it stays null for users.
     */
    private CenterDetailsResponse.User center;

    private FragmentManager mFragmentManager;
    private SharedPreferences mSharedPreferences;

    /**
     * Account type from preferences; it picks the form layout and the endpoint, and any value
     * other than "user" or "center" leaves the form empty and makes save send nothing.
     */
    private String type;
    /**
     * Set to 0 just before the picker starts; onActivityResult handles a picked image only when it
     * is 0.
     */
    private int code;
    private Image logo;
    private Uri logoUri;

    /**
     * Stays null until an image is picked, and while null neither picture part is built, so save
     * sends the text fields only.
     */
    private File logoFile = null;

    /**
     * Language code from MainActivity, sent with every update request.
     */
    private String lang;
    /**
     * Cleared in onDetach so network callbacks that arrive after the fragment leaves its activity
     * return early instead of using getActivity() or getString().
     */
    private boolean isAttached = true;


    public EditClientProfileFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_client_profile, container, false);
        ButterKnife.bind(this, v);

        // Assumes the host is MainActivity; the cast fails under any other activity.
        lang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        mFragmentManager = getActivity().getSupportFragmentManager();
        mSharedPreferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        // The " " default matches neither switch case, so a missing type leaves the form blank.
        type = mSharedPreferences.getString("USER_TYPE", " ");
        initViews();

        return v;
    }

    /**
     * Needs arguments holding "USER_INFORMATION_OBJECT" of the class that matches type; the cast
     * throws if the object is of the other class.
     */
    private void initViews() {
        switch (type) {
            case "user":
                mEmailEt.setVisibility(View.VISIBLE);
                centerNameEt.setVisibility(View.GONE);
                mClientProfileResponse = (SignUpUserResponse.User) getArguments().getSerializable("USER_INFORMATION_OBJECT");
                mNameEt.setText(mClientProfileResponse.getName());
                mMobileEt.setText(mClientProfileResponse.getMobile());
                mEmailEt.setText(mClientProfileResponse.getEmail());
                Glide.with(getContext()).load(mClientProfileResponse.getImage()).apply(RequestOptions.circleCropTransform()).into(logoIv);

                break;
            case "center":
                mEmailEt.setVisibility(View.GONE);
                centerNameEt.setVisibility(View.VISIBLE);
                center = (CenterDetailsResponse.User) getArguments().getSerializable("USER_INFORMATION_OBJECT");
                mNameEt.setText(center.getOwnerName());
                mMobileEt.setText(center.getMobile());
                centerNameEt.setText(center.getCenterName());
                Glide.with(getContext()).load(center.getLogo()).apply(RequestOptions.circleCropTransform()).into(logoIv);

                break;

        }
    }

    /**
     * Builds every text part whatever the type, and each branch then passes only the parts its
     * endpoint takes, for example the center branch leaves out the email part.
     */
    @OnClick(R.id.save_btn)
    public void saveData() {

        MultipartBody.Part image = null;
        MultipartBody.Part logo = null;

        // A picked image goes into both parts, "image" for users and "logo" for centers, and each
        // branch sends only its own one, so the unused part is never sent.
        if (logoFile != null) {

            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            logoFile);


            // For a picked file named pic.jpg this makes a form field "image" with file name
            // "pic.jpg" and the file bytes as its body.
            image =
                    MultipartBody.Part.createFormData("image", logoFile.getName(), requestFile);
            logo =
                    MultipartBody.Part.createFormData("logo", logoFile.getName(), requestFile);

        }


        RequestBody userNameB =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        mNameEt.getText().toString().trim());

        RequestBody centerB =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        centerNameEt.getText().toString().trim());

        RequestBody phoneB =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        mMobileEt.getText().toString().trim());

        RequestBody emailB =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        mEmailEt.getText().toString().trim());

        RequestBody langBody =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        lang);

        switch (type) {
            case "user":
                // The saved access token is sent as a Bearer header, and the picture part may be
                // null when no new image was picked.
                RetrofitClient.getApi().updateUserData("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""), userNameB, phoneB, image, emailB, langBody)
                        .enqueue(new Callback<UserUpdate>() {
                            @Override
                            public void onResponse(Call<UserUpdate> call, Response<UserUpdate> response) {
                                // Returns early when the fragment has been detached, since the
                                // toast and string lookup below need an attached activity.
                                if (!isAttached) return;
                                if (response.isSuccessful()) {
                                    UserUpdate userUpdate = response.body();

                                    // The server returns a fresh token, so it replaces the stored
                                    // one along with the cached name, mobile and image used
                                    // elsewhere in the app.
                                    mSharedPreferences.edit()
                                            .putString("ACCESS_TOKEN", userUpdate.getToken())
                                            .putString("USER_NAME", userUpdate.getUser().getName())
                                            .putString("MOBILE_NUM", userUpdate.getUser().getMobile())
                                            .putString("IMAGE", userUpdate.getUser().getImage()).apply();
                                    // Posts the new name on the default EventBus so any subscriber
                                    // showing it can refresh.
                                    EventBus.getDefault().post(userUpdate.getUser().getName());
                                    // postValue lets observers of the shared LiveData reload the
                                    // header picture.
                                    MainActivity.imageLive.postValue(userUpdate.getUser().getImage());
                                    // Replaces this screen with a new profile fragment in
                                    // main_container rather than popping back to the old one.
                                    FactoryMethods.replaceFragment(new ClientProfileFragment(), mFragmentManager, R.id.main_container, ClientProfileFragment.class.getSimpleName(), false);
                                }else {
                                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onFailure(Call<UserUpdate> call, Throwable t) {
                                if (!isAttached) return;
                                Log.d(TAG, "onFailure: " + t.getMessage());
                                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();

                            }
                        });
                break;
            case "center":
                // Centers send the center name and logo part in place of email and image, in the
                // argument order this endpoint expects.
                RetrofitClient.getApi().updateCenterData("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""), langBody, centerB, userNameB, phoneB, logo)
                        .enqueue(new Callback<CenterUpdateResponse>() {
                            @Override
                            public void onResponse(Call<CenterUpdateResponse> call, Response<CenterUpdateResponse> response) {
                                if (!isAttached) return;
                                if (response.isSuccessful()) {
                                    CenterUpdateResponse centerUpdateResponse = response.body();
                                    // Besides token, name, mobile and picture, centers also cache
                                    // the center name and employee id.
                                    mSharedPreferences.edit()
                                            .putString("ACCESS_TOKEN", centerUpdateResponse.getToken())
                                            .putString("USER_NAME", centerUpdateResponse.getUser().getOwnerName())
                                            .putString("CENTER_NAME", centerUpdateResponse.getUser().getCenterName())
                                            .putString("MOBILE_NUM", centerUpdateResponse.getUser().getMobile())
                                            .putString("IMAGE", centerUpdateResponse.getUser().getLogo())
                                            .putString("EMP_ID", centerUpdateResponse.getUser().getEmployeeId()).apply();
                                    EventBus.getDefault().post(centerUpdateResponse.getUser().getOwnerName());
                                    MainActivity.imageLive.postValue(centerUpdateResponse.getUser().getLogo());

                                    FactoryMethods.replaceFragment(new ClientProfileFragment(), mFragmentManager, R.id.main_container, ClientProfileFragment.class.getSimpleName(), false);

                                }else {
                                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();

                                }

                            }

                            @Override
                            public void onFailure(Call<CenterUpdateResponse> call, Throwable t) {
                                if (!isAttached) return;
                                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();

                            }
                        });
                break;
        }


    }

    /**
     * Opens the picker only after both storage permissions are granted; if any is denied the tap
     * does nothing.
     */
    private void chooseSingleImage() {
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        // Returns with no message when any permission is refused.
                        if (!report.areAllPermissionsGranted()) return;

                        code = 0;
                        ImagePicker.create(EditClientProfileFragment.this) // Activity or Fragment
                                .returnMode(ReturnMode.ALL) // set whether pick and / or camera action should return immediate result or not.
                                .folderMode(true) // folder mode
                                .toolbarFolderTitle("Folder") // folder selection title
                                .toolbarImageTitle("Tap to select") // image selection title
                                .toolbarArrowColor(Color.BLACK) // Toolbar 'up' arrow color
                                .includeVideo(false) // Show video on image picker
                                .single() // single mode
                                .showCamera(true) // show camera or not
                                .imageDirectory("Camera")   // directory name for captured image
                                .theme(R.style.NoActionBar) // picker theme
                                .enableLog(false) // disabling log
                                .start();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes on with the system permission prompt directly, showing no rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // shouldHandle filters out results that do not belong to the picker, and those pass
        // straight to super.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Get the first picked image
            if (code == 0) {
                logo = ImagePicker.getFirstImageOrNull(data);
                logoUri = Uri.fromFile(new File(logo.getPath()));
                // The picked file is kept for the next save and shown circle-cropped at once,
                // before any upload.
                logoFile = new File(logoUri.getPath());
                Glide.with(getContext()).load(logoUri).apply(RequestOptions.circleCropTransform()).into(logoIv);
            }
        }
        // Called on every path so results meant for other handlers still reach the base Fragment.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.logo_iv)
    public void onViewClicked() {
        chooseSingleImage();
    }

    /**
     * Marks the fragment as gone so pending request callbacks skip their UI work.
     */
    @Override
    public void onDetach() {
        isAttached = false;
        super.onDetach();
    }
}
