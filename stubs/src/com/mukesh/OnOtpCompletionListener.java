// Stand-in for the OtpView library's listener (no registry serves it here).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
