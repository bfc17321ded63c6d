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
    public final Object target;

    @Override
    public final void onChanged(T t) {
        int i = this.observerType;
        Object obj = this.target;
        switch (i) {
            case 0:
                SeriesDataResponse seriesDataResponse =
                        (SeriesDataResponse) t;
                // The builder and serializer made here serve only the log line, and they are
                // rebuilt on every call.
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                AppUtils.log(AppUtils.getTag((SeriesFragment) obj) +
                        "@@series " + gson.toJson(seriesDataResponse));
                if (seriesDataResponse != null) {
                    Collection category =
                            seriesDataResponse.getCategory();
                    boolean isEmpty = false;
                    // A null category list and an empty one are treated alike and both lead to the
                    // empty-state view.
                    if (category == null || category.isEmpty()) {
                        isEmpty = true;
                    }
                    if (isEmpty) {
                        ViewGroup recyclerView =
                                ((SeriesFragment) obj).recyclerViewSeriesCategory;
                        // Each view field is checked before use. An unset field ends in a thrown
                        // exception rather than a partly shown error view.
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewSeriesCategory");
                            throw null;
                        }
                        // The category list is hidden so that the error view takes
                        // its place.
                        recyclerView.setVisibility(View.GONE);
                        View view = ((SeriesFragment) obj).includeError;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("includeError");
                            throw null;
                        }
                        TextView textView =
                                ((SeriesFragment) obj).textViewErrorMessage;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
                            throw null;
                        }
                        ImageView imageView =
                                ((SeriesFragment) obj).imageViewErrorIcon;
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
                    SeriesFragment seriesFragment = (SeriesFragment) obj;
                    Iterable<SeriesCategory> iterableCategory =
                            category == null ? new ArrayList<SeriesCategory>() : seriesDataResponse.getCategory();
                    ArrayList arrayList =
                            new ArrayList();
                    for (SeriesCategory seriesCategory :
                            iterableCategory) {
                        if (!seriesCategory.getSeries().isEmpty()) {
                            arrayList.add(seriesCategory);
                        }
                    }
                    seriesFragment.seriesCategories = TypeIntrinsics.asMutableList(arrayList);
                    SeriesFragment seriesFragment2 = (SeriesFragment) obj;
                    SeriesCategoryAdapter seriesCategoryAdapter = seriesFragment2.seriesCategoryRecyclerViewAdapter;
                    if (seriesCategoryAdapter ==
                            null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesCategoryRecyclerViewAdapter");
                        throw null;
                    }
                    List<SeriesCategory> list = seriesFragment2.seriesCategories;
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
                        (SeriesPaginationDataResponse) t;
                GsonBuilder gsonBuilder2 = new GsonBuilder();
                gsonBuilder2.serializeNulls();
                Gson gson2 = gsonBuilder2.create();
                AppUtils.log(AppUtils.getTag((SeriesFragment) obj) +
                        "@@series pagination " + gson2.toJson(seriesPaginationDataResponse));
                if (seriesPaginationDataResponse != null) {
                    SeriesFragment seriesFragment3 = (SeriesFragment) obj;
                    SeriesCategoryAdapter seriesCategoryAdapter = seriesFragment3.seriesCategoryRecyclerViewAdapter;
                    if (seriesCategoryAdapter ==
                            null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesCategoryRecyclerViewAdapter");
                        throw null;
                    }
                    SeriesAdapter seriesAdapter =
                            seriesFragment3.seriesRecyclerViewAdapter;
                    if (seriesAdapter ==
                            null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesRecyclerViewAdapter");
                        throw null;
                    }
                    SeriesPagination seriesPagination =
                            seriesPaginationDataResponse.getSeriesPagination();
                    int page = ((SeriesFragment) obj).currentPage;
                    Intrinsics.checkNotNullParameter(seriesAdapter, "seriesRecyclerViewAdapterUpdate");
                    Intrinsics.checkNotNullParameter(seriesPagination, "seriesCategory");
                    GsonBuilder gsonBuilder3 = new GsonBuilder();
                    gsonBuilder3.serializeNulls();
                    Gson gson3 = gsonBuilder3.create();
                    AppUtils.log(AppUtils.getTag(seriesCategoryAdapter) +
                            "@@series loadNextPage" +
                            gson3.toJson(seriesPagination));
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
                        TypeIntrinsics.asMutableList(seriesAdapter.getItems()).remove(size);
                        seriesAdapter.notifyItemRemoved(size);
                    }
                    seriesCategoryAdapter.setLoaded(false);
                    List<Series> series =
                            seriesPagination.getSeries();
                    Intrinsics.checkNotNullParameter(series, "series");
                    Iterator<Series> it =
                            series.iterator();
                    while (it.hasNext()) {
                        seriesAdapter.addSeries(it.next());
                    }
                    // page is the row's position; its category now asks for the page after this
                    // one. The scroll that asks adds the next progress item, so none is added
                    // here. Page 5 of 5 sets refreshing on the category adapter, which ends paging.
                    seriesCategoryAdapter.getItems().get(page).setPage(seriesPagination.getPage());
                    if (seriesPagination.getPage() == seriesPagination.getTotalPages()) {
                        seriesCategoryAdapter.setRefreshing(true);
                    }
                    return;
                }
                return;
            case 2:
                ErrorDataResponse errorDataResponse = (ErrorDataResponse) t;
                AppUtils.log(AppUtils.getTag((SeriesFragment) obj) +
                        "@@series showError " + errorDataResponse);
                // A null error is ignored. 401, 402, 405 and 503 are handled the same way as on
                // the other screens.
                if (errorDataResponse != null) {
                    if (errorDataResponse.getStatusCode() == 402 ||
                            errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage(
                                "You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                        // The activity is fetched afresh for each call instead of being kept in
                        // one variable.
                        FragmentActivity activity = ((SeriesFragment) obj).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showToast(activity,
                                errorDataResponse.getMessage());
                        FragmentActivity activity2 = ((SeriesFragment) obj).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity2,
                                "requireActivity()");
                        new LoginNavigator(activity2).openLogin();
                        return;
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        FragmentActivity activity = ((SeriesFragment) obj).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showToast(activity,
                                errorDataResponse.getMessage());
                        FragmentActivity activity2 = ((SeriesFragment) obj).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity2,
                                "requireActivity()");
                        new ProfileNavigator(activity2).openProfile();
                        return;
                    } else if (errorDataResponse.getStatusCode() == 503) {
                        FragmentActivity activity = ((SeriesFragment) obj).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showServiceUnavailable(activity,
                                errorDataResponse.getMessage());
                        return;
                    }
                    // Any other code hides the category list and shows the error view with the
                    // server's code and message.
                    ViewGroup recyclerView =
                            ((SeriesFragment) obj).recyclerViewSeriesCategory;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewSeriesCategory");
                        throw null;
                    }
                    recyclerView.setVisibility(View.GONE);
                    SeriesFragment seriesFragment4 = (SeriesFragment) obj;
                    View view2 = seriesFragment4.includeError;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("includeError");
                        throw null;
                    }
                    TextView textView2 =
                            seriesFragment4.textViewErrorMessage;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
                        throw null;
                    }
                    ImageView imageView2 =
                            seriesFragment4.imageViewErrorIcon;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
                        throw null;
                    }
                    AppUtils.showErrorView(true, view2,
                            textView2, imageView2,
                            errorDataResponse.getStatusCode(),
                            errorDataResponse.getMessage());
                    return;
                }
                return;
            case 3:
                ErrorDataResponse errorDataResponse2 = (ErrorDataResponse) t;
                AppUtils.log(AppUtils.getTag((SeriesFragment) obj) +
                        "@@series showError Pagination " + errorDataResponse2);
                if (errorDataResponse2 != null) {
                    // Pagination errors share the 401/402/405/503 handling. Other codes are only
                    // logged, and the list already shown stays as it is.
                    if (errorDataResponse2.getStatusCode() == 402 ||
                            errorDataResponse2.getStatusCode() == 401) {
                        errorDataResponse2.setMessage(
                                "You haven't used StreamBox in a while. Please log in to the app to access our content. Thank You");
                        FragmentActivity activity = ((SeriesFragment) obj).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showToast(activity,
                                errorDataResponse2.getMessage());
                        FragmentActivity activity2 = ((SeriesFragment) obj).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity2,
                                "requireActivity()");
                        new LoginNavigator(activity2).openLogin();
                        return;
                    } else if (errorDataResponse2.getStatusCode() == 405) {
                        FragmentActivity activity = ((SeriesFragment) obj).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showToast(activity,
                                errorDataResponse2.getMessage());
                        FragmentActivity activity2 = ((SeriesFragment) obj).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity2,
                                "requireActivity()");
                        new ProfileNavigator(activity2).openProfile();
                        return;
                    } else if (errorDataResponse2.getStatusCode() == 503) {
                        FragmentActivity activity = ((SeriesFragment) obj).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity,
                                "requireActivity()");
                        AppUtils.showServiceUnavailable(activity,
                                errorDataResponse2.getMessage());
                        return;
                    }
                    return;
                }
                return;
            case 4:
                Boolean bool = (Boolean) t;
                AppUtils.log(AppUtils.getTag((SeriesFragment) obj) +
                        "@@series showLoading " + bool);
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Both paths drive the same progress bar. An unset progressBarSeries field throws
                // before any visibility change.
                if (bool.booleanValue()) {
                    FragmentActivity activity =
                            ((SeriesFragment) obj).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ProgressBar progressBar = ((SeriesFragment) obj).progressBarSeries;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBarSeries");
                        throw null;
                    }
                    AppUtils.setProgressVisible(activity, progressBar, true);
                    return;
                }
                FragmentActivity activity2 =
                        ((SeriesFragment) obj).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                ProgressBar progressBar2 =
                        ((SeriesFragment) obj).progressBarSeries;
                if (progressBar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarSeries");
                    throw null;
                }
                AppUtils.setProgressVisible(activity2, progressBar2,
                        false);
                return;
            default:
                throw null;
        }
    }

    public SeriesCategoriesObserver(int i, Object obj) {
        this.observerType = i;
        this.target = obj;
    }
}
