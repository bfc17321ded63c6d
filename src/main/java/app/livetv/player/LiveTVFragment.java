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

import androidx.fragment.app.FragmentActivity;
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

import app.data.network.SingleLiveEvent;
import app.ott.ui.adapter.LiveTvCategoryAdapter;
import app.ui.base.AppUtils;
import app.ui.callbacks.LiveTvSelectionListener;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.LiveTVViewModel;
import app.viewmodel.ProfileViewModel;
import o0.m.b.m;
import s0.t.c.h;
import unnamed.LiveTVObserver;
import unnamed.LiveTvProfileObserver;

/**
 * Live TV category list; selecting a channel opens the player with the full list of categories.
 */
public final class LiveTVFragment extends m implements LiveTvSelectionListener {
    public static final int DEFAULT_INDEX = 0;
    public View includeError;
    /**
     * Starts empty and is the same list instance given to the adapter, so it is never null.
     */
    public List<LiveTVCategory> categories;
    public LiveTvCategoryAdapter liveTVCategoryRecyclerViewAdapter;
    /**
     * Stays 0 until a profile is observed; selections made earlier send 0.
     */
    public int profileId;
    public RecyclerView recyclerViewLiveTVCategory;
    public TextView textViewErrorMessage;
    public ImageView imageViewErrorIcon;
    public Button buttonErrorRetry;
    public ProgressBar progressBarLiveTV;
    /**
     * Each view model is created on the first getValue of its delegate, not when the fragment is
     * constructed.
     */
    public final s0.d channelViewModel$delegate;
    public final s0.d liveTVViewModel$delegate;
    public final s0.d profileViewModel$delegate;

