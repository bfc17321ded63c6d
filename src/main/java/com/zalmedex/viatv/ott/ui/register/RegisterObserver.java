package com.zalmedex.viatv.ott.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.RegisterDataResponse;
import com.zalmedex.viatv.ott.ui.verification.VerificationUserActivity;

import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * The owner must be a RegisterUserActivity. Type 0 receives a RegisterDataResponse, 1 an
 * ErrorDataResponse, 2 a Boolean loading flag, and any other type reaches throw null.
 */
public final class RegisterObserver<T> implements Observer<T> {
    public final int type;
    public final Object owner;

    public RegisterObserver(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(T t) {
        int i = this.type;
        if (i != 0) {
            StringBuilder stringBuilder;
            if (i == 1) {
                BaseResponse errorDataResponse = (ErrorDataResponse) t;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((RegisterUserActivity) this.owner));
                stringBuilder.append("@@register showError ");
                stringBuilder.append(errorDataResponse);
                AppUtils.log(stringBuilder.toString());
                if (errorDataResponse != null) {
                    // As in the other screens, the server message for 401 and 402 is overwritten
                    // before it is shown, and then login opens.
                    if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage("You haven't used Nimbus Play in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((RegisterUserActivity) this.owner, errorDataResponse.getMessage());
                        new LoginNavigator((RegisterUserActivity) this.owner).openLogin();
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        AppUtils.showToast((RegisterUserActivity) this.owner, errorDataResponse.getMessage());
                        new ProfileNavigator((RegisterUserActivity) this.owner).openProfile();
                    } else if (errorDataResponse.getStatusCode() == 503) {
                        AppUtils.showServiceUnavailable((RegisterUserActivity) this.owner, errorDataResponse.getMessage());
                    } else {
                        // Any status other than 401, 402, 405 and 503 shows the server's message
                        // in a snackbar and keeps the user on the registration form.
                        View view = ((RegisterUserActivity) this.owner).findViewById(android.R.id.content);
                        Intrinsics.checkNotNullExpressionValue(view, "findViewById(android.R.id.content)");
                        AppUtils.showSnackbar(view, errorDataResponse.getMessage());
                    }
                }
            } else if (i == 2) {
                Boolean bool = (Boolean) t;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((RegisterUserActivity) this.owner));
                stringBuilder.append("@@register showLoading ");
                stringBuilder.append(bool);
                AppUtils.log(stringBuilder.toString());
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    AppCompatActivity activity = (RegisterUserActivity) this.owner;
                    // The progress bar is looked up by id on every change, so the activity's
                    // layout must contain progress_bar_register_user.
                    ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar_register_user);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_register_user");
                    AppUtils.setProgressVisible(activity, progressBar, true);
                } else {
                    AppCompatActivity activity = (RegisterUserActivity) this.owner;
                    ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar_register_user);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_register_user");
                    AppUtils.setProgressVisible(activity, progressBar, false);
                }
            } else {
                throw null;
            }
        } else {
            BaseResponse registerDataResponse = (RegisterDataResponse) t;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(AppUtils.getTag((RegisterUserActivity) this.owner));
            stringBuilder2.append("@@register user ");
            stringBuilder2.append(registerDataResponse);
            AppUtils.log(stringBuilder2.toString());
            // A null response is ignored. On success the server message is shown first, and then
            // the verification screen starts with the flags set below.
            if (registerDataResponse != null) {
                View findViewById = ((RegisterUserActivity) this.owner).findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(android.R.id.content)");
                AppUtils.showSnackbar(findViewById, registerDataResponse.getMessage());
                Class cls = VerificationUserActivity.class;
                Activity registerUserActivity = (RegisterUserActivity) this.owner;
                Intrinsics.checkNotNullParameter(registerUserActivity, "context");
                Intent intent = new Intent(registerUserActivity, cls);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                registerUserActivity.startActivity(intent);
            }
        }
    }
}
