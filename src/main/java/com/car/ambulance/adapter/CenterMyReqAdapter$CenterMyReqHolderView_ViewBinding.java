/*
 * Finds the three text views and the rating bar of a request row in the given view, stores them on
 * the holder, and nulls them on unbind.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class CenterMyReqAdapter$CenterMyReqHolderView_ViewBinding implements Unbinder {
  private CenterMyReqAdapter.CenterMyReqHolderView target;

  public CenterMyReqAdapter$CenterMyReqHolderView_ViewBinding(
      CenterMyReqAdapter.CenterMyReqHolderView target, View source) {
    this.target = target;

    target.mServiceType = Utils.findRequiredViewAsType(source, R.id.services_type_tv, "field 'mServiceType'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDate'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPrice'", TextView.class);
    // rate_bar must be a RatingBar; a missing id or any other view type makes the lookup throw
    // with the field name in the message.
    target.mClientRate = Utils.findRequiredViewAsType(source, R.id.rate_bar, "field 'mClientRate'", RatingBar.class);
  }

  @Override
  public void unbind() {
    CenterMyReqAdapter.CenterMyReqHolderView target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceType = null;
    target.mDate = null;
    target.mTotalPrice = null;
    target.mClientRate = null;
  }
}
