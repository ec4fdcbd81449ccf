/*
 * Builds the home screen, whose content depends on the user type saved in shared preferences.
 * Plain users and guests get an image slider, three service tiles, a grid of departments and a
 * horizontal list of maintenance branches, each filled by its own asynchronous Retrofit call.
 * Center and branch accounts instead get a header with their name and logo, refreshed from a
 * details request. Every callback first checks the isAttached flag, which onDetach clears, so a
 * late response stops before it touches views or resources. Taps on departments, branches and
 * header buttons open other fragments in the activity's main container.
 */
package com.car.ambulance.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.car.ambulance.R;
import com.car.ambulance.adapter.DeptsAdapter;
import com.car.ambulance.adapter.MaintenanceCentersAdapter;
import com.car.ambulance.adapter.SliderAdapter;
import com.car.ambulance.model.AllBranchesResponse;
import com.car.ambulance.model.BranchDetailsResponse;
import com.car.ambulance.model.CenterDetailsResponse;
import com.car.ambulance.model.DepartmentModel;
import com.car.ambulance.model.HomePageCentersModel;
import com.car.ambulance.model.ProDepartModel;
import com.car.ambulance.model.ServicesModel;
import com.car.ambulance.model.SliderModel;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.ui.Center.CenterMyReqFragment;
import com.car.ambulance.ui.Center.CenterDetailsFragment;
import com.car.ambulance.utils.FactoryMethods;
import com.github.ybq.android.spinkit.SpinKitView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose layout holds a guest section and a center section, and only one of them is shown
 * at a time through toggleViews.
 */
public class HomeFragment extends Fragment {

