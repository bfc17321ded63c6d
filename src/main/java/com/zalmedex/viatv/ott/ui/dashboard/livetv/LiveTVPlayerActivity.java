/*
 * Plays a live TV channel while the user browses categories. onCreate reads the categories and
 * starting channel from the intent, wires the channel list, spinner and player buttons to listener
 * classes, and observes four view models. Playing a channel takes two steps: setCurrentLiveTV
 * records the channel, its window index and favorite state, then initializePlayer drops any player
 * and requests the stream. The public fields are state shared with the listener and observer
 * classes, which read and rewrite them. Releasing the player also stops both timers, and onResume
 * requests the stream again when no player exists.
 */
package com.zalmedex.viatv.ott.ui.dashboard.livetv;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;
import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest;
import com.zalmedex.viatv.ott.data.request.StreamDataRequest;
import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.data.response.LiveTVCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.livetv.player.BackPressClickListener;
import app.livetv.player.LiveTVPlayerCommonDatabaseProvider;
import app.livetv.player.FavoriteClickListener;
import app.livetv.player.LiveTVSearchWatcher;
import app.livetv.player.LiveTvFullscreenToggle;
import app.livetv.player.NextChannelClickListener;
import app.livetv.player.PauseClickListener;
import app.livetv.player.PeriodicProfileReporter;
import app.livetv.player.PlayToggleClickListener;
import app.livetv.player.PreviousChannelClickListener;
import app.livetv.player.LiveTVPlayerProfileProvider;
import app.livetv.player.LiveTVPlayerLiveTVProvider;
import app.livetv.player.LiveTVPlayerStreamProvider;
import app.ott.ui.adapter.LiveTvPlayerAdapter;
import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.LiveTVViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.StreamViewModel;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

/**
 * Live TV player. It plays one channel of a category over HLS, lists the category's channels and
 * switches category through the spinner. Started by LiveTVFragment with the extras "categories",
 * "currentCategory" and "currentLiveTV".
 */
