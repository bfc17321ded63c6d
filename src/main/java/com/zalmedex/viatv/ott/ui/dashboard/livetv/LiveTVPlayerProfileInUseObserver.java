/*
 * Routes values from three LiveData streams of the live TV player into log lines and, for errors,
 * into user-facing reactions, with one instance per stream picked by kind. Each handled kind first
 * builds a log line from the activity's tag, a fixed label and the value's string form. Only the
 * error kind goes further, showing a toast or the service-unavailable view, or opening the login
 * or profile screen. The only state is the two final fields set at construction.
 */
package com.zalmedex.viatv.ott.ui.dashboard.livetv;

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse;

import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;

import androidx.lifecycle.Observer;

/**
 * The owner must be a LiveTVPlayerActivity. Type 0 receives a ProfileDataInUseDataResponse, 1 an
 * ErrorDataResponse, 2 a Boolean, and any other type reaches throw null.
 */
public final class LiveTVPlayerProfileInUseObserver<T> implements Observer<T> {
    /**
     * Fixed at construction and read on every call, so one instance always handles the same
     * stream.
     */
    public final int kind;
    /**
     * Held as Object and cast at each use, so a wrong type fails with ClassCastException only when
     * a value arrives, not at construction.
     */
    public final Object owner;

    public LiveTVPlayerProfileInUseObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            StringBuilder stringBuilder;
            if (kind == 1) {
                // A null value passes the cast and is logged as "null", and then the null check
                // below skips every reaction.
                BaseResponse errorResponse = (ErrorDataResponse) value;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((LiveTVPlayerActivity) this.owner));
                stringBuilder.append("@@live tv player showError ");
                stringBuilder.append(errorResponse);
                AppUtils.log(stringBuilder.toString());
                if (errorResponse != null) {
                    // Only 401, 402, 405 and 503 cause a reaction; every other error status is
                    // logged and dropped.
                    if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                        // The message is overwritten on the response object itself, so the toast
                        // shows the fixed text for both 401 and 402, and the object keeps that
                        // text afterwards.
                        errorResponse.setMessage("You haven't used Nimbus Play in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((LiveTVPlayerActivity) this.owner, errorResponse.getMessage());
                        new LoginNavigator((LiveTVPlayerActivity) this.owner).openLogin();
                    } else if (errorResponse.getStatusCode() == 405) {
                        // The 405 toast keeps the server's own message before the profile screen
                        // opens.
                        AppUtils.showToast((LiveTVPlayerActivity) this.owner, errorResponse.getMessage());
                        new ProfileNavigator((LiveTVPlayerActivity) this.owner).openProfile();
                    } else if (errorResponse.getStatusCode() == 503) {
                        AppUtils.showServiceUnavailable((LiveTVPlayerActivity) this.owner, errorResponse.getMessage());
                    }
                }
            } else if (kind == 2) {
                // The loading flag is only logged; nothing on screen changes.
                Boolean loading = (Boolean) value;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((LiveTVPlayerActivity) this.owner));
                stringBuilder.append("@@live tv player showLoading ");
                stringBuilder.append(loading);
                AppUtils.log(stringBuilder.toString());
            } else {
                // throw null raises a NullPointerException, so an unsupported kind fails only when
                // its first value is delivered.
                throw null;
            }
        } else {
            // The profile-in-use response is only logged and changes no activity state.
            ProfileDataInUseDataResponse response = (ProfileDataInUseDataResponse) value;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(AppUtils.getTag((LiveTVPlayerActivity) this.owner));
            stringBuilder.append("@@live tv player profile ");
            stringBuilder.append(response);
            AppUtils.log(stringBuilder.toString());
        }
    }
}
