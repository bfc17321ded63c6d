/*
 * Handles the ISP login screen's LiveData for LoginISPActivity, with the kind choosing between a
 * LoginDataResponse, an ErrorDataResponse and a Boolean loading flag. A successful response shows
 * its message in a snackbar and opens LoginISPOTPActivity, carrying the customer id typed on this
 * screen. Errors are routed by status code to login, the profile screen, a service-unavailable
 * notice or a snackbar. The loading flag shows or hides the screen's progress bar.
 */
package com.zalmedex.viatv.ott.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import com.google.android.material.textfield.TextInputEditText;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.LoginDataResponse;
import com.zalmedex.viatv.ott.ui.otp.LoginISPOTPActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class LoginISPObserver<T> implements Observer<T> {
    // Selects what is observed: 0 login result, 1 error, 2 loading state.
    public final int kind;
    public final Object owner;

    public LoginISPObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int currentKind = this.kind;
        if (currentKind == 0) {
            LoginDataResponse response = (LoginDataResponse) value;
            AppUtils.log(AppUtils.getTag((LoginISPActivity) this.owner) + "@@login isp user " + response);
            // A null response is only logged, so no OTP screen opens.
            if (response != null) {
                View contentView = ((LoginISPActivity) this.owner).findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(android.R.id.content)");
                AppUtils.showSnackbar(contentView, response.getMessage());
                LoginISPActivity loginISPActivity = (LoginISPActivity) this.owner;
                // The customer id is read from the field when the response arrives, so it reflects
                // the field's text at that moment rather than at request time.
                String customerId = String.valueOf(((TextInputEditText) loginISPActivity.findViewById(R.id.edit_text_login_isp_customer_id))
                        .getText());
                Intrinsics.checkNotNullParameter(loginISPActivity, "context");
                Intrinsics.checkNotNullParameter(customerId, "customerId");
                Intent intent = new Intent(loginISPActivity, LoginISPOTPActivity.class);
                // The OTP activity receives the id under the extra key "customerId", so any reader
                // of that extra must use the same key.
                intent.putExtra("customerId", customerId);
                loginISPActivity.startActivity(intent);
            }
        } else if (currentKind == 1) {
            ErrorDataResponse error = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((LoginISPActivity) this.owner) + "@@login isp showError " + error);
            if (error != null) {
                // 401 or 402 replaces the server message with fixed text, toasts it and opens
                // login. 405 toasts and opens the profile screen, 503 shows the
                // service-unavailable notice, and other codes fall back to a snackbar.
                if (error.getStatusCode() == 402 || error.getStatusCode() == 401) {
                    error.setMessage("You haven't used Orbit Play in a while. Please log in to the app to access our content. Thank You");
                    AppUtils.showToast((LoginISPActivity) this.owner, error.getMessage());
                    new LoginNavigator((LoginISPActivity) this.owner).openLogin();
                } else if (error.getStatusCode() == 405) {
                    AppUtils.showToast((LoginISPActivity) this.owner, error.getMessage());
                    new ProfileNavigator((LoginISPActivity) this.owner).openProfile();
                } else if (error.getStatusCode() == 503) {
                    AppUtils.showServiceUnavailable((LoginISPActivity) this.owner, error.getMessage());
                } else {
                    View errorContentView = ((LoginISPActivity) this.owner).findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(errorContentView, "findViewById(android.R.id.content)");
                    AppUtils.showSnackbar(errorContentView, error.getMessage());
                }
            }
        } else if (currentKind == 2) {
            AppUtils.log(AppUtils.getTag((LoginISPActivity) this.owner) + "@@login isp showLoading " + ((Boolean) value));
            View progressView = ((LoginISPActivity) this.owner).findViewById(R.id.progress_bar_login_isp);
            Intrinsics.checkNotNullExpressionValue(progressView, "progress_bar_login_isp");
            // A null loading value fails here with NullPointerException before the progress bar is
            // touched.
            Intrinsics.checkNotNullExpressionValue((Boolean) value, "it");
            AppUtils.setProgressVisible((LoginISPActivity) this.owner, (ProgressBar) progressView, ((Boolean) value).booleanValue());
        } else {
            // Any kind other than 0, 1 or 2 raises a NullPointerException.
            throw null;
        }
    }
}
