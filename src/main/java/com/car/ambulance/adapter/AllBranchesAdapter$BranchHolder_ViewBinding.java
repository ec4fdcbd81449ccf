/*
 * Connects an AllBranchesAdapter.BranchHolder to the views of its branch row. The constructor,
 * reached through ButterKnife.bind in the holder, finds each view by id under source and stores it
 * in the matching holder field. unbind sets every field back to null and drops the holder, so a
 * second call throws because the target is gone.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.ramotion.foldingcell.FoldingCell;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class AllBranchesAdapter$BranchHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private AllBranchesAdapter.BranchHolder target;

  public AllBranchesAdapter$BranchHolder_ViewBinding(AllBranchesAdapter.BranchHolder target,
      View source) {
    this.target = target;

    // Lookups fail at once: a missing id or a wrong view class raises an error naming the quoted
    // field, and the field is not left null.
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
    target.techName = Utils.findRequiredViewAsType(source, R.id.tech_name, "field 'techName'", TextView.class);
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rate_bar, "field 'rateBar'", RatingBar.class);
    target.timeFrom = Utils.findRequiredViewAsType(source, R.id.time_from, "field 'timeFrom'", TextView.class);
    target.timeTo = Utils.findRequiredViewAsType(source, R.id.time_to, "field 'timeTo'", TextView.class);
    target.workingDays = Utils.findRequiredViewAsType(source, R.id.working_days, "field 'workingDays'", TextView.class);
    target.specials = Utils.findRequiredViewAsType(source, R.id.specials, "field 'specials'", TextView.class);
    // The location control is bound as a LinearLayout. The class given here must match the holder
    // field's declared type, or the lookup fails.
    target.sendLocationBtn = Utils.findRequiredViewAsType(source, R.id.send_location_btn, "field 'sendLocationBtn'", LinearLayout.class);
    target.centerName = Utils.findRequiredViewAsType(source, R.id.center_name, "field 'centerName'", TextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branchName'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
    target.navigate = Utils.findRequiredViewAsType(source, R.id.navigate, "field 'navigate'", ImageView.class);
    target.branchImage = Utils.findRequiredViewAsType(source, R.id.branch_image, "field 'branchImage'", ImageView.class);
    target.foldingCell = Utils.findRequiredViewAsType(source, R.id.folding_cell, "field 'foldingCell'", FoldingCell.class);
  }

  @Override
  public void unbind() {
    AllBranchesAdapter.BranchHolder target = this.target;
    // Prevents unbinding twice; the target is cleared below before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
    target.techName = null;
    target.rateBar = null;
    target.timeFrom = null;
    target.timeTo = null;
    target.workingDays = null;
    target.specials = null;
    target.sendLocationBtn = null;
    target.centerName = null;
    target.branchName = null;
    target.call = null;
    target.navigate = null;
    target.branchImage = null;
    target.foldingCell = null;
  }
}
