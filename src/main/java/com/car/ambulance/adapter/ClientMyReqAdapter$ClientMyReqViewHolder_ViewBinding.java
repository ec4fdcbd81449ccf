/*
 * Binds the five text views of a client request row from the given view onto the holder and clears
 * them on unbind. The holder's fields are only usable between these two calls.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class ClientMyReqAdapter$ClientMyReqViewHolder_ViewBinding implements Unbinder {
  private ClientMyReqAdapter.ClientMyReqViewHolder target;

  public ClientMyReqAdapter$ClientMyReqViewHolder_ViewBinding(
      ClientMyReqAdapter.ClientMyReqViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing in source or is
    // not a TextView.
    target.mClientNum = Utils.findRequiredViewAsType(source, R.id.client_num_tv, "field 'mClientNum'", TextView.class);
    target.mClientName = Utils.findRequiredViewAsType(source, R.id.client_name_tv, "field 'mClientName'", TextView.class);
    target.mMobileNum = Utils.findRequiredViewAsType(source, R.id.mobile_num_tv, "field 'mMobileNum'", TextView.class);
    target.mServicesDate = Utils.findRequiredViewAsType(source, R.id.services_date_tv, "field 'mServicesDate'", TextView.class);
    target.mCenterLocation = Utils.findRequiredViewAsType(source, R.id.center_location_tv, "field 'mCenterLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing it lets the fields be nulled after the binding
    // itself has let go of the holder.
    ClientMyReqAdapter.ClientMyReqViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClientNum = null;
    target.mClientName = null;
    target.mMobileNum = null;
    target.mServicesDate = null;
    target.mCenterLocation = null;
  }
}
