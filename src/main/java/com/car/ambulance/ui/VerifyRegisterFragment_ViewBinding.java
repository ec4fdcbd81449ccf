/*
 * Binds the mobile number label and the code entry view of a VerifyRegisterFragment by id, and
 * clears both in unbind(). A missing id or a wrong type throws at bind time, and a second unbind()
 * throws IllegalStateException.
 */
package com.car.ambulance.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.mukesh.OtpView;

public class VerifyRegisterFragment_ViewBinding implements Unbinder {
  private VerifyRegisterFragment target;

  public VerifyRegisterFragment_ViewBinding(VerifyRegisterFragment target, View source) {
    this.target = target;

    target.mMobileNumTV = Utils.findRequiredViewAsType(source, R.id.mobile_num_tv, "field 'mMobileNumTV'", TextView.class);
    target.mCodeOtpView = Utils.findRequiredViewAsType(source, R.id.lineField, "field 'mCodeOtpView'", OtpView.class);
  }

  @Override
  public void unbind() {
    VerifyRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileNumTV = null;
    target.mCodeOtpView = null;
  }
}
