/*
 * Connects MainActivity's toolbar, container, drawer, header and navigation entries to its fields,
 * and routes each entry's taps back to the activity. The constructor looks up every view by id
 * under one root view and fails at once if an id is missing or the view has another type. Entries
 * that are also fields are cast and stored; those that only take taps are kept in this class
 * alone. Every tap listener calls onViewClicked with the tapped view, except logout, which calls
 * signout. unbind may run once: it nulls the activity's fields, then detaches each listener.
 */
package com.car.ambulance.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.google.android.material.navigation.NavigationView;
import com.rupins.drawercardbehaviour.CardDrawerLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Each of these view fields holds one tappable entry so that unbind can remove its listener,
   * including the Services, add_branch_center, nav_lang_tv and logout entries that have no field
   * on the activity.
   */
  private View viewHome;

  private View viewServices;

  private View viewAddBranchCenter;

  private View viewSellCar;

  private View viewNavLangTv;

  private View viewNearMaintain;

  private View viewMyOrders;

  private View viewCarSpareParts;

  private View viewCarAccessories;

  private View viewFastServices;

  private View viewNearMaintainGuest;

  private View viewCarParts;

  private View viewUserNameLabel;

  private View viewPersonalDataUser;

  private View viewPersonalDataCenter;

  private View viewUserImage;

  private View viewCurrentBranchesCenter;

  private View viewPersonalDataBranch;

  private View viewUserLogin;

  private View viewBuyCarUser;

  private View viewBuyCar;

  private View viewCarAccessoriesGuest;

  private View viewFastServicesGuest;

  private View viewLogout;

  /**
   * Uses the decor view as the root, so the whole window is searched and entries inside the
   * navigation drawer are found as well as the toolbar.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source; the first missing or mistyped one throws with the
   * description given for it, and the bindings after it are never made.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each tappable entry: found once, cast into a field where there is one, remembered
    // for unbind and given a listener.
    View view;
    // These seven views are only stored and get no listener; findRequiredViewAsType looks each one
    // up and checks its type in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.mainCart = Utils.findRequiredViewAsType(source, R.id.main_cart, "field 'mainCart'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", CardDrawerLayout.class);
    // The R.id.user layout lands in the field named logged; the accounts tests read its visibility
    // to tell a signed-in client from a guest.
    target.logged = Utils.findRequiredViewAsType(source, R.id.user, "field 'logged'", RelativeLayout.class);
    // The description names both the field and the method, so a failure message says which binding
    // needed this view.
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", TextView.class);
    viewHome = view;
    // The debouncing listener ignores a tap that comes while an earlier one on these listeners is
    // still pending, so a quick double tap calls the handler once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every entry hands the tapped view to the same handler, which can then tell the entries
        // apart by id.
        target.onViewClicked(clicked);
      }
    });
    // Services gets a listener only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.Services, "method 'onViewClicked'");
    viewServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // add_branch_center is the same: a listener, but no field.
    view = Utils.findRequiredView(source, R.id.add_branch_center, "method 'onViewClicked'");
    viewAddBranchCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The sell_car id is stored in buySellCar, whose name differs from the id; the accounts tests
    // read R.id.sell_car's text as "Sell a car" in English.
    view = Utils.findRequiredView(source, R.id.sell_car, "field 'buySellCar' and method 'onViewClicked'");
    target.buySellCar = Utils.castView(view, R.id.sell_car, "field 'buySellCar'", TextView.class);
    viewSellCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // nav_lang_tv takes taps only; the language test taps it and expects the activity to restart
    // in the other language.
    view = Utils.findRequiredView(source, R.id.nav_lang_tv, "method 'onViewClicked'");
    viewNavLangTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // near_maintain and near_maintain_guest further down are separate views, each with its own
    // field and its own listener.
    view = Utils.findRequiredView(source, R.id.near_maintain, "field 'nearMaintain' and method 'onViewClicked'");
    target.nearMaintain = Utils.castView(view, R.id.near_maintain, "field 'nearMaintain'", TextView.class);
    viewNearMaintain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_orders, "field 'myOrders' and method 'onViewClicked'");
    target.myOrders = Utils.castView(view, R.id.my_orders, "field 'myOrders'", TextView.class);
    viewMyOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // car_spare_parts is stored in carPartsGuest, while car_parts further down goes to carParts,
    // so here the field names do not follow the ids.
    view = Utils.findRequiredView(source, R.id.car_spare_parts, "field 'carPartsGuest' and method 'onViewClicked'");
    target.carPartsGuest = Utils.castView(view, R.id.car_spare_parts, "field 'carPartsGuest'", TextView.class);
    viewCarSpareParts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_accessories, "field 'carAccessories' and method 'onViewClicked'");
    target.carAccessories = Utils.castView(view, R.id.car_accessories, "field 'carAccessories'", TextView.class);
    viewCarAccessories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_services, "field 'fastServices' and method 'onViewClicked'");
    target.fastServices = Utils.castView(view, R.id.fast_services, "field 'fastServices'", TextView.class);
    viewFastServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.near_maintain_guest, "field 'nearMaintainGuest' and method 'onViewClicked'");
    target.nearMaintainGuest = Utils.castView(view, R.id.near_maintain_guest, "field 'nearMaintainGuest'", TextView.class);
    viewNearMaintainGuest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_parts, "field 'carParts' and method 'onViewClicked'");
    target.carParts = Utils.castView(view, R.id.car_parts, "field 'carParts'", TextView.class);
    viewCarParts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The name label is both a tap target and the view the tests read the signed-in client's or
    // branch's name from.
    view = Utils.findRequiredView(source, R.id.user_name_label, "field 'mUserNameLabel' and method 'onViewClicked'");
    target.mUserNameLabel = Utils.castView(view, R.id.user_name_label, "field 'mUserNameLabel'", TextView.class);
    viewUserNameLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_user, "field 'personalData' and method 'onViewClicked'");
    target.personalData = Utils.castView(view, R.id.personal_data_user, "field 'personalData'", TextView.class);
    viewPersonalDataUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_center, "field 'personalDataCenter' and method 'onViewClicked'");
    target.personalDataCenter = Utils.castView(view, R.id.personal_data_center, "field 'personalDataCenter'", TextView.class);
    viewPersonalDataCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The user image is the only entry here cast to ImageView; its taps also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onViewClicked'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", ImageView.class);
    viewUserImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_branches_center, "field 'currentBranches' and method 'onViewClicked'");
    target.currentBranches = Utils.castView(view, R.id.current_branches_center, "field 'currentBranches'", TextView.class);
    viewCurrentBranchesCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // personal_data_branch, personal_data_center and personal_data_user each have a field of their
    // own, so one handler serves three personal-data entries, told apart by id.
    view = Utils.findRequiredView(source, R.id.personal_data_branch, "field 'personalDataBranch' and method 'onViewClicked'");
    target.personalDataBranch = Utils.castView(view, R.id.personal_data_branch, "field 'personalDataBranch'", TextView.class);
    viewPersonalDataBranch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // user_login is the entry the tests tap to reach the sign-in screen.
    view = Utils.findRequiredView(source, R.id.user_login, "field 'userLogin' and method 'onViewClicked'");
    target.userLogin = Utils.castView(view, R.id.user_login, "field 'userLogin'", TextView.class);
    viewUserLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // buy_car_user and buy_car are two different views with two different fields.
    view = Utils.findRequiredView(source, R.id.buy_car_user, "field 'buyCarUser' and method 'onViewClicked'");
    target.buyCarUser = Utils.castView(view, R.id.buy_car_user, "field 'buyCarUser'", TextView.class);
    viewBuyCarUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_car, "field 'buyCar' and method 'onViewClicked'");
    target.buyCar = Utils.castView(view, R.id.buy_car, "field 'buyCar'", TextView.class);
    viewBuyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_accessories_guest, "field 'carAccessoriesGuest' and method 'onViewClicked'");
    target.carAccessoriesGuest = Utils.castView(view, R.id.car_accessories_guest, "field 'carAccessoriesGuest'", TextView.class);
    viewCarAccessoriesGuest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_services_guest, "field 'fastServicesGuest' and method 'onViewClicked'");
    target.fastServicesGuest = Utils.castView(view, R.id.fast_services_guest, "field 'fastServicesGuest'", TextView.class);
    viewFastServicesGuest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Logout is the one entry bound to signout, which takes no view; the accounts test expects a
    // confirmation dialog after tapping it.
    view = Utils.findRequiredView(source, R.id.logout, "method 'signout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled right after this check, a second call always throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that reads them after
    // unbind gets null.
    target.toolbar = null;
    target.mainContainer = null;
    target.buyCar = null;
    target.buyCarUser = null;
    target.mUserNameLabel = null;
    target.navView = null;
    target.mainCart = null;
    target.userImage = null;
    target.userName = null;
    target.home = null;
    target.nearMaintain = null;
    target.carPartsGuest = null;
    target.carAccessoriesGuest = null;
    target.fastServicesGuest = null;
    target.nearMaintainGuest = null;
    target.carParts = null;
    target.carAccessories = null;
    target.fastServices = null;
    target.myOrders = null;
    target.personalData = null;
    target.currentBranches = null;
    target.personalDataCenter = null;
    target.buySellCar = null;
    target.personalDataBranch = null;
    target.userLogin = null;
    target.drawer = null;
    target.logged = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding can no longer call into the activity through it.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewServices.setOnClickListener(null);
    viewServices = null;
    viewAddBranchCenter.setOnClickListener(null);
    viewAddBranchCenter = null;
    viewSellCar.setOnClickListener(null);
    viewSellCar = null;
    viewNavLangTv.setOnClickListener(null);
    viewNavLangTv = null;
    viewNearMaintain.setOnClickListener(null);
    viewNearMaintain = null;
    viewMyOrders.setOnClickListener(null);
    viewMyOrders = null;
    viewCarSpareParts.setOnClickListener(null);
    viewCarSpareParts = null;
    viewCarAccessories.setOnClickListener(null);
    viewCarAccessories = null;
    viewFastServices.setOnClickListener(null);
    viewFastServices = null;
    viewNearMaintainGuest.setOnClickListener(null);
    viewNearMaintainGuest = null;
    viewCarParts.setOnClickListener(null);
    viewCarParts = null;
    viewUserNameLabel.setOnClickListener(null);
    viewUserNameLabel = null;
    viewPersonalDataUser.setOnClickListener(null);
    viewPersonalDataUser = null;
    viewPersonalDataCenter.setOnClickListener(null);
    viewPersonalDataCenter = null;
    viewUserImage.setOnClickListener(null);
    viewUserImage = null;
    viewCurrentBranchesCenter.setOnClickListener(null);
    viewCurrentBranchesCenter = null;
    viewPersonalDataBranch.setOnClickListener(null);
    viewPersonalDataBranch = null;
    viewUserLogin.setOnClickListener(null);
    viewUserLogin = null;
    viewBuyCarUser.setOnClickListener(null);
    viewBuyCarUser = null;
    viewBuyCar.setOnClickListener(null);
    viewBuyCar = null;
    viewCarAccessoriesGuest.setOnClickListener(null);
    viewCarAccessoriesGuest = null;
    viewFastServicesGuest.setOnClickListener(null);
    viewFastServicesGuest = null;
    // Logout is detached last, in the same order the listeners were set.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
