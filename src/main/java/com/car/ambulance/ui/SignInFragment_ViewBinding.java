/*
 * Binds the sign-in fragment's views from a root view into the fragment's fields and sends text
 * edits and clicks to the fragment's methods. The constructor finds each required view, stores it
 * in the fragment and attaches a watcher or click listener that calls back into the same fragment.
 * Each view that gets a listener is also kept in a private field, so unbind can detach the
 * listeners after the fragment's own fields have been cleared. Unbind must run at most once per
 * binding.
 */
package com.car.ambulance.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.ambulance.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value means the bindings are
   * gone and is what makes a second unbind call fail.
   */
  private SignInFragment target;

  /**
   * The views with listeners are held here apart from the fragment's fields, because unbind nulls
   * those fields before it removes the listeners.
   */
  private View mobileNumEtView;

  private TextWatcher mobileNumTextWatcher;

  private View passwordEtView;

  private TextWatcher passwordTextWatcher;

  private View logInBtnView;

  private View centerBtnView;

  private View branchBtnView;

  private View clientBtnView;

  private View forgetPasswordView;

  private View createNewAccView;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted text names
    // the field and method in that error, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.mobile_num_et, "field 'mMobileEt' and method 'getMobileNum'");
    target.mMobileEt = Utils.castView(view, R.id.mobile_num_et, "field 'mMobileEt'", EditText.class);
    mobileNumEtView = view;
    mobileNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // afterTextChanged runs after every edit and passes the whole current text, so
        // getMobileNum always gets the full field contents, such as "0123" after typing the fourth
        // digit, never just the change.
        target.getMobileNum(Utils.castParam(editable, "afterTextChanged", 0, "getMobileNum", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(mobileNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_et, "field 'mPasswordEt' and method 'getPassword'");
    target.mPasswordEt = Utils.castView(view, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    passwordEtView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.getPassword(Utils.castParam(editable, "afterTextChanged", 0, "getPassword", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    // The progress bar is only stored as a field with no listener, so no extra reference is kept
    // for unbind.
    target.mSignInProgressBar = Utils.findRequiredViewAsType(source, R.id.signin_progress_bar, "field 'mSignInProgressBar'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLogInBtn' and method 'logIn'");
    target.mLogInBtn = Utils.castView(view, R.id.login_btn, "field 'mLogInBtn'", Button.class);
    logInBtnView = view;
    // The debouncing listener drops extra clicks that arrive before clicking is enabled again, so
    // a quick double tap starts logIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logIn();
      }
    });
    target.mUserTypeLayout = Utils.findRequiredViewAsType(source, R.id.user_type_cl, "field 'mUserTypeLayout'", ConstraintLayout.class);
    target.mLogInLayout = Utils.findRequiredViewAsType(source, R.id.login_cl, "field 'mLogInLayout'", ConstraintLayout.class);
    // The center, branch and client buttons all call chooseType and pass the tapped view, which is
    // how the fragment tells the three types apart.
    view = Utils.findRequiredView(source, R.id.center_btn, "field 'mCenterBtn' and method 'chooseType'");
    target.mCenterBtn = Utils.castView(view, R.id.center_btn, "field 'mCenterBtn'", Button.class);
    centerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.branch_btn, "field 'mBranchBtn' and method 'chooseType'");
    target.mBranchBtn = Utils.castView(view, R.id.branch_btn, "field 'mBranchBtn'", Button.class);
    branchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_btn, "field 'mClientBtn' and method 'chooseType'");
    target.mClientBtn = Utils.castView(view, R.id.client_btn, "field 'mClientBtn'", Button.class);
    clientBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseType(clicked);
      }
    });
    // This view and the create-account button are bound only to methods, not to fragment fields,
    // so the saved reference is the only one unbind can use to clear the listener.
    view = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'forgotPassword'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_new_acc_btn, "method 'signUp'");
    createNewAccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signUp();
      }
    });
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // Clearing target before the rest means a failure later in unbind still marks the binding as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that were stored as fields are nulled here; the fragment then holds no reference
    // to the old view hierarchy.
    target.mMobileEt = null;
    target.mPasswordEt = null;
    target.mSignInProgressBar = null;
    target.mLogInBtn = null;
    target.mUserTypeLayout = null;
    target.mLogInLayout = null;
    target.mCenterBtn = null;
    target.mBranchBtn = null;
    target.mClientBtn = null;

    ((TextView) mobileNumEtView).removeTextChangedListener(mobileNumTextWatcher);
    mobileNumTextWatcher = null;
    mobileNumEtView = null;
    ((TextView) passwordEtView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordEtView = null;
    // Listeners are removed through the saved views, because the matching fragment fields were
    // already set to null above.
    logInBtnView.setOnClickListener(null);
    logInBtnView = null;
    centerBtnView.setOnClickListener(null);
    centerBtnView = null;
    branchBtnView.setOnClickListener(null);
    branchBtnView = null;
    clientBtnView.setOnClickListener(null);
    clientBtnView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    createNewAccView.setOnClickListener(null);
    createNewAccView = null;
  }
}
