/*
 * Routes one LiveData stream to logging or navigation for a MovieFragment, with the integer kind
 * picking which stream an instance serves: 0 for profile-in-use data, 1 for error responses and 2
 * for loading flags. Each instance is built with one kind and its owning fragment. onChanged casts
 * both the value and the owner to match that kind. Kinds 0 and 2 only log. Kind 1 logs and then,
 * by status code, shows a toast and opens the login or profile screen, or shows the
 * service-unavailable message.
 */
package app.movie.ui;

import androidx.fragment.app.FragmentActivity;

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse;

import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import androidx.lifecycle.Observer;

/**
 * kind must be 0, 1 or 2, and owner must be a MovieFragment, because onChanged casts it unchecked;
 * a wrong owner fails with ClassCastException on the first value.
 */
public final class MovieProfileInUseObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public MovieProfileInUseObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    Boolean loading = (Boolean) value;
                    AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie showLoading " + loading);
                    return;
                }
                // Any kind outside 0 to 2 throws a NullPointerException here, so a mistyped kind
                // fails on the first emitted value rather than being ignored.
                throw null;
            }
            ErrorDataResponse errorResponse = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie showError " + errorResponse);
            if (errorResponse != null) {
                // Status codes 401 and 402 share one branch: the server's message is replaced by a
                // fixed re-login text before the toast, so the user sees that text instead.
                if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                    errorResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the error arrives.
                    FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                    AppUtils.showToast(activity, errorResponse.getMessage());
                    FragmentActivity navigatorActivity = ((MovieFragment) this.owner).requireActivity();
                    new LoginNavigator(navigatorActivity).openLogin();
                } else if (errorResponse.getStatusCode() == 405) {
                    FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                    AppUtils.showToast(activity, errorResponse.getMessage());
                    FragmentActivity navigatorActivity = ((MovieFragment) this.owner).requireActivity();
                    new ProfileNavigator(navigatorActivity).openProfile();
                } else if (errorResponse.getStatusCode() == 503) {
                    FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                    AppUtils.showServiceUnavailable(activity, errorResponse.getMessage());
                }
            }
        } else {
            ProfileDataInUseDataResponse profileInUse = (ProfileDataInUseDataResponse) value;
            AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie profile " + profileInUse);
        }
    }
}
