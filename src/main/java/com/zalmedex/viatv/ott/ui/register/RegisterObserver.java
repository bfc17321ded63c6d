/*
 * Routes LiveData updates for the registration screen by an integer type fixed at construction, so
 * each stream needs its own observer instance whose type matches the value it emits. Every branch
 * first writes a log line made of the activity tag, a marker and the value, and then acts. A
 * registration result shows the server message and starts verification in a new task. An error is
 * routed by HTTP status, and a loading flag toggles the registration progress bar.
 */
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
    /**
     * Chooses the branch and decides which class the incoming value is cast to, so a type that
     * does not match the emitted data fails with a ClassCastException.
     */
    public final int type;
    /**
     * Kept as Object and cast on every use, so an owner of the wrong class fails only when the
     * first value arrives, not when the observer is built.
     */
    public final Object owner;

    public RegisterObserver(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        // Type 0 is tested last through the else of this check, while 1 and 2 are matched inside
        // it.
        int currentType = this.type;
        if (currentType != 0) {
            StringBuilder stringBuilder;
            if (currentType == 1) {
                // Casting null succeeds, so a null error is still logged as "null" and then
                // skipped by the check below.
                BaseResponse errorResponse = (ErrorDataResponse) value;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((RegisterUserActivity) this.owner));
                stringBuilder.append("@@register showError ");
                stringBuilder.append(errorResponse);
                AppUtils.log(stringBuilder.toString());
                if (errorResponse != null) {
                    // As in the other screens, the server message for 401 and 402 is overwritten
                    // before it is shown, and then login opens.
                    if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                        errorResponse.setMessage("You haven't used Nimbus Play in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((RegisterUserActivity) this.owner, errorResponse.getMessage());
                        new LoginNavigator((RegisterUserActivity) this.owner).openLogin();
                    } else if (errorResponse.getStatusCode() == 405) {
                        AppUtils.showToast((RegisterUserActivity) this.owner, errorResponse.getMessage());
                        // Unlike 401 and 402, status 405 keeps the server's own message before the
                        // profile screen opens.
                        new ProfileNavigator((RegisterUserActivity) this.owner).openProfile();
                    } else if (errorResponse.getStatusCode() == 503) {
                        AppUtils.showServiceUnavailable((RegisterUserActivity) this.owner, errorResponse.getMessage());
                    } else {
                        // Any status other than 401, 402, 405 and 503 shows the server's message
                        // in a snackbar and keeps the user on the registration form.
                        View contentView = ((RegisterUserActivity) this.owner).findViewById(android.R.id.content);
                        // Fails with a NullPointerException that names this expression if the
                        // content view is missing, instead of failing later inside the snackbar
                        // call.
                        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(android.R.id.content)");
                        AppUtils.showSnackbar(contentView, errorResponse.getMessage());
                    }
                }
            } else if (currentType == 2) {
                Boolean isLoading = (Boolean) value;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((RegisterUserActivity) this.owner));
                stringBuilder.append("@@register showLoading ");
                stringBuilder.append(isLoading);
                AppUtils.log(stringBuilder.toString());
                // The loading stream must never emit null, because a null flag fails here before
                // it is unboxed.
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                if (isLoading.booleanValue()) {
                    AppCompatActivity activity = (RegisterUserActivity) this.owner;
                    // The progress bar is looked up by id on every change, so the activity's
                    // layout must contain progress_bar_register_user.
                    ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar_register_user);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_register_user");
                    // The two branches differ only in this flag: true shows the bar and false
                    // hides it.
                    AppUtils.setProgressVisible(activity, progressBar, true);
                } else {
                    AppCompatActivity activity = (RegisterUserActivity) this.owner;
                    ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar_register_user);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_register_user");
                    AppUtils.setProgressVisible(activity, progressBar, false);
                }
            } else {
                // throw null raises a NullPointerException, so an unsupported type crashes on its
                // first update.
                throw null;
            }
        } else {
            BaseResponse registerDataResponse = (RegisterDataResponse) value;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(AppUtils.getTag((RegisterUserActivity) this.owner));
            stringBuilder.append("@@register user ");
            stringBuilder.append(registerDataResponse);
            AppUtils.log(stringBuilder.toString());
            // A null response is ignored. On success the server message is shown first, and then
            // the verification screen starts with the flags set below.
            if (registerDataResponse != null) {
                View contentView = ((RegisterUserActivity) this.owner).findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(android.R.id.content)");
                AppUtils.showSnackbar(contentView, registerDataResponse.getMessage());
                Class verificationClass = VerificationUserActivity.class;
                Activity registerUserActivity = (RegisterUserActivity) this.owner;
                Intrinsics.checkNotNullParameter(registerUserActivity, "context");
                Intent intent = new Intent(registerUserActivity, verificationClass);
                // CLEAR_TASK works only together with NEW_TASK, and the pair clears the current
                // task, so Back from verification does not return to the registration form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                registerUserActivity.startActivity(intent);
            }
        }
    }
}
