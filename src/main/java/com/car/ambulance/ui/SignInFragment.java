/*
 * Runs a two-step sign-in: the user first picks an account type, then enters a mobile number and
 * password. Text-change callbacks copy both fields into mMobile and mPass. logIn checks their
 * lengths, and logInPro then posts a LoginBody with the current language to one of three
 * endpoints, chosen by mType. A 200 reply whose "special" matches mType saves the token and
 * profile in CAR_PREF, publishes the image to MainActivity.imageLive and a display name on
 * EventBus, then restarts or recreates the activity. Every other outcome shows a toast. Each
 * callback returns early once the fragment is no longer attached.
 */
package com.car.ambulance.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.car.ambulance.R;
import com.car.ambulance.model.BranchLoginRes;
import com.car.ambulance.model.CenterLoginModel;
import com.car.ambulance.model.ClientLoginModel;
import com.car.ambulance.model.LoginBody;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.utils.FactoryMethods;
import com.github.ybq.android.spinkit.SpinKitView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInFragment extends Fragment {

    public static final String TAG = SignInFragment.class.getSimpleName();

    @BindView(R.id.login_btn)
    Button mLogInBtn;
    @BindView(R.id.client_btn)
    Button mClientBtn;
    @BindView(R.id.center_btn)
    Button mCenterBtn;
    @BindView(R.id.branch_btn)
    Button mBranchBtn;
    @BindView(R.id.mobile_num_et)
    EditText mMobileEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.user_type_cl)
    ConstraintLayout mUserTypeLayout;
    @BindView(R.id.login_cl)
    ConstraintLayout mLogInLayout;
    @BindView(R.id.signin_progress_bar)
    SpinKitView mSignInProgressBar;

    /**
     * Kept in step with the mobile field by getMobileNum; null until the user first edits it.
     */
    private String mMobile;
    private String mPass;
    /**
     * Set by chooseType to "user", "center" or "branch". It picks the endpoint and is also
     * compared with the server's "special" field.
     */
    private String mType;
    private SharedPreferences mSharedPreferences;
    private FragmentManager mFragmentManager;
    /**
     * Language code of MainActivity's current locale, sent inside every LoginBody.
     */
    String lang;

    public SignInFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);

        ButterKnife.bind(this, view);

        // The cast requires the host activity to be MainActivity.
        lang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        mSharedPreferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        mFragmentManager = getFragmentManager();
        // The screen opens on the account-type chooser, with the login form hidden until
        // chooseType runs.
        mUserTypeLayout.setVisibility(View.VISIBLE);
        mLogInLayout.setVisibility(View.GONE);
        mLogInBtn.setActivated(true);

        return view;
    }

    @OnClick({R.id.client_btn, R.id.center_btn, R.id.branch_btn})
    public void chooseType(View view) {
        // Every case does the same thing: it swaps the chooser for the form and records a
        // different type string.
        switch (view.getId()) {
            case R.id.client_btn:
                mUserTypeLayout.setVisibility(View.GONE);
                mLogInLayout.setVisibility(View.VISIBLE);
                mType = "user";
                break;
            case R.id.center_btn:
                mUserTypeLayout.setVisibility(View.GONE);
                mLogInLayout.setVisibility(View.VISIBLE);
                mType = "center";
                break;
            case R.id.branch_btn:
                mUserTypeLayout.setVisibility(View.GONE);
                mLogInLayout.setVisibility(View.VISIBLE);
                mType = "branch";
                break;
        }
    }

    //forgot pass
    @OnClick(R.id.forgot_pass)
    public void forgotPassword() {
    }

    /**
     * AFTER_TEXT_CHANGED gives the complete text after each edit. Nothing resets these values, so
     * they survive going back to the chooser.
     */
    @OnTextChanged(value = R.id.mobile_num_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void getMobileNum(CharSequence s) {
        mMobile = s.toString();
    }

    @OnTextChanged(value = R.id.password_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void getPassword(CharSequence s) {
        mPass = s.toString();
    }

    @OnClick(R.id.login_btn)
    public void logIn() {
        // Lengths are checked after trimming: a mobile of "1234567" (7) is rejected and "12345678"
        // passes, while a password needs at least 7 characters. The values sent are untrimmed.
        if (mMobile == null || mMobile.trim().equals("") || mMobile.trim().length() <= 7) {
            mMobileEt.setError(getString(R.string.mobile_num_not_10_char_msg));
            mMobileEt.requestFocusFromTouch();
        } else if (mPass == null || mPass.trim().equals("") || mPass.trim().length() < 7) {
            mPasswordEt.setError(getString(R.string.mobile_num_not_10_char_msg));
            mPasswordEt.requestFocusFromTouch();
        } else {
            // Reached only when both fields have passed their checks.
            logInPro();
        }
    }

    @OnClick(R.id.sign_up_btn)
    public void signUp() {
        // Shows SignUpFragment through FactoryMethods.hideFragment, tagged with this fragment's
        // name.
        FactoryMethods.hideFragment(SignInFragment.class.getSimpleName(), new SignUpFragment(), mFragmentManager,
                R.id.main_container, SignUpFragment.class.getSimpleName(), true);
    }

    private void logInPro() {
        // mType must already be set by chooseType, because it is dereferenced in the next line.
        mSignInProgressBar.setVisibility(View.VISIBLE);
        if (mType.equals("user")) {
            LoginBody body = new LoginBody(mMobile, mPass, lang);
            RetrofitClient.getApi().clientLogin(body).enqueue(new Callback<ClientLoginModel>() {
                @Override
                public void onResponse(Call<ClientLoginModel> call, Response<ClientLoginModel> response) {
                    // The reply can arrive after the fragment has been detached; getString and
                    // getActivity need it attached, so the callback stops here.
                    if (!isAdded()) return;
                    // Only 200 counts as success; 401 means wrong credentials and any other code
                    // gets the generic error toast.
                    if (response.code() == 200) {
                        ClientLoginModel login = response.body();
                        // The account's "special" must equal the chosen type. For example, picking
                        // "center" for a user account lands on the wrong-credentials toast. equals
                        // on a null "special" is false.
                        if (mType.equals(login.getSpecial())) {
                            mLogInBtn.setActivated(true);
                            mSignInProgressBar.setVisibility(View.GONE);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // later, so the restart below sees the new values.
                            mSharedPreferences.edit().putString("ACCESS_TOKEN", login.getToken())
                                    .putString("USER_NAME", login.getUser().getName())
                                    .putString("USER_TYPE", "user")
                                    .putString("MOBILE_NUM", mMobile)
                                    .putString("PSW", mPass)
                                    .putString("IMAGE", login.getUser().getImage())
                                    .putString("EMAIL", login.getUser().getEmail())
                                    .putLong("ID", login.getUser().getId()).apply();
                            // postValue hands the image to observers of MainActivity's shared
                            // LiveData on the main thread.
                            MainActivity.imageLive.postValue(login.getUser().getImage());
                            EventBus.getDefault().post(login.getUser().getName());
                            // API 26 and above uses FactoryMethods.doRestart; older versions
                            // recreate the current activity instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                FactoryMethods.doRestart(getActivity());
                            } else {
                                getActivity().recreate();
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.wrong_mobile_num_or_pass_msg), Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.code() == 401) {
                        Log.e(TAG, "onResponse: " + response.body());
                        Toast.makeText(getContext(), getString(R.string.wrong_mobile_num_or_pass_msg), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    }
                    // Runs on every path through onResponse, including success, so the button and
                    // spinner are reset however the request ends.
                    mLogInBtn.setActivated(true);
                    mSignInProgressBar.setVisibility(View.GONE);
                }

                // Called when no HTTP response was obtained at all; the UI is reset the same way
                // as in onResponse.
                @Override
                public void onFailure(Call<ClientLoginModel> call, Throwable t) {
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    mLogInBtn.setActivated(true);
                    mSignInProgressBar.setVisibility(View.GONE);
                }
            });
        } else if (mType.equals("center")) {
            LoginBody body = new LoginBody(mMobile, mPass, lang);
            RetrofitClient.getApi().centerLogin(body).enqueue(new Callback<CenterLoginModel>() {
                @Override
                public void onResponse(Call<CenterLoginModel> call, Response<CenterLoginModel> response) {
                    if (!isAdded()) return;
                    if (response.code() == 200) {
                        CenterLoginModel login = response.body();
                        if (mType.equals(login.getSpecial())) {
                            mLogInBtn.setActivated(true);
                            mSignInProgressBar.setVisibility(View.GONE);
                            // Unlike the user path, the mobile number saved here comes from the
                            // server reply, and the center name is stored as well.
                            mSharedPreferences.edit().putString("ACCESS_TOKEN", login.getToken())
                                    .putString("USER_NAME", login.getUser().getOwnerName())
                                    .putString("CENTER_NAME", login.getUser().getCenterName())
                                    .putString("USER_TYPE", "center")
                                    .putString("MOBILE_NUM", login.getUser().getMobile())
                                    .putString("PSW", mPass)
                                    .putString("IMAGE", login.getUser().getLogo())
                                    .putLong("ID", login.getUser().getId()).apply();
                            // A center's logo stands in as the profile image, and the owner's name
                            // is posted on EventBus.
                            MainActivity.imageLive.postValue(login.getUser().getLogo());
                            EventBus.getDefault().post(login.getUser().getOwnerName());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                FactoryMethods.doRestart(getActivity());
                            } else {
                                getActivity().recreate();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.wrong_mobile_num_or_pass_msg), Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.code() == 401) {
                        Toast.makeText(getActivity(), getString(R.string.wrong_mobile_num_or_pass_msg), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    }
                    mLogInBtn.setActivated(true);
                    mSignInProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<CenterLoginModel> call, Throwable t) {
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    mLogInBtn.setActivated(true);
                    mSignInProgressBar.setVisibility(View.GONE);
                }
            });
        } else if (mType.equals("branch")) {
            LoginBody body = new LoginBody(mMobile, mPass, lang);
            RetrofitClient.getApi().branchLogin(body).enqueue(new Callback<BranchLoginRes>() {
                @Override
                public void onResponse(Call<BranchLoginRes> call, Response<BranchLoginRes> response) {
                    if (!isAdded()) return;
                    if (response.code() == 200) {
                        BranchLoginRes login = response.body();
                        // Branch accounts save center, branch and technical names and no email.
                        // The center logo is used as the image.
                        if (mType.equals(login.getSpecial())) {
                            mSignInProgressBar.setVisibility(View.GONE);
                            mSharedPreferences.edit().putString("ACCESS_TOKEN", login.getToken())
                                    .putString("CENTER_NAME", login.getUser().getCenterName())
                                    .putString("BRANCH_NAME", login.getUser().getBranchName())
                                    .putString("TECH_NAME", login.getUser().getTechnicalName())
                                    .putString("IMAGE", login.getUser().getCenterlogo())
                                    .putString("USER_TYPE", "branch")
                                    .putString("MOBILE_NUM", mMobile)
                                    .putLong("ID", login.getUser().getId())
                                    .putString("PSW", mPass).apply();
                            MainActivity.imageLive.postValue(login.getUser().getCenterlogo());
                            // Only a marker line and a fixed message are logged, not the token
                            // itself.
                            Log.d(TAG, "onResponse: --------------------------------------");
                            Log.d(TAG, "onResponse Access Token received");
                            // The branch name is posted only when the reply contains one.
                            if (login.getUser().getBranchName() != null) {
                                EventBus.getDefault().post(login.getUser().getBranchName());
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                FactoryMethods.doRestart(getActivity());
                            } else {
                                getActivity().recreate();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.wrong_mobile_num_or_pass_msg), Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.code() == 401) {
                        Log.e(TAG, "onResponse: " + response.body());
                        Toast.makeText(getActivity(), getString(R.string.wrong_mobile_num_or_pass_msg), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    }
                    mLogInBtn.setActivated(true);
                    mSignInProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<BranchLoginRes> call, Throwable t) {
                    if (!isAdded()) return;
                    Log.e(TAG, "onFailure: " + t);
                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    mLogInBtn.setActivated(true);
                    mSignInProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // Reached when mType holds none of the three known values.
            Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
        }
    }

}
