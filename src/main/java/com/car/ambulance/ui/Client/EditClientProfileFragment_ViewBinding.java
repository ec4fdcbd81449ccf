/*
 * Connects EditClientProfileFragment to its inflated layout: the constructor finds each required
 * view by id, assigns it to the matching fragment field and attaches debounced click listeners
 * that call onViewClicked for the picture and saveData for the save button. unbind undoes this by
 * clearing the fields and removing both listeners, and a second call throws.
 */
package com.car.ambulance.ui.Client;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.ambulance.R;

public class EditClientProfileFragment_ViewBinding implements Unbinder {
  private EditClientProfileFragment target;

  /**
   * Kept so unbind can detach the logo view's click listener.
   */
  private View view2131362226;

  private View view2131362367;

  @UiThread
  public EditClientProfileFragment_ViewBinding(final EditClientProfileFragment target,
      View source) {
    this.target = target;

    View view;
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", TextView.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_num_et, "field 'mMobileEt'", TextView.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", TextView.class);
    // One lookup serves both the logoIv field and its click handler, so the same view is stored
    // and cast.
    view = Utils.findRequiredView(source, R.id.logo_iv, "field 'logoIv' and method 'onViewClicked'");
    target.logoIv = Utils.castView(view, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    view2131362226 = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.centerNameEt = Utils.findRequiredViewAsType(source, R.id.center_name_et, "field 'centerNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'saveData'");
    view2131362367 = view;
    // Debouncing also keeps a fast double tap from sending two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData();
      }
    });
  }

  @Override
  public void unbind() {
    EditClientProfileFragment target = this.target;
    // A null target means unbind already ran, so calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mMobileEt = null;
    target.mEmailEt = null;
    target.logoIv = null;
    target.centerNameEt = null;

    view2131362226.setOnClickListener(null);
    view2131362226 = null;
    view2131362367.setOnClickListener(null);
    view2131362367 = null;
  }
}
