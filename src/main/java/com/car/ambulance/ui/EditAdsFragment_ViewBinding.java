/*
 * Fills EditAdsFragment's two view fields from the inflated layout and clears them on unbind.
 * ButterKnife.bind locates this class by name. findRequiredViewAsType throws if an id is missing
 * or has another type, so the layout and field types must agree.
 */
package com.car.ambulance.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class EditAdsFragment_ViewBinding implements Unbinder {
  private EditAdsFragment target;

  @UiThread
  public EditAdsFragment_ViewBinding(EditAdsFragment target, View source) {
    this.target = target;

    target.mEditRV = Utils.findRequiredViewAsType(source, R.id.edit_recycler, "field 'mEditRV'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAdsFragment target = this.target;
    // this.target is nulled below, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditRV = null;
    target.mProgressBar = null;
  }
}
