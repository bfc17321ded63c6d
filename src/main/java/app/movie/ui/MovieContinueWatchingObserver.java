/*
 * Routes LiveData updates for a movie fragment to one of three handlers, picked by kind. Kind 0
 * takes continue-watching data and, when it is non-null, asks the fragment's movie view model to
 * load movies. Kind 1 turns an error response into a toast with navigation, or an alert, depending
 * on its status code. Kind 2 only logs the loading flag. The owner is cast to MovieFragment on
 * every use, and the error paths call requireActivity, so the fragment must be attached when an
 * error arrives.
 */
package app.movie.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.data.response.ContinueWatchingDataResponse;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;

import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.base.AppUtils;

public final class MovieContinueWatchingObserver<T> implements Observer<T> {
    // Selects which of the fragment's LiveData streams this observer handles.
    public final int kind;
    /**
     * Held as Object and cast to MovieFragment in every branch, so any other type fails with
     * ClassCastException on the first update.
     */
    public final Object owner;

    public MovieContinueWatchingObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                ErrorDataResponse errorResponse = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie showError " + errorResponse);
                if (errorResponse != null) {
                    // 401 and 402 share one path: the message is overwritten with a fixed re-login
                    // notice before it is toasted, and then the login screen opens.
                    if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                        errorResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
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
                        // 503 shows the message in an alert and navigates nowhere; any other
                        // status, such as 404, gets nothing beyond the log line above.
                        AppUtils.showAlert(activity, errorResponse.getMessage());
                    }
                }
            } else if (kind == 2) {
                Boolean loading = (Boolean) value;
                AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie showLoading " + loading);
            } else {
                // A kind other than 0, 1 or 2 throws NullPointerException, since throwing null
                // does so.
                throw null;
            }
        } else {
            ContinueWatchingDataResponse continueWatching = (ContinueWatchingDataResponse) value;
            AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie continue watching " + continueWatching);
            // Only a non-null response triggers the movie load; null is logged and otherwise
            // ignored.
            if (continueWatching != null) {
                MovieFragment movieFragment = (MovieFragment) this.owner;
                movieFragment.getMovieViewModel().loadMovie();
            }
        }
    }
}
