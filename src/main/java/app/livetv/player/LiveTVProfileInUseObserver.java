/*
 * Routes values from LiveTVFragment's LiveData streams to logging or navigation, and the kind
 * fixed at construction decides how every value is cast and handled. Each value is first logged
 * under the fragment's tag. Only error responses go on to show a toast or alert and move to the
 * login or profile screen. The owner is cast to LiveTVFragment on every call, so a different owner
 * fails with ClassCastException on the first value.
 */
package app.livetv.player;

import androidx.fragment.app.FragmentActivity;

import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves three LiveTVFragment streams, picked by kind: 0 is the profile-in-use response,
 * 1 is an error response, 2 is the loading flag. Only kind 1 acts; kinds 0 and 2 are just logged.
 * Any other kind throws.
 */
public final class LiveTVProfileInUseObserver<T> implements Observer<T> {
    public final int kind;
    /**
     * Held as Object and cast to LiveTVFragment on each use; requireActivity on it throws if the
     * fragment has no activity when an error arrives.
     */
    public final Object owner;

    public LiveTVProfileInUseObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind == 0) {
            ProfileDataInUseDataResponse profileInUse = (ProfileDataInUseDataResponse) value;
            AppUtils.log(AppUtils.getTag((LiveTVFragment) this.owner) + "@@live tv profile " + profileInUse);
        } else if (kind == 1) {
            BaseResponse errorResponse = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((LiveTVFragment) this.owner) + "@@live tv showError " + errorResponse);
            // A null error is logged and otherwise ignored, and status codes other than 401, 402,
            // 405 and 503 also end after the log line.
            if (errorResponse != null) {
                // 401 and 402 swap in a fixed re-login prompt, show it, then open the login
                // screen.
                if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                    errorResponse.setMessage("You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                    FragmentActivity activity = ((LiveTVFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, errorResponse.getMessage());
                    FragmentActivity navigatorActivity = ((LiveTVFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigatorActivity, "requireActivity()");
                    new LoginNavigator(navigatorActivity).openLogin();
                } else if (errorResponse.getStatusCode() == 405) {
                    FragmentActivity activity = ((LiveTVFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, errorResponse.getMessage());
                    FragmentActivity navigatorActivity = ((LiveTVFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigatorActivity, "requireActivity()");
                    new ProfileNavigator(navigatorActivity).openProfile();
                } else if (errorResponse.getStatusCode() == 503) {
                    FragmentActivity activity = ((LiveTVFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showServiceUnavailable(activity, errorResponse.getMessage());
                }
            }
        } else if (kind == 2) {
            Boolean loading = (Boolean) value;
            AppUtils.log(AppUtils.getTag((LiveTVFragment) this.owner) + "@@live tv showLoading " + loading);
        } else {
            // throw null raises a NullPointerException, so an unsupported kind fails on its first
            // value rather than at construction.
            throw null;
        }
    }
}
