/*
 * Looks up the slider row's text and image views by id into a slider holder and clears them on
 * unbind. Unbinding twice throws, because the first call nulls the target.
 */
package com.car.ambulance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class SliderAdapter$SliderHolder_ViewBinding implements Unbinder {
  private SliderAdapter.SliderHolder target;

  @UiThread
  public SliderAdapter$SliderHolder_ViewBinding(SliderAdapter.SliderHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SliderAdapter.SliderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
