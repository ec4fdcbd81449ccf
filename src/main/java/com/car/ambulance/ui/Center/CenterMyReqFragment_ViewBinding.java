/*
 * Binds CenterMyReqFragment's RecyclerView field to the view with id center_my_req_rc under the
 * given root, and clears it again in unbind.
 */
package com.car.ambulance.ui.Center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class CenterMyReqFragment_ViewBinding implements Unbinder {
  private CenterMyReqFragment target;

  @UiThread
  public CenterMyReqFragment_ViewBinding(CenterMyReqFragment target, View source) {
    this.target = target;

    target.mCenterMyReqRV = Utils.findRequiredViewAsType(source, R.id.center_my_req_rc, "field 'mCenterMyReqRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterMyReqFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterMyReqRV = null;
  }
}
