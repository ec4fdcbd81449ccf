/*
 * Looks up the six text views of a branch row in the given view and stores them on the holder,
 * then clears them again on unbind. The constructor must run before the holder's fields are read,
 * and unbind may be called only once per binding.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class CenterBranchesAdapter$CenterHolder_ViewBinding implements Unbinder {
  private CenterBranchesAdapter.CenterHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view found is not a TextView. The
   * quoted field name goes into that error message.
   */
  public CenterBranchesAdapter$CenterHolder_ViewBinding(CenterBranchesAdapter.CenterHolder target,
      View source) {
    this.target = target;

    target.branchNameTv = Utils.findRequiredViewAsType(source, R.id.branch_name_tv, "field 'branchNameTv'", TextView.class);
    target.techNameTv = Utils.findRequiredViewAsType(source, R.id.tech_name_tv, "field 'techNameTv'", TextView.class);
    target.speNameTv = Utils.findRequiredViewAsType(source, R.id.spe_name_tv, "field 'speNameTv'", TextView.class);
    target.mobileNumTv = Utils.findRequiredViewAsType(source, R.id.mobile_num_tv, "field 'mobileNumTv'", TextView.class);
    target.editProfileTv = Utils.findRequiredViewAsType(source, R.id.edit_profile_tv, "field 'editProfileTv'", TextView.class);
    target.editWorkTimeTv = Utils.findRequiredViewAsType(source, R.id.edit_work_time_tv, "field 'editWorkTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CenterBranchesAdapter.CenterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branchNameTv = null;
    target.techNameTv = null;
    target.speNameTv = null;
    target.mobileNumTv = null;
    target.editProfileTv = null;
    target.editWorkTimeTv = null;
  }
}
