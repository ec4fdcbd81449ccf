/*
 * Fills each view field of a product row holder by looking up its id in the row view and checking
 * its type, then clears those fields again on unbind. The constructor and unbind share the target
 * reference, and unbind nulls it first, so each binding can be undone only once.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class ProductListAdapter$listViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.listViewHolder target;

  @UiThread
  public ProductListAdapter$listViewHolder_ViewBinding(ProductListAdapter.listViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another class, and the
    // quoted field name goes into that error, so the row layout must hold all eight ids with these
    // exact view types.
    target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'mDiscountTv'", TextView.class);
    target.mItemIv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'mItemIv'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name_Label_tv, "field 'mItemName'", TextView.class);
    target.mItemDes = Utils.findRequiredViewAsType(source, R.id.item_des_tv, "field 'mItemDes'", TextView.class);
    target.mRateBar = Utils.findRequiredViewAsType(source, R.id.rate_bar, "field 'mRateBar'", RatingBar.class);
    target.mItemPrice = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'mItemPrice'", TextView.class);
    target.mItemPriceAfterDesc = Utils.findRequiredViewAsType(source, R.id.item_price_after_desc_tv, "field 'mItemPriceAfterDesc'", TextView.class);
    target.mItemCl = Utils.findRequiredViewAsType(source, R.id.item_cl, "field 'mItemCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.listViewHolder target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.mDiscountTv = null;
    target.mItemIv = null;
    target.mItemName = null;
    target.mItemDes = null;
    target.mRateBar = null;
    target.mItemPrice = null;
    target.mItemPriceAfterDesc = null;
    target.mItemCl = null;
  }
}
