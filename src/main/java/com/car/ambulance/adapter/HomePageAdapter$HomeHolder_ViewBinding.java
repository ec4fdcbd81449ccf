/*
 * Looks up the five views of a home row holder by id and stores them in the holder's fields, then
 * clears those fields on unbind.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

/**
 * Butter Knife view bindings for {@link HomePageAdapter.HomeHolder}.
 */
public class HomePageAdapter$HomeHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.HomeHolder target;

  /**
   * Each lookup throws if the id is missing from the source view or the view has another type, and
   * the quoted field name goes into that error message.
   */
  public HomePageAdapter$HomeHolder_ViewBinding(HomePageAdapter.HomeHolder target, View source) {
    this.target = target;

    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.title_Label, "field 'mTitleLabel'", TextView.class);
    target.mShowAllProducts = Utils.findRequiredViewAsType(source, R.id.more, "field 'mShowAllProducts'", TextView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImageView2'", ImageView.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'mImageView3'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePageAdapter.HomeHolder target = this.target;
    // A second unbind call fails here, because the reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLabel = null;
    target.mShowAllProducts = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
  }
}
