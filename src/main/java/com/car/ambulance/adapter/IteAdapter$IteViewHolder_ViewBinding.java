package com.car.ambulance.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class IteAdapter$IteViewHolder_ViewBinding implements Unbinder {
  private IteAdapter.IteViewHolder target;

  public IteAdapter$IteViewHolder_ViewBinding(IteAdapter.IteViewHolder target, View source) {
    this.target = target;

    // Throws when the holder is created if item_list_item has no ImageView with id image_view.
    target.mItemImages = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mItemImages'", ImageView.class);
  }

  @Override
  public void unbind() {
    IteAdapter.IteViewHolder target = this.target;
    // The target is nulled first, so a second unbind throws and the holder's view is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImages = null;
  }
}
