/*
 * Binds AllAdsFragment's single RecyclerView field from the inflated view and nulls it again in
 * unbind(). target is cleared first, so a second unbind() throws IllegalStateException.
 */
package com.car.ambulance.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class AllAdsFragment_ViewBinding implements Unbinder {
  private AllAdsFragment target;

  public AllAdsFragment_ViewBinding(AllAdsFragment target, View source) {
    this.target = target;

    target.allAdsRv = Utils.findRequiredViewAsType(source, R.id.all_ads_rv, "field 'allAdsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllAdsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allAdsRv = null;
  }
}
