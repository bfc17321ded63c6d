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
    public final int kind;
    public final Object owner;

    public LiveTVPlayerProfileInUseObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            StringBuilder stringBuilder;
            if (i == 1) {
                BaseResponse errorDataResponse = (ErrorDataResponse) t;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((LiveTVPlayerActivity) this.owner));
                stringBuilder.append("@@live tv player showError ");
                stringBuilder.append(errorDataResponse);
                AppUtils.log(stringBuilder.toString());
                if (errorDataResponse != null) {
                    // Only 401, 402, 405 and 503 cause a reaction; every other error status is
                    // logged and dropped.
                    if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage("You haven't used Nimbus Play in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((LiveTVPlayerActivity) this.owner, errorDataResponse.getMessage());
                        new LoginNavigator((LiveTVPlayerActivity) this.owner).openLogin();
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        AppUtils.showToast((LiveTVPlayerActivity) this.owner, errorDataResponse.getMessage());
                        new ProfileNavigator((LiveTVPlayerActivity) this.owner).openProfile();
                    } else if (errorDataResponse.getStatusCode() == 503) {
                        AppUtils.showServiceUnavailable((LiveTVPlayerActivity) this.owner, errorDataResponse.getMessage());
                    }
                }
            } else if (i == 2) {
                // The loading flag is only logged; nothing on screen changes.
                Boolean bool = (Boolean) t;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((LiveTVPlayerActivity) this.owner));
                stringBuilder.append("@@live tv player showLoading ");
                stringBuilder.append(bool);
                AppUtils.log(stringBuilder.toString());
            } else {
                throw null;
            }
        } else {
            // The profile-in-use response is only logged and changes no activity state.
            ProfileDataInUseDataResponse response = (ProfileDataInUseDataResponse) t;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(AppUtils.getTag((LiveTVPlayerActivity) this.owner));
            stringBuilder2.append("@@live tv player profile ");
            stringBuilder2.append(response);
            AppUtils.log(stringBuilder2.toString());
        }
    }
}
