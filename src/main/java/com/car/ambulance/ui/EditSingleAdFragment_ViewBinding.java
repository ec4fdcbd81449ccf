/*
 * Wires EditSingleAdFragment's spinners, image views, text fields and progress bar by id. It
 * attaches debounced clicks that call addImages, uploadAds and onViewClicked. It also attaches
 * TextWatchers that pass the description and price text to getDescription and getPrice. Each view
 * given a listener is kept in a field so unbind can detach that listener. unbind also nulls every
 * fragment field and throws if called twice.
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.github.ybq.android.spinkit.SpinKitView;

import jrizani.jrspinner.JRSpinner;

public class EditSingleAdFragment_ViewBinding implements Unbinder {
  private EditSingleAdFragment target;

  /**
   * This and the other view fields are kept only so unbind can detach the listener attached to
   * that view.
   */
  private View view7f0a0061;

  private View view7f0a02e8;

  private View view7f0a0057;

  /**
   * The watcher instance is stored because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher view7f0a0057TextWatcher;

  private View view7f0a0220;

  private TextWatcher view7f0a0220TextWatcher;

  private View view7f0a01be;

  @UiThread
  public EditSingleAdFragment_ViewBinding(final EditSingleAdFragment target, View source) {
    this.target = target;

    View view;
    target.mBrandSpinner = Utils.findRequiredViewAsType(source, R.id.add_brand_spinner, "field 'mBrandSpinner'", JRSpinner.class);
    target.mModelSpinner = Utils.findRequiredViewAsType(source, R.id.add_model_year_spinner, "field 'mModelSpinner'", JRSpinner.class);
    target.mFactorySpinner = Utils.findRequiredViewAsType(source, R.id.add_factory_date_spinner, "field 'mFactorySpinner'", JRSpinner.class);
    target.mEngineSpinner = Utils.findRequiredViewAsType(source, R.id.add_engine_power_spinner, "field 'mEngineSpinner'", JRSpinner.class);
    target.mColorSpinner = Utils.findRequiredViewAsType(source, R.id.add_color_spinner, "field 'mColorSpinner'", JRSpinner.class);
    target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", LinearLayout.class);
    // The raw View is fetched first and cast separately because the uncast view is reused to
    // attach the listener. The description names both field and method for the error thrown if the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'addImages'");
    target.addImage = Utils.castView(view, R.id.add_image, "field 'addImage'", RelativeLayout.class);
    view7f0a0061 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a double tap calls addImages() once.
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
    // The upload button calls uploadAds through the same debounced wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadAds();
      }
    });
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.add_mobile_num_et, "field 'mMobileEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ad_body_et, "field 'mDesET' and method 'getDescription'");
    target.mDesET = Utils.castView(view, R.id.ad_body_et, "field 'mDesET'", EditText.class);
    view7f0a0057 = view;
    // Only afterTextChanged forwards; the other two callbacks do nothing.
    view7f0a0057TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam hands the Editable to getDescription as a CharSequence. It runs after every
        // change, so each keystroke calls getDescription.
        target.getDescription(Utils.castParam(p0, "afterTextChanged", 0, "getDescription", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0057TextWatcher);
    view = Utils.findRequiredView(source, R.id.price_et, "field 'mPriceEt' and method 'getPrice'");
    target.mPriceEt = Utils.castView(view, R.id.price_et, "field 'mPriceEt'", EditText.class);
    view7f0a0220 = view;
    // Mirrors the description watcher: each price edit calls getPrice with the current text.
    view7f0a0220TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.getPrice(Utils.castParam(p0, "afterTextChanged", 0, "getPrice", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0220TextWatcher);
    target.mAdsProgressBar = Utils.findRequiredViewAsType(source, R.id.Ads_progress_bar, "field 'mAdsProgressBar'", SpinKitView.class);
    // Tapping map_dialog_tv calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.map_dialog_tv, "field 'mapDialogTv' and method 'onViewClicked'");
    target.mapDialogTv = Utils.castView(view, R.id.map_dialog_tv, "field 'mapDialogTv'", TextView.class);
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable while this.target is nulled, which makes a
    // repeat call fail the check.
    EditSingleAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners means the views can no longer call into the fragment after
    // unbinding.
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    ((TextView) view7f0a0057).removeTextChangedListener(view7f0a0057TextWatcher);
    // The watcher is removed on the previous line while it is still held; nulling it first would
    // lose the instance that removal needs.
    view7f0a0057TextWatcher = null;
    view7f0a0057 = null;
    ((TextView) view7f0a0220).removeTextChangedListener(view7f0a0220TextWatcher);
    view7f0a0220TextWatcher = null;
    view7f0a0220 = null;
    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
  }
}
