/*
 * Binds SellCarFragment's two buttons and sends their clicks to onViewClicked. It keeps each
 * clicked view in its own field, so unbind can detach the listeners and clear the fragment's
 * fields.
 */
package com.car.ambulance.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class SellCarFragment_ViewBinding implements Unbinder {
  private SellCarFragment target;

  /**
   * Holds the view that received the first listener, so unbind can remove that listener.
   */
  private View view7f0a0067;

  private View view7f0a0066;

  @UiThread
  public SellCarFragment_ViewBinding(final SellCarFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ads_edit, "field 'adsEdit' and method 'onViewClicked'");
    target.adsEdit = Utils.castView(view, R.id.ads_edit, "field 'adsEdit'", Button.class);
    view7f0a0067 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one is
    // dispatched, so a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The local variable is reused for the second button after the first view is stored in its
    // field.
    view = Utils.findRequiredView(source, R.id.ads_add, "field 'adsAdd' and method 'onViewClicked'");
    target.adsAdd = Utils.castView(view, R.id.ads_add, "field 'adsAdd'", Button.class);
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsEdit = null;
    target.adsAdd = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
  }
}
