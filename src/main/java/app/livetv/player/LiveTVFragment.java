/*
 * Shows live TV categories in a RecyclerView and opens LiveTVPlayerActivity when a channel is
 * picked. Three view models are resolved lazily: the common database one supplies the active
 * profile, the live TV one supplies the channel list with its error and loading streams, and the
 * profile one receives a ProfileDataInUseDataRequest for each selection. onViewCreated binds the
 * views, hides the error panel, attaches the adapter with this fragment as its listener, and
 * registers every observer on the view lifecycle. onResume then requests the list, and a selection
 * starts the player with the category list, the category and the channel as extras.
 */
package app.livetv.player;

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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.data.response.LiveTVCategory;
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.data.network.SingleLiveEvent;
import app.ott.ui.adapter.LiveTvCategoryAdapter;
import app.ui.base.AppUtils;
import app.ui.callbacks.LiveTvSelectionListener;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.LiveTVViewModel;
import app.viewmodel.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LiveTVFragment extends Fragment implements LiveTvSelectionListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Container of the error panel; the message, icon and retry button are looked up inside it, so
     * it must be assigned first in onViewCreated.
     */
    public View includeError;
    /**
     * Starts as an empty ArrayList in the constructor and is the list handed to the adapter in
     * onViewCreated.
     */
    public List<LiveTVCategory> categories;
    public LiveTvCategoryAdapter liveTVCategoryRecyclerViewAdapter;
    /**
     * Id of the active profile, written by ProfileIdObserver; it stays 0 until a non-null profile
     * arrives, and whatever value it holds is sent with each selection.
     */
    public int profileId;
    public RecyclerView recyclerViewLiveTVCategory;
    public TextView textViewErrorMessage;
    public ImageView imageViewErrorIcon;
    public Button buttonErrorRetry;
    public ProgressBar progressBarLiveTV;
    /**
     * Each lazy builds its view model on the first getValue; SYNCHRONIZED mode makes concurrent
     * first reads share one instance.
     */
    public final Lazy commonDatabaseViewModelLazy;
    public final Lazy liveTVViewModelLazy;
    public final Lazy profileViewModelLazy;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_live_tv, container, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflater.inflate(R.layout.fragment_live_tv, container, false)");
        return rootView;
    }

    /**
     * Only the initializer lambdas are built here; no view model is resolved until a getter or
     * onViewCreated first reads a lazy.
     */
    public LiveTVFragment() {
        this.categories = new ArrayList<>();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.commonDatabaseViewModelLazy = AppUtils.lazy(mode, new CommonDatabaseViewModelInitializer(this, null, null));
        this.liveTVViewModelLazy = AppUtils.lazy(mode, new LiveTVViewModelInitializer(this, null, null));
        this.profileViewModelLazy = AppUtils.lazy(mode, new ProfileViewModelInitializer(this, null, null));
    }

    /**
     * The cast holds because the initializer asks for exactly LiveTVViewModel.
     */
    public final LiveTVViewModel getLiveTVViewModel() {
        return (LiveTVViewModel) this.liveTVViewModelLazy.getValue();
    }

    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) this.profileViewModelLazy.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The list is requested on every resume, including the first one after onViewCreated, so
        // coming back from the player asks for it again.
        getLiveTVViewModel().getLiveTV();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((CommonDatabaseViewModel) this.commonDatabaseViewModelLazy.getValue()).loadProfileActive();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_live_tv);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.recycler_view_live_tv");
        this.recyclerViewLiveTVCategory = recyclerView;
        View includeErrorView = view.findViewById(R.id.include_error);
        Intrinsics.checkNotNullExpressionValue(includeErrorView, "view.findViewById(R.id.include_error)");
        this.includeError = includeErrorView;
        // The message, icon and retry button are searched within the error panel, not within the
        // whole root view.
        View errorMessageView = includeErrorView.findViewById(R.id.text_view_error_message);
        Intrinsics.checkNotNullExpressionValue(errorMessageView, "includeError.findViewById(R.id.text_view_error_message)");
        this.textViewErrorMessage = (TextView) errorMessageView;
        View iconContainer = this.includeError;
        // Each re-read of a field is guarded by a null check that throws
        // UninitializedPropertyAccessException; after the assignments above these checks pass.
        if (iconContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("includeError");
            throw null;
        }
        View errorIconView = iconContainer.findViewById(R.id.image_view_error_logo);
        Intrinsics.checkNotNullExpressionValue(errorIconView, "includeError.findViewById(R.id.image_view_error_logo)");
        this.imageViewErrorIcon = (ImageView) errorIconView;
        View retryContainer = this.includeError;
        if (retryContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("includeError");
            throw null;
        }
        View retryButtonView = retryContainer.findViewById(R.id.button_error_retry);
        Intrinsics.checkNotNullExpressionValue(retryButtonView, "includeError.findViewById(R.id.button_error_retry)");
        this.buttonErrorRetry = (Button) retryButtonView;
        ProgressBar progressBar = view.findViewById(R.id.progress_bar_live_tv);
        Intrinsics.checkNotNullExpressionValue(progressBar, "view.progress_bar_live_tv");
        this.progressBarLiveTV = progressBar;
        RecyclerView visibleList = this.recyclerViewLiveTVCategory;
        if (visibleList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewLiveTVCategory");
            throw null;
        }
        // Initial state: the list is visible and the error panel is hidden through showErrorView
        // with false.
        visibleList.setVisibility(View.VISIBLE);
        View errorPanel = this.includeError;
        if (errorPanel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("includeError");
            throw null;
        }
        TextView textViewErrorMessage = this.textViewErrorMessage;
        if (textViewErrorMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
            throw null;
        }
        ImageView imageViewErrorIcon = this.imageViewErrorIcon;
        if (imageViewErrorIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
            throw null;
        }
        AppUtils.showErrorView(false, errorPanel, textViewErrorMessage, imageViewErrorIcon, 0, "");
        // A new adapter is made for each created view, and this fragment becomes its listener,
        // which is how taps reach onLiveTvSelected.
        LiveTvCategoryAdapter liveTvCategoryAdapter = this.liveTVCategoryRecyclerViewAdapter = new LiveTvCategoryAdapter();
        Intrinsics.checkNotNullParameter(this, "onLiveTVClickListener");
        liveTvCategoryAdapter.listener = this;
        LiveTvCategoryAdapter itemsAdapter = this.liveTVCategoryRecyclerViewAdapter;
        if (itemsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveTVCategoryRecyclerViewAdapter");
            throw null;
        }
        List<LiveTVCategory> categories = this.categories;
        // Items are set through the adapter's delegated property, so the delegate's setter runs
        // instead of a plain field write.
        itemsAdapter.items.setValue(itemsAdapter, LiveTvCategoryAdapter.delegatedProperties[0], categories);
        RecyclerView nestedScrollingList = this.recyclerViewLiveTVCategory;
        if (nestedScrollingList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewLiveTVCategory");
            throw null;
        }
        nestedScrollingList.setNestedScrollingEnabled(true);
        RecyclerView adapterList = this.recyclerViewLiveTVCategory;
        if (adapterList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewLiveTVCategory");
            throw null;
        }
        Context context = adapterList.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Layout setup is applied before setAdapter; the numeric arguments go to setupRecyclerView
        // as given.
        AppUtils.setupRecyclerView(adapterList, context, false, 0, 0, 30, 1, 8);
        LiveTvCategoryAdapter listAdapter = this.liveTVCategoryRecyclerViewAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveTVCategoryRecyclerViewAdapter");
            throw null;
        }
        adapterList.setAdapter(listAdapter);
        Button buttonErrorRetry = this.buttonErrorRetry;
        if (buttonErrorRetry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonErrorRetry");
            throw null;
        }
        // Retry makes the list visible again, hides the error panel and requests the list again,
        // as RetryClickListener shows.
        buttonErrorRetry.setOnClickListener(new RetryClickListener(this));
        LiveData activeProfile = ((CommonDatabaseViewModel) this.commonDatabaseViewModelLazy.getValue()).profile;
        // Observers use the view's lifecycle owner, so they are removed with this view.
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner()");
        // Keeps profileId current for later selections.
        activeProfile.observe(owner, new ProfileIdObserver<>(this));
        LiveData liveTVData = getLiveTVViewModel().liveTV;
        LifecycleOwner liveTVOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(liveTVOwner, "getViewLifecycleOwner()");
        // The data, error and loading streams of the live TV view model share one observer class,
        // told apart only by the leading integer 0, 1 or 2.
        liveTVData.observe(liveTVOwner, new LiveTVCategoriesObserver<>(0, this));
        SingleLiveEvent<ErrorDataResponse> liveTVError = getLiveTVViewModel().error;
        LifecycleOwner liveTVErrorOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(liveTVErrorOwner, "getViewLifecycleOwner()");
        liveTVError.observe(liveTVErrorOwner, new LiveTVCategoriesObserver<>(1, this));
        SingleLiveEvent<Boolean> liveTVLoading = getLiveTVViewModel().loading;
        LifecycleOwner liveTVLoadingOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(liveTVLoadingOwner, "getViewLifecycleOwner()");
        liveTVLoading.observe(liveTVLoadingOwner, new LiveTVCategoriesObserver<>(2, this));
        LiveData profileInUse = getProfileViewModel().profileDataInUse;
        LifecycleOwner profileInUseOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(profileInUseOwner, "getViewLifecycleOwner()");
        // The profile view model's data, error and loading streams follow the same pattern, with
        // their own observer class and the tags 0, 1 and 2.
        profileInUse.observe(profileInUseOwner, new LiveTVProfileInUseObserver<>(0, this));
        SingleLiveEvent<ErrorDataResponse> profileError = getProfileViewModel().error;
        LifecycleOwner profileErrorOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(profileErrorOwner, "getViewLifecycleOwner()");
        profileError.observe(profileErrorOwner, new LiveTVProfileInUseObserver<>(1, this));
        SingleLiveEvent<Boolean> profileLoading = getProfileViewModel().loading;
        LifecycleOwner profileLoadingOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(profileLoadingOwner, "getViewLifecycleOwner()");
        profileLoading.observe(profileLoadingOwner, new LiveTVProfileInUseObserver<>(2, this));
    }

    @Override // app.ui.callbacks.LiveTvSelectionListener
    public void onLiveTvSelected(List<LiveTVCategory> items, LiveTVCategory item, LiveTV liveTV) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(liveTV, "liveTV");
        AppUtils.log(AppUtils.getTag(this) + "Play: Click Live TV - " + liveTV.getId() + " - " + liveTV.getName() + ", Profile - " + this.profileId);
        // Sends a click event for this channel and profile; if no profile has arrived yet, the
        // request carries profileId 0.
        getProfileViewModel().loadProfileDataInUse(new ProfileDataInUseDataRequest(liveTV.getId(), "channel", this.profileId, "click"));
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // items must really be an ArrayList, because the Parcelable list extra needs one; any
        // other List type throws ClassCastException here.
        ArrayList<LiveTVCategory> categoryList = (ArrayList) items;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(categoryList, "categories");
        Intrinsics.checkNotNullParameter(item, "currentCategory");
        Intrinsics.checkNotNullParameter(liveTV, "currentLiveTV");
        // The player reads the extras under the keys categories, currentCategory and
        // currentLiveTV, so these names must match on both sides.
        Intent intent = new Intent(activity, LiveTVPlayerActivity.class);
        intent.putParcelableArrayListExtra("categories", categoryList);
        intent.putExtra("currentCategory", item);
        intent.putExtra("currentLiveTV", liveTV);
        // The profile request is only started above and is not awaited; the activity launches
        // right away.
        startActivity(intent);
    }
}
