/*
 * Reacts to LiveData updates for a profile edit dialog, with one class serving three observers
 * chosen by the kind passed in. Kind 0 handles a successful edit response, 1 handles an error
 * response, and 2 toggles the dialog's progress bar. Each branch casts the value to the type its
 * kind expects and the target to ProfileEditDialog, so whoever registers the observer must pair
 * kind, stream and target correctly. Every update is logged before being acted on.
 */
package app.profile.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;
import app.ui.callbacks.ActionListener;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileEditDataResponse;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditObserver<T> implements Observer<T> {
    /**
     * Selects the branch in onChanged; only 0, 1 and 2 are handled.
     */
    public final int kind;
    /**
     * The owning dialog, held as Object and cast on each use.
     */
    public final Object target;

    public ProfileEditObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int currentKind = this.kind;
        if (currentKind == 0) {
            BaseResponse response = (ProfileEditDataResponse) value;
            AppUtils.log(AppUtils.getTag((ProfileEditDialog) this.target) + "@@profile edit " + response);
            // A null response is only logged; no message or navigation follows.
            if (response != null) {
                View contentView = ((ProfileEditDialog) this.target).requireActivity().findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(contentView, "requireActivity().findViewById(android.R.id.content)");
                AppUtils.showSnackbar(contentView, response.getMessage());
                // The listener must be set on the dialog before a success arrives, or the null
                // check below fails; it is notified before the dialog is dismissed and the host
                // activity goes back.
                ActionListener actionListener = ((ProfileEditDialog) this.target).listener;
                Intrinsics.checkNotNull(actionListener);
                actionListener.onActionRequested();
                ((ProfileEditDialog) this.target).dismiss();
                ((ProfileEditDialog) this.target).requireActivity().onBackPressed();
            }
        } else if (currentKind == 1) {
            BaseResponse errorResponse = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((ProfileEditDialog) this.target) + "@@profile edit showError " + errorResponse);
            if (errorResponse != null) {
                // Status 401 or 402 replaces the server message with a fixed prompt to log in
                // again, shows it as a toast and opens the login screen.
                if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                    errorResponse.setMessage("You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                    FragmentActivity activity = ((ProfileEditDialog) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, errorResponse.getMessage());
                    FragmentActivity navigationActivity = ((ProfileEditDialog) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigationActivity, "requireActivity()");
                    new LoginNavigator(navigationActivity).openLogin();
                } else if (errorResponse.getStatusCode() == 405) {
                    FragmentActivity activity = ((ProfileEditDialog) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, errorResponse.getMessage());
                    FragmentActivity navigationActivity = ((ProfileEditDialog) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigationActivity, "requireActivity()");
                    new ProfileNavigator(navigationActivity).openProfile();
                } else if (errorResponse.getStatusCode() == 503) {
                    FragmentActivity activity = ((ProfileEditDialog) this.target).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showServiceUnavailable(activity, errorResponse.getMessage());
                } else {
                    View contentView = ((ProfileEditDialog) this.target).requireActivity().findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(contentView, "requireActivity().findViewById(android.R.id.content)");
                    AppUtils.showSnackbar(contentView, errorResponse.getMessage());
                }
            }
        } else if (currentKind == 2) {
            Boolean isLoading = (Boolean) value;
            AppUtils.log(AppUtils.getTag((ProfileEditDialog) this.target) + "@@profile edit showLoading " + isLoading);
            // A null loading value fails this check, so the stream must emit only true or false.
            Intrinsics.checkNotNullExpressionValue(isLoading, "it");
            if (isLoading.booleanValue()) {
                FragmentActivity activity = ((ProfileEditDialog) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                View view = ((ProfileEditDialog) this.target).getView();
                // getView is null before the dialog's view exists or after it is destroyed; the
                // progress bar is then null and the check below throws, so loading updates must
                // arrive only while the view exists.
                View progressBar = view != null ? view.findViewById(R.id.progress_bar_profile_edit) : null;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_profile_edit");
                AppUtils.setProgressVisible(activity, (ProgressBar) progressBar, true);
                return;
            }
            // False hides the same progress bar through the same lookup.
            FragmentActivity activity = ((ProfileEditDialog) this.target).requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            View view = ((ProfileEditDialog) this.target).getView();
            View progressBar = view != null ? view.findViewById(R.id.progress_bar_profile_edit) : null;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_profile_edit");
            AppUtils.setProgressVisible(activity, (ProgressBar) progressBar, false);
        } else {
            // Throwing null raises a NullPointerException, so any other kind fails on its first
            // update.
            throw null;
        }
    }
}
