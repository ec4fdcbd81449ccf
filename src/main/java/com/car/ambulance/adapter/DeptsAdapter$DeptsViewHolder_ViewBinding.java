/*
 * Finds the department name text view in the given view, stores it on the holder and clears it on
 * unbind, which throws if called a second time.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class DeptsAdapter$DeptsViewHolder_ViewBinding implements Unbinder {
  private DeptsAdapter.DeptsViewHolder target;

  public DeptsAdapter$DeptsViewHolder_ViewBinding(DeptsAdapter.DeptsViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if dept_name_tv is absent or is not a TextView.
    target.mDeptNameTv = Utils.findRequiredViewAsType(source, R.id.dept_name_tv, "field 'mDeptNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeptsAdapter.DeptsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeptNameTv = null;
  }
}
