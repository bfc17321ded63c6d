/*
 * Turns observed values into updates on a SeriesFragment. Category lists replace the category
 * adapter's items, pagination pages append to the fragment's series adapter, errors toast,
 * redirect or show the shared error view, and loading flags toggle progressBarSeries. Each
 * instance serves one stream, fixed at construction by observerType, so handling several streams
 * takes one instance for each. Every branch reads the fragment's view and adapter fields directly
 * and throws if a required one is unset, so the fragment must build its views and adapters before
 * any value arrives. Each branch logs the incoming value before acting on it.
 */
package app.series.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.Series;
import com.zalmedex.viatv.ott.data.response.SeriesCategory;
import com.zalmedex.viatv.ott.data.response.SeriesDataResponse;
import com.zalmedex.viatv.ott.data.response.SeriesPagination;
import com.zalmedex.viatv.ott.data.response.SeriesPaginationDataResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.ott.ui.adapter.SeriesAdapter;
import app.ott.ui.adapter.SeriesCategoryAdapter;
import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Observer for the series fragment; the observer type selects which stream
 * (series, pagination, errors or loading state) is handled.
 */
public final class SeriesCategoriesObserver<T> implements Observer<T> {
    /**
     * observerType picks the branch: 0 handles the series list, 1 the next page, 2 a first-load
     * error, 3 a pagination error, 4 the loading flag. Any other value throws. target is always
     * cast to SeriesFragment.
     */
    public final int observerType;
    /**
     * Held as Object and cast to SeriesFragment at each use, so a target of any other type fails
     * with ClassCastException on the first value.
     */
    public final Object target;

