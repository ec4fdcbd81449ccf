/*
 * Finds the sixteen views of ItemFragment's layout by resource id and stores each in the
 * fragment's matching field; unbind later nulls all of them. Every lookup is required, so a
 * missing id or a view of the wrong type makes the constructor throw. No listeners are attached
 * here, so unbind has nothing to detach, and a second unbind throws because target is already
 * null.
 */
package com.car.ambulance.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; null once unbind has run.
   */
  private ItemFragment target;

  public ItemFragment_ViewBinding(ItemFragment target, View source) {
    this.target = target;

    // The quoted field name in each lookup appears in the failure message when that id is missing
    // or has another type.
    target.mItemDiscreteSV = Utils.findRequiredViewAsType(source, R.id.item_discrete_scroll_view, "field 'mItemDiscreteSV'", DiscreteScrollView.class);
    target.itemLabelTv = Utils.findRequiredViewAsType(source, R.id.item_label_tv, "field 'itemLabelTv'", TextView.class);
    target.itemPriceTv = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'itemPriceTv'", TextView.class);
    target.itemPriceAfterDescTv = Utils.findRequiredViewAsType(source, R.id.item_price_after_desc_tv, "field 'itemPriceAfterDescTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.color1Iv = Utils.findRequiredViewAsType(source, R.id.color_1_iv, "field 'color1Iv'", CircleImageView.class);
    target.color2Iv = Utils.findRequiredViewAsType(source, R.id.color_2_iv, "field 'color2Iv'", CircleImageView.class);
    target.color3Iv = Utils.findRequiredViewAsType(source, R.id.color_3_iv, "field 'color3Iv'", CircleImageView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", LinearLayout.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", ConstraintLayout.class);
    target.spinnersProgressBar = Utils.findRequiredViewAsType(source, R.id.spinners_progress_bar, "field 'spinnersProgressBar'", SpinKitView.class);
    target.textIssue = Utils.findRequiredViewAsType(source, R.id.text_issue, "field 'textIssue'", TextView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_noData, "field 'textNoData'", TextView.class);
    target.textNoNetwork = Utils.findRequiredViewAsType(source, R.id.text_noNetwork, "field 'textNoNetwork'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.colorView = Utils.findRequiredViewAsType(source, R.id.colorView, "field 'colorView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ItemFragment target = this.target;
    // A repeated call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there must be added here
    // too.
    target.mItemDiscreteSV = null;
    target.itemLabelTv = null;
    target.itemPriceTv = null;
    target.itemPriceAfterDescTv = null;
    target.desTv = null;
    target.color1Iv = null;
    target.color2Iv = null;
    target.color3Iv = null;
    target.buyBtn = null;
    target.itemView = null;
    target.spinnersProgressBar = null;
    target.textIssue = null;
    target.textNoData = null;
    target.textNoNetwork = null;
    target.refresh = null;
    target.colorView = null;
  }
}
