/*
 * Connects an AddAdFragment's fields to views found in an inflated layout and routes user input on
 * those views to the fragment's methods. The constructor looks up each required view in source and
 * casts it to its field's type. Taps on the image picker, upload button and map label call
 * addImages(), uploadAds() and showMap(). Each edit to the mobile, description and price boxes
 * passes the new text to getMobileNum(), getDescription() and getPrice(). Each view that gets a
 * listener is kept in a field, along with its watcher, so unbind() can detach that same listener;
 * unbind() works once and a second call throws.
 */
package com.car.ambulance.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.github.ybq.android.spinkit.SpinKitView;

import jrizani.jrspinner.JRSpinner;

public class AddAdFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind() sets it to null and uses that null as its already-cleared check.
   */
  private AddAdFragment target;

  /**
   * Kept only so unbind() can clear the click listener set on this view.
   */
  private View view7f0a0061;

  private View view7f0a02e8;

  private View view7f0a0062;

  /**
   * The watcher instance is stored because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher view7f0a0062TextWatcher;

  private View view7f0a0057;

  private TextWatcher view7f0a0057TextWatcher;

  private View view7f0a0220;

  private TextWatcher view7f0a0220TextWatcher;

  private View view7f0a01be;

  public AddAdFragment_ViewBinding(final AddAdFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: it is found as a plain View, cast for the
    // fragment's field, then saved for unbind().
    View view;
    target.mBrandSpinner = Utils.findRequiredViewAsType(source, R.id.add_brand_spinner, "field 'mBrandSpinner'", JRSpinner.class);
    target.mModelSpinner = Utils.findRequiredViewAsType(source, R.id.add_model_year_spinner, "field 'mModelSpinner'", JRSpinner.class);
    target.mFactorySpinner = Utils.findRequiredViewAsType(source, R.id.add_factory_date_spinner, "field 'mFactorySpinner'", JRSpinner.class);
    target.mEngineSpinner = Utils.findRequiredViewAsType(source, R.id.add_engine_power_spinner, "field 'mEngineSpinner'", JRSpinner.class);
    target.mColorSpinner = Utils.findRequiredViewAsType(source, R.id.add_color_spinner, "field 'mColorSpinner'", JRSpinner.class);
    target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", LinearLayout.class);
    // The description names both the field and the method, so a lookup failure message points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'addImages'");
    target.addImage = Utils.castView(view, R.id.add_image, "field 'addImage'", RelativeLayout.class);
    view7f0a0061 = view;
    // The debouncing listener collapses rapid repeated taps, so addImages() is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImages();
      }
    });
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_ad_btn, "field 'mUploadAdsBtn' and method 'uploadAds'");
    target.mUploadAdsBtn = Utils.castView(view, R.id.upload_ad_btn, "field 'mUploadAdsBtn'", Button.class);
    view7f0a02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadAds();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_mobile_num_et, "field 'mMobileEt' and method 'getMobileNum'");
    target.mMobileEt = Utils.castView(view, R.id.add_mobile_num_et, "field 'mMobileEt'", EditText.class);
    view7f0a0062 = view;
    // Only afterTextChanged does work: after each edit it hands the box's full current text to the
    // fragment as a CharSequence.
    view7f0a0062TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.getMobileNum(Utils.castParam(p0, "afterTextChanged", 0, "getMobileNum", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0062TextWatcher);
    view = Utils.findRequiredView(source, R.id.ad_body_et, "field 'mDesET' and method 'getDescription'");
    target.mDesET = Utils.castView(view, R.id.ad_body_et, "field 'mDesET'", EditText.class);
    view7f0a0057 = view;
    view7f0a0057TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.getDescription(Utils.castParam(p0, "afterTextChanged", 0, "getDescription", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0057TextWatcher);
    view = Utils.findRequiredView(source, R.id.price_et, "field 'mPriceEt' and method 'getPrice'");
    target.mPriceEt = Utils.castView(view, R.id.price_et, "field 'mPriceEt'", EditText.class);
    view7f0a0220 = view;
    view7f0a0220TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.getPrice(Utils.castParam(p0, "afterTextChanged", 0, "getPrice", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0220TextWatcher);
    // No listener is attached here, so no view field is kept for unbind().
    target.mAdsProgressBar = Utils.findRequiredViewAsType(source, R.id.Ads_progress_bar, "field 'mAdsProgressBar'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.map_dialog_tv, "field 'mapDialogTv' and method 'showMap'");
    target.mapDialogTv = Utils.castView(view, R.id.map_dialog_tv, "field 'mapDialogTv'", TextView.class);
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMap();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field before any cleanup makes a second unbind() throw
    // instead of repeating the work.
    AddAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding these views once its layout is torn down.
    target.mBrandSpinner = null;
    target.mModelSpinner = null;
    target.mFactorySpinner = null;
    target.mEngineSpinner = null;
    target.mColorSpinner = null;
    target.imageAdd = null;
    target.addImage = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.mUploadAdsBtn = null;
    target.mMobileEt = null;
    target.mDesET = null;
    target.mPriceEt = null;
    target.mAdsProgressBar = null;
    target.mapDialogTv = null;

    // Each listener captures target, so clearing it also drops the view's hold on the fragment.
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    ((TextView) view7f0a0062).removeTextChangedListener(view7f0a0062TextWatcher);
    view7f0a0062TextWatcher = null;
    view7f0a0062 = null;
    ((TextView) view7f0a0057).removeTextChangedListener(view7f0a0057TextWatcher);
    view7f0a0057TextWatcher = null;
    view7f0a0057 = null;
    ((TextView) view7f0a0220).removeTextChangedListener(view7f0a0220TextWatcher);
    view7f0a0220TextWatcher = null;
    view7f0a0220 = null;
    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
  }
}
