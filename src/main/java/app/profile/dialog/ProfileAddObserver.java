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

/**
 * Handles one dialog stream per type: 0 add result, 1 errors, 2 loading. Any other type throws on
 * the first value. The target must be a ProfileAddDialog.
 */
public final class ProfileAddObserver<T> implements Observer<T> {
    // Selects which of the dialog's LiveData streams this observer handles.
    public final int type;
    public final Object target;

    public ProfileAddObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(T t) {
        int i = this.type;
        View view = null;
        if (i != 0) {
            if (i == 1) {
                ErrorDataResponse errorDataResponse = (ErrorDataResponse) t;
                AppUtils.log(AppUtils.getTag((ProfileAddDialog) this.target) + "@@profile add showError " + errorDataResponse);
                if (errorDataResponse != null) {
                    // 401 and 402 overwrite the server message, so the toast shows the fixed
                    // re-login text before the login screen opens.
                    if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                        FragmentActivity requireActivity = ((ProfileAddDialog) this.target).requireActivity();
                        AppUtils.showToast(requireActivity, errorDataResponse.getMessage());
                        FragmentActivity requireActivity2 = ((ProfileAddDialog) this.target).requireActivity();
                        new LoginNavigator(requireActivity2).openLogin();
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        FragmentActivity requireActivity3 = ((ProfileAddDialog) this.target).requireActivity();
                        AppUtils.showToast(requireActivity3, errorDataResponse.getMessage());
                        FragmentActivity requireActivity4 = ((ProfileAddDialog) this.target).requireActivity();
                        new ProfileNavigator(requireActivity4).openProfile();
                    } else if (errorDataResponse.getStatusCode() == 503) {
                        FragmentActivity requireActivity5 = ((ProfileAddDialog) this.target).requireActivity();
                        AppUtils.showAlert(requireActivity5, errorDataResponse.getMessage());
                    } else {
                        // Any other status code falls back to a snackbar on the activity view with
                        // this fixed id, not on the dialog's root view.
                        View findViewById = ((ProfileAddDialog) this.target).requireActivity().findViewById(android.R.id.content);
                        AppUtils.showSnackbar(findViewById, errorDataResponse.getMessage());
                    }
                }
            } else if (i == 2) {
                Boolean bool = (Boolean) t;
                AppUtils.log(AppUtils.getTag((ProfileAddDialog) this.target) + "@@profile add showLoading " + bool);
                // A null loading value throws here, so this stream may only emit true or false.
                if (bool.booleanValue()) {
                    FragmentActivity requireActivity6 = ((ProfileAddDialog) this.target).requireActivity();
                    View view2 = ((ProfileAddDialog) this.target).getView();
                    // If the dialog has no root view yet, the view stays null and a null progress
                    // bar is passed on.
                    if (view2 != null) {
                        view = view2.findViewById(R.id.progress_bar_profile_add);
                    }
                    AppUtils.setProgressVisible(requireActivity6, (ProgressBar) view, true);
                    // Returning here keeps the hide call below from running right after a show.
                    return;
                }
                FragmentActivity requireActivity7 = ((ProfileAddDialog) this.target).requireActivity();
                View view3 = ((ProfileAddDialog) this.target).getView();
                if (view3 != null) {
                    view = view3.findViewById(R.id.progress_bar_profile_add);
                }
                AppUtils.setProgressVisible(requireActivity7, (ProgressBar) view, false);
            } else {
                throw null;
            }
        } else {
            ProfileAddDataResponse profileAddDataResponse = (ProfileAddDataResponse) t;
            AppUtils.log(AppUtils.getTag((ProfileAddDialog) this.target) + "@@profile add " + profileAddDataResponse);
            if (profileAddDataResponse != null) {
                // The snackbar is anchored on the activity's view rather than on the dialog.
                View findViewById2 = ((ProfileAddDialog) this.target).requireActivity().findViewById(android.R.id.content);
                AppUtils.showSnackbar(findViewById2, profileAddDataResponse.getMessage());
                // There is no null check on listener, so it must be set before a successful add
                // result arrives.
                ActionListener listener = ((ProfileAddDialog) this.target).listener;
                // Closing the dialog comes last. The steps before it rely on requireActivity(),
                // which throws once the dialog is detached.
                listener.onActionRequested();
                ((ProfileAddDialog) this.target).dismiss();
                ((ProfileAddDialog) this.target).requireActivity().onBackPressed();
            }
        }
    }
}
