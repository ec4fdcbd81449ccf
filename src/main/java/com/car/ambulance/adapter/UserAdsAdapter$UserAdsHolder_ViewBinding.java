/*
 * Fills the twelve view fields of a user-ad card holder by id lookup in the inflated card. These
 * are the image picker, the folding cell, the buy button, the color swatch and the text fields.
 * unbind nulls all twelve again. The shared target reference marks whether the binding is still
 * live, so a second unbind throws.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.ramotion.foldingcell.FoldingCell;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class UserAdsAdapter$UserAdsHolder_ViewBinding implements Unbinder {
  private UserAdsAdapter.UserAdsHolder target;

  @UiThread
  public UserAdsAdapter$UserAdsHolder_ViewBinding(UserAdsAdapter.UserAdsHolder target, View source) {
    // Kept so unbind can reach the same holder later; its null state tells unbind the bindings are
    // already gone.
    this.target = target;

    // Every lookup throws when the id is missing or the view has another class, so the card layout
    // must contain all twelve ids.
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
    target.pDate = Utils.findRequiredViewAsType(source, R.id.p_date, "field 'pDate'", TextView.class);
    target.cc = Utils.findRequiredViewAsType(source, R.id.cc, "field 'cc'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", Button.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'carBrand'", TextView.class);
    target.carModel = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'carModel'", TextView.class);
    target.adDate = Utils.findRequiredViewAsType(source, R.id.ad_date, "field 'adDate'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.carColor = Utils.findRequiredViewAsType(source, R.id.car_color, "field 'carColor'", ImageView.class);
    target.adId = Utils.findRequiredViewAsType(source, R.id.ad_id, "field 'adId'", TextView.class);
    // The class check also applies to library views: the folding_cell id must be a FoldingCell and
    // picker a DiscreteScrollView.
    target.foldingCell = Utils.findRequiredViewAsType(source, R.id.folding_cell, "field 'foldingCell'", FoldingCell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdsAdapter.UserAdsHolder target = this.target;
    // A repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so any later bind that uses this holder would
    // throw NullPointerException.
    target.picker = null;
    target.pDate = null;
    target.cc = null;
    target.description = null;
    target.buyBtn = null;
    target.carBrand = null;
    target.carModel = null;
    target.adDate = null;
    target.carPrice = null;
    target.carColor = null;
    target.adId = null;
    target.foldingCell = null;
  }
}
