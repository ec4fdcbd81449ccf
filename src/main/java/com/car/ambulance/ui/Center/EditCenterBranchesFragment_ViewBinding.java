/*
 * Connects EditCenterBranchesFragment to its layout: the constructor looks up each view by id
 * under source, checks its type and stores it in the matching target field. Five of them (country,
 * city, map text, add-branch button, add-image area) also get a click listener that forwards to
 * target.onViewClicked. unbind reverses this, nulling every field and detaching the five
 * listeners, and may be called only once.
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

public class EditCenterBranchesFragment_ViewBinding implements Unbinder {
  private EditCenterBranchesFragment target;

  /**
   * The five clickable views are kept here, apart from the target's fields, so unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View spinnerCountryView;

  private View spinnerCityView;

  private View mapDialogTvView;

  private View addBranchBtnView;

  private View addImageView;

  @UiThread
  public EditCenterBranchesFragment_ViewBinding(final EditCenterBranchesFragment target, View source) {
    this.target = target;

    View view;
    // Any id here that is missing from the layout, or that holds a view of another type, makes
    // findRequiredView or castView throw, so a partial layout cannot be bound.
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branchName'", EditText.class);
    target.branchTechName = Utils.findRequiredViewAsType(source, R.id.branch_tech_name, "field 'branchTechName'", EditText.class);
    target.branchTechNumber = Utils.findRequiredViewAsType(source, R.id.branch_tech_number, "field 'branchTechNumber'", EditText.class);
    // Clickable views are fetched as a plain View first and cast in a second step, because the
    // untyped reference is the one that gets the listener and is saved in spinnerCountryView.
    view = Utils.findRequiredView(source, R.id.spinner_country, "field 'spinnerCountry' and method 'onViewClicked'");
    target.spinnerCountry = Utils.castView(view, R.id.spinner_country, "field 'spinnerCountry'", TextView.class);
    spinnerCountryView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked and pass the clicked view, so that method
        // has to tell them apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_city, "field 'spinnerCity' and method 'onViewClicked'");
    target.spinnerCity = Utils.castView(view, R.id.spinner_city, "field 'spinnerCity'", TextView.class);
    spinnerCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_dialog_tv, "field 'mapDialogTv' and method 'onViewClicked'");
    target.mapDialogTv = Utils.castView(view, R.id.map_dialog_tv, "field 'mapDialogTv'", TextView.class);
    mapDialogTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // centerAddress is bound as a field only, with no listener, unlike the text views around it.
    target.centerAddress = Utils.findRequiredViewAsType(source, R.id.center_address, "field 'centerAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_branch_btn, "field 'addBranchBtn' and method 'onViewClicked'");
    target.addBranchBtn = Utils.castView(view, R.id.add_branch_btn, "field 'addBranchBtn'", Button.class);
    addBranchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerProgressBar = Utils.findRequiredViewAsType(source, R.id.center_progress_bar, "field 'centerProgressBar'", SpinKitView.class);
    // spinnerSpecialist and spinnerDays are JRSpinner widgets with no listener here, while
    // spinnerCountry and spinnerCity are bound as TextViews with click handlers.
    target.spinnerSpecialist = Utils.findRequiredViewAsType(source, R.id.spinner_specialist, "field 'spinnerSpecialist'", JRSpinner.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", LinearLayout.class);
    // The add_image id binds to the field addImage. The message string carries that field
    // name for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onViewClicked'");
    target.addImage = Utils.castView(view, R.id.add_image, "field 'addImage'", RelativeLayout.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    EditCenterBranchesFragment target = this.target;
    // Taking target into a local and nulling the field first means a second unbind call throws
    // IllegalStateException instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds the old view tree after unbind.
    target.branchName = null;
    target.branchTechName = null;
    target.branchTechNumber = null;
    target.spinnerCountry = null;
    target.spinnerCity = null;
    target.mapDialogTv = null;
    target.centerAddress = null;
    target.addBranchBtn = null;
    target.centerProgressBar = null;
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

    // Each listener closes over target, so removing it from its view also drops that reference;
    // the saved View fields are then nulled too.
    spinnerCountryView.setOnClickListener(null);
    spinnerCountryView = null;
    spinnerCityView.setOnClickListener(null);
    spinnerCityView = null;
    mapDialogTvView.setOnClickListener(null);
    mapDialogTvView = null;
    addBranchBtnView.setOnClickListener(null);
    addBranchBtnView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
  }
}
