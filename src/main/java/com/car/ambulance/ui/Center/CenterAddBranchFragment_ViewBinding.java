/*
 * Connects a CenterAddBranchFragment's view fields to the views of an inflated layout and sends
 * clicks on five of them to the fragment's onViewClicked. The constructor finds each view by id
 * and casts it to its field's type. For each clickable view it also keeps the view in a private
 * field and attaches a debouncing listener. unbind undoes both steps: it nulls every fragment
 * field and removes those listeners. A binding can be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.car.ambulance.ui.Center;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.github.ybq.android.spinkit.SpinKitView;

import jrizani.jrspinner.JRSpinner;

/**
 * Holds the bound fragment and the five clickable views from construction until unbind, so the
 * listeners attached here can be removed later.
 */
public class CenterAddBranchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private CenterAddBranchFragment target;

  /**
   * This field and the four like it keep the clickable views (spinner_country, spinner_city,
   * map_dialog_tv, add_branch_btn, add_image). unbind needs them to remove the listeners after the
   * fragment's own fields are nulled.
   */
  private View view7f0a0278;

  private View view7f0a0277;

  private View view7f0a01be;

  private View view7f0a005b;

  private View view7f0a0061;

  @UiThread
  public CenterAddBranchFragment_ViewBinding(final CenterAddBranchFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It is fetched as a plain View first so that the same object
    // can be cast into the fragment field, stored for unbind and given a listener.
    View view;
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branchName'", EditText.class);
    target.branchTechName = Utils.findRequiredViewAsType(source, R.id.branch_tech_name, "field 'branchTechName'", EditText.class);
    target.branchTechNumber = Utils.findRequiredViewAsType(source, R.id.branch_tech_number, "field 'branchTechNumber'", EditText.class);
    target.branchTechPassword = Utils.findRequiredViewAsType(source, R.id.branch_tech_password, "field 'branchTechPassword'", EditText.class);
    // spinner_country is bound as a TextView, not a spinner widget, so selection is handled by the
    // fragment when the view is clicked.
    view = Utils.findRequiredView(source, R.id.spinner_country, "field 'spinnerCountry' and method 'onViewClicked'");
    target.spinnerCountry = Utils.castView(view, R.id.spinner_country, "field 'spinnerCountry'", TextView.class);
    view7f0a0278 = view;
    // A debouncing listener drops further clicks until the first one has been handled, so a quick
    // double tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same method, so the fragment tells them apart by the id of
        // the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_city, "field 'spinnerCity' and method 'onViewClicked'");
    target.spinnerCity = Utils.castView(view, R.id.spinner_city, "field 'spinnerCity'", TextView.class);
    view7f0a0277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_dialog_tv, "field 'mapDialogTv' and method 'onViewClicked'");
    target.mapDialogTv = Utils.castView(view, R.id.map_dialog_tv, "field 'mapDialogTv'", TextView.class);
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only fields whose description mentions onViewClicked get a stored view and a listener;
    // centerAddress and the views below are bound for reading or writing only.
    target.centerAddress = Utils.findRequiredViewAsType(source, R.id.center_address, "field 'centerAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_branch_btn, "field 'addBranchBtn' and method 'onViewClicked'");
    target.addBranchBtn = Utils.castView(view, R.id.add_branch_btn, "field 'addBranchBtn'", Button.class);
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.centerProgressBar = Utils.findRequiredViewAsType(source, R.id.center_progress_bar, "field 'centerProgressBar'", SpinKitView.class);
    target.branchTechPassword2 = Utils.findRequiredViewAsType(source, R.id.branch_tech_password2, "field 'branchTechPassword2'", EditText.class);
    target.spinnerSpecialist = Utils.findRequiredViewAsType(source, R.id.spinner_specialist, "field 'spinnerSpecialist'", JRSpinner.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", LinearLayout.class);
    // add_image is the clickable RelativeLayout, while image_add above is a plain LinearLayout
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onViewClicked'");
    target.addImage = Utils.castView(view, R.id.add_image, "field 'addImage'", RelativeLayout.class);
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // JRSpinner fields are bound only; any selection handling belongs to the fragment.
    target.spinnerDays = Utils.findRequiredViewAsType(source, R.id.spinner_days, "field 'spinnerDays'", JRSpinner.class);
    target.dayHours = Utils.findRequiredViewAsType(source, R.id.dayHours, "field 'dayHours'", TextView.class);
    target.timeFromEt = Utils.findRequiredViewAsType(source, R.id.time_from_et, "field 'timeFromEt'", EditText.class);
    target.timeFromTv = Utils.findRequiredViewAsType(source, R.id.time_from_tv, "field 'timeFromTv'", TextView.class);
    target.timeToEt = Utils.findRequiredViewAsType(source, R.id.time_to_et, "field 'timeToEt'", EditText.class);
    target.timeToTv = Utils.findRequiredViewAsType(source, R.id.time_to_tv, "field 'timeToTv'", TextView.class);
    target.timeLinear = Utils.findRequiredViewAsType(source, R.id.timeLinear, "field 'timeLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterAddBranchFragment target = this.target;
    // A second call finds target already null and fails here instead of dereferencing the stored
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is read into a local and the field is cleared first, so the null check above
    // also covers a repeated call made after a partial unbind.
    this.target = null;

    // After this, any fragment code that touches these fields sees null, so it must not run once
    // the fragment's view is gone.
    target.branchName = null;
    target.branchTechName = null;
    target.branchTechNumber = null;
    target.branchTechPassword = null;
    target.spinnerCountry = null;
    target.spinnerCity = null;
    target.mapDialogTv = null;
    target.centerAddress = null;
    target.addBranchBtn = null;
    target.centerProgressBar = null;
    target.branchTechPassword2 = null;
    target.spinnerSpecialist = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.imageAdd = null;
    target.addImage = null;
    target.spinnerDays = null;
    target.dayHours = null;
    target.timeFromEt = null;
    target.timeFromTv = null;
    target.timeToEt = null;
    target.timeToTv = null;
    target.timeLinear = null;

    // Each listener captures the fragment, so clearing it lets the fragment and the view hierarchy
    // be released separately.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a0277.setOnClickListener(null);
    view7f0a0277 = null;
    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
  }
}
