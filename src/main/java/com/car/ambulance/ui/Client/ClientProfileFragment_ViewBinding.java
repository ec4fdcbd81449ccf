/*
 * Wires ClientProfileFragment to its layout. The constructor assigns the six view fields by id and
 * attaches a debouncing click listener on edit_btn that calls editProfile. unbind nulls those
 * fields, removes the listener and drops both the target and the button reference.
 */
package com.car.ambulance.ui.Client;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class ClientProfileFragment_ViewBinding implements Unbinder {
  private ClientProfileFragment target;

  private View editBtnView;

  @UiThread
  public ClientProfileFragment_ViewBinding(final ClientProfileFragment target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mName'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile_num_tv, "field 'mMobile'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'mEmail'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.centerNameTv = Utils.findRequiredViewAsType(source, R.id.center_name_tv, "field 'centerNameTv'", TextView.class);
    target.empIdTv = Utils.findRequiredViewAsType(source, R.id.emp_id_tv, "field 'empIdTv'", TextView.class);
    // The button is kept in a field only so that unbind can remove its listener later.
    editBtnView = Utils.findRequiredView(source, R.id.edit_btn, "method 'editProfile'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // editProfile only once.
    editBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientProfileFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mMobile = null;
    target.mEmail = null;
    target.logoIv = null;
    target.centerNameTv = null;
    target.empIdTv = null;

    // Removing the listener breaks the button's reference to the anonymous listener, which holds
    // the fragment as target.
    editBtnView.setOnClickListener(null);
    editBtnView = null;
  }
}
