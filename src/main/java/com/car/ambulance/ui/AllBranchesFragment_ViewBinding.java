/*
 * Connects AllBranchesFragment's bound fields to views in its inflated layout and clears them
 * again on unbind. The constructor looks each view up by ID and casts it to the field's type;
 * Utils.findRequiredViewAsType fails with the given field description when a view is missing or of
 * the wrong type.
 */
package com.car.ambulance.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.github.ybq.android.spinkit.SpinKitView;

import jrizani.jrspinner.JRSpinner;

public class AllBranchesFragment_ViewBinding implements Unbinder {
  private AllBranchesFragment target;

  @UiThread
  public AllBranchesFragment_ViewBinding(AllBranchesFragment target, View source) {
    this.target = target;

    target.branchRV = Utils.findRequiredViewAsType(source, R.id.branchRV, "field 'branchRV'", RecyclerView.class);
    target.spinnerSpecialist = Utils.findRequiredViewAsType(source, R.id.spinner_specialist, "field 'spinnerSpecialist'", JRSpinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SpinKitView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noData_tv, "field 'noDataTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBranchesFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's fields hold null rather than views from the old layout.
    target.branchRV = null;
    target.spinnerSpecialist = null;
    target.progressBar = null;
    target.noDataTv = null;
    target.errorTv = null;
    target.refresh = null;
  }
}
