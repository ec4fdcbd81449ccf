/*
 * Finds the single image view of an item row holder by id and clears it on unbind.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class ItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ItemAdapter.ItemViewHolder target;

  public ItemAdapter$ItemViewHolder_ViewBinding(ItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks that id or the view there is not an ImageView.
    target.mItemImages = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mItemImages'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemAdapter.ItemViewHolder target = this.target;
    // Fails on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImages = null;
  }
}