public final class LiveTVPlayerActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    // Player
    public PlayerView playerView;
    /**
     * Null until a stream arrives and again after any release; onResume uses null to decide
     * whether to request a stream.
     */
    public SimpleExoPlayer player;
    /**
     * playWhenReady, playbackPosition and currentWindowIndex are saved from the player by
     * releasePlayer; setCurrentLiveTV resets playbackPosition to 0.
     */
    public boolean playWhenReady = true;
    public long playbackPosition;
    /**
     * The window the player seeks to, which is the channel's position in currentCategory.
     */
    public int currentWindowIndex;
    public int currentIndex;
    /**
     * Set by a playback error, so the next play tap requests the stream again.
     */
    public boolean changeLiveTVOnPlay;
    public boolean isManualSelection;
    /**
     * Compared with the landscape orientation in onConfigurationChanged, which toggles the layout
     * only when the two disagree.
     */
    public boolean isFullscreen;
    public int playerHeightDp = 270;

    // Channels
    public List<LiveTVCategory> categories = new ArrayList<>();
    /**
     * The category of the playing channel; the player holds one window per channel of it.
     */
    public LiveTVCategory currentCategory;
    /**
     * Its id is what initializePlayer sends in each stream request.
     */
    public LiveTV currentLiveTV;
    /**
     * The category whose channels are listed, as picked in the spinner.
     */
    public LiveTVCategory selectedCategory;
    /**
     * Built in the same order as categories, so a spinner position indexes both lists alike: with
     * categories [News, Sports], position 1 gives Sports.
     */
    public ArrayList<String> categoryNames = new ArrayList<>();
    public List<LiveTV> channelList = new ArrayList<>();
    /**
     * Mirrors currentLiveTV's favorite flag; while it is true a list refresh keeps currentCategory
     * instead of searching for the channel.
     */
    public boolean isFavorite;
    /**
     * Set before a list reload so the next channel list emission rebuilds categories and replays
     * the channel; cleared once that rebuild ends.
     */
    public boolean isRefreshNeeded;
    /**
     * Sent with each channel click report; stays 0 until assigned.
     */
    public int profileId;
    /**
     * The user id shown by the customer id overlay.
     */
    public String userId = "";

    // Views
    public ProgressBar progressBar;
    public TextView customerIdView;
    public ImageView favoriteButton;
    public Spinner categorySpinner;
    public ConstraintLayout errorContainer;
    public ImageView errorLogoImageView;
    public TextView errorNameTextView;
    public TextView errorMessageTextView;
    public TextView errorCodeTextView;
    public LiveTvPlayerAdapter liveTvPlayerAdapter;

    // Timers: the profile-in-use report every five minutes, and the customer id overlay shown for
    // five seconds every five minutes.
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable profileReporter = new PeriodicProfileReporter(this);
    /**
     * Five minutes, 300000 ms.
     */
    public final long profileReportDelay = TimeUnit.MINUTES.toMillis(5);
    /**
     * Set when a stream starts, so PeriodicProfileReporter skips its first report after it.
     */
    public boolean autoPlayEnabled;
    public final Handler customerIdShowHandler = new Handler(Looper.getMainLooper());
    public final Handler customerIdHideHandler = new Handler(Looper.getMainLooper());
    /**
     * Both stay null until assigned, and cancelCustomerId does nothing until both are set.
     */
    public Runnable customerIdHideRunnable;
    public Runnable customerIdShowRunnable;
    /**
     * 300000 ms between overlay showings and 5000 ms of visibility each time.
     */
    public final long customerIdIntervalMs = TimeUnit.MINUTES.toMillis(5);
    public final long customerIdVisibleMs = TimeUnit.SECONDS.toMillis(5);
    public final Random random = new Random();

    /**
     * Each view model is built by its provider on the first getter call; SYNCHRONIZED makes
     * concurrent first calls share one instance.
     */
    public final Lazy commonDatabaseViewModelLazy =
            AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LiveTVPlayerCommonDatabaseProvider(this, null, null));
    public final Lazy liveTVViewModelLazy =
            AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LiveTVPlayerLiveTVProvider(this, null, null));
    public final Lazy profileViewModelLazy =
            AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LiveTVPlayerProfileProvider(this, null, null));
    public final Lazy streamViewModelLazy =
            AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LiveTVPlayerStreamProvider(this, null, null));

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_tv_player;
    }

    /**
     * The Lazy fields are raw, so each getter casts the value to its view model type.
     */
    public final CommonDatabaseViewModel getCommonDatabaseViewModel() {
        return (CommonDatabaseViewModel) commonDatabaseViewModelLazy.getValue();
    }

    public final LiveTVViewModel getLiveTVViewModel() {
        return (LiveTVViewModel) liveTVViewModelLazy.getValue();
    }

    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) profileViewModelLazy.getValue();
    }

    public final StreamViewModel getStreamViewModel() {
        return (StreamViewModel) streamViewModelLazy.getValue();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept the views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before any content is shown, as in the other players: no screenshots and no display
        // on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);

        // The loaded user and profile arrive through the user and profile LiveData observed at the
        // end of onCreate; LiveData passes its latest value to an observer once the activity is
        // started, so results that arrive before the observers are added are not lost.
        getCommonDatabaseViewModel().loadUser();
        getCommonDatabaseViewModel().loadProfileActive();

        playerView = findViewById(R.id.player_view_live_tv);
        progressBar = findViewById(R.id.progress_bar_live_tv_player);
        customerIdView = findViewById(R.id.text_view_live_tv_player_customer_id);
        errorContainer = findViewById(R.id.live_tv_error_container);
        errorLogoImageView = findViewById(R.id.image_view_live_tv_player_error_icon);
        errorNameTextView = findViewById(R.id.text_view_live_tv_player_error_name);
        errorMessageTextView = findViewById(R.id.text_view_live_tv_player_error_message);
        errorCodeTextView = findViewById(R.id.text_view_live_tv_player_error_code);
        categorySpinner = findViewById(R.id.spinner_live_tv_player_category_filter);
        favoriteButton = findViewById(R.id.image_view_live_tv_player_favorite);

        // All three extras are required: without categories the loop below throws, and without
        // currentCategory or currentLiveTV setCurrentLiveTV does.
        categories = getIntent().getParcelableArrayListExtra("categories");
        currentCategory = getIntent().getParcelableExtra("currentCategory");
        currentLiveTV = getIntent().getParcelableExtra("currentLiveTV");
        for (LiveTVCategory category : categories) {
            categoryNames.add(category.getCategoryName());
        }

        // A channel picked from the list is reported as a click and played at once.
        liveTvPlayerAdapter = new LiveTvPlayerAdapter(this, currentCategory, (category, liveTV) -> {
            AppUtils.log(AppUtils.getTag(this) + "Play: Click Live TV - " + liveTV.getId() + " - " + liveTV.getName() + ", Profile - " + profileId);
            getProfileViewModel().loadProfileDataInUse(new ProfileDataInUseDataRequest(liveTV.getId(), "channel", profileId, "click"));
            // setCurrentLiveTV must come first, since initializePlayer requests the stream for
            // currentLiveTV.
            setCurrentLiveTV(category, liveTV);
            initializePlayer();
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view_live_tv_player);
        AppUtils.setupRecyclerView(recyclerView, recyclerView.getContext(), false, 0, 0, 30, 1, 8);
        recyclerView.setAdapter(liveTvPlayerAdapter);
        // setCurrentLiveTV sets favoriteButton's icon and updateChannelList writes into the
        // adapter, so both run only after the views and adapter above exist.
        setCurrentLiveTV(currentCategory, currentLiveTV);
        updateChannelList(currentCategory);

        categorySpinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_live_tv_category_filter, categoryNames);
        adapter.setDropDownViewResource(R.layout.item_live_tv_category_filter_dropdown);
        categorySpinner.setAdapter(adapter);
        // indexOf picks the first category with a matching name and gives -1 if none matches; with
        // names [News, Sports] and current category Sports the spinner shows position 1.
        categorySpinner.setSelection(categoryNames.indexOf(currentCategory.getCategoryName()));

        ((EditText) findViewById(R.id.edit_text_live_tv_player_search)).addTextChangedListener(new LiveTVSearchWatcher(this));
        findViewById(R.id.image_view_live_tv_player_back).setOnClickListener(new BackPressClickListener(this));
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        findViewById(R.id.exo_fullscreen).setOnClickListener(new LiveTvFullscreenToggle(this));
        findViewById(R.id.exo_prev).setOnClickListener(new PreviousChannelClickListener(this));
        findViewById(R.id.exo_next).setOnClickListener(new NextChannelClickListener(this));
        findViewById(R.id.exo_play).setOnClickListener(new PlayToggleClickListener(this));
        findViewById(R.id.exo_pause).setOnClickListener(new PauseClickListener(this));

        getCommonDatabaseViewModel().profile.observe(this, new LiveTVPlayerProfileObserver<>(0, this));
        getCommonDatabaseViewModel().user.observe(this, new LiveTVPlayerProfileObserver<>(1, this));
        // Kind picks the observer's branch; channel list emissions (kind 0) act only while
        // isRefreshNeeded is set, which the favorite result (kind 1) sets before reloading.
        getLiveTVViewModel().liveTV.observe(this, new LiveTVPlayerChannelsObserver<>(0, this));
        getLiveTVViewModel().liveTVFavorite.observe(this, new LiveTVPlayerChannelsObserver<>(1, this));
        getLiveTVViewModel().error.observe(this, new LiveTVPlayerChannelsObserver<>(2, this));
        getLiveTVViewModel().loading.observe(this, new LiveTVPlayerChannelsObserver<>(3, this));
        getStreamViewModel().getStreamResponse().observe(this, new LiveTVStreamObserver<>(0, this));
        getStreamViewModel().getError().observe(this, new LiveTVStreamObserver<>(1, this));
        getStreamViewModel().isLoading().observe(this, new LiveTVStreamObserver<>(2, this));
        getProfileViewModel().profileDataInUse.observe(this, new LiveTVPlayerProfileInUseObserver<>(0, this));
        getProfileViewModel().error.observe(this, new LiveTVPlayerProfileInUseObserver<>(1, this));
        getProfileViewModel().loading.observe(this, new LiveTVPlayerProfileInUseObserver<>(2, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null player means first start or a release, so the current channel's stream is
        // requested again; onCreate itself starts no stream.
        if (player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exactly one of onPause and onStop releases the player, as in the other players.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From API 24 an activity can stay visible while paused in multi-window mode, so release
        // waits for onStop there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation by the sensor switches the layout the same way the fullscreen button does.
        if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) != isFullscreen) {
            new LiveTvFullscreenToggle(this).onClick(null);
        }
    }

    /**
     * The category whose channels are listed and searched.
     */
    public final LiveTVCategory getCategory() {
        // Differs from currentCategory after a spinner pick, since picking a category only lists
        // it.
        return selectedCategory;
    }

    /**
     * Stores the channel and its category, the channel's window and its favorite state.
     */
    public final void setCurrentLiveTV(LiveTVCategory category, LiveTV liveTV) {
        currentCategory = category;
        currentLiveTV = liveTV;
        // The scan leaves currentWindowIndex unchanged when the id is absent, and with repeated
        // ids the last match wins: ids [7, 9, 12] and channel 9 give index 1.
        List<LiveTV> channels = category.getLiveTV();
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getId() == liveTV.getId()) {
                currentWindowIndex = i;
            }
        }
        // A new channel starts from position 0, not the saved position of the old one.
        playbackPosition = 0L;
        isFavorite = liveTV.getFavorite();
        favoriteButton.setImageResource(isFavorite ? R.drawable.exo_favorite_set : R.drawable.exo_favorite_unset);
    }

    /**
     * Plays the channel at index in the current category.
     */
    public final void playChannel(int index) {
        // index must lie within currentCategory's channel list, or get throws
        // IndexOutOfBoundsException.
        playChannel(currentCategory.getLiveTV().get(index));
    }

    public final void playChannel(LiveTV liveTV) {
        // Any shown error view is hidden before the new request.
        showErrorView(false);
        // The channel keeps currentCategory, so its window index is looked up in that category's
        // list.
        setCurrentLiveTV(currentCategory, liveTV);
        initializePlayer();
    }

    /**
     * Drops the current player and requests the current channel's stream. LiveTVStreamObserver
     * builds the new player when the stream arrives.
     */
    public final void initializePlayer() {
        // The old player is released before the request, and player stays null until the stream
        // observer builds the next one.
        if (player != null) {
            player.release();
            player = null;
        }
        // Requests the stream by channel id with the fixed strings "channel" and "App".
        getStreamViewModel().fetchStream(new StreamDataRequest(currentLiveTV.getId(), "channel", "App"));
    }

    public final void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindowIndex = player.getCurrentWindowIndex();
            player.release();
            player = null;
        }
        // The profile report and customer id overlay are stopped with the player, so neither runs
        // while nothing plays.
        mainHandler.removeCallbacks(profileReporter);
        cancelCustomerId();
    }

    public final void updateChannelList(LiveTVCategory category) {
        showChannels(category, category.getLiveTV());
    }

    public final void showChannels(LiveTVCategory category, List<LiveTV> channels) {
        // selectedCategory and the adapter's category change together with the listed channels.
        selectedCategory = category;
        liveTvPlayerAdapter.category = category;
        // The adapter's items are set through its Kotlin property delegate, passing the adapter
        // and its first delegated property as the delegate's setter expects.
        liveTvPlayerAdapter.items.setValue(liveTvPlayerAdapter, LiveTvPlayerAdapter.delegatedProperties[0], channels);
    }

    /**
     * Cancels the pending customer id overlay steps and hides the overlay.
     */
    public final void cancelCustomerId() {
        // While either runnable is null nothing is cancelled and the overlay keeps its visibility.
        if (customerIdHideRunnable != null && customerIdShowRunnable != null) {
            customerIdShowHandler.removeCallbacks(customerIdShowRunnable);
            customerIdHideHandler.removeCallbacks(customerIdHideRunnable);
            customerIdView.setVisibility(View.GONE);
        }
    }

    public final void showErrorView(boolean show) {
        errorContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void showSystemUi() {
        // setSystemUiVisibility replaces all flags, so keeping only LAYOUT_FULLSCREEN clears the
        // hide flags set by hideSystemUi.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(true);
        }
    }

    public final void hideSystemUi() {
        // Sticky immersive mode lets a swipe show the bars briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        }
    }

    /**
     * A category picked in the spinner only changes the listed channels; the playing channel stays
     * until another is chosen.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes categories because categoryNames, the spinner's data, is kept in the
        // same order.
        updateChannelList(categories.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
