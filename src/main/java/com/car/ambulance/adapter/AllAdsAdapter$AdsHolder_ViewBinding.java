/*
 * Fills the view fields of an AllAdsAdapter.AdsHolder from its inflated row, and clears them again
 * later. ButterKnife.bind, called in the holder's constructor, creates this binding with the
 * holder and its item view, and each field is then looked up by resource id under source. unbind
 * drops the holder's view references and works only once per binding, because a second call finds
 * the target already cleared and throws.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.ramotion.foldingcell.FoldingCell;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class AllAdsAdapter$AdsHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as spent.
   */
  private AllAdsAdapter.AdsHolder target;

  public AllAdsAdapter$AdsHolder_ViewBinding(AllAdsAdapter.AdsHolder target, View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts the view to the given class. If the
    // view is absent or of another type, the error names the quoted field. The class must match
    // the holder's declared field type, for example Button for buyBtn but TextView for callBtn.
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
    target.usertIV = Utils.findRequiredViewAsType(source, R.id.usert_IV, "field 'usertIV'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.callBtn = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'callBtn'", TextView.class);
    target.navigateBtn = Utils.findRequiredViewAsType(source, R.id.navigate_btn, "field 'navigateBtn'", TextView.class);
    target.pDate = Utils.findRequiredViewAsType(source, R.id.p_date, "field 'pDate'", TextView.class);
    target.cc = Utils.findRequiredViewAsType(source, R.id.cc, "field 'cc'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", Button.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'carBrand'", TextView.class);
    target.carModel = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'carModel'", TextView.class);
    target.adDate = Utils.findRequiredViewAsType(source, R.id.ad_date, "field 'adDate'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.foldingCell = Utils.findRequiredViewAsType(source, R.id.folding_cell, "field 'foldingCell'", FoldingCell.class);
    target.adId = Utils.findRequiredViewAsType(source, R.id.ad_id, "field 'adId'", TextView.class);
    target.carColor = Utils.findRequiredViewAsType(source, R.id.car_color, "field 'carColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllAdsAdapter.AdsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    target.picker = null;
    target.usertIV = null;
    target.userName = null;
    target.callBtn = null;
    target.navigateBtn = null;
    target.pDate = null;
    target.cc = null;
    target.description = null;
    target.buyBtn = null;
    target.carBrand = null;
    target.carModel = null;
    target.adDate = null;
    target.carPrice = null;
    target.foldingCell = null;
    target.adId = null;
    target.carColor = null;
  }
}
