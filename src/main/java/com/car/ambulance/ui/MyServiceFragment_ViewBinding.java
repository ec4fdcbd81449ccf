/*
 * Looks up the fragment's list and progress views under the inflated root and stores them in its
 * fields, failing at once if either is missing. unbind clears both fields.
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

public class MyServiceFragment_ViewBinding implements Unbinder {
  private MyServiceFragment target;

  @UiThread
  public MyServiceFragment_ViewBinding(MyServiceFragment target, View source) {
    this.target = target;

    target.mServicesRV = Utils.findRequiredViewAsType(source, R.id.my_services_rv, "field 'mServicesRV'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.my_services_pb, "field 'mProgressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceFragment target = this.target;
    // target is nulled just below, so a second unbind always throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServicesRV = null;
    target.mProgressBar = null;
  }
}
