/*
 * Binds CenterBranchesFragment's recycler field to the recycler view of the inflated layout;
 * unbind nulls it and may be called only once.
 */
package com.car.ambulance.ui.Center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class CenterBranchesFragment_ViewBinding implements Unbinder {
  private CenterBranchesFragment target;

  @UiThread
  public CenterBranchesFragment_ViewBinding(CenterBranchesFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterBranchesFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
