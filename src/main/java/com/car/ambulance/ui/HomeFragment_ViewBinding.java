/*
 * Finds each view of HomeFragment's layout by resource id, stores it in the fragment's matching
 * field, and routes clicks on seven of those views to the fragment's single onViewClicked method.
 * The constructor runs once with the fragment and the root view of its inflated layout, and unbind
 * must follow exactly once; after that target is null and a second call throws. Every lookup is
 * required, so an id missing from the layout, or a view of the wrong type, makes the constructor
 * throw instead of leaving a field null. The seven View fields keep the clickable views so that
 * unbind can still remove their listeners after it has nulled the fragment's own fields.
 */
package com.car.ambulance.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * This field and the six below each hold one clickable view, and their only use is to let unbind
   * remove that view's listener.
   */
  private View view7f0800d6;

  private View view7f080081;

  private View view7f08008d;

  private View view7f080122;

  private View view7f0800eb;

  private View view7f080066;

  private View view7f080067;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, because each one is needed three times:
    // cast into the fragment field, saved here, and given a listener.
    View view;
    target.mDiscreteScrollView = Utils.findRequiredViewAsType(source, R.id.picker, "field 'mDiscreteScrollView'", DiscreteScrollView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", TextView.class);
    target.moneyIcon = Utils.findRequiredViewAsType(source, R.id.money_icon, "field 'moneyIcon'", ImageView.class);
    // The lookup and the cast are separate steps so the uncast View can also be saved and given a
    // listener; the quoted description is what the failure message shows if the id is absent.
    view = Utils.findRequiredView(source, R.id.linear_money, "field 'linearMoney' and method 'onViewClicked'");
    target.linearMoney = Utils.castView(view, R.id.linear_money, "field 'linearMoney'", ConstraintLayout.class);
    view7f0800d6 = view;
    // A debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.time_icon, "field 'timeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_time, "field 'linearTime' and method 'onViewClicked'");
    target.linearTime = Utils.castView(view, R.id.linear_time, "field 'linearTime'", ConstraintLayout.class);
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.effortTitle = Utils.findRequiredViewAsType(source, R.id.effort_title, "field 'effortTitle'", TextView.class);
    target.effortIcon = Utils.findRequiredViewAsType(source, R.id.effort_icon, "field 'effortIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_effort, "field 'linearEffort' and method 'onViewClicked'");
    target.linearEffort = Utils.castView(view, R.id.linear_effort, "field 'linearEffort'", ConstraintLayout.class);
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deptsRV = Utils.findRequiredViewAsType(source, R.id.depts_recycler, "field 'deptsRV'", RecyclerView.class);
    target.mDeptsCL = Utils.findRequiredViewAsType(source, R.id.depts_cl, "field 'mDeptsCL'", ConstraintLayout.class);
    target.mProductsPB = Utils.findRequiredViewAsType(source, R.id.products_progress_bar, "field 'mProductsPB'", SpinKitView.class);
    target.centerLogo = Utils.findRequiredViewAsType(source, R.id.center_logo, "field 'centerLogo'", ImageView.class);
    target.centerNameTv = Utils.findRequiredViewAsType(source, R.id.center_name_tv, "field 'centerNameTv'", TextView.class);
    // The two button ids are spelled canter_orders and canter_rates in the layout and must match
    // it as written.
    view = Utils.findRequiredView(source, R.id.canter_orders, "field 'canterOrders' and method 'onViewClicked'");
    target.canterOrders = Utils.castView(view, R.id.canter_orders, "field 'canterOrders'", Button.class);
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canter_rates, "field 'canterRates' and method 'onViewClicked'");
    target.canterRates = Utils.castView(view, R.id.canter_rates, "field 'canterRates'", Button.class);
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups take no listener, so they need no saved View field.
    target.mCenterLL = Utils.findRequiredViewAsType(source, R.id.linear_center, "field 'mCenterLL'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mGuestCL = Utils.findRequiredViewAsType(source, R.id.guest_cl, "field 'mGuestCL'", ConstraintLayout.class);
    target.mMaintenanceCentersPB = Utils.findRequiredViewAsType(source, R.id.maintenance_centers_pb, "field 'mMaintenanceCentersPB'", SpinKitView.class);
    target.mMaintenanceCentersRV = Utils.findRequiredViewAsType(source, R.id.maintenance_centers_rv, "field 'mMaintenanceCentersRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a call that fails partway still counts as unbound.
    this.target = null;

    // Nulls every bound field so the fragment keeps no views once its view hierarchy is gone; each
    // field bound in the constructor appears here.
    target.mDiscreteScrollView = null;
    target.pageIndicatorView = null;
    target.moneyTitle = null;
    target.moneyIcon = null;
    target.linearMoney = null;
    target.timeTitle = null;
    target.timeIcon = null;
    target.linearTime = null;
    target.effortTitle = null;
    target.effortIcon = null;
    target.linearEffort = null;
    target.search = null;
    target.more = null;
    target.deptsRV = null;
    target.mDeptsCL = null;
    target.mProductsPB = null;
    target.centerLogo = null;
    target.centerNameTv = null;
    target.canterOrders = null;
    target.canterRates = null;
    target.mCenterLL = null;
    target.title = null;
    target.mGuestCL = null;
    target.mMaintenanceCentersPB = null;
    target.mMaintenanceCentersRV = null;

    // The listeners are detached through the saved fields because the fragment fields that pointed
    // at the same views were nulled above.
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
  }
}
