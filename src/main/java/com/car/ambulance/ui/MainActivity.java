/*
 * Runs the app's main screen: a card-style navigation drawer wrapped around one fragment
 * container, where each drawer entry swaps the fragment shown. On create it reads the token, user
 * type and name from the "CAR_PREF" preferences, places the home fragment, loads the profile
 * picture and sets up the drawer on the side that matches the current language. The stored user
 * type decides which drawer group is visible (guest, user, center or branch), and that choice is
 * applied again whenever a String event arrives on the EventBus between onStart and onStop. Logout
 * clears the preferences and rebuilds the activity, so the next create starts in guest mode.
 */
package com.car.ambulance.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.car.ambulance.R;
import com.car.ambulance.model.AllBranchesResponse;
import com.car.ambulance.model.BranchDetailsResponse;
import com.car.ambulance.model.CenterBranchesResponse;
import com.car.ambulance.model.UserAdsModel;
import com.car.ambulance.ui.Center.CenterAddBranchFragment;
import com.car.ambulance.ui.Center.CenterBranchesFragment;
import com.car.ambulance.ui.Client.ClientMyReqFragment;
import com.car.ambulance.ui.Client.ClientProfileFragment;
import com.car.ambulance.utils.FactoryMethods;
import com.google.android.material.navigation.NavigationView;
import com.mxn.soul.flowingdrawer_core.FlowingDrawer;
import com.rupins.drawercardbehaviour.CardDrawerLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class MainActivity extends LocalizationActivity
        implements  NavigationView.OnNavigationItemSelectedListener {
    /**
     * Log tag used by the click handler and the EventBus subscriber.
     */
    public static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    /**
     * Static, so every part of the app posts to the same instance; each value posted is loaded by
     * the observer in onCreate into userImage, and logout posts " " to replace the shown picture.
     */
    public static MutableLiveData<String> imageLive = new MutableLiveData<>();

    private FragmentManager mFragmentManager;

    private SharedPreferences mSharedPreferences;

    private String mToken, mType, mUserName;


    public static MutableLiveData<CenterBranchesResponse.User> centerBranch = new MutableLiveData<>();
    public static MutableLiveData<BranchDetailsResponse.User> branchDetails = new MutableLiveData<>();
    public static MutableLiveData<AllBranchesResponse.Branch> nearBrancheDetail = new MutableLiveData<>();

    public static MutableLiveData<UserAdsModel.AdsDetail> userAds = new MutableLiveData<>();

    /**
     * A single static instance reused on every add_branch_center click, unlike the other drawer
     * entries, which each build a new fragment per click.
     */
    public static CenterAddBranchFragment centerAddBranchFragment=new CenterAddBranchFragment();

    public static boolean isLoading = false;

    private int isLangInit;

    @BindView(R.id.buy_car)
    TextView buyCar;
    @BindView(R.id.buy_car_user)
    TextView buyCarUser;
    @BindView(R.id.user_name_label)
    TextView mUserNameLabel;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.main_cart)
    ImageView mainCart;
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.home)
    TextView home;
    @BindView(R.id.near_maintain)
    TextView nearMaintain;
    @BindView(R.id.car_spare_parts)
    TextView carPartsGuest;
    @BindView(R.id.car_accessories_guest)
    TextView carAccessoriesGuest;
    @BindView(R.id.fast_services_guest)
    TextView fastServicesGuest;
    @BindView(R.id.near_maintain_guest)
    TextView nearMaintainGuest;
    @BindView(R.id.car_parts)
    TextView carParts;
    @BindView(R.id.car_accessories)
    TextView carAccessories;
    @BindView(R.id.fast_services)
    TextView fastServices;
    @BindView(R.id.my_orders)
    TextView myOrders;
    @BindView(R.id.personal_data_user)
    TextView personalData;
    @BindView(R.id.current_branches_center)
    TextView currentBranches;
    @BindView(R.id.personal_data_center)
    TextView personalDataCenter;
    @BindView(R.id.sell_car)
    TextView buySellCar;
    @BindView(R.id.personal_data_branch)
    TextView personalDataBranch;
    @BindView(R.id.user_login)
    TextView userLogin;
    /**
     * Configured in initDrawer for the side chosen by the language; the START drawer is closed at
     * the start of every click and both sides at its end.
     */
    @BindView(R.id.drawer_layout)
    CardDrawerLayout drawer;

    FlowingDrawer mDrawer;
    @BindView(R.id.user)
    RelativeLayout logged;

    /**
     * Looked up in initNavigation; toggleViews writes to all of them, so initNavigation has to run
     * before any toggleViews call, which onEvent respects because registration happens in onStart,
     * after onCreate.
     */
    private RelativeLayout mGuestRL, mUserRL, mCenterRL, mBranchRL;
    private ImageView mLogoutIV;

    /**
     * Read once in onCreate; initDrawer compares it with "ar" to pick the drawer side.
     */
    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife binds, and the preference
        // values and lang must be read before initDrawer and initNavigation, which use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mFragmentManager = getSupportFragmentManager();
        mSharedPreferences = getSharedPreferences("CAR_PREF", MODE_PRIVATE);


        // Observing with the activity as owner means updates arrive only while it is started and
        // the observer is dropped when it is destroyed.
        imageLive.observe(MainActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Glide.with(MainActivity.this).load(s)
                        .placeholder(R.drawable.user_image_place_holder)
                        .apply(RequestOptions.circleCropTransform())
                        .into(userImage);
            }
        });

        // Missing keys fall back to "", which sends the mType switch in initNavigation to its
        // default guest layout.
        mToken = mSharedPreferences.getString("ACCESS_TOKEN", "");
        mType = mSharedPreferences.getString("USER_TYPE", "");
        mUserName = mSharedPreferences.getString("USER_NAME", "");

        // Home is the first screen in main_container; its class-name tag is what the home click
        // later looks up.
        FactoryMethods.addFragment(new HomeFragment(), mFragmentManager,
                R.id.main_container, HomeFragment.class.getSimpleName(), false);

        lang = getCurrentLanguage().getLanguage();


        // The stored image URL is drawn as a circle, with the placeholder shown while it loads.
        Glide.with(this).load(mSharedPreferences.getString("IMAGE", ""))
                .placeholder(R.drawable.user_image_place_holder).apply(RequestOptions.circleCropTransform()).into(userImage);

        // Both methods attach an ActionBarDrawerToggle and the navigation listener; the second
        // toggle additionally turns the toolbar icon white.
        initDrawer();
        initNavigation();
    }

    /**
     * setLanguage stores the new locale through LocalizationActivity; the screen is then rebuilt
     * so every string is reloaded in that language, by a full restart on API 26 and above and by
     * recreate() below it.
     */
    private void changeLang(String lang) {
        setLanguage(lang);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FactoryMethods.doRestart(MainActivity.this);
        } else {
            recreate();
        }
    }

    private void initDrawer() {

        // Arabic puts the card drawer on END, any other language on START; both branches apply the
        // same values (0.9 scale, elevation 20, radius 35, no scrim), so "en" gives the START
        // setup.
        if (lang.equals("ar")) {
            drawer.useCustomBehavior(Gravity.END);
            drawer.setViewScale(Gravity.END, 0.9f);
            drawer.setViewElevation(Gravity.END, 20);
            drawer.setViewScrimColor(Gravity.END, Color.TRANSPARENT);
            drawer.setDrawerElevation(Gravity.END, 20);
            drawer.setRadius(Gravity.END, 35);
        } else {
            drawer.useCustomBehavior(Gravity.START);
            drawer.setViewScale(Gravity.START, 0.9f);
            drawer.setViewElevation(Gravity.START, 20);
            drawer.setViewScrimColor(Gravity.START, Color.TRANSPARENT);
            drawer.setDrawerElevation(Gravity.START, 20);
            drawer.setRadius(Gravity.START, 35);
        }

        // The toggle links the toolbar icon to the drawer state; syncState after adding it as a
        // listener makes the icon match whether the drawer is open now.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(actionBarDrawerToggle);

        actionBarDrawerToggle.syncState();

        navView.setNavigationItemSelectedListener(this);

    }

    private void initNavigation() {

        navView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawer, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        drawer.addDrawerListener(actionBarDrawerToggle);

        drawer.setFitsSystemWindows(true);

        actionBarDrawerToggle.syncState();

        // These groups live inside the drawer's view tree, so they are found through drawer rather
        // than bound by ButterKnife.
        mGuestRL = drawer.findViewById(R.id.guest);
        mUserRL = drawer.findViewById(R.id.user);
        mCenterRL = drawer.findViewById(R.id.center);
        mBranchRL = drawer.findViewById(R.id.branch);
        mLogoutIV = drawer.findViewById(R.id.logout);

        // Arguments to toggleViews run label, login, guest, user, center, branch, logout; for
        // "center" that shows the label, the center group and logout, and hides the rest. The
        // default case, which also covers "" when no one is signed in, shows only login and the
        // guest group.
        switch (mType) {
            case "user":
                toggleViews(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
                mUserNameLabel.setText(mUserName);
                break;
            case "center":
                toggleViews(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
                mUserNameLabel.setText(mUserName);
                break;
            case "branch":
                toggleViews(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
                mUserNameLabel.setText(mUserName);
                break;
            default:
                toggleViews(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                break;
        }
    }

    @OnClick({R.id.home, R.id.Services, R.id.add_branch_center, R.id.sell_car,
            R.id.nav_lang_tv, R.id.near_maintain, R.id.my_orders, R.id.car_spare_parts, R.id.car_accessories,
            R.id.fast_services, R.id.near_maintain_guest, R.id.car_parts, R.id.user_name_label, R.id.personal_data_user,
            R.id.personal_data_center, R.id.user_image, R.id.current_branches_center, R.id.personal_data_branch, R.id.user_login,
            R.id.buy_car_user, R.id.buy_car, R.id.car_accessories_guest, R.id.fast_services_guest})
    public void onViewClicked(View view) {
        // Closes START first; since Arabic puts the drawer on END, only the closeDrawers call at
        // the end of this method closes it in that case.
        drawer.closeDrawer(Gravity.START);
        switch (view.getId()) {
            case R.id.home:
                try {
                    // The home screen is replaced only when a fragment with the home tag exists
                    // and is hidden; if none carries that tag, the click changes nothing but the
                    // drawer.
                    Fragment fragment = mFragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName());
                    if (fragment != null && !fragment.isVisible()) {
                        FactoryMethods.replaceFragment(new HomeFragment(), mFragmentManager, R.id.main_container,
                                HomeFragment.class.getSimpleName(), true);
                    }
                } catch (NullPointerException ex) {
                    // A NullPointerException from the lookup or replacement is logged and the
                    // click otherwise ignored.
                    Log.e(TAG, "onViewClicked: " + ex.getLocalizedMessage());
                }
                break;

            case R.id.Services:
                // Every replacement below uses the target class's simple name as its tag and
                // passes true as the last argument, unlike the first home placement in onCreate.
                FactoryMethods.replaceFragment(new MyServiceFragment(), mFragmentManager, R.id.main_container,
                        MyServiceFragment.class.getSimpleName(), true);
                break;
            case R.id.add_branch_center:
                // Because the instance is static, reopening this screen reuses the same fragment
                // object each time.
                FactoryMethods.replaceFragment(centerAddBranchFragment, mFragmentManager, R.id.main_container,
                        CenterAddBranchFragment.class.getSimpleName(), true);
                break;
            case R.id.buy_car:
            case R.id.buy_car_user:
                FactoryMethods.replaceFragment(new AllAdsFragment(), mFragmentManager, R.id.main_container,
                        AllAdsFragment.class.getSimpleName(), true);
                break;
            case R.id.sell_car:
                FactoryMethods.replaceFragment(new SellCarFragment(), mFragmentManager, R.id.main_container,
                        SellCarFragment.class.getSimpleName(), true);
                break;
            case R.id.near_maintain_guest:
            case R.id.near_maintain:
                FactoryMethods.replaceFragment(new AllBranchesFragment(), mFragmentManager, R.id.main_container,
                        AllBranchesFragment.class.getSimpleName(), true);
                break;
            // Spare parts and accessories have no screen: they only close the drawer.
            case R.id.car_spare_parts:
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.car_accessories:
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.fast_services:
            case R.id.fast_services_guest:
                FactoryMethods.replaceFragment(new FastServiceFragment(), mFragmentManager, R.id.main_container,
                        FastServiceFragment.class.getSimpleName(), true);
                break;
            case R.id.my_orders:
                FactoryMethods.replaceFragment(new ClientMyReqFragment(), mFragmentManager, R.id.main_container,
                        ClientMyReqFragment.class.getSimpleName(), true);
                break;
            case R.id.car_accessories_guest:
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.car_parts:
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.user_login:
                FactoryMethods.replaceFragment(new SignInFragment(), mFragmentManager, R.id.main_container,
                        SignInFragment.class.getSimpleName(), true);
                break;
            case R.id.user_image:
            case R.id.user_name_label:
            case R.id.personal_data_center:
            case R.id.personal_data_branch:
            case R.id.personal_data_user:
                FactoryMethods.replaceFragment(new ClientProfileFragment(), mFragmentManager, R.id.main_container,
                        ClientProfileFragment.class.getSimpleName(), true);
                break;
            case R.id.current_branches_center:
                FactoryMethods.replaceFragment(new CenterBranchesFragment(), mFragmentManager, R.id.main_container,
                        CenterBranchesFragment.class.getSimpleName(), true);
                break;

            case R.id.nav_lang_tv:
                // Toggles between "ar" and "en"; with any other current language the switch
                // matches nothing and the screen stays as it is.
                switch (getCurrentLanguage().getLanguage()) {
                    case "ar":
                        changeLang("en");
                        break;
                    case "en":
                        changeLang("ar");
                        break;

                }
                break;
        }
        drawer.closeDrawers();
    }

    /**
     * Each parameter takes View.VISIBLE or View.GONE and is applied to exactly one view, in the
     * order the parameters are listed.
     */
    private void toggleViews(int userNameLabel, int userLoginVisibilty, int guestVisibility, int userVisibilty, int centerVisibilty
            , int branchVisibilty, int logoutVisibilty) {
        mUserNameLabel.setVisibility(userNameLabel);
        userLogin.setVisibility(userLoginVisibilty);
        mGuestRL.setVisibility(guestVisibility);
        mUserRL.setVisibility(userVisibilty);
        mCenterRL.setVisibility(centerVisibilty);
        mBranchRL.setVisibility(branchVisibilty);
        mLogoutIV.setVisibility(logoutVisibilty);
    }

    @OnClick(R.id.logout)
    public void signout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.sign_out_label));
        builder.setMessage(getString(R.string.are_you_sure_msg));
        builder.setPositiveButton(android.R.string.ok,
                (dialog, which) -> {
                    // Clearing removes every key in "CAR_PREF", including the token and user type,
                    // so the recreated activity reads "" and shows the guest drawer.
                    mSharedPreferences.edit().clear().apply();
                    // Posting " " makes the imageLive observer load that value into userImage in
                    // place of the old profile picture.
                    imageLive.postValue(" ");
                    recreate();
                    dialog.dismiss();
                });
        // With a null listener the negative button only closes the dialog and keeps the session.
        builder.setNegativeButton(android.R.string.no, null);
        builder.create().show();
    }

    /**
     * Events arrive on the main thread and, with sticky set to false, only while registered; the
     * drawer mode comes from mType as read in onCreate, since this method does not read the
     * preferences again.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(String name) {
        Log.d(TAG, "onEvent: " + name);

        switch (mType) {
            case "user":
                toggleViews(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
                mUserNameLabel.setText(mUserName);
                break;
            case "center":
                toggleViews(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
                mUserNameLabel.setText(mUserName);
                break;
            case "branch":
                toggleViews(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
                mUserNameLabel.setText(mUserName);
                break;
            default:
                toggleViews(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                break;
        }

        // A null or empty name keeps mUserName on the label; otherwise the event's text replaces
        // it.
        if (!TextUtils.isEmpty(name))
            mUserNameLabel.setText(name);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits delivery to the time the
        // activity is visible; events posted while it is stopped are not replayed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Back first closes an open drawer, START or END. Otherwise it falls through to the normal
     * back handling.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Returning false tells NavigationView not to mark the item as selected; the drawer's entries
     * are handled by onViewClicked instead.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }
}
