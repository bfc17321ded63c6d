/*
 * Handles values from an AccountFragment's LiveData streams: a logout result leads to the login
 * screen, an error response picks a message and a destination from its status code, and a loading
 * flag shows or hides the fragment's progress bar. Each branch casts the value to the type its
 * kind expects, so a value of another type fails with ClassCastException. While the progress bar
 * shows, AppUtils.setProgressVisible sets FLAG_NOT_TOUCHABLE on the window, so a true loading
 * value must be followed by a false one before the screen accepts touches again.
 */
package app.ui.account;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.LogoutDataResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * owner must be an AccountFragment; every UI action goes through requireActivity(), which throws
 * IllegalStateException if the fragment is not attached when a value arrives.
 */
public final class AccountLogoutObserver<T> implements Observer<T> {
    // Selects what is observed: 0 logout result, 1 error, 2 loading state.
    public final int kind;
    /**
     * Kept as Object and cast to AccountFragment on every use; the cast also runs inside each log
     * call, so a wrong type fails before any UI work.
     */
    public final Object owner;

    public AccountLogoutObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int currentKind = this.kind;
        if (currentKind == 0) {
            LogoutDataResponse response = (LogoutDataResponse) value;
            AppUtils.log(AppUtils.getTag((AccountFragment) this.owner) + "@@account logout " + response);
            // Any non-null logout response, whatever its content, sends the user to login.
            if (response != null) {
                FragmentActivity activity = ((AccountFragment) this.owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                new LoginNavigator(activity).openLogin();
            }
        } else if (currentKind == 1) {
            // As in the logout branch, a null error is logged and nothing else happens.
            ErrorDataResponse error = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((AccountFragment) this.owner) + "@@account showError " + error);
            if (error != null) {
                // 401 and 402 overwrite the server message with fixed text before the toast, then
                // open login.
                if (error.getStatusCode() == 402 || error.getStatusCode() == 401) {
                    // The fixed text replaces the message on the response object itself, so
                    // anything else holding this object later sees the replaced text.
                    error.setMessage("You haven't used Orbit Play in a while. Please log in to the app to access our content. Thank You");
                    FragmentActivity activity = ((AccountFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, error.getMessage());
                    FragmentActivity navigationActivity = ((AccountFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigationActivity, "requireActivity()");
                    new LoginNavigator(navigationActivity).openLogin();
                } else if (error.getStatusCode() == 405) {
                    FragmentActivity activity = ((AccountFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, error.getMessage());
                    FragmentActivity navigationActivity = ((AccountFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigationActivity, "requireActivity()");
                    new ProfileNavigator(navigationActivity).openProfile();
                } else if (error.getStatusCode() == 503) {
                    FragmentActivity activity = ((AccountFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showServiceUnavailable(activity, error.getMessage());
                } else {
                    // Other codes get a snackbar on the activity's android.R.id.content view.
                    View contentView = ((AccountFragment) this.owner).requireActivity().findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(contentView, "requireActivity().findViewById(android.R.id.content)");
                    AppUtils.showSnackbar(contentView, error.getMessage());
                }
            }
        } else if (currentKind == 2) {
            // A null loading value fails at booleanValue() with NullPointerException.
            Boolean loading = (Boolean) value;
            // The log runs before any null check, so a null loading value is still logged.
            AppUtils.log(AppUtils.getTag((AccountFragment) this.owner) + "@@account showLoading " + loading);
            Intrinsics.checkNotNullExpressionValue(loading, "it");
            // Both branches differ only in the flag passed; progressBarAccount must be initialised
            // before any loading value, or either branch throws.
            if (loading.booleanValue()) {
                // requireActivity runs before progressBarAccount is read, so a detached fragment
                // fails here even when the bar exists.
                FragmentActivity activity = ((AccountFragment) this.owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ProgressBar progressBar = ((AccountFragment) this.owner).progressBarAccount;
                if (progressBar != null) {
                    // True shows the bar and blocks touches on the whole window until a false
                    // value arrives.
                    AppUtils.setProgressVisible(activity, progressBar, true);
                } else {
                    // throwUninitializedPropertyAccessException throws an
                    // UninitializedPropertyAccessException naming progressBarAccount, so the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarAccount");
                    throw null;
                }
            } else {
                FragmentActivity activity = ((AccountFragment) this.owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ProgressBar progressBar = ((AccountFragment) this.owner).progressBarAccount;
                if (progressBar != null) {
                    // False hides the bar and removes the touch block set by the true branch.
                    AppUtils.setProgressVisible(activity, progressBar, false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarAccount");
                    throw null;
                }
            }
        } else {
            // Kinds outside 0 to 2 throw NullPointerException.
            throw null;
        }
    }
}
