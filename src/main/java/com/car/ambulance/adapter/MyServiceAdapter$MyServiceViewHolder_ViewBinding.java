/*
 * Binds the specialty text view and the three shine buttons of a service row holder by id, and
 * sets all four fields back to null on unbind.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.sackcentury.shinebuttonlib.ShineButton;

public class MyServiceAdapter$MyServiceViewHolder_ViewBinding implements Unbinder {
  private MyServiceAdapter.MyServiceViewHolder target;

  public MyServiceAdapter$MyServiceViewHolder_ViewBinding(
      MyServiceAdapter.MyServiceViewHolder target, View source) {
    this.target = target;

    target.mSpecialTv = Utils.findRequiredViewAsType(source, R.id.specialist_tv, "field 'mSpecialTv'", TextView.class);
    // The three buttons map to ids po_image1, po_image2 and po_image3 in that order, and each
    // lookup throws if its id is absent or is not a ShineButton.
    target.mOnShineBtn = Utils.findRequiredViewAsType(source, R.id.po_image1, "field 'mOnShineBtn'", ShineButton.class);
    target.mOffShineBtn = Utils.findRequiredViewAsType(source, R.id.po_image2, "field 'mOffShineBtn'", ShineButton.class);
    target.mBasedShineBtn = Utils.findRequiredViewAsType(source, R.id.po_image3, "field 'mBasedShineBtn'", ShineButton.class);
  }

  @Override
  public void unbind() {
    MyServiceAdapter.MyServiceViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecialTv = null;
    target.mOnShineBtn = null;
    target.mOffShineBtn = null;
    target.mBasedShineBtn = null;
  }
}
