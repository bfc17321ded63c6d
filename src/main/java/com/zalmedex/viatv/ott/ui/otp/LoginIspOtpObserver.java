/*
 * Drives an OTP login activity from four LiveData streams selected by type: 0 a login response, 1
 * a login-user response, 2 an error and 3 the loading flag. Both login responses show their
 * message in a snackbar on the activity's content view. Only the login-user response then asks the
 * common database view model to load whether a profile is active. Errors are routed by status code
 * to login, profile selection, an alert or a snackbar. The loading flag toggles the activity's
 * progress bar.
 */
package com.zalmedex.viatv.ott.ui.otp;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.LoginDataResponse;
import com.zalmedex.viatv.ott.data.response.LoginUserDataResponse;

import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;

public final class LoginIspOtpObserver<T> implements Observer<T> {
    // Selects which of the activity's LiveData streams this observer handles.
    public final int type;
    public final Object target;

    public LoginIspOtpObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int currentType = this.type;
        if (currentType != 0) {
            if (currentType == 1) {
                LoginUserDataResponse loginUserDataResponse = (LoginUserDataResponse) value;
                AppUtils.log(AppUtils.getTag((LoginISPOTPActivity) this.target) + "@@login isp otp user " + loginUserDataResponse);
                if (loginUserDataResponse != null) {
                    View contentView = ((LoginISPOTPActivity) this.target).findViewById(android.R.id.content);
                    AppUtils.showSnackbar(contentView, loginUserDataResponse.getMessage());
                    ((CommonDatabaseViewModel) ((LoginISPOTPActivity) this.target).commonDatabaseViewModel.getValue()).loadIsProfileActive();
                }
            } else if (currentType == 2) {
                ErrorDataResponse errorResponse = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((LoginISPOTPActivity) this.target) + "@@login isp otp showError " + errorResponse);
                if (errorResponse != null) {
                    // 401 and 402 take the same path: the server message is replaced by a fixed
                    // re-login notice, toasted, and the login screen opened. A 405 keeps the
                    // server message and opens the profile screen instead.
                    if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                        errorResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((LoginISPOTPActivity) this.target, errorResponse.getMessage());
                        new LoginNavigator((LoginISPOTPActivity) this.target).openLogin();
                    } else if (errorResponse.getStatusCode() == 405) {
                        AppUtils.showToast((LoginISPOTPActivity) this.target, errorResponse.getMessage());
                        new ProfileNavigator((LoginISPOTPActivity) this.target).openProfile();
                    } else if (errorResponse.getStatusCode() == 503) {
                        AppUtils.showAlert((LoginISPOTPActivity) this.target, errorResponse.getMessage());
                    } else {
                        View contentView = ((LoginISPOTPActivity) this.target).findViewById(android.R.id.content);
                        AppUtils.showSnackbar(contentView, errorResponse.getMessage());
                    }
                }
            } else if (currentType == 3) {
                Boolean isLoading = (Boolean) value;
                AppUtils.log(AppUtils.getTag((LoginISPOTPActivity) this.target) + "@@login isp otp showLoading " + isLoading);
                // Both paths look up the same progress bar by id on the activity. True shows it
                // and returns; false hides it.
                if (isLoading.booleanValue()) {
                    LoginISPOTPActivity loginISPOTPActivity = (LoginISPOTPActivity) this.target;
                    ProgressBar progressBar = (ProgressBar) loginISPOTPActivity.findViewById(R.id.progress_bar_login_isp_otp);
                    AppUtils.setProgressVisible(loginISPOTPActivity, progressBar, true);
                    return;
                }
                LoginISPOTPActivity loginISPOTPActivity = (LoginISPOTPActivity) this.target;
                ProgressBar progressBar = (ProgressBar) loginISPOTPActivity.findViewById(R.id.progress_bar_login_isp_otp);
                AppUtils.setProgressVisible(loginISPOTPActivity, progressBar, false);
            } else {
                // Any type above 3 throws NullPointerException.
                throw null;
            }
        } else {
            LoginDataResponse loginDataResponse = (LoginDataResponse) value;
            AppUtils.log(AppUtils.getTag((LoginISPOTPActivity) this.target) + "@@login isp otp user " + loginDataResponse);
            // Unlike type 1, a login response only shows its message, and no further call follows.
            if (loginDataResponse != null) {
                View contentView = ((LoginISPOTPActivity) this.target).findViewById(android.R.id.content);
                AppUtils.showSnackbar(contentView, loginDataResponse.getMessage());
            }
        }
    }
}
