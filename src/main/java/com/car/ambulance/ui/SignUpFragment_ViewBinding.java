/*
 * Connects a SignUpFragment's views to its fields and clicks as a ButterKnife Unbinder. The
 * constructor finds each view by id under the given root, checks it is the expected widget type
 * and assigns it to the fragment. Five views get a DebouncingOnClickListener: the two sign-up
 * tabs, the two sign-up buttons and the logo image. All five forward to the single
 * onViewClicked(View), so that handler must tell them apart by the view passed in. unbind() later
 * clears every reference and detaches those listeners, using copies of the five views the binding
 * keeps for itself.
 */
package com.car.ambulance.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private SignUpFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, so unbind() can still reach it to
   * remove its listener after the fragment fields are nulled.
   */
  private View clientSignUpView;

  private View centerSignUpView;

  private View btnClientSignUpView;

  private View btnCenterSignUpView;

  private View logoAddIvView;

  /**
   * Every lookup is required: if a listed id is missing under source, or the view is of another
   * type, the Utils helper throws with the quoted field (and method) description. The layout must
   * therefore contain all of these ids with matching widget types.
   */
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // Click targets take two steps: findRequiredView returns the raw View so a listener can be
    // attached, then castView checks it is a TextView before storing it in the fragment.
    view = Utils.findRequiredView(source, R.id.client_signUp, "field 'clientSignUp' and method 'onViewClicked'");
    target.clientSignUp = Utils.castView(view, R.id.client_signUp, "field 'clientSignUp'", TextView.class);
    clientSignUpView = view;
    // DebouncingOnClickListener filters clicks that come in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_signUp, "field 'centerSignUp' and method 'onViewClicked'");
    target.centerSignUp = Utils.castView(view, R.id.center_signUp, "field 'centerSignUp'", TextView.class);
    centerSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need no raw reference, so they are found and type-checked in one
    // call.
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", EditText.class);
    target.clientEmail = Utils.findRequiredViewAsType(source, R.id.client_email, "field 'clientEmail'", EditText.class);
    target.clientMobile = Utils.findRequiredViewAsType(source, R.id.client_mobile, "field 'clientMobile'", EditText.class);
    target.clientPassword = Utils.findRequiredViewAsType(source, R.id.client_password, "field 'clientPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_client_signUp, "field 'btnClientSignUp' and method 'onViewClicked'");
    target.btnClientSignUp = Utils.castView(view, R.id.btn_client_signUp, "field 'btnClientSignUp'", Button.class);
    btnClientSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtClientToLogin = Utils.findRequiredViewAsType(source, R.id.txt_client_to_login, "field 'txtClientToLogin'", TextView.class);
    target.client = Utils.findRequiredViewAsType(source, R.id.client, "field 'client'", LinearLayout.class);
    target.centerNumber = Utils.findRequiredViewAsType(source, R.id.center_number, "field 'centerNumber'", EditText.class);
    target.centerEmpCode = Utils.findRequiredViewAsType(source, R.id.center_emp_code, "field 'centerEmpCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_center_signUp, "field 'btnCenterSignUp' and method 'onViewClicked'");
    target.btnCenterSignUp = Utils.castView(view, R.id.btn_center_signUp, "field 'btnCenterSignUp'", Button.class);
    btnCenterSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logo_add_iv, "field 'logoAddIv' and method 'onViewClicked'");
    target.logoAddIv = Utils.castView(view, R.id.logo_add_iv, "field 'logoAddIv'", ImageView.class);
    logoAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerPassword = Utils.findRequiredViewAsType(source, R.id.center_password, "field 'centerPassword'", EditText.class);
    target.centerPassword2 = Utils.findRequiredViewAsType(source, R.id.center_password2, "field 'centerPassword2'", EditText.class);
    target.clientPassword2 = Utils.findRequiredViewAsType(source, R.id.client_password2, "field 'clientPassword2'", EditText.class);
    target.centerName = Utils.findRequiredViewAsType(source, R.id.center_name, "field 'centerName'", EditText.class);
    target.centerOwnerName = Utils.findRequiredViewAsType(source, R.id.center_owner_name, "field 'centerOwnerName'", EditText.class);
    target.clientProgressBar = Utils.findRequiredViewAsType(source, R.id.client_progress_bar, "field 'clientProgressBar'", SpinKitView.class);
    target.centerProgressBar = Utils.findRequiredViewAsType(source, R.id.center_progress_bar, "field 'centerProgressBar'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind() throws instead of doing nothing, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the old views from staying reachable through the
    // fragment; fragment code must not use these fields after this point.
    target.clientSignUp = null;
    target.centerSignUp = null;
    target.clientName = null;
    target.clientEmail = null;
    target.clientMobile = null;
    target.clientPassword = null;
    target.btnClientSignUp = null;
    target.txtClientToLogin = null;
    target.client = null;
    target.centerNumber = null;
    target.centerEmpCode = null;
    target.btnCenterSignUp = null;
    target.center = null;
    target.logoAddIv = null;
    target.centerPassword = null;
    target.centerPassword2 = null;
    target.clientPassword2 = null;
    target.centerName = null;
    target.centerOwnerName = null;
    target.clientProgressBar = null;
    target.centerProgressBar = null;

    // Listeners are removed through the stored views because the fragment fields were just nulled.
    // This also drops the anonymous listeners' hold on the fragment.
    clientSignUpView.setOnClickListener(null);
    clientSignUpView = null;
    centerSignUpView.setOnClickListener(null);
    centerSignUpView = null;
    btnClientSignUpView.setOnClickListener(null);
    btnClientSignUpView = null;
    btnCenterSignUpView.setOnClickListener(null);
    btnCenterSignUpView = null;
    logoAddIvView.setOnClickListener(null);
    logoAddIvView = null;
  }
}