    public static final String TAG = "HomeFragment";
    @BindView(R.id.picker)
    DiscreteScrollView mDiscreteScrollView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.linear_money)
    ConstraintLayout linearMoney;
    @BindView(R.id.linear_time)
    ConstraintLayout linearTime;
    @BindView(R.id.linear_effort)
    ConstraintLayout linearEffort;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.money_icon)
    ImageView moneyIcon;
    @BindView(R.id.money_title)
    TextView moneyTitle;
    @BindView(R.id.time_icon)
    ImageView timeIcon;
    @BindView(R.id.time_title)
    TextView timeTitle;
    @BindView(R.id.effort_icon)
    ImageView effortIcon;
    @BindView(R.id.effort_title)
    TextView effortTitle;
    @BindView(R.id.depts_recycler)
    RecyclerView deptsRV;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.maintenance_centers_rv)
    RecyclerView mMaintenanceCentersRV;
    @BindView(R.id.maintenance_centers_pb)
    SpinKitView mMaintenanceCentersPB;
    @BindView(R.id.products_progress_bar)
    SpinKitView mProductsPB;
    @BindView(R.id.linear_center)
    LinearLayout mCenterLL;
    @BindView(R.id.guest_cl)
    ConstraintLayout mGuestCL;
    @BindView(R.id.depts_cl)
    ConstraintLayout mDeptsCL;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.center_logo)
    ImageView centerLogo;
    @BindView(R.id.center_name_tv)
    TextView centerNameTv;
    @BindView(R.id.canter_rates)
    Button canterRates;
    @BindView(R.id.canter_orders)
    Button canterOrders;
    SliderAdapter sliderAdapter;
    /**
     * Backing list for the slider, cleared and refilled by initSlider so that a rebuilt view does
     * not stack duplicate slides.
     */
    private List<SliderModel> mArrayList = new ArrayList<>();
    private DeptsAdapter mDeptsAdapter;
    private List<DepartmentModel.Dept> mDepartmentList;
    private List<HomePageCentersModel.Center> mCenters;
    private MaintenanceCentersAdapter mMaintenanceCentersAdapter;
    private String mToken;
    private SharedPreferences mSharedPreferences;
    private List<ServicesModel.services> mServicesList;
    /**
     * Services from the last successful getServices response; loadImg(int, ImageView) reads image
     * URLs from it by index.
     */
    private List<List<ProDepartModel.Product>> mProDepartList;

    private Runnable mRunnable;
    private Handler mHandler;
    private String mLang;
    private CenterDetailsResponse.User center;
    private BranchDetailsResponse.User mBranch;
    /**
     * Account type read from preferences: "user", "center", "branch", or empty when no value has
     * been stored.
     */
    private String mType;
    /**
     * Starts true and is set false only in onDetach; every network callback returns early when it
     * is false.
     */
    private boolean isAttached = true;
    private FragmentManager mFragmentManager;

    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binds the @BindView fields and @OnClick handlers to the inflated view, so it has to run
        // before any code below touches a view.
        ButterKnife.bind(this, rootView);
        // Assumes the host activity is MainActivity, because the language code it supplies is sent
        // with every request.
        mLang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        mSharedPreferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        mFragmentManager = getActivity().getSupportFragmentManager();
        mToken = mSharedPreferences.getString("ACCESS_TOKEN", "");
        mType = mSharedPreferences.getString("USER_TYPE","");
        FactoryMethods.enableGPS(getActivity());
        // The default label sits above "user" and falls through into it, so an empty or unknown
        // type gets the guest layout. Both "center" and "branch" get the center layout.
        switch (mType){
            default:
            case "user":
                toggleViews(View.VISIBLE, View.GONE);
                break;
            case "center":
            case "branch":
                toggleViews(View.GONE, View.VISIBLE);
                break;
        }
        // Only this branch loads guest data. An empty type counts as a guest, the same as "user".
        if (TextUtils.isEmpty(mType) || mType.equals("user")){
            Log.d(TAG, "onCreateView: 1");
            Dexter.withActivity(getActivity())
                    .withPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .withListener(new MultiplePermissionsListener() {
                        // Fires once the permission dialog is answered, whether or not the
                        // location permissions were granted, so the branch list loads either way.
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {

                            getCenters();

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Lets the system dialog go ahead without showing any rationale screen
                            // first.
                            token.continuePermissionRequest();
                        }
                    }).check();
            // These requests run in parallel with the permission check, not after it, because they
            // don't need location.
            getServices();
            getDepartments();
            initGuestData();
        } else if (mType.equals("center")){
            Log.d(TAG, "onCreateView: 3");
            // Shows the cached center name at once ("---" if none is stored); initCenterData then
            // replaces it with the server's value.
            centerNameTv.setText(mSharedPreferences.getString("CENTER_NAME","---"));
            loadImgCircled(mSharedPreferences.getString("IMAGE", null), centerLogo);
            initCenterData();
        } else if (mType.equals("branch")){
            Log.d(TAG, "onCreateView: 2");
            centerNameTv.setText(mSharedPreferences.getString("BRANCH_NAME","---"));
            loadImgCircled(mSharedPreferences.getString("IMAGE", null), centerLogo);
            initBranchData();
        }


        return rootView;
    }

    /**
     * Fetches the logged-in center's profile with the bearer token re-read from preferences, then
     * updates the name and circular logo. Any 2xx status counts as success here.
     */
    private void initCenterData() {
        RetrofitClient.getApi().centerDetails("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""), mLang).enqueue(new Callback<CenterDetailsResponse>() {
            @Override
            public void onResponse(Call<CenterDetailsResponse> call, Response<CenterDetailsResponse> response) {
                if (!isAttached)
                    return;
                if (response.isSuccessful()) {
                    // Kept in a field so the center's details stay available after this callback
                    // returns.
                    center = response.body().getUser();
                    centerNameTv.setText(center.getCenterName());
                    loadImgCircled(center.getLogo(), centerLogo);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CenterDetailsResponse> call, Throwable t) {
                if (!isAttached)
                    return;
                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches branch details and uses only the first entry of the returned user list. Unlike the
     * center request, this one accepts nothing but status 200, and an empty list leaves the header
     * unchanged.
     */
    private void initBranchData() {
        RetrofitClient.getApi().getBranchDetails("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""), mLang).enqueue(new Callback<BranchDetailsResponse>() {
            @Override
            public void onResponse(Call<BranchDetailsResponse> call, Response<BranchDetailsResponse> response) {
                if (!isAttached)
                    return;
                if (response.code() == 200) {
                    if (response.body().getUser().size() > 0) {
                        mBranch = response.body().getUser().get(0);
                        centerNameTv.setText(mBranch.getBranchName());
                        if (mBranch.getBranchName() != null){
                            // Publishes the branch name as a plain String event on the default
                            // EventBus, so any subscriber for String events receives it. A null
                            // name is skipped.
                            EventBus.getDefault().post(mBranch.getBranchName());
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BranchDetailsResponse> call, Throwable t) {
                if (!isAttached)
                    return;
                Log.d(TAG, "onResponse: 4" + t.getMessage());
                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initGuestData() {
        initSlider();
    }

    /**
     * Sets up the promo slider with five fixed image slides. The indicator count of 5 matches the
     * number of entries added below, so the dots line up with the pages.
     */
    private void initSlider() {
        pageIndicatorView.setCount(5);
        pageIndicatorView.setSelected(0);
        pageIndicatorView.setAnimationType(AnimationType.DROP);
        mArrayList.clear();
        mArrayList.add(new SliderModel("https://drop.ndtv.com/albums/AUTO/hyundai-venue-subcompact-suv/1200_35.jpg", ""));
        mArrayList.add(new SliderModel("https://drop.ndtv.com/albums/AUTO/2019-bmw-x7-suv/30.jpg", ""));
        mArrayList.add(new SliderModel("https://auto.ndtvimg.com/car-images/gallery/hyundai/grand-i10-nios/exterior/hyundai-grand-i10-nios.jpg", ""));
        mArrayList.add(new SliderModel("https://auto.ndtvimg.com/car-images/gallery/renault/triber/exterior/renault-triber.jpg", ""));
        mArrayList.add(new SliderModel("https://drop.ndtv.com/albums/AUTO/mahindra_xuv300/16.jpg", ""));


        // The adapter gets the indicator so it can update the selected dot. The click listener is
        // left empty, so tapping a slide does nothing.
        sliderAdapter = new SliderAdapter(getActivity(), mArrayList, pageIndicatorView);
        sliderAdapter.setListner(new SliderAdapter.onClick() {
            @Override
            public void onImageClicked(int position) {

            }
        });
        // Requests position 1 before the adapter is set, so the slider opens on the second slide
        // rather than the first.
        mDiscreteScrollView.scrollToPosition(1);
        mDiscreteScrollView.setAdapter(sliderAdapter);
        // Keeps three items on each side laid out off screen so neighbouring slides are ready when
        // the user swipes.
        mDiscreteScrollView.setOffscreenItems(3);
        mDiscreteScrollView.setOverScrollEnabled(true);
    }

    /**
     * Auto-advances the slider, one position every 3000 ms, from start up to end - 1. Each step
     * schedules the next one through a new Handler. With start 0 and end 3, it scrolls to 0 at 3
     * s, to 1 at 6 s and to 2 at 9 s. The call for (3, 3) then posts a runnable that does nothing,
     * which ends the chain.
     */
    private void scrollRecyclerViewItems(int start, int end) {
        try {
            // Auto-scrolling runs only for guests and users, who are the only ones with the
            // slider.
            if (TextUtils.isEmpty(mType) || mType.equals("user")){
                mHandler = new Handler();
                mRunnable = () -> {
                    if (start < end) {
                        mDiscreteScrollView.smoothScrollToPosition(start);
                        scrollRecyclerViewItems(start + 1, end);
                    }
                };
                mHandler.postDelayed(mRunnable, 3000);
            }
        } catch (IllegalArgumentException e){
            Log.e(TAG, "scrollRecyclerViewItems: " +e.getLocalizedMessage());
        }
    }

    /**
     * A single handler for all bound buttons. The three service tiles and the rates button have
     * empty cases, so tapping them does nothing.
     */
    @OnClick({R.id.linear_money, R.id.linear_time, R.id.linear_effort, R.id.search, R.id.more, R.id.canter_orders, R.id.canter_rates})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.linear_money:
                break;
            case R.id.linear_time:
                break;
            case R.id.linear_effort:
                break;
            case R.id.more:
                // Opens the full branch list and adds it to the back stack. Its tag comes from the
                // response class name, not from the fragment's class name.
                FactoryMethods.replaceFragment(new AllBranchesFragment(),
                        mFragmentManager,
                        R.id.main_container,
                        AllBranchesResponse.class.getSimpleName(),
                        true);
                break;
            case R.id.canter_rates:

                break;
            case R.id.canter_orders:
                // Opens the center's requests screen, added to the back stack so the back button
                // returns here.
                FactoryMethods.replaceFragment(new CenterMyReqFragment(), mFragmentManager, R.id.main_container,
                        CenterMyReqFragment.class.getSimpleName(), true);
                break;
        }
    }

    /**
     * Loads every branch for the horizontal list. The spinner shows while the request is in
     * flight, and the list is shown again once the request finishes, whatever the result.
     */
    public void getCenters() {

        mMaintenanceCentersPB.setVisibility(View.VISIBLE);
        mMaintenanceCentersRV.setVisibility(View.GONE);
        RetrofitClient.getApi().getAllBranches(mLang).enqueue(new Callback<AllBranchesResponse>() {
            @Override
            public void onResponse(Call<AllBranchesResponse> call, Response<AllBranchesResponse> response) {
                if (!isAttached)
                    return;
                if (response.code() == 200) {
                    // The activity can be null after onResponse's attachment check, so the adapter
                    // is only built while it is present.
                    if (getActivity() != null) {
                        List<AllBranchesResponse.Branch> centers = response.body().getBranchs();
                        mMaintenanceCentersAdapter = new MaintenanceCentersAdapter(getActivity(), centers, new MaintenanceCentersAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(AllBranchesResponse.Branch center) {
                                // Passes the tapped branch to the activity through a shared static
                                // holder, so the details fragment can read it after the switch.
                                MainActivity.nearBrancheDetail.postValue(center);
                                // Switches to CenterDetailsFragment, passing this fragment's tag,
                                // and adds the switch to the back stack.
                                FactoryMethods.hideFragment(
                                        HomeFragment.class.getSimpleName(),
                                        new CenterDetailsFragment(),
                                        getActivity().getSupportFragmentManager(),
                                        R.id.main_container,
                                        CenterDetailsFragment.class.getSimpleName(),
                                        true);
                            }

                            @Override
                            public void onCallCenterClicked(AllBranchesResponse.Branch center) {
                                callCenter(center.getCenterMobile());
                            }
                        });
                        mMaintenanceCentersRV.setAdapter(mMaintenanceCentersAdapter);
                        mMaintenanceCentersRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                        // Tells the RecyclerView that item changes never resize it, which lets it
                        // skip some layout passes.
                        mMaintenanceCentersRV.setHasFixedSize(true);
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
                mMaintenanceCentersPB.setVisibility(View.GONE);
                mMaintenanceCentersRV.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<AllBranchesResponse> call, Throwable t) {
                if (!isAttached)
                    return;
                mMaintenanceCentersPB.setVisibility(View.GONE);
                mMaintenanceCentersRV.setVisibility(View.VISIBLE);
                Log.d(TAG, "onFailure:1111111 " + t.getMessage());
                // The toast needs a context, which is null once the fragment has left its
                // activity.
                if (getContext() != null)
                    Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call-phone permission is needed.
     */
    public void callCenter(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);

    }

    /**
     * Fills the three service tiles (money, time, effort) from the first three services the server
     * returns, in that order, showing each one's title and icon.
     */
    public void getServices() {

        RetrofitClient.getApi().getServices(mLang).enqueue(new Callback<ServicesModel>() {
            @Override
            public void onResponse(Call<ServicesModel> call, Response<ServicesModel> response) {
                if (!isAttached)
                    return;
                if (response.isSuccessful()) {

                    Log.d(TAG, "onResponse: " + response.body());
                    // Stored in a field because loadImg(int, ImageView) reads the icon URL from
                    // this list by the same index.
                    mServicesList = response.body().getServices();
                    moneyTitle.setText(mServicesList.get(0).getTitle());
                    loadImg(0, moneyIcon);
                    timeTitle.setText(mServicesList.get(1).getTitle());
                    loadImg(1, timeIcon);
                    effortTitle.setText(mServicesList.get(2).getTitle());
                    loadImg(2, effortIcon);

                } else {
                    // Network failures are only logged, with no toast; only non-2xx responses show
                    // this message.
                    Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServicesModel> call, Throwable t) {
                if (!isAttached)
                    return;
                Log.e(TAG, "onResponse: ", t);
            }
        });

    }

    /**
     * Loads departments into a two-column grid. The spinner replaces the grid until a response
     * arrives.
     */
    private void getDepartments() {

        deptsRV.setVisibility(View.GONE);
        mProductsPB.setVisibility(View.VISIBLE);
        RetrofitClient.getApi().getDeparts(mLang).enqueue(new Callback<DepartmentModel>() {
            @Override
            public void onResponse(Call<DepartmentModel> call, Response<DepartmentModel> response) {
                if (!isAttached)
                    return;
                mProductsPB.setVisibility(View.GONE);
                deptsRV.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {

                    mDepartmentList = response.body().getDepts();
                    Log.d(TAG, "onResponse: " + mDepartmentList.size());
                    // With an empty list, no adapter is attached, so the grid stays visible but
                    // shows no items.
                    if (mDepartmentList.size() == 0) {

                        return;

                    }
                    // Tapping a department opens the product list, passing the department id as
                    // the string extra "DEPT_ID". For example, id 7 is sent as "7".
                    mDeptsAdapter = new DeptsAdapter(getContext(), mDepartmentList, dept -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("DEPT_ID", String.valueOf(dept.getId()));
                        FactoryMethods.hideFragmentWithBundle(
                                HomeFragment.class.getSimpleName(),
                                new ProductListFragment(),
                                mFragmentManager,
                                R.id.main_container,
                                bundle,
                                ProductListFragment.class.getSimpleName(),
                                true);
                    });
                    deptsRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    deptsRV.setItemAnimator(new DefaultItemAnimator());

                    deptsRV.setAdapter(mDeptsAdapter);
                    deptsRV.setHasFixedSize(true);

                } else {
                    Toast.makeText(getActivity(), "Error happen", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DepartmentModel> call, Throwable t) {
                if (!isAttached)
                    return;
                Log.e(TAG, "onResponse: ", t);
                // Only the spinner is hidden on failure; the grid stays GONE because it is shown
                // only in onResponse.
                mProductsPB.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Loads the icon of the service at the given index into the view. Load errors are logged and
     * leave the view as it is.
     */
    private void loadImg(int index, ImageView imageView) {
        try {
            Glide.with(getActivity())
                    .load(mServicesList.get(index).getImg())
                    .into(imageView);
        } catch (Exception e) {
            Log.e(TAG, "loadImg: " + e.getLocalizedMessage());
        }
    }

    /**
     * Shows one of the two top-level sections and hides the other, depending on the values passed
     * in from onCreateView.
     */
    public void toggleViews(int guestVisibility, int centerVisibility) {
        mGuestCL.setVisibility(guestVisibility);
        mCenterLL.setVisibility(centerVisibility);
    }

    /**
     * Loads an arbitrary URL with a placeholder and center-crop scaling. It is an overload of the
     * index-based loader above.
     */
    private void loadImg(String imageUrl, ImageView imageView) {
        try {
            Glide.with(getActivity())
                    .load(imageUrl)
                    .placeholder(R.drawable.user_image_place_holder)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            Log.e(TAG, "loadImg: " + e.getLocalizedMessage());
        }
    }

    /**
     * Like the URL loader above, but crops the image to a circle for the logo header. A null URL
     * leaves the placeholder shown.
     */
    private void loadImgCircled(String imageUrl, ImageView imageView) {
        try {
            Glide.with(getActivity())
                    .load(imageUrl)
                    .placeholder(R.drawable.user_image_place_holder)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView);
        } catch (Exception e) {
            Log.e(TAG, "loadImg: " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onDetach() {
        // Cleared before the superclass call, so any callback that arrives from now on returns
        // without touching views.
        isAttached = false;
        super.onDetach();
    }


}
