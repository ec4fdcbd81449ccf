/*
 * Checks a code the user types against a code held in the CAR_PREF shared preferences and, if they
 * match, registers the account on the server. The fragment arguments carry the sign-up details and
 * a type of user or center. A user sign-up sends plain fields, while a center sign-up sends a
 * multipart request that includes a logo file read from a path. On success it saves the token and
 * profile to the same preferences, publishes the name over EventBus and the image through
 * MainActivity.imageLive, then swaps in HomeFragment and restarts or recreates the activity. The
 * host must be MainActivity, because the activity is cast to read the current language.
 */
package com.car.ambulance.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.car.ambulance.model.SignUpCenterModel;
import com.car.ambulance.model.SignUpUserResponse;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.utils.FactoryMethods;
import com.mukesh.OtpView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyRegisterFragment extends Fragment {
    public static final String TAG = "VerifyRegisterFragment";


    @BindView(R.id.mobile_num_tv)
    TextView mMobileNumTV;
    @BindView(R.id.lineField)
    OtpView mCodeOtpView;


    /**
     * These are read once in onCreateView, so a code saved after the view is created is not seen
     * until the view is rebuilt.
     */
    private String mMobileNum;
    private String mVerifyCode;
    /**
     * Language code taken from MainActivity and sent with both sign-up requests.
     */
    private String lang;

    SharedPreferences mSharedPreferences;

    /**
     * Captured up front so the response callbacks can replace fragments without looking it up
     * again.
     */
    FragmentManager mFragmentManager;

    public VerifyRegisterFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_verify_resgister, container, false);
        ButterKnife.bind(this, rootView);


        // Both keys default to the empty string when absent. An empty code makes the completion
        // listener only log an error.
        mSharedPreferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        mFragmentManager = getActivity().getSupportFragmentManager();

        mVerifyCode = mSharedPreferences.getString("VERIFY_NUM_CODE", "");
        mMobileNum = mSharedPreferences.getString("MOBILE_NUM", "");
        lang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();

        // Only logs whether a code exists, never the code itself.
        Log.d(TAG, "onCreateView mVerifyCode present: " + !TextUtils.isEmpty(mVerifyCode));
        Log.d(TAG, "onCreateView mMobileNum: " + mMobileNum);

        mMobileNumTV.setText(mMobileNum);


        mCodeOtpView.setClickable(true);
        // Runs once the OtpView reports that every digit is entered. The comparison is an exact
        // string match, so a stored 1234 accepts only 1234. A mismatch sets an error on the view
        // without contacting the server.
        mCodeOtpView.setOtpCompletionListener(verifyCode -> {

            if (!TextUtils.isEmpty(mVerifyCode)) {
                if (mVerifyCode.equals(verifyCode)) {

                    // The arguments must hold type plus the fields for that type; any type other
                    // than user or center matches neither branch and nothing is sent.
                    Bundle bundle = getArguments();
                    String type = bundle.getString("type");
                    if (type.equals("user")) {
                        String name = bundle.getString("name");
                        String mobile = bundle.getString("mobile");
                        String password = bundle.getString("password");

                        // The call is asynchronous, so its callbacks may run after the fragment
                        // has left its activity.
                        RetrofitClient.getApi().signUpUser("user", lang, name, mobile, password).enqueue(new Callback<SignUpUserResponse>() {
                            @Override
                            public void onResponse(Call<SignUpUserResponse> call, Response<SignUpUserResponse> response) {
                                if (response.code() == 200) {
                                    SignUpUserResponse signUpUserResponse = response.body();
                                    // The password typed at sign-up is stored under PSW, along
                                    // with the token, name, type, mobile, image, email and numeric
                                    // id. apply() writes all of them in the background.
                                    mSharedPreferences.edit().putString("ACCESS_TOKEN", signUpUserResponse.getToken()).putString("USER_NAME", signUpUserResponse.getUser().getName()).putString("USER_TYPE", signUpUserResponse.getSpecial()).putString("MOBILE_NUM", signUpUserResponse.getUser().getMobile()).putString("PSW", password).putString("IMAGE", signUpUserResponse.getUser().getImage()).putString("EMAIL", signUpUserResponse.getUser().getEmail()).putLong("ID", signUpUserResponse.getUser().getId()).apply();
                                    // The new image goes to imageLive observers and the name to
                                    // EventBus subscribers so other screens can update.
                                    MainActivity.imageLive.postValue(signUpUserResponse.getUser().getImage());
                                    EventBus.getDefault().post(signUpUserResponse.getUser().getName());

                                    // HomeFragment replaces the current screen in main_container.
                                    // The activity is then restarted through FactoryMethods on API
                                    // 26 and above, and recreated on older versions.
                                    FactoryMethods.replaceFragment(new HomeFragment(), mFragmentManager, R.id.main_container, HomeFragment.class.getSimpleName(), false);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        FactoryMethods.doRestart(getActivity());
                                    } else {
                                        getActivity().recreate();
                                    }
                                } else if (!isAdded()) {
                                    return;
                                } else if (response.code() == 401) {
                                    Toast.makeText(getActivity(), "mobile number has been token, try another mobile number", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<SignUpUserResponse> call, Throwable t) {
                                // Covers network and parsing failures, with the same detach check
                                // before the generic error toast.
                                if (!isAdded()) return;
                                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else if (type.equals("center")) {
                        String centerName = bundle.getString("centerName");
                        String name = bundle.getString("name");
                        String mobile = bundle.getString("mobile");
                        String empCode = bundle.getString("empCode");
                        String password = bundle.getString("password");
                        String logo = bundle.getString("logo");
                        // logo holds a file path, and the file's contents are uploaded under the
                        // form part name logo with the file's own name.
                        File logoFile = new File(logo);
                        // Each text field becomes its own multipart part with the form-data media
                        // type; the special part is fixed to center.
                        RequestBody reqLang = RequestBody.create(MediaType.parse("multipart/form-data"), lang);
                        RequestBody reqCenterName = RequestBody.create(MediaType.parse("multipart/form-data"), centerName);
                        RequestBody reqOwnerName = RequestBody.create(MediaType.parse("multipart/form-data"), name);
                        RequestBody reqPhone = RequestBody.create(MediaType.parse("multipart/form-data"), mobile);
                        RequestBody reqSpecial = RequestBody.create(MediaType.parse("multipart/form-data"), "center");
                        RequestBody reqEmpCode = RequestBody.create(MediaType.parse("multipart/form-data"), empCode);
                        RequestBody reqPassword = RequestBody.create(MediaType.parse("multipart/form-data"), password);
                        RequestBody reqImageFile = RequestBody.create(MediaType.parse("multipart/form-data"), logoFile);
                        MultipartBody.Part reqPhotoPart = MultipartBody.Part.createFormData("logo", logoFile.getName(), reqImageFile);

                        // The parts are passed by position, so this order must match the parameter
                        // order of signUp in the API.
                        RetrofitClient.getApi().signUp(reqLang, reqCenterName, reqOwnerName, reqPhone, reqPhotoPart, reqSpecial, reqEmpCode, reqPassword).enqueue(new Callback<SignUpCenterModel>() {
                            @Override
                            public void onResponse(Call<SignUpCenterModel> call, Response<SignUpCenterModel> response) {
                                if (response.code() == 200) {
                                    // Within the 200 branch a null body is also checked, and a 200
                                    // response with no body does nothing.
                                    if (response.isSuccessful() && response.body() != null) {
                                        SignUpCenterModel signUpCenterModel = response.body();
                                        // USER_TYPE is stored as the literal center, and
                                        // CENTER_NAME is saved alongside the owner name; unlike
                                        // the user branch, no EMAIL is written.
                                        mSharedPreferences.edit().putString("ACCESS_TOKEN", signUpCenterModel.getToken()).putString("USER_NAME", signUpCenterModel.getUser().getOwnerName()).putString("CENTER_NAME", signUpCenterModel.getUser().getCenterName()).putString("USER_TYPE", "center").putString("MOBILE_NUM", signUpCenterModel.getUser().getMobile()).putString("PSW", password).putString("IMAGE", signUpCenterModel.getUser().getLogo()).putLong("ID", signUpCenterModel.getUser().getId()).apply();

                                        Log.d(TAG, "onResponse: --------------------------------------");
                                        Log.d(TAG, "onResponse Access Token received");
                                        // Unlike the user branch, a welcome toast is shown before
                                        // navigating.
                                        Toast.makeText(getActivity(), R.string.welcome, Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(response.body().getUser().getOwnerName());
                                        MainActivity.imageLive.postValue(signUpCenterModel.getUser().getLogo());
                                        FactoryMethods.replaceFragment(new HomeFragment(), mFragmentManager, R.id.main_container, HomeFragment.class.getSimpleName(), false);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            FactoryMethods.doRestart(getActivity());
                                        } else {
                                            getActivity().recreate();
                                        }
                                    }
                                } else if (!isAdded()) {
                                    return;
                                } else if (response.code() == 401) {
                                    // For centers a 401 uses the localized mobile-existing
                                    // message.
                                    Toast.makeText(getActivity(), getString(R.string.mobile_existing), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<SignUpCenterModel> call, Throwable t) {
                                if (!isAdded()) return;
                                Log.d("errorrr", "onFailure: " + t.getMessage());
                                Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } else {
                    // On a wrong code the user can simply enter the code again, because nothing
                    // was sent.
                    mCodeOtpView.setError(getString(R.string.verify_code_not_correct_msg));
                }
            } else {
                // Reached when the stored code is empty or absent, in which case typed codes are
                // ignored.
                Log.e(TAG, "onTextComplete: mVerifyCode is null");
            }
        });
        return rootView;
    }
}
