package app.movie.ui;

import androidx.fragment.app.FragmentActivity;

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse;

import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import androidx.lifecycle.Observer;

/**
 * Observer for MovieFragment, picked by kind: 0 logs the profile in use, 1 handles errors, 2 logs
 * the loading flag. Any other kind throws.
 */
public final class MovieProfileInUseObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public MovieProfileInUseObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Boolean bool = (Boolean) t;
                    AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie showLoading " + bool);
                    return;
                }
                throw null;
            }
            ErrorDataResponse errorDataResponse = (ErrorDataResponse) t;
            AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie showError " + errorDataResponse);
            if (errorDataResponse != null) {
                // 401 and 402 replace the server message with a fixed login prompt and open login.
                // 405 opens profile selection, and 503 shows the server error. Other codes are
                // only logged.
                if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                    errorDataResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when the error arrives.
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
                    AppUtils.showServiceUnavailable(activity, errorDataResponse.getMessage());
                }
            }
        } else {
            ProfileDataInUseDataResponse profileDataInUseDataResponse = (ProfileDataInUseDataResponse) t;
            AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie profile " + profileDataInUseDataResponse);
        }
    }
}
