/*
 * Binds CenterDetailsFragment's view fields to views found in the inflated layout by id and clears
 * them again on unbind. No listeners are attached here, so unbind only nulls fields. The fragment
 * attaches its click handlers itself later, once branch data arrives. Calling unbind a second time
 * throws IllegalStateException, so a binding must be unbound exactly once.
 */
package com.car.ambulance.ui.Center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

/**
 * Keeps the fragment from construction until unbind; the null target after unbind marks the
 * binding as cleared.
 */
public class CenterDetailsFragment_ViewBinding implements Unbinder {
  private CenterDetailsFragment target;

  /**
   * Every id must be present in source with a compatible type, or the lookup fails with an
   * exception naming the field.
   */
  @UiThread
  public CenterDetailsFragment_ViewBinding(CenterDetailsFragment target, View source) {
    this.target = target;

    target.centerLogo = Utils.findRequiredViewAsType(source, R.id.center_logo, "field 'centerLogo'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'titleLabel'", TextView.class);
    target.centerManagerNameTv = Utils.findRequiredViewAsType(source, R.id.center_manager_name_tv, "field 'centerManagerNameTv'", TextView.class);
    target.centerMobileNumTv = Utils.findRequiredViewAsType(source, R.id.center_mobile_num_tv, "field 'centerMobileNumTv'", TextView.class);
    target.specialistTv = Utils.findRequiredViewAsType(source, R.id.specialist_tv, "field 'specialistTv'", TextView.class);
    target.techNameTv = Utils.findRequiredViewAsType(source, R.id.tech_name_tv, "field 'techNameTv'", TextView.class);
    target.techNumberTv = Utils.findRequiredViewAsType(source, R.id.tech_number_tv, "field 'techNumberTv'", TextView.class);
    target.centerLocationTv = Utils.findRequiredViewAsType(source, R.id.center_location_tv, "field 'centerLocationTv'", TextView.class);
    // send_location_btn is bound as a LinearLayout; the fragment sets its click handler once
    // branch data is shown.
    target.sendLocationBtn = Utils.findRequiredViewAsType(source, R.id.send_location_btn, "field 'sendLocationBtn'", LinearLayout.class);
    target.mCenterManagerNameLabel = Utils.findRequiredViewAsType(source, R.id.center_manager_name_label, "field 'mCenterManagerNameLabel'", TextView.class);
    target.mCenterLocationLabel = Utils.findRequiredViewAsType(source, R.id.center_location_label, "field 'mCenterLocationLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterDetailsFragment target = this.target;
    // A repeated unbind fails here instead of nulling fields on a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, fragment code must not touch the views, including the observer and
    // request callbacks that set text and handlers.
    target.centerLogo = null;
    target.titleLabel = null;
    target.centerManagerNameTv = null;
    target.centerMobileNumTv = null;
    target.specialistTv = null;
    target.techNameTv = null;
    target.techNumberTv = null;
    target.centerLocationTv = null;
    target.sendLocationBtn = null;
    target.mCenterManagerNameLabel = null;
    target.mCenterLocationLabel = null;
  }
}
