/*
 * Turns MovieFragment's LiveData updates into UI changes. Movie data is filtered into the category
 * adapter or replaced by an empty-state panel, errors become a toast plus navigation or the same
 * error panel, and the loading flag toggles the progress bar. Every branch casts the owner to
 * MovieFragment and reads its view fields directly, so the fragment's views and adapter must be
 * set before any value arrives. A view field that is still null raises Kotlin's
 * uninitialized-property exception, named after that field, instead of skipping the update.
 */
package app.movie.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ott.ui.adapter.MovieCategoryAdapter;
import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.MovieCategory;
import com.zalmedex.viatv.ott.data.response.MovieDataResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * One class serves three MovieFragment streams, picked by kind: 0 is movie data, 1 is an error
 * response, 2 is the loading flag. Any other kind throws. The owner must be a MovieFragment.
 */
public final class MovieCategoriesObserver<T> implements Observer<T> {
    /**
     * Chosen once; if kind does not match the stream's value type, the cast inside onChanged fails
     * with ClassCastException.
     */
    public final int kind;
    public final Object owner;

    /**
     * Neither kind nor owner is checked here; kind is compared and owner is cast only when a value
     * is delivered.
     */
    public MovieCategoriesObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind == 0) {
            MovieDataResponse response = (MovieDataResponse) value;
            // Every data value is logged under the fragment's tag before the null check, including
            // null itself.
            AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie " + response);
            // A null response is logged and then dropped, leaving the list, error panel and
            // adapter untouched.
            if (response != null) {
                // The empty state shows only when no category has a movie, or there is no
                // category. After the message is shown, the filtering and adapter update below
                // still run.
                boolean noMovies = true;
                // Example: categories holding 0 and 3 movies give true & false = false, so no
                // panel is shown; two empty categories give true & true = true.
                for (MovieCategory movieCategory : response.getMovieData().getCategory()) {
                    noMovies &= movieCategory.getMovie().isEmpty();
                }
                if (noMovies) {
                    // Each of the four error-panel views is checked in turn. A missing one throws,
                    // naming the field, so the panel is shown only when all four exist.
                    ViewGroup recyclerView = ((MovieFragment) this.owner).recyclerViewMovieCategory;
                    if (recyclerView != null) {
                        // The list is hidden before the other three views are checked, so if a
                        // later view is missing the list stays gone while the exception
                        // propagates.
                        recyclerView.setVisibility(View.GONE);
                        View errorView = ((MovieFragment) this.owner).includeError;
                        if (errorView != null) {
                            TextView errorMessageView = ((MovieFragment) this.owner).textViewErrorMessage;
                            if (errorMessageView != null) {
                                ImageView errorIconView = ((MovieFragment) this.owner).imageViewErrorIcon;
                                if (errorIconView != null) {
                                    // The response's own status code goes to the error panel
                                    // together with the fixed empty-state text.
                                    AppUtils.showErrorView(true, errorView, errorMessageView, errorIconView, response.getStatusCode(), "There aren't movies available at this time.");
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("includeError");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewMovieCategory");
                        throw null;
                    }
                }
                Iterable<MovieCategory> category = response.getMovieData().getCategory();
                // Categories with no movies are dropped, so the adapter gets only non-empty rows.
                // An empty result is still handed over.
                ArrayList nonEmptyCategories = new ArrayList();
                // Example: categories A (2 movies), B (0) and C (5) give [A, C], keeping their
                // original order.
                for (MovieCategory movieCategory : category) {
                    if (!movieCategory.getMovie().isEmpty()) {
                        nonEmptyCategories.add(movieCategory);
                    }
                }
                ((MovieFragment) this.owner).movieCategories = TypeIntrinsics.asMutableList(nonEmptyCategories);
                MovieFragment movieFragment = (MovieFragment) this.owner;
                MovieCategoryAdapter movieCategoryAdapter = movieFragment.movieCategoryRecyclerViewAdapter;
                // The adapter must already exist; if it does not, the fragment field has been
                // updated but the adapter has not when the exception is thrown.
                if (movieCategoryAdapter != null) {
                    List<MovieCategory> list = movieFragment.movieCategories;
                    // Guards the delegated setter against a null list; the ArrayList built above
                    // is never null, so this check always passes.
                    Intrinsics.checkNotNullParameter(list, "<set-?>");
                    // The filtered list reaches the adapter through its items property, the first
                    // entry of delegatedProperties, rather than by direct assignment.
                    movieCategoryAdapter.items.setValue(movieCategoryAdapter, MovieCategoryAdapter.delegatedProperties[0], list);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("movieCategoryRecyclerViewAdapter");
                throw null;
            }
        } else if (kind == 1) {
            // The value is cast to ErrorDataResponse but handled through its BaseResponse status
            // code and message.
            BaseResponse errorResponse = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie showError " + errorResponse);
            // A null error response is only logged.
            if (errorResponse != null) {
                // 401 and 402 are handled the same way. The server message is replaced with a
                // fixed re-login prompt before it is shown, then the login screen opens.
                if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                    errorResponse.setMessage("You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity, so the toast and navigation need an attached
                    // fragment.
                    FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, errorResponse.getMessage());
                    FragmentActivity navigatorActivity = ((MovieFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigatorActivity, "requireActivity()");
                    new LoginNavigator(navigatorActivity).openLogin();
                } else if (errorResponse.getStatusCode() == 405) {
                    FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, errorResponse.getMessage());
                    FragmentActivity navigatorActivity = ((MovieFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigatorActivity, "requireActivity()");
                    new ProfileNavigator(navigatorActivity).openProfile();
                } else if (errorResponse.getStatusCode() == 503) {
                    FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showServiceUnavailable(activity, errorResponse.getMessage());
                } else {
                    // Any other status hides the category list and shows the server message with
                    // its status code in the error panel.
                    ViewGroup recyclerView = ((MovieFragment) this.owner).recyclerViewMovieCategory;
                    // This runs the same four-view check as the empty-movie path, but shows the
                    // server's message instead of the fixed text.
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                        View errorView = ((MovieFragment) this.owner).includeError;
                        if (errorView != null) {
                            TextView errorMessageView = ((MovieFragment) this.owner).textViewErrorMessage;
                            if (errorMessageView != null) {
                                ImageView errorIconView = ((MovieFragment) this.owner).imageViewErrorIcon;
                                if (errorIconView != null) {
                                    // Example: a 500 response with message m hides the list and
                                    // passes 500 and m to showErrorView.
                                    AppUtils.showErrorView(true, errorView, errorMessageView, errorIconView, errorResponse.getStatusCode(), errorResponse.getMessage());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("includeError");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewMovieCategory");
                        throw null;
                    }
                }
            }
        } else if (kind == 2) {
            Boolean loading = (Boolean) value;
            AppUtils.log(AppUtils.getTag((MovieFragment) this.owner) + "@@movie showLoading " + loading);
            // A null loading value fails here, before any view is touched.
            Intrinsics.checkNotNullExpressionValue(loading, "it");
            // True shows the progress bar and false hides it; both go through setProgressVisible
            // with the fragment's activity.
            if (loading.booleanValue()) {
                FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // A missing progressBar throws the uninitialized-property exception with the name
                // progressBarMovie.
                ProgressBar progressBar = ((MovieFragment) this.owner).progressBar;
                if (progressBar != null) {
                    AppUtils.setProgressVisible(activity, progressBar, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarMovie");
                    throw null;
                }
            } else {
                FragmentActivity activity = ((MovieFragment) this.owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ProgressBar progressBar = ((MovieFragment) this.owner).progressBar;
                if (progressBar != null) {
                    AppUtils.setProgressVisible(activity, progressBar, false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarMovie");
                    throw null;
                }
            }
        } else {
            // throw null raises a NullPointerException for any kind outside 0 to 2, on the first
            // value received.
            throw null;
        }
    }
}
