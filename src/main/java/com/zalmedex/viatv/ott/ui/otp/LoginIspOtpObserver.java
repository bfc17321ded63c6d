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

/**
 * The numbering differs from the sibling observers: 0 login response, 1 user data, 2 errors, 3
 * loading. Any other type throws. The type passed at construction must follow this numbering.
 */
public final class LoginIspOtpObserver<T> implements Observer<T> {
    // Selects which of the activity's LiveData streams this observer handles.
    public final int type;
    public final Object target;

    public LoginIspOtpObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(T t) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                LoginUserDataResponse loginUserDataResponse = (LoginUserDataResponse) t;
                AppUtils.log(AppUtils.getTag((LoginISPOTPActivity) this.target) + "@@login isp otp user " + loginUserDataResponse);
                // A non-null user response shows its message and then refreshes the
                // CommonDatabaseViewModel held by the activity.
                if (loginUserDataResponse != null) {
                    View contentView = ((LoginISPOTPActivity) this.target).findViewById(android.R.id.content);
                    AppUtils.showSnackbar(contentView, loginUserDataResponse.getMessage());
                    ((CommonDatabaseViewModel) ((LoginISPOTPActivity) this.target).commonDatabaseViewModel.getValue()).loadIsProfileActive();
                }
            } else if (i == 2) {
                ErrorDataResponse errorDataResponse = (ErrorDataResponse) t;
                AppUtils.log(AppUtils.getTag((LoginISPOTPActivity) this.target) + "@@login isp otp showError " + errorDataResponse);
                if (errorDataResponse != null) {
                    // 401 and 402 overwrite the server message, so the toast shows the fixed
                    // re-login text before the login screen opens.
                    if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((LoginISPOTPActivity) this.target, errorDataResponse.getMessage());
                        new LoginNavigator((LoginISPOTPActivity) this.target).openLogin();
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        AppUtils.showToast((LoginISPOTPActivity) this.target, errorDataResponse.getMessage());
                        new ProfileNavigator((LoginISPOTPActivity) this.target).openProfile();
                    } else if (errorDataResponse.getStatusCode() == 503) {
                        AppUtils.showAlert((LoginISPOTPActivity) this.target, errorDataResponse.getMessage());
                    } else {
                        // Any other status code falls back to a snackbar with the server message.
                        View findViewById = ((LoginISPOTPActivity) this.target).findViewById(android.R.id.content);
                        AppUtils.showSnackbar(findViewById, errorDataResponse.getMessage());
                    }
                }
            } else if (i == 3) {
                Boolean bool = (Boolean) t;
                AppUtils.log(AppUtils.getTag((LoginISPOTPActivity) this.target) + "@@login isp otp showLoading " + bool);
                // A null loading value throws here, so this stream may only emit true or false.
                if (bool.booleanValue()) {
                    LoginISPOTPActivity loginISPOTPActivity = (LoginISPOTPActivity) this.target;
                    ProgressBar progressBar = (ProgressBar) loginISPOTPActivity.findViewById(R.id.progress_bar_login_isp_otp);
                    AppUtils.setProgressVisible(loginISPOTPActivity, progressBar, true);
                    // Returning here keeps the hide call below from running after a show.
                    return;
                }
                LoginISPOTPActivity loginISPOTPActivity2 = (LoginISPOTPActivity) this.target;
                ProgressBar progressBar2 = (ProgressBar) loginISPOTPActivity2.findViewById(R.id.progress_bar_login_isp_otp);
                AppUtils.setProgressVisible(loginISPOTPActivity2, progressBar2, false);
            } else {
                throw null;
            }
        } else {
            LoginDataResponse loginDataResponse = (LoginDataResponse) t;
            AppUtils.log(AppUtils.getTag((LoginISPOTPActivity) this.target) + "@@login isp otp user " + loginDataResponse);
            // A non-null login response only shows its message. No navigation starts from this
            // branch.
            if (loginDataResponse != null) {
                View findViewById2 = ((LoginISPOTPActivity) this.target).findViewById(android.R.id.content);
                AppUtils.showSnackbar(findViewById2, loginDataResponse.getMessage());
            }
        }
    }
}
