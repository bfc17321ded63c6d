/*
 * Reacts to values from a SeriesFragment's LiveData streams by casting each value to the type its
 * kind expects. For error responses it picks a user message and a navigation step from the status
 * code. The target is cast to SeriesFragment on every call, and requireActivity() is called on it
 * for each toast, dialog or navigation, so the fragment must be attached when an error with one of
 * those codes arrives.
 */
package app.series.player;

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
 * One class serves three SeriesFragment streams, picked by kind: 0 is the profile-in-use response,
 * 1 is an error response, 2 is the loading flag. Only kind 1 acts; kinds 0 and 2 are just logged.
 * Any other kind throws.
 */
public final class SeriesProfileInUseObserver<T> implements Observer<T> {
    /**
     * Fixed at construction and read on each onChanged call, it decides both the cast applied to
     * the value and the branch taken.
     */
    public final int kind;
    /**
     * Held as Object and cast to SeriesFragment wherever it is used, so any other type fails with
     * ClassCastException at the first log call.
     */
    public final Object target;

    public SeriesProfileInUseObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int observerKind = this.kind;
        if (observerKind == 0) {
            ProfileDataInUseDataResponse response = (ProfileDataInUseDataResponse) value;
            AppUtils.log(AppUtils.getTag((SeriesFragment) this.target) + "@@series profile " + response);
        } else if (observerKind == 1) {
            BaseResponse errorResponse = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((SeriesFragment) this.target) + "@@series showError " + errorResponse);
            // A null error response is logged but causes no toast or navigation.
            if (errorResponse != null) {
                // 401 and 402 swap in a fixed re-login prompt, show it, then open the login
                // screen.
                if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                    errorResponse.setMessage("You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                    FragmentActivity activity = ((SeriesFragment) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, errorResponse.getMessage());
                    FragmentActivity navigatorActivity = ((SeriesFragment) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigatorActivity, "requireActivity()");
                    new LoginNavigator(navigatorActivity).openLogin();
                } else if (errorResponse.getStatusCode() == 405) {
                    FragmentActivity activity = ((SeriesFragment) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, errorResponse.getMessage());
                    FragmentActivity navigatorActivity = ((SeriesFragment) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigatorActivity, "requireActivity()");
                    new ProfileNavigator(navigatorActivity).openProfile();
                } else if (errorResponse.getStatusCode() == 503) {
                    FragmentActivity activity = ((SeriesFragment) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showServiceUnavailable(activity, errorResponse.getMessage());
                }
            }
        } else if (observerKind == 2) {
            Boolean isLoading = (Boolean) value;
            AppUtils.log(AppUtils.getTag((SeriesFragment) this.target) + "@@series showLoading " + isLoading);
        } else {
            // throw null raises NullPointerException for any kind outside 0 to 2.
            throw null;
        }
    }
}
