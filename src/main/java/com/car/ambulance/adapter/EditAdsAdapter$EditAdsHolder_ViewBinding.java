/*
 * Finds the brand, model and price text views and the edit layout of an ad row in the given view
 * and stores them on the holder. unbind nulls them and throws if the binding was already cleared.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class EditAdsAdapter$EditAdsHolder_ViewBinding implements Unbinder {
  private EditAdsAdapter.EditAdsHolder target;

  public EditAdsAdapter$EditAdsHolder_ViewBinding(EditAdsAdapter.EditAdsHolder target, View source
  ) {
    this.target = target;

    // Each text lookup throws with the field's name if the id is missing in source or is not a
    // TextView.
    target.mBrandTv = Utils.findRequiredViewAsType(source, R.id.client_brand_tv, "field 'mBrandTv'", TextView.class);
    target.mModelTv = Utils.findRequiredViewAsType(source, R.id.client_model_tv, "field 'mModelTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.client_price_tv, "field 'mPriceTv'", TextView.class);
    // edit_ads_ll must be a LinearLayout, otherwise the lookup throws with a message naming
    // mEditAdsLl.
    target.mEditAdsLl = Utils.findRequiredViewAsType(source, R.id.edit_ads_ll, "field 'mEditAdsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditAdsAdapter.EditAdsHolder target = this.target;
    // This check makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandTv = null;
    target.mModelTv = null;
    target.mPriceTv = null;
    target.mEditAdsLl = null;
  }
}