    @Override // o0.m.b.m
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h.e(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_live_tv, container, false);
        h.d(inflate, "inflater.inflate(R.layout.fragment_live_tv, container, false)");
        return inflate;
    }

    public LiveTVFragment() {
        this.categories = new ArrayList<>();
        // SYNCHRONIZED makes each delegate create its view model at most once, even if first read
        // from several threads.
        s0.e mode = s0.e.SYNCHRONIZED;
        this.channelViewModel$delegate = AppUtils.lazy(mode, new ChannelViewModelInitializer(this, null, null));
        this.liveTVViewModel$delegate = AppUtils.lazy(mode, new LiveTVViewModelInitializer(this, null, null));
        this.profileViewModel$delegate = AppUtils.lazy(mode, new ProfileViewModelInitializer(this, null, null));
    }

    public final LiveTVViewModel getLiveTVViewModel() {
        return (LiveTVViewModel) this.liveTVViewModel$delegate.getValue();
    }

    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) this.profileViewModel$delegate.getValue();
    }

    @Override // o0.m.b.m
    public void j0() {
        J = true;
        // Live TV is requested again on every call, so the list refreshes each time this callback
        // runs.
        getLiveTVViewModel().getLiveTV();
    }

    @Override // o0.m.b.m
    public void f0() {
        J = true;
    }

    @Override // o0.m.b.m
    public void T(Bundle savedInstanceState) {
        super.T(savedInstanceState);
    }

    @Override // o0.m.b.m
    public void n0(View view, Bundle savedInstanceState) {
        h.e(view, "view");
        ((CommonDatabaseViewModel) this.channelViewModel$delegate.getValue()).loadProfileActive();
        RecyclerView findViewById = (RecyclerView) view.findViewById(R.id.recycler_view_live_tv);
        h.d(findViewById, "view.recycler_view_live_tv");
        this.recyclerViewLiveTVCategory = findViewById;
        View findViewById2 = view.findViewById(R.id.include_error);
        h.d(findViewById2, "view.findViewById(R.id.include_error)");
        this.includeError = findViewById2;
        View findViewById3 = findViewById2.findViewById(R.id.text_view_error_message);
        h.d(findViewById3, "includeError.findViewById(R.id.text_view_error_message)");
        this.textViewErrorMessage = (TextView) findViewById3;
        View view2 = this.includeError;
        if (view2 == null) {
            h.l("includeError");
            throw null;
        }
        View findViewById4 = view2.findViewById(R.id.image_view_error_logo);
        h.d(findViewById4, "includeError.findViewById(R.id.image_view_error_logo)");
        this.imageViewErrorIcon = (ImageView) findViewById4;
        View view3 = this.includeError;
        if (view3 == null) {
            h.l("includeError");
            throw null;
        }
        View findViewById5 = view3.findViewById(R.id.button_error_retry);
        h.d(findViewById5, "includeError.findViewById(R.id.button_error_retry)");
        this.buttonErrorRetry = (Button) findViewById5;
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_live_tv);
        h.d(progressBar, "view.progress_bar_live_tv");
        this.progressBarLiveTV = progressBar;
        RecyclerView recyclerView2 = this.recyclerViewLiveTVCategory;
        if (recyclerView2 == null) {
            h.l("recyclerViewLiveTVCategory");
            throw null;
        }
        // The list starts visible and the error panel hidden, the same state the retry button
        // restores.
        recyclerView2.setVisibility(0);
        View view4 = this.includeError;
        if (view4 == null) {
            h.l("includeError");
            throw null;
        }
        TextView textViewErrorMessage = this.textViewErrorMessage;
        if (textViewErrorMessage == null) {
            h.l("textViewErrorMessage");
            throw null;
        }
        ImageView imageViewErrorIcon = this.imageViewErrorIcon;
        if (imageViewErrorIcon == null) {
            h.l("imageViewErrorIcon");
            throw null;
        }
        AppUtils.showError(false, view4, textViewErrorMessage, imageViewErrorIcon, 0, "");
        // The adapter reports channel selections back through onLiveTvSelected.
        LiveTvCategoryAdapter liveTvCategoryAdapter = this.liveTVCategoryRecyclerViewAdapter = new LiveTvCategoryAdapter();
        h.e(this, "onLiveTVClickListener");
        liveTvCategoryAdapter.listener = this;
        LiveTvCategoryAdapter liveTvCategoryAdapter1 = this.liveTVCategoryRecyclerViewAdapter;
        if (liveTvCategoryAdapter1 == null) {
            h.l("liveTVCategoryRecyclerViewAdapter");
            throw null;
        }
        List<LiveTVCategory> categories = this.categories;
        // The adapter's items are set to the fragment's categories list, which is still empty at
        // this point.
        liveTvCategoryAdapter1.items$delegate.a(liveTvCategoryAdapter1, LiveTvCategoryAdapter.$$delegatedProperties[0], categories);
        RecyclerView recyclerView3 = this.recyclerViewLiveTVCategory;
        if (recyclerView3 == null) {
            h.l("recyclerViewLiveTVCategory");
            throw null;
        }
        recyclerView3.setNestedScrollingEnabled(true);
        RecyclerView recyclerView4 = this.recyclerViewLiveTVCategory;
        if (recyclerView4 == null) {
            h.l("recyclerViewLiveTVCategory");
            throw null;
        }
        Context context = recyclerView4.getContext();
        h.d(context, "context");
        AppUtils.setupRecyclerView(recyclerView4, context, false, 0, 0, 30, 1, 8);
        LiveTvCategoryAdapter liveTvCategoryAdapter2 = this.liveTVCategoryRecyclerViewAdapter;
        if (liveTvCategoryAdapter2 == null) {
            h.l("liveTVCategoryRecyclerViewAdapter");
            throw null;
        }
        recyclerView4.setAdapter(liveTvCategoryAdapter2);
        Button buttonErrorRetry = this.buttonErrorRetry;
        if (buttonErrorRetry == null) {
            h.l("buttonErrorRetry");
            throw null;
        }
        buttonErrorRetry.setOnClickListener(new RetryClickListener(this));
        LiveData liveData = ((CommonDatabaseViewModel) this.channelViewModel$delegate.getValue()).profile;
        // Observers use the host activity as lifecycle owner, so they stay registered for as long
        // as that activity lives, not just this view.
        FragmentActivity activity = t0();
        h.d(activity, "requireActivity()");
        liveData.d(activity, new ProfileIdObserver<>(this));
        LiveData liveData2 = getLiveTVViewModel().liveTV;
        FragmentActivity activity1 = t0();
        h.d(activity1, "requireActivity()");
        // The number pairs each shared observer with its source here: 0 for live TV data, 1 for
        // errors, 2 for loading.
        liveData2.d(activity1, new LiveTVObserver<>(0, this));
        SingleLiveEvent<ErrorDataResponse> liveTVError = getLiveTVViewModel().error;
        FragmentActivity activity2 = t0();
        h.d(activity2, "requireActivity()");
        liveTVError.d(activity2, new LiveTVObserver<>(1, this));
        SingleLiveEvent<Boolean> liveTVLoading = getLiveTVViewModel().loading;
        FragmentActivity activity3 = t0();
        h.d(activity3, "requireActivity()");
        liveTVLoading.d(activity3, new LiveTVObserver<>(2, this));
        LiveData liveData3 = getProfileViewModel().profileDataInUse;
        FragmentActivity activity4 = t0();
        h.d(activity4, "requireActivity()");
        // The same pairing applies to profile data in use, profile errors and profile loading.
        liveData3.d(activity4, new LiveTvProfileObserver<>(0, this));
        SingleLiveEvent<ErrorDataResponse> profileError = getProfileViewModel().error;
        FragmentActivity activity5 = t0();
        h.d(activity5, "requireActivity()");
        profileError.d(activity5, new LiveTvProfileObserver<>(1, this));
        SingleLiveEvent<Boolean> profileLoading = getProfileViewModel().loading;
        FragmentActivity activity6 = t0();
        h.d(activity6, "requireActivity()");
        profileLoading.d(activity6, new LiveTvProfileObserver<>(2, this));
    }

    @Override // app.ui.callbacks.LiveTvSelectionListener
    public void onLiveTvSelected(List<LiveTVCategory> items, LiveTVCategory item, LiveTV liveTV) {
        h.e(items, "items");
        h.e(item, "item");
        h.e(liveTV, "liveTV");
        AppUtils.log(AppUtils.logTag(this) + "Play: Click Live TV - " + liveTV.getId() + " - " + liveTV.getName() + ", Profile - " + this.profileId);
        // Sent with the current profileId, which is 0 if no profile has been observed yet.
        getProfileViewModel().loadProfileDataInUse(new ProfileDataInUseDataRequest(liveTV.getId(), "channel", this.profileId, "click"));
        FragmentActivity t0 = t0();
        h.d(t0, "requireActivity()");
        // The cast requires items to be an ArrayList; any other List throws ClassCastException,
        // since the Intent extra needs an ArrayList of Parcelables.
        ArrayList<LiveTVCategory> arrayList = (ArrayList) items;
        h.e(t0, "context");
        h.e(arrayList, "categories");
        h.e(item, "currentCategory");
        h.e(liveTV, "currentLiveTV");
        Intent intent = new Intent(t0, LiveTVPlayerActivity.class);
        intent.putParcelableArrayListExtra("categories", arrayList);
        intent.putExtra("currentCategory", item);
        intent.putExtra("currentLiveTV", liveTV);
        E0(intent);
    }
}
