/*
 * Routes the values of one stream, chosen at construction, to a SeriesFragment. A
 * continue-watching response serves only as a trigger for loading series categories through the
 * fragment's category view model, so the categories load after continue-watching data arrives.
 * Error values may toast and redirect to the login or profile screens, or show a
 * service-unavailable message. Loading flags are logged but drive no view.
 */
package app.series.player;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.data.response.ContinueWatchingDataResponse;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;

import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * This follows the same type scheme for a SeriesFragment owner: 0 is a
 * ContinueWatchingDataResponse, 1 an ErrorDataResponse, 2 a Boolean loading flag. Any other type
 * reaches throw null.
 */
public final class SeriesContinueWatchingObserver<T> implements Observer<T> {
    /**
     * type is tested against 0, 1 and 2 on each call and against no other value.
     */
    public final int type;
    /**
     * owner is cast to SeriesFragment at every use, so any other type fails with
     * ClassCastException.
     */
    public final Object owner;

    public SeriesContinueWatchingObserver(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        // Non-zero types are handled first, and type 0 falls to the final else, so the branch
        // order does not follow the numbering.
        int observerType = this.type;
        if (observerType != 0) {
            StringBuilder stringBuilder;
            if (observerType == 1) {
                // The value is held through its BaseResponse supertype; getStatusCode and
                // setMessage are all this branch needs from it.
                BaseResponse errorDataResponse = (ErrorDataResponse) value;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((SeriesFragment) this.owner));
                stringBuilder.append("@@series showError ");
                stringBuilder.append(errorDataResponse);
                AppUtils.log(stringBuilder.toString());
                if (errorDataResponse != null) {
                    // Only 401, 402, 405 and 503 cause a reaction. Every other error status is
                    // logged and dropped, with no change on screen.
                    if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                        // The server's message is overwritten before the toast, and this fixed
                        // text differs in wording from the one in SeriesCategoriesObserver.
                        errorDataResponse.setMessage("You haven't used Nimbus Play in a while. Please log in to the app to access our content. Thank You");
                        FragmentActivity fragmentActivity = ((SeriesFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        AppUtils.showToast(fragmentActivity, errorDataResponse.getMessage());
                        // requireActivity is called again instead of reusing the activity, and it
                        // throws IllegalStateException if the fragment is not attached.
                        fragmentActivity = ((SeriesFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        new LoginNavigator(fragmentActivity).openLogin();
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        // For 405 the toast keeps the server's message, and then ProfileNavigator
                        // opens the profile screen.
                        FragmentActivity fragmentActivity = ((SeriesFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        AppUtils.showToast(fragmentActivity, errorDataResponse.getMessage());
                        fragmentActivity = ((SeriesFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        new ProfileNavigator(fragmentActivity).openProfile();
                    } else if (errorDataResponse.getStatusCode() == 503) {
                        // For 503 there is no toast and no navigation; the server's message goes
                        // to AppUtils.showServiceUnavailable.
                        FragmentActivity fragmentActivity = ((SeriesFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        AppUtils.showServiceUnavailable(fragmentActivity, errorDataResponse.getMessage());
                    }
                }
            } else if (observerType == 2) {
                // The loading flag is only logged; no progress indicator changes here.
                Boolean isLoading = (Boolean) value;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((SeriesFragment) this.owner));
                stringBuilder.append("@@series showLoading ");
                stringBuilder.append(isLoading);
                AppUtils.log(stringBuilder.toString());
            } else {
                // throw null raises NullPointerException, so a type other than 0, 1 or 2 fails on
                // the first emission.
                throw null;
            }
        } else {
            // A null response passes this cast, is logged as null and then triggers no load.
            ContinueWatchingDataResponse response = (ContinueWatchingDataResponse) value;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(AppUtils.getTag((SeriesFragment) this.owner));
            stringBuilder.append("@@series continue watching ");
            stringBuilder.append(response);
            AppUtils.log(stringBuilder.toString());
            // Any non-null continue-watching response triggers loading the series categories with
            // arguments 0 and 10, even when it holds no items. The response content is not used
            // beyond the log.
            if (response != null) {
                ((SeriesFragment) this.owner).getSeriesCategoryViewModel().loadSeriesCategories(0, 10);
            }
        }
    }
}
