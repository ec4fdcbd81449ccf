/*
 * Binds the logo image view and call text view of a maintenance center row holder by id, and nulls
 * both when unbound.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class MaintenanceCentersAdapter$MaintenanceCentersVH_ViewBinding implements Unbinder {
  private MaintenanceCentersAdapter.MaintenanceCentersVH target;

  public MaintenanceCentersAdapter$MaintenanceCentersVH_ViewBinding(
      MaintenanceCentersAdapter.MaintenanceCentersVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or points at another view type.
    target.mCenterIV = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'mCenterIV'", ImageView.class);
    target.mCallCenterTV = Utils.findRequiredViewAsType(source, R.id.call_center_tv, "field 'mCallCenterTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceCentersAdapter.MaintenanceCentersVH target = this.target;
    // Unbinding twice throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterIV = null;
    target.mCallCenterTV = null;
  }
}
