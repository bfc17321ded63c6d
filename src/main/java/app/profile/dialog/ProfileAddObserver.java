/*
 * Handles updates from a profile-add dialog's LiveData streams, chosen by type: 0 is a successful
 * add, 1 an error and 2 the loading flag. A success shows the response message in a snackbar on
 * the activity's content view, notifies the dialog's listener, dismisses the dialog and then sends
 * a back press to the host activity. Errors are sorted by status code into re-login, profile
 * selection, an alert or a snackbar. The loading flag shows or hides the dialog's progress bar.
 * The target must be a ProfileAddDialog attached to an activity, because every acting branch calls
 * requireActivity.
 */
package app.profile.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileAddDataResponse;

import app.ui.callbacks.ActionListener;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.base.AppUtils;

public final class ProfileAddObserver<T> implements Observer<T> {
    // Selects which of the dialog's LiveData streams this observer handles.
    public final int type;
    public final Object target;

    public ProfileAddObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int currentType = this.type;
        // Starts as null and stays null when the dialog has no view yet, in which case
        // setProgressVisible receives a null progress bar.
        View progressBarView = null;
        if (currentType != 0) {
            if (currentType == 1) {
                ErrorDataResponse errorResponse = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((ProfileAddDialog) this.target) + "@@profile add showError " + errorResponse);
                if (errorResponse != null) {
                    // A status of 401 or 402 replaces the server message with a fixed notice,
                    // toasts it and opens the login screen. A 405 toasts the original message and
                    // opens the profile screen.
                    if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                        errorResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                        FragmentActivity activity = ((ProfileAddDialog) this.target).requireActivity();
                        AppUtils.showToast(activity, errorResponse.getMessage());
                        FragmentActivity navigationActivity = ((ProfileAddDialog) this.target).requireActivity();
                        new LoginNavigator(navigationActivity).openLogin();
                    } else if (errorResponse.getStatusCode() == 405) {
                        FragmentActivity activity = ((ProfileAddDialog) this.target).requireActivity();
                        AppUtils.showToast(activity, errorResponse.getMessage());
                        FragmentActivity navigationActivity = ((ProfileAddDialog) this.target).requireActivity();
                        new ProfileNavigator(navigationActivity).openProfile();
                    } else if (errorResponse.getStatusCode() == 503) {
                        FragmentActivity activity = ((ProfileAddDialog) this.target).requireActivity();
                        AppUtils.showAlert(activity, errorResponse.getMessage());
                    } else {
                        View contentView = ((ProfileAddDialog) this.target).requireActivity().findViewById(android.R.id.content);
                        AppUtils.showSnackbar(contentView, errorResponse.getMessage());
                    }
                }
            } else if (currentType == 2) {
                Boolean isLoading = (Boolean) value;
                AppUtils.log(AppUtils.getTag((ProfileAddDialog) this.target) + "@@profile add showLoading " + isLoading);
                // True shows the progress bar and returns early. False falls through to the hide
                // call below, which repeats the same view lookup.
                if (isLoading.booleanValue()) {
                    FragmentActivity activity = ((ProfileAddDialog) this.target).requireActivity();
                    View dialogView = ((ProfileAddDialog) this.target).getView();
                    if (dialogView != null) {
                        progressBarView = dialogView.findViewById(R.id.progress_bar_profile_add);
                    }
                    AppUtils.setProgressVisible(activity, (ProgressBar) progressBarView, true);
                    return;
                }
                FragmentActivity activity = ((ProfileAddDialog) this.target).requireActivity();
                View dialogView = ((ProfileAddDialog) this.target).getView();
                if (dialogView != null) {
                    progressBarView = dialogView.findViewById(R.id.progress_bar_profile_add);
                }
                AppUtils.setProgressVisible(activity, (ProgressBar) progressBarView, false);
            } else {
                // Any type other than 0, 1 or 2 throws NullPointerException.
                throw null;
            }
        } else {
            ProfileAddDataResponse profileAddDataResponse = (ProfileAddDataResponse) value;
            AppUtils.log(AppUtils.getTag((ProfileAddDialog) this.target) + "@@profile add " + profileAddDataResponse);
            // A null response is only logged; none of the snackbar, listener, dismiss or
            // back-press steps run.
            if (profileAddDataResponse != null) {
                View contentView = ((ProfileAddDialog) this.target).requireActivity().findViewById(android.R.id.content);
                AppUtils.showSnackbar(contentView, profileAddDataResponse.getMessage());
                // The listener is read straight from the dialog's field. It is called before
                // dismiss() and the back press, so it runs ahead of both.
                ActionListener listener = ((ProfileAddDialog) this.target).listener;
                listener.onActionRequested();
                ((ProfileAddDialog) this.target).dismiss();
                ((ProfileAddDialog) this.target).requireActivity().onBackPressed();
            }
        }
    }
}
