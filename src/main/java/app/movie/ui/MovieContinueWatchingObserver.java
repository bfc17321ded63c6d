package app.movie.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.data.response.ContinueWatchingDataResponse;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;

import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.base.AppUtils;

/**
 * Handles one fragment LiveData stream per type: 0 continue-watching, 1 errors, 2 loading. Any
 * other type throws a NullPointerException on the first value it receives.
 */
public final class MovieContinueWatchingObserver<T> implements Observer<T> {
    // Selects which of the fragment's LiveData streams this observer handles.
    public final int kind;
    public final Object owner;

    public MovieContinueWatchingObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ErrorDataResponse errorDataResponse = (ErrorDataResponse) t;
                AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie showError " + errorDataResponse);
                // Status codes other than 401, 402, 405 and 503 are only logged.
                if (errorDataResponse != null) {
                    // 401 and 402 replace the server message first, so the toast always shows the
                    // fixed re-login text before the login screen opens.
                    if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                        FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                        AppUtils.showToast(activity, errorDataResponse.getMessage());
                        FragmentActivity activity2 = ((MovieFragment) this.owner).requireActivity();
                        new LoginNavigator(activity2).openLogin();
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                        AppUtils.showToast(activity, errorDataResponse.getMessage());
                        FragmentActivity activity2 = ((MovieFragment) this.owner).requireActivity();
                        new ProfileNavigator(activity2).openProfile();
                    } else if (errorDataResponse.getStatusCode() == 503) {
                        FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                        AppUtils.showAlert(activity, errorDataResponse.getMessage());
                    }
                }
            } else if (i == 2) {
                // The loading state is only logged; no progress view changes here.
                Boolean bool = (Boolean) t;
                AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie showLoading " + bool);
            } else {
                throw null;
            }
        } else {
            ContinueWatchingDataResponse continueWatchingDataResponse = (ContinueWatchingDataResponse) t;
            AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie continue watching " + continueWatchingDataResponse);
            // A null continue-watching value is ignored. Any non-null value reloads the movie
            // list, even one carrying no items.
            if (continueWatchingDataResponse != null) {
                MovieFragment movieFragment = (MovieFragment) this.owner;
                movieFragment.getMovieViewModel().loadMovie();
            }
        }
    }
}
