/*
 * Displays the signed-in account's profile, with layout and data source chosen by the USER_TYPE
 * value in the CAR_PREF preferences: "user", "branch" or "center". onCreateView reads the
 * preferences and current language, then initViews fills the views from cached preference values
 * where there are any and starts an asynchronous Retrofit request whose callback refreshes them.
 * The edit button's handler opens an editor only once the matching profile object exists. The
 * isAttach flag, cleared in onDetach, stops late callbacks from touching a fragment that has left
 * its activity.
 */
package com.car.ambulance.ui.Client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.car.ambulance.model.BranchDetailsResponse;
import com.car.ambulance.model.CenterDetailsResponse;
import com.car.ambulance.model.SignUpUserResponse;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.ui.Center.EditCenterBranchesFragment;
import com.car.ambulance.ui.MainActivity;
import com.car.ambulance.utils.FactoryMethods;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientProfileFragment extends Fragment {
    public static final String TAG = ClientProfileFragment.class.getSimpleName();

    @BindView(R.id.name_tv)
    TextView mName;
    @BindView(R.id.mobile_num_tv)
    TextView mMobile;
    @BindView(R.id.email_tv)
    TextView mEmail;
    @BindView(R.id.center_name_tv)
    TextView centerNameTv;
    @BindView(R.id.emp_id_tv)
    TextView empIdTv;
    @BindView(R.id.logo_iv)
    ImageView logoIv;

    private SharedPreferences mSharedPreferences;
    @Nullable
    private SignUpUserResponse.User mClientProfileResponse;
    /**
     * For "center", first built from cached preferences in initViews, then replaced by the
     * server's copy if the request succeeds.
     */
    private CenterDetailsResponse.User center;
    private FragmentManager mFragmentManager;
    private String type;
    String mCenterName, mEmployeeId, mLogo, mMobileNum, mOwnerName;
    /**
     * branch and dataLoaded are set together in the branch callback, and dataLoaded alone decides
     * whether the branch edit path runs.
     */
    private BranchDetailsResponse.User branch;
    private String lang;
    private boolean dataLoaded = false;
    /**
     * Starts true and becomes false in onDetach; each callback returns early when it is false, so
     * it never calls getString or updates views after detaching, where getString would throw.
     */
    boolean isAttach = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_profile, container, false);
        ButterKnife.bind(this, view);

        // The same CAR_PREF store holds the user type, access token and cached profile fields read
        // below, and the branch callback writes fresh values back into it.
        mSharedPreferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        mFragmentManager = getActivity().getSupportFragmentManager();

        // A missing USER_TYPE yields a single space, which matches no case in initViews or
        // editProfile, so the views stay as inflated and the edit button does nothing.
        type = mSharedPreferences.getString("USER_TYPE", " ");
        // The cast requires the host activity to be MainActivity; lang is sent with the branch and
        // center requests.
        lang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();

        initViews();
        return view;
    }

    private void initViews() {
        switch (type) {
            case "user":
                mEmail.setVisibility(View.VISIBLE);
                centerNameTv.setVisibility(View.GONE);

                mLogo = mSharedPreferences.getString("IMAGE", "");
                if (mLogo != null) {
                    Glide.with(getContext()).load(mLogo)
                            .placeholder(R.drawable.user_image_place_holder).apply(RequestOptions.circleCropTransform()).into(logoIv);
                }

                // MainActivity.isLoading is a shared static flag; both callbacks clear it before
                // checking isAttach, so it is reset even when the fragment has already detached.
                MainActivity.isLoading = true;

                RetrofitClient.getApi().showClientData("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""))
                        .enqueue(new Callback<SignUpUserResponse>() {
                            @Override
                            public void onResponse(@NonNull Call<SignUpUserResponse> call, @NonNull Response<SignUpUserResponse> response) {
                                MainActivity.isLoading = false;
                                if (!isAttach)
                                    return;
                                if (response.isSuccessful()) {
                                    // Keeping the user object lets editProfile pass it to
                                    // EditClientProfileFragment.
                                    mClientProfileResponse = response.body().getUser();
                                    mName.setText(mClientProfileResponse.getName());
                                    mMobile.setText(mClientProfileResponse.getMobile());
                                    // A null image keeps the picture already loaded from the
                                    // cached IMAGE preference.
                                    if (mClientProfileResponse.getImage() != null) {
                                        Glide.with(getContext()).load(mClientProfileResponse.getImage())
                                                .placeholder(R.drawable.user_image_place_holder).apply(RequestOptions.circleCropTransform()).into(logoIv);

                                    }
                                    // A null or empty email leaves the text view with whatever
                                    // text the layout gave it.
                                    if (!TextUtils.isEmpty(mClientProfileResponse.getEmail()))
                                        mEmail.setText(mClientProfileResponse.getEmail());

                                    Log.d(TAG, "onResponse: " + response);
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<SignUpUserResponse> call, Throwable t) {
                                MainActivity.isLoading = false;
                                if (!isAttach)
                                    return;
                                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
            case "branch":
                mEmail.setVisibility(View.GONE);
                centerNameTv.setVisibility(View.VISIBLE);
                empIdTv.setVisibility(View.GONE);

                // Branch views are filled at once from cached values, showing "-" for any missing
                // key, before the request below refreshes them.
                mCenterName = mSharedPreferences.getString("BRANCH_NAME", "-");
                mLogo = mSharedPreferences.getString("IMAGE", "-");
                mMobileNum = mSharedPreferences.getString("MOBILE_NUM", "-");
                mOwnerName = mSharedPreferences.getString("TECH_NAME", "-");

                mName.setText(mOwnerName);
                centerNameTv.setText(mCenterName);
                mMobile.setText(mMobileNum);
                Glide.with(getContext()).load(mLogo)
                        .placeholder(R.drawable.user_image_place_holder).apply(RequestOptions.circleCropTransform()).into(logoIv);

                MainActivity.isLoading = true;
                RetrofitClient.getApi().getBranchDetails("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""), lang)
                        .enqueue(new Callback<BranchDetailsResponse>() {
                            @Override
                            public void onResponse(Call<BranchDetailsResponse> call, Response<BranchDetailsResponse> response) {
                                MainActivity.isLoading = false;
                                if (!isAttach)
                                    return;
                                // Only status 200 is handled as success here, whereas the user and
                                // center callbacks accept any 2xx through isSuccessful.
                                if (response.code() == 200) {
                                    BranchDetailsResponse body = response.body();
                                    // An answer without the branch leaves the cached values shown.
                                    if (body == null || body.getUser() == null || body.getUser().isEmpty()) {
                                        Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    dataLoaded = true;
                                    // Only the first entry of the returned list is used, both for
                                    // the editor and for the cached values.
                                    branch = body.getUser().get(0);
                                    // The response token replaces the stored ACCESS_TOKEN, and the
                                    // branch name is stored under both USER_NAME and BRANCH_NAME.
                                    // apply writes to disk in the background, but the in-memory
                                    // values read back below already reflect these puts.
                                    mSharedPreferences.edit().putString("ACCESS_TOKEN", body.getToken()).
                                            putString("USER_NAME", body.getUser().get(0).getBranchName()).
                                            putString("BRANCH_NAME", body.getUser().get(0).getBranchName()).
                                            putString("MOBILE_NUM", body.getUser().get(0).getTechnicalMobile()).
                                            putString("TECH_NAME", body.getUser().get(0).getTechnicalName()).apply();
                                    if (body.getUser().get(0).getTechnicalName() != null) {
                                        // The technical name is posted on the default EventBus as
                                        // a plain String, so it reaches any subscriber registered
                                        // for String events.
                                        EventBus.getDefault().post(body.getUser().get(0).getTechnicalName());
                                    }
                                    // Reading back from preferences rather than from branch
                                    // matters for nulls: putString with a null value removes the
                                    // key, so a null getTechnicalMobile() makes MOBILE_NUM missing
                                    // and the view shows "-".
                                    mCenterName = mSharedPreferences.getString("BRANCH_NAME", "-");
                                    mMobileNum = mSharedPreferences.getString("MOBILE_NUM", "-");
                                    mOwnerName = mSharedPreferences.getString("TECH_NAME", "-");

                                    mName.setText(mOwnerName);
                                    centerNameTv.setText(mCenterName);
                                    mMobile.setText(mMobileNum);
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<BranchDetailsResponse> call, Throwable t) {
                                MainActivity.isLoading = false;
                                if (!isAttach)
                                    return;
                                Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        });


                break;
            case "center":
                mEmail.setVisibility(View.GONE);
                centerNameTv.setVisibility(View.VISIBLE);
                empIdTv.setVisibility(View.VISIBLE);

                // Center uses different keys from branch: the owner name comes from USER_NAME and
                // the employee id from EMP_ID.
                mCenterName = mSharedPreferences.getString("CENTER_NAME", "-");
                mEmployeeId = mSharedPreferences.getString("EMP_ID", "-");
                mLogo = mSharedPreferences.getString("IMAGE", "-");
                mMobileNum = mSharedPreferences.getString("MOBILE_NUM", "-");
                mOwnerName = mSharedPreferences.getString("USER_NAME", "-");

                mName.setText(mOwnerName);
                centerNameTv.setText(mCenterName);
                mMobile.setText(mMobileNum);
                empIdTv.setText(mEmployeeId);

                if (mLogo != "-") {
                    Glide.with(getContext()).load(mLogo)
                            .placeholder(R.drawable.user_image_place_holder).apply(RequestOptions.circleCropTransform()).into(logoIv);
                }
                // Building center from the cache lets the edit button work even before the request
                // returns or if it fails.
                center = new CenterDetailsResponse.User(mCenterName, mEmployeeId, mLogo, mMobileNum, mOwnerName);

                // Unlike the user and branch requests, this one neither sets nor clears
                // MainActivity.isLoading.
                RetrofitClient.getApi().centerDetails("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""), lang)
                        .enqueue(new Callback<CenterDetailsResponse>() {
                            @Override
                            public void onResponse(@NonNull Call<CenterDetailsResponse> call, @NonNull Response<CenterDetailsResponse> response) {
                                if (!isAttach)
                                    return;
                                if (response.isSuccessful()) {
                                    // Server values then overwrite every field shown, and center
                                    // becomes the object that editProfile passes to the editor.
                                    center = response.body().getUser();
                                    mName.setText(center.getOwnerName());
                                    centerNameTv.setText(center.getCenterName());
                                    mMobile.setText(center.getMobile());
                                    empIdTv.setText(center.getEmployeeId());
                                    if (center.getLogo() != null) {
                                        Glide.with(getContext()).load(center.getLogo())
                                                .placeholder(R.drawable.user_image_place_holder).apply(RequestOptions.circleCropTransform()).into(logoIv);
                                    }
                                    empIdTv.setText(center.getEmployeeId());

                                    Log.d(TAG, "onResponse: " + response);
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<CenterDetailsResponse> call, @NonNull Throwable t) {
                                if (!isAttach)
                                    return;
                                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }

    }

    /**
     * Bound to edit_btn by the generated binding. For "user" and "center" the Serializable profile
     * object goes to EditClientProfileFragment in a bundle under USER_INFORMATION_OBJECT, with
     * this fragment's class name also passed to hideFragmentWithBundle; nothing happens while that
     * object is missing.
     */
    @OnClick(R.id.edit_btn)
    public void editProfile() {
        switch (type) {
            case "user":
                if (mClientProfileResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("USER_INFORMATION_OBJECT", mClientProfileResponse);
                    FactoryMethods.hideFragmentWithBundle(ClientProfileFragment.class.getSimpleName()
                            , new EditClientProfileFragment(), getActivity().getSupportFragmentManager(), R.id.main_container
                            , bundle, EditClientProfileFragment.class.getSimpleName(), true);
                }
                break;
            case "center":
                if (center != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("USER_INFORMATION_OBJECT", center);
                    FactoryMethods.hideFragmentWithBundle(ClientProfileFragment.class.getSimpleName()
                            , new EditClientProfileFragment(), getActivity().getSupportFragmentManager(), R.id.main_container
                            , bundle, EditClientProfileFragment.class.getSimpleName(), true);
                }
                break;
            case "branch":
                if (dataLoaded) {
                    // Branch data reaches the editor through MainActivity.branchDetails rather than a
                    // bundle.
                    MainActivity.branchDetails.postValue(branch);
                    // Uses the manager stored in onCreateView, the same support fragment manager
                    // the other cases fetch again from the activity.
                    FactoryMethods.replaceFragment(new EditCenterBranchesFragment(), mFragmentManager, R.id.main_container, EditCenterBranchesFragment.class.getSimpleName(), true);
                }
                break;
        }

    }

    @Override
    public void onDetach() {
        // The flag is cleared before super.onDetach, so any response arriving later only resets
        // isLoading and returns.
        isAttach = false;
        super.onDetach();
    }
}
