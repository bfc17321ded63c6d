/*
 * Shows series grouped by category in a vertical list whose rows page in more series on demand,
 * and forwards playback progress and series clicks to view models. onViewCreated registers with
 * EventBus, binds the views and builds the category adapter around a paging callback. It then
 * observes LiveData from four lazily created view models and requests the categories only after
 * all observers are attached. Sticky EventBus events carry progress into the continue-watching
 * view models until onDestroy unregisters. The paging callback stores the last row's adapter and
 * page on the fragment, and onSeriesSelected reads profileId when it reports a click and opens the
 * next screen.
 */
package app.series.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.ui.adapter.SeriesAdapter;
import app.ott.ui.adapter.SeriesCategoryAdapter;
import app.data.network.SingleLiveEvent;
import app.ui.base.AppUtils;
import app.ui.callbacks.SeriesSelectionListener;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ContinueWatchingViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.SeriesCategoryPageLoader;
import app.viewmodel.SeriesCategoryViewModel;
import app.viewmodel.SeriesContinueWatchingSaver;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.event.ContinueWatchingEvent;
import com.zalmedex.viatv.ott.data.event.SeriesContinueWatchingEvent;
import com.zalmedex.viatv.ott.data.request.ContinueWatchingDataRequest;
import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.Series;
import com.zalmedex.viatv.ott.data.response.SeriesCategory;
import com.zalmedex.viatv.ott.data.response.SeriesContinueWatching;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartActivity;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is given to the category adapter as its presenter, and its onSeriesSelected handles
 * a chosen series.
 */