    @Override
    public final void onChanged(T value) {
        // observerType and target are read into locals once, and then exactly one case runs; every
        // case ends in a return or a throw, so none falls through into the next.
        int type = this.observerType;
        Object fragment = this.target;
        switch (type) {
            case 0:
                // Casting null succeeds, so a null emission still reaches the log line and then
                // the null check below.
                SeriesDataResponse seriesDataResponse =
                        (SeriesDataResponse) value;
                // The builder and serializer made here serve only the log line, and they are
                // rebuilt on every call.
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                AppUtils.log(AppUtils.getTag((SeriesFragment) fragment) +
                        "@@series " + gson.toJson(seriesDataResponse));
                // A null series response stops here after being logged, leaving the list, the
                // adapter and the error view as they were.
                if (seriesDataResponse != null) {
                    Collection category =
                            seriesDataResponse.getCategory();
                    // isEmpty stays false whenever the response carries at least one category,
                    // even one with no series. For example, two categories holding 0 series each
                    // show no error view, yet the filter below leaves the adapter with no rows.
                    boolean isEmpty = false;
                    // A null category list and an empty one are treated alike and both lead to the
                    // empty-state view.
                    if (category == null || category.isEmpty()) {
                        isEmpty = true;
                    }
                    // Showing the error view does not end the case: the filtering below still runs
                    // and pushes an empty list to the adapter, so the old rows are cleared in the
                    // same pass.
                    if (isEmpty) {
                        ViewGroup recyclerView =
                                ((SeriesFragment) fragment).recyclerViewSeriesCategory;
                        // Each view field is checked before use. An unset field ends in a thrown
                        // exception rather than a partly shown error view.
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewSeriesCategory");
                            throw null;
                        }
                        // The category list is hidden so that the error view takes
                        // its place.
                        recyclerView.setVisibility(View.GONE);
                        View view = ((SeriesFragment) fragment).includeError;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("includeError");
                            throw null;
                        }
                        TextView textView =
                                ((SeriesFragment) fragment).textViewErrorMessage;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
                            throw null;
                        }
                        ImageView imageView =
                                ((SeriesFragment) fragment).imageViewErrorIcon;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
                            throw null;
                        }
                        // The error view gets the response's own status code but a fixed "no
                        // series" message.
                        AppUtils.showErrorView(true, view,
                                textView, imageView,
                                seriesDataResponse.getStatusCode(),
                                "There aren't series available at this time.");
                    }
                    // Categories with no series are dropped, so the adapter never gets an empty
                    // row. For example, three categories holding 5, 0 and 2 series leave two.
                    SeriesFragment seriesFragment = (SeriesFragment) fragment;
                    // getCategory is read a second time here; when the first read was null, a new
                    // empty list takes its place so the loop has something to iterate.
                    Iterable<SeriesCategory> iterableCategory =
                            category == null ? new ArrayList<SeriesCategory>() : seriesDataResponse.getCategory();
                    ArrayList nonEmptyCategories =
                            new ArrayList();
                    for (SeriesCategory seriesCategory :
                            iterableCategory) {
                        // getSeries must not be null, since isEmpty is called on it directly.
                        if (!seriesCategory.getSeries().isEmpty()) {
                            nonEmptyCategories.add(seriesCategory);
                        }
                    }
                    // The filtered list is stored on the fragment first, and the adapter below is
                    // given the value read back from this field, not the local list.
                    seriesFragment.seriesCategories = TypeIntrinsics.asMutableList(nonEmptyCategories);
                    SeriesFragment adapterFragment = (SeriesFragment) fragment;
                    SeriesCategoryAdapter seriesCategoryAdapter = adapterFragment.seriesCategoryRecyclerViewAdapter;
                    if (seriesCategoryAdapter ==
                            null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesCategoryRecyclerViewAdapter");
                        throw null;
                    }
                    List<SeriesCategory> list = adapterFragment.seriesCategories;
                    // This Kotlin setter check throws NullPointerException on a null value; after
                    // the assignment above the field holds the new filtered list.
                    Intrinsics.checkNotNullParameter(list, "<set-?>");
                    // The adapter's items are replaced by the filtered list rather than merged
                    // with it.
                    seriesCategoryAdapter.setItems(list);
                    return;
                }
                return;
            case 1:
                SeriesPaginationDataResponse
                        seriesPaginationDataResponse =
                        (SeriesPaginationDataResponse) value;
                // This builder logs the whole response, and a third one below logs only the nested
                // SeriesPagination.
                GsonBuilder paginationGsonBuilder = new GsonBuilder();
                paginationGsonBuilder.serializeNulls();
                Gson paginationGson = paginationGsonBuilder.create();
                AppUtils.log(AppUtils.getTag((SeriesFragment) fragment) +
                        "@@series pagination " + paginationGson.toJson(seriesPaginationDataResponse));
                // A null pagination response is only logged. No adapter is touched, so any
                // trailing progress placeholder stays in the series list.
                if (seriesPaginationDataResponse != null) {
                    SeriesFragment seriesFragment = (SeriesFragment) fragment;
                    // Both adapters must already be set on the fragment: the category adapter's
                    // loaded flag, refreshing flag and per-row page change below, and the series
                    // adapter receives the new items.
                    SeriesCategoryAdapter seriesCategoryAdapter = seriesFragment.seriesCategoryRecyclerViewAdapter;
                    if (seriesCategoryAdapter ==
                            null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesCategoryRecyclerViewAdapter");
                        throw null;
                    }
                    SeriesAdapter seriesAdapter =
                            seriesFragment.seriesRecyclerViewAdapter;
                    if (seriesAdapter ==
                            null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesRecyclerViewAdapter");
                        throw null;
                    }
                    SeriesPagination seriesPagination =
                            seriesPaginationDataResponse.getSeriesPagination();
                    int page = ((SeriesFragment) fragment).currentPage;
                    // These checks throw NullPointerException on a null argument; the adapter was
                    // already tested above, so only a null getSeriesPagination can trip them here.
                    Intrinsics.checkNotNullParameter(seriesAdapter, "seriesRecyclerViewAdapterUpdate");
                    Intrinsics.checkNotNullParameter(seriesPagination, "seriesCategory");
                    GsonBuilder pageGsonBuilder = new GsonBuilder();
                    pageGsonBuilder.serializeNulls();
                    Gson pageGson = pageGsonBuilder.create();
                    // Both log lines are tagged with the category adapter, while the other log
                    // lines in this class are tagged with the fragment.
                    AppUtils.log(AppUtils.getTag(seriesCategoryAdapter) +
                            "@@series loadNextPage" +
                            pageGson.toJson(seriesPagination));
                    AppUtils.log(AppUtils.getTag(seriesCategoryAdapter) + "@@series loadMoreItems adapter " + seriesAdapter);
                    // Order matters. The progress flag is cleared and the trailing item handled
                    // first, then the new series are appended, and only then does the row's
                    // category take the page that came.
                    seriesAdapter.setShowProgress(false);
                    // This is the index of the last item, so the placeholder must be the final
                    // entry.
                    int size =
                            seriesAdapter.getItems().size() - 1;
                    // Drop the trailing progress placeholder before appending the next page
                    if (seriesAdapter.getItems().get(size).getId() == -1) {
                        // The placeholder is recognised by id -1, and an item with any other id is
                        // left alone. Removing at the last index and then notifying that same
                        // index keeps the RecyclerView's positions in step with the list. The
                        // series adapter must hold at least one item before this check, since an
                        // empty list makes the last index -1 and the get call throw.
                        TypeIntrinsics.asMutableList(seriesAdapter.getItems()).remove(size);
                        seriesAdapter.notifyItemRemoved(size);
                    }
                    // setLoaded is called with false whether or not a placeholder was found.
                    seriesCategoryAdapter.setLoaded(false);
                    List<Series> series =
                            seriesPagination.getSeries();
                    // A null series list throws here, after the placeholder was removed and the
                    // loaded flag reset, so a failing page leaves those changes in place.
                    Intrinsics.checkNotNullParameter(series, "series");
                    Iterator<Series> it =
                            series.iterator();
                    // Items are added one at a time through addSeries, in the order the response
                    // lists them. An empty page adds nothing but still updates the row's page
                    // below.
                    while (it.hasNext()) {
                        seriesAdapter.addSeries(it.next());
                    }
                    // page is the row's position; its category now asks for the page after this
                    // one. The scroll that asks adds the next progress item, so none is added
                    // here. Page 5 of 5 sets refreshing on the category adapter, which ends paging.
                    seriesCategoryAdapter.getItems().get(page).setPage(seriesPagination.getPage());
                    // Only an exact match ends paging: page 3 of 5 leaves refreshing as it was,
                    // and this code never sets refreshing back to false.
                    if (seriesPagination.getPage() == seriesPagination.getTotalPages()) {
                        seriesCategoryAdapter.setRefreshing(true);
                    }
                    return;
                }
                return;
            case 2:
                ErrorDataResponse errorDataResponse = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((SeriesFragment) fragment) +
                        "@@series showError " + errorDataResponse);
                // A null error is ignored. 401, 402, 405 and 503 are handled the same way as on
                // the other screens.
                if (errorDataResponse != null) {
                    // For 401 and 402 the server's message is overwritten before the toast, so the
                    // user sees the fixed re-login text, and the response object keeps that text
                    // afterwards.
                    if (errorDataResponse.getStatusCode() == 402 ||
                            errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage(
                                "You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                        // The activity is fetched afresh for each call instead of being kept in
                        // one variable.
                        FragmentActivity activity = ((SeriesFragment) fragment).requireActivity();
                        // requireActivity throws IllegalStateException when the fragment is not
                        // attached to an activity, so every redirect below needs an attached
                        // fragment.
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showToast(activity,
                                errorDataResponse.getMessage());
                        FragmentActivity navigatorActivity = ((SeriesFragment) fragment).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(navigatorActivity,
                                "requireActivity()");
                        // Returning here skips the error view that other codes get.
                        new LoginNavigator(navigatorActivity).openLogin();
                        return;
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        // For 405 the toast shows the server's own message, and then
                        // ProfileNavigator opens the profile screen.
                        FragmentActivity activity = ((SeriesFragment) fragment).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showToast(activity,
                                errorDataResponse.getMessage());
                        FragmentActivity navigatorActivity = ((SeriesFragment) fragment).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(navigatorActivity,
                                "requireActivity()");
                        new ProfileNavigator(navigatorActivity).openProfile();
                        return;
                    } else if (errorDataResponse.getStatusCode() == 503) {
                        // For 503 the server's message goes to AppUtils.showServiceUnavailable;
                        // there is no navigation and no error view.
                        FragmentActivity activity = ((SeriesFragment) fragment).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showServiceUnavailable(activity,
                                errorDataResponse.getMessage());
                        return;
                    }
                    // Any other code hides the category list and shows the error view with the
                    // server's code and message.
                    ViewGroup recyclerView =
                            ((SeriesFragment) fragment).recyclerViewSeriesCategory;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewSeriesCategory");
                        throw null;
                    }
                    recyclerView.setVisibility(View.GONE);
                    SeriesFragment seriesFragment = (SeriesFragment) fragment;
                    View errorView = seriesFragment.includeError;
                    if (errorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("includeError");
                        throw null;
                    }
                    TextView textView =
                            seriesFragment.textViewErrorMessage;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
                        throw null;
                    }
                    ImageView imageView =
                            seriesFragment.imageViewErrorIcon;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
                        throw null;
                    }
                    AppUtils.showErrorView(true, errorView,
                            textView, imageView,
                            errorDataResponse.getStatusCode(),
                            errorDataResponse.getMessage());
                    return;
                }
                return;
            case 3:
                // This case never touches the series adapter, so a progress placeholder already in
                // its list is not removed by a pagination error.
                ErrorDataResponse paginationErrorResponse = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((SeriesFragment) fragment) +
                        "@@series showError Pagination " + paginationErrorResponse);
                if (paginationErrorResponse != null) {
                    // Pagination errors share the 401/402/405/503 handling. Other codes are only
                    // logged, and the list already shown stays as it is.
                    if (paginationErrorResponse.getStatusCode() == 402 ||
                            paginationErrorResponse.getStatusCode() == 401) {
                        paginationErrorResponse.setMessage(
                                "You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                        FragmentActivity activity = ((SeriesFragment) fragment).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showToast(activity,
                                paginationErrorResponse.getMessage());
                        FragmentActivity navigatorActivity = ((SeriesFragment) fragment).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(navigatorActivity,
                                "requireActivity()");
                        new LoginNavigator(navigatorActivity).openLogin();
                        return;
                    } else if (paginationErrorResponse.getStatusCode() == 405) {
                        FragmentActivity activity = ((SeriesFragment) fragment).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showToast(activity,
                                paginationErrorResponse.getMessage());
                        FragmentActivity navigatorActivity = ((SeriesFragment) fragment).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(navigatorActivity,
                                "requireActivity()");
                        new ProfileNavigator(navigatorActivity).openProfile();
                        return;
                    } else if (paginationErrorResponse.getStatusCode() == 503) {
                        FragmentActivity activity = ((SeriesFragment) fragment).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showServiceUnavailable(activity,
                                paginationErrorResponse.getMessage());
                        return;
                    }
                    // Any other code, 500 for example, ends here with nothing changed beyond the
                    // log line.
                    return;
                }
                return;
            case 4:
                // A null Boolean passes this cast but then fails the not-null check below, before
                // either progress bar path runs.
                Boolean isLoading = (Boolean) value;
                AppUtils.log(AppUtils.getTag((SeriesFragment) fragment) +
                        "@@series showLoading " + isLoading);
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                // Both paths drive the same progress bar. An unset progressBarSeries field throws
                // before any visibility change.
                if (isLoading.booleanValue()) {
                    // The activity is passed to AppUtils.setProgressVisible along with the bar:
                    // true on this path, false on the one below.
                    FragmentActivity activity =
                            ((SeriesFragment) fragment).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ProgressBar progressBar = ((SeriesFragment) fragment).progressBarSeries;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBarSeries");
                        throw null;
                    }
                    AppUtils.setProgressVisible(activity, progressBar, true);
                    return;
                }
                FragmentActivity activity =
                        ((SeriesFragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ProgressBar progressBar =
                        ((SeriesFragment) fragment).progressBarSeries;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarSeries");
                    throw null;
                }
                AppUtils.setProgressVisible(activity, progressBar,
                        false);
                return;
            default:
                // throw null raises NullPointerException, so an observerType outside 0 to 4 fails
                // on its first emitted value and not at construction.
                throw null;
        }
    }

    /**
     * The type is not range-checked here; a bad value surfaces only inside onChanged.
     */
    public SeriesCategoriesObserver(int observerType, Object target) {
        this.observerType = observerType;
        this.target = target;
    }
}
