/*
 * Binds the text and image views of an image drawer holder by id and nulls them again on unbind.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class ImageDrawerAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ImageDrawerAdapter.ImageHolder target;

  public ImageDrawerAdapter$ImageHolder_ViewBinding(ImageDrawerAdapter.ImageHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if an id is absent from the row layout or has an unexpected view type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageDrawerAdapter.ImageHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