public final class SeriesFragment extends Fragment implements SeriesSelectionListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Each of these four holds a view model created through its wrapper class in the constructor,
     * and is read only through the matching getter below.
     */
    public final Lazy seriesContinueWatchingViewModel;
    public final Lazy continueWatchingViewModel;
    public final Lazy profileDataInUseViewModel;

    public final Lazy seriesCategoryViewModel;

    /**
     * View references assigned in onViewCreated; they are null before that method runs.
     */
    public RecyclerView recyclerViewSeriesCategory;
    public View includeError;
    public TextView textViewErrorMessage;
    public ImageView imageViewErrorIcon;
    public Button buttonErrorRetry;
    public ProgressBar progressBarSeries;
    /**
     * Handed to the category adapter in onViewCreated while still empty.
     */
    public List<SeriesCategory> seriesCategories = new ArrayList<>();
    /**
     * Built in onViewCreated around the paging callback, with this fragment as presenter.
     */
    public SeriesCategoryAdapter seriesCategoryRecyclerViewAdapter;
    /**
     * Both are overwritten on every paging call, so they reflect only the most recent row that
     * asked for a page.
     */
    public SeriesAdapter seriesRecyclerViewAdapter;
    public int currentPage;

    /**
     * Sent in the click request and the log line of onSeriesSelected; its default is 0.
     */
    public int profileId;


    /**
     * Because the subscription is sticky, the last posted event is also delivered when the
     * fragment registers, on the main thread. The four ids become a SeriesContinueWatching record,
     * and SeriesContinueWatchingSaver stores it inside the view model's coroutine scope, so the
     * save does not depend on the fragment's view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(
            SeriesContinueWatchingEvent seriesContinueWatchingEvent
    ) {
        CommonDatabaseViewModel seriesContinueWatchingViewModel
                = getSeriesContinueWatchingViewModel();
        SeriesContinueWatching seriesContinueWatching = new SeriesContinueWatching(
                seriesContinueWatchingEvent.getSeriesId(),
                seriesContinueWatchingEvent.getSeasonId(),
                seriesContinueWatchingEvent.getPartId(),
                seriesContinueWatchingEvent.getEpisodeId()
        );
        // Save the position in the view model's scope
        AppUtils.launch(ViewModelKt.getViewModelScope(seriesContinueWatchingViewModel), null, 0,
                new SeriesContinueWatchingSaver(seriesContinueWatchingViewModel,
                        seriesContinueWatching, null), 3, null);
    }


    public SeriesFragment() {
        // SYNCHRONIZED is the Kotlin mode that lets only one thread run an initializer. All four
        // view-model holders use it, and each wrapper receives this fragment as owner.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        seriesContinueWatchingViewModel =
                AppUtils.lazy(lazyMode, new SeriesContinueWatchingLazy(this, null, null));
        seriesCategoryViewModel = AppUtils.lazy(lazyMode, new SeriesCategoryLazy(this, null, null));
        continueWatchingViewModel =
                AppUtils.lazy(lazyMode, new ContinueWatchingLazy(this, null, null));
        profileDataInUseViewModel =
                AppUtils.lazy(lazyMode, new ProfileDataInUseLazy(this, null, null));
    }

    /**
     * Each getter casts the Lazy's value to the type its wrapper class looks up, so the casts
     * match the wrappers created in the constructor.
     */
    public final CommonDatabaseViewModel getSeriesContinueWatchingViewModel() {
        return (CommonDatabaseViewModel) seriesContinueWatchingViewModel.getValue();
    }

    public final ContinueWatchingViewModel getContinueWatchingViewModel() {
        return (ContinueWatchingViewModel) continueWatchingViewModel.getValue();
    }

    public final ProfileViewModel getProfileDataInUseViewModel() {
        return (ProfileViewModel) profileDataInUseViewModel.getValue();
    }


    public final SeriesCategoryViewModel getSeriesCategoryViewModel() {
        return (SeriesCategoryViewModel) seriesCategoryViewModel.getValue();
    }

    /**
     * Copies the event's content type, id, duration and current timestamp into a request for
     * ContinueWatchingViewModel. The view model's continue-watching, error and loading streams are
     * observed in onViewCreated. Like the other handler, it is sticky and runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ContinueWatchingEvent continueWatchingEvent) {
        getContinueWatchingViewModel().setContinueWatching(new ContinueWatchingDataRequest(
                continueWatchingEvent.getContentType(),
                continueWatchingEvent.getContentId(),
                continueWatchingEvent.getDuration(),
                continueWatchingEvent.getCurrentTimestamp()
        ));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view =
                inflater.inflate(R.layout.fragment_series, container,
                        false);
        return view;
    }

    /**
     * The steps run in a fixed order: register for events, bind views, build the adapter, attach
     * every observer and only then request categories. Requesting earlier could leave the first
     * result without a listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ---------------------------- View ------------------------------------------------------
        EventBus.getDefault().register(this);



        // LiveData gives its latest value to an observer when that observer becomes active, so the
        // profile observer attached further down still receives this result.
        getSeriesContinueWatchingViewModel().loadProfileActive();

        recyclerViewSeriesCategory = view.findViewById(R.id.recycler_view_series);
        includeError = view.findViewById(R.id.include_error);
        // The error widgets live inside the included layout, so they are looked up on includeError
        // rather than on the root view.
        textViewErrorMessage = includeError.findViewById(R.id.text_view_error_message);
        imageViewErrorIcon = includeError.findViewById(R.id.image_view_error_logo);
        buttonErrorRetry = includeError.findViewById(R.id.button_error_retry);
        progressBarSeries = view.findViewById(R.id.progress_bar_series);

        // Start in the list state, with categories visible and the error panel hidden.
        recyclerViewSeriesCategory.setVisibility(View.VISIBLE);
        AppUtils.showErrorView(false, includeError, textViewErrorMessage, imageViewErrorIcon, 0, "");
        FragmentActivity activity = requireActivity();
        // Called by the category adapter when a category row needs its next page of series
        final class SeriesPaginationCallback extends Lambda implements Function5 {
            /**
             * Function5 hands every argument over as Object, so each one is cast in the order the
             * adapter passes them: row RecyclerView, row adapter, category, page to load and the
             * row's current page. For example, a call for category id 7 with page 2 stores that
             * row's adapter and current page on the fragment and launches
             * SeriesCategoryPageLoader(viewModel, 7, 2) in the view model's scope.
             */
            @Override
            public Object invoke(
                    Object recyclerViewObject,
                    Object adapterObject,
                    Object categoryObject,
                    Object pageObject,
                    Object currentPageObject
            ) {
                RecyclerView recyclerView = (RecyclerView) recyclerViewObject;
                SeriesAdapter seriesRecyclerViewAdapter = (SeriesAdapter) adapterObject;
                SeriesCategory series = (SeriesCategory) categoryObject;
                // Reading through Number accepts the boxed Integer that Kotlin passes for Int
                // arguments.
                int page = ((Number) pageObject).intValue();
                int newCurrentPage = ((Number) currentPageObject).intValue();

                AppUtils.log("Scroll: series pagination " + series.getCategoryName());

                SeriesFragment.this.seriesRecyclerViewAdapter = seriesRecyclerViewAdapter;
                SeriesFragment.this.currentPage = newCurrentPage;

                SeriesCategoryViewModel seriesCategoryViewModel = getSeriesCategoryViewModel();
                int categoryId = series.getCategoryId();
                // Load the page in the view model's scope
                AppUtils.launch(ViewModelKt.getViewModelScope(seriesCategoryViewModel), null, 0,
                        new SeriesCategoryPageLoader(seriesCategoryViewModel, categoryId, page, null),
                        3, null);
                // The Kotlin callback type expects a Unit result, so Unit.INSTANCE is returned.
                return Unit.INSTANCE;
            }

            public SeriesPaginationCallback() {
                // Arity 5 matches the Function5 interface.
                super(5);
            }
        }

        SeriesPaginationCallback seriesPaginationCallback =
                new SeriesPaginationCallback();
        SeriesCategoryAdapter newCategoryAdapter =
                new SeriesCategoryAdapter(activity, seriesPaginationCallback);
        // Passing this fragment, which implements SeriesSelectionListener, gives the adapter
        // access to onSeriesSelected.
        newCategoryAdapter.setPresenter(this);
        seriesCategoryRecyclerViewAdapter = newCategoryAdapter;

        SeriesCategoryAdapter categoryAdapter = seriesCategoryRecyclerViewAdapter;
        List<SeriesCategory> seriesCategory = seriesCategories;
        categoryAdapter.setItems(
                seriesCategory);

        recyclerViewSeriesCategory.setNestedScrollingEnabled(true);
        Context context = recyclerViewSeriesCategory.getContext();
        AppUtils.setupRecyclerView(recyclerViewSeriesCategory, context,false,0, 0, 30,1, 8);
        // The adapter is attached only after setupRecyclerView has configured the list.
        recyclerViewSeriesCategory.setAdapter(seriesCategoryRecyclerViewAdapter);

        buttonErrorRetry.setOnClickListener(new ErrorRetryClickListener(this));

        // ---------------------------- SeriesContinueWatchingViewModel ---------------------------------------------------------
        LiveData profile = getSeriesContinueWatchingViewModel().profile;
        LifecycleOwner profileOwner = getViewLifecycleOwner();
        // Every observer is bound to the view lifecycle owner rather than the fragment, so
        // LiveData drops it when the view is destroyed and a recreated view does not inherit stale
        // observers.
        profile.observe(profileOwner, new SeriesActiveProfileObserver<>(this));

        // ---------------------------- SeriesCategoryViewModel -------------------------------------------
        LiveData seriesCategories = getSeriesCategoryViewModel().seriesCategories;
        LifecycleOwner seriesCategoriesOwner = getViewLifecycleOwner();
        // One observer class serves all five category streams, each created with its own integer
        // from 0 to 4 in registration order.
        seriesCategories.observe(seriesCategoriesOwner, new SeriesCategoriesObserver<>(0, this));

        LiveData categorySeries = getSeriesCategoryViewModel().categorySeries;
        LifecycleOwner categorySeriesOwner = getViewLifecycleOwner();
        categorySeries.observe(categorySeriesOwner, new SeriesCategoriesObserver<>(1, this));

        SingleLiveEvent<ErrorDataResponse> seriesCategoriesError = getSeriesCategoryViewModel().error;
        LifecycleOwner seriesCategoriesErrorOwner = getViewLifecycleOwner();
        seriesCategoriesError.observe(seriesCategoriesErrorOwner, new SeriesCategoriesObserver<>(2, this));

        SingleLiveEvent<ErrorDataResponse> categorySeriesError = getSeriesCategoryViewModel().categorySeriesError;
        LifecycleOwner categorySeriesErrorOwner = getViewLifecycleOwner();
        categorySeriesError.observe(categorySeriesErrorOwner, new SeriesCategoriesObserver<>(3, this));

        SingleLiveEvent<Boolean> seriesCategoriesLoading = getSeriesCategoryViewModel().loading;
        LifecycleOwner seriesCategoriesLoadingOwner = getViewLifecycleOwner();
        seriesCategoriesLoading.observe(seriesCategoriesLoadingOwner, new SeriesCategoriesObserver<>(4, this));

        // ---------------------------- ContinueWatchingViewModel ---------------------------------
        LiveData continueWatching = getContinueWatchingViewModel().getContinueWatching();
        LifecycleOwner continueWatchingOwner = getViewLifecycleOwner();
        // The continue-watching streams follow the same pattern: one observer class with integers
        // 0 to 2.
        continueWatching.observe(continueWatchingOwner, new SeriesContinueWatchingObserver<>(0, this));

        SingleLiveEvent<ErrorDataResponse> continueWatchingError = getContinueWatchingViewModel().getError();
        LifecycleOwner continueWatchingErrorOwner = getViewLifecycleOwner();
        continueWatchingError.observe(continueWatchingErrorOwner, new SeriesContinueWatchingObserver<>(1, this));

        SingleLiveEvent<Boolean> continueWatchingLoading = getContinueWatchingViewModel().getLoading();
        LifecycleOwner continueWatchingLoadingOwner = getViewLifecycleOwner();
        continueWatchingLoading.observe(continueWatchingLoadingOwner, new SeriesContinueWatchingObserver<>(2, this));

        // ---------------------------- ProfileDataInUseViewModel ---------------------------------
        LiveData profileDataInUse = getProfileDataInUseViewModel().profileDataInUse;
        LifecycleOwner profileDataInUseOwner = getViewLifecycleOwner();
        // The profile-in-use streams likewise share one observer class, numbered 0 to 2.
        profileDataInUse.observe(profileDataInUseOwner, new SeriesProfileInUseObserver<>(0, this));

        SingleLiveEvent<ErrorDataResponse> profileDataInUseError = getProfileDataInUseViewModel().error;
        LifecycleOwner profileDataInUseErrorOwner = getViewLifecycleOwner();
        profileDataInUseError.observe(profileDataInUseErrorOwner, new SeriesProfileInUseObserver<>(1, this));

        SingleLiveEvent<Boolean> profileDataInUseLoading = getProfileDataInUseViewModel().loading;
        LifecycleOwner profileDataInUseLoadingOwner = getViewLifecycleOwner();
        profileDataInUseLoading.observe(profileDataInUseLoadingOwner, new SeriesProfileInUseObserver<>(2, this));


        // This is the only category request made here. It comes after every observer is attached,
        // so the list, errors and loading state all have a receiver.
        getSeriesCategoryViewModel().loadSeriesCategories(0, 10);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Unregistering stops sticky and regular events from reaching a destroyed fragment;
     * registration happens in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reports the click before navigating, then opens exactly one screen: a series with parts goes
     * to SeriesPartActivity, any other to SeriesSeasonPlayerActivity. Both screens receive the
     * Series under the extra key currentSeries, so the receiving activities must read that key.
     * For example, series 12 without parts and profileId 3 sends request (12, "episode", 3,
     * "click") and starts the season player.
     */
    @Override
    public void onSeriesSelected(
            SeriesCategory item,
            Series series
    ) {
        AppUtils.log(AppUtils.getTag(this) + "Play: Click Series - " + series.getId() + " - " + series.getName() + ", Profile - " + profileId);

        ProfileViewModel dataInUseViewModel = getProfileDataInUseViewModel();
        int seriesId = series.getId();
        ProfileDataInUseDataRequest dataInUseDataRequest =
                new ProfileDataInUseDataRequest(seriesId, "episode", profileId, "click");

        dataInUseViewModel.loadProfileDataInUse(dataInUseDataRequest);
        if (series.getHasPart()) {
            FragmentActivity activity = requireActivity();
            Intent intent = new Intent(activity, SeriesPartActivity.class);
            intent.putExtra("currentSeries", series);
            startActivity(intent);
            // The return keeps a series with parts from also opening the season player below.
            return;
        }
        FragmentActivity activity = requireActivity();
        Intent intent = new Intent(activity, SeriesSeasonPlayerActivity.class);
        intent.putExtra("currentSeries", series);
        startActivity(intent);
    }
}
