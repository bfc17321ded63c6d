/*
 * Drives live TV playback from LiveData emissions for LiveTVPlayerActivity, and the kind picks
 * whether a value is a StreamDataResponse, an ErrorDataResponse or a Boolean loading flag. A
 * stream response resets the activity's playback flags and either builds an ExoPlayer on first use
 * or clears the existing one. It then queues one HLS item per channel of the current category,
 * resumes at the activity's stored window and position, prepares, and restarts the periodic
 * profileReporter. Errors are routed by status code to login, profile, a service-unavailable
 * notice or an alert, and loading changes are only logged. The activity's playerView and
 * currentCategory must be set before the first stream arrives.
 */
package com.zalmedex.viatv.ott.ui.dashboard.livetv;

import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.livetv.player.LiveTVPlayerListener;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.data.response.LiveTVCategory;
import com.zalmedex.viatv.ott.data.response.StreamDataResponse;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


public final class LiveTVStreamObserver<T> implements Observer<T> {
    // Selects what is observed: 0 stream, 1 error, 2 loading state.
    public final int kind;
    /**
     * The player activity. It is cast to LiveTVPlayerActivity in every branch, so any other owner
     * fails with ClassCastException.
     */
    public final Object owner;

    public LiveTVStreamObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                ErrorDataResponse error = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.owner) + "@@stream showError " + error);
                if (error != null) {
                    // Routing matches the other observers, except that unlisted codes show an
                    // alert on the activity instead of a snackbar. For 401 and 402 the server
                    // message is replaced with fixed text before the toast.
                    if (error.getStatusCode() == 402 || error.getStatusCode() == 401) {
                        error.setMessage("You haven't used Orbit Play in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((LiveTVPlayerActivity) this.owner, error.getMessage());
                        new LoginNavigator((LiveTVPlayerActivity) this.owner).openLogin();
                    } else if (error.getStatusCode() == 405) {
                        AppUtils.showToast((LiveTVPlayerActivity) this.owner, error.getMessage());
                        new ProfileNavigator((LiveTVPlayerActivity) this.owner).openProfile();
                    } else if (error.getStatusCode() == 503) {
                        AppUtils.showServiceUnavailable((LiveTVPlayerActivity) this.owner, error.getMessage());
                    } else {
                        AppUtils.showAlert((LiveTVPlayerActivity) this.owner, error.getMessage());
                    }
                }
            } else if (kind == 2) {
                AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.owner) + "@@stream showLoading " + ((Boolean) value));
            } else {
                // Any kind other than 0, 1 or 2 raises a NullPointerException here.
                throw null;
            }
        } else {
            StreamDataResponse response = (StreamDataResponse) value;
            AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.owner) + "@@stream " + response);
            // A null stream is only logged, and the player keeps whatever it was playing.
            if (response != null) {
                LiveTVPlayerActivity activity = (LiveTVPlayerActivity) this.owner;
                String streamUrl = response.getStream().getStreamUrl();
                // Playback flags are reset before the player is touched: autoplay is turned on,
                // the error view is hidden and manual selection is cleared.
                activity.autoPlayEnabled = true;
                activity.showErrorView(false);
                activity.isManualSelection = false;
                // This local copy records whether a player existed before this call. It is checked
                // again when adding the listener, after activity.player has been assigned.
                BasePlayer player = activity.player;
                // A player is built only on the first stream; later emissions reuse it, so
                // settings given to the builder and the listener below apply once.
                if (player == null) {
                    // Plain HTTP source with the library's default user agent, 8000 ms connect and
                    // read timeouts, and redirects between http and https allowed.
                    DefaultHttpDataSourceFactory httpFactory = new DefaultHttpDataSourceFactory(ExoPlayerLibraryInfo.DEFAULT_USER_AGENT, 8000, 8000, true);
                    // Wraps the HTTP factory so that non-network URIs such as files or assets can
                    // also be opened.
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, httpFactory);
                    SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(activity);
                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                    playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                    activity.player = playerBuilder.build();
                } else {
                    Intrinsics.checkNotNull(player);
                    player.clearMediaItems(); // the new stream replaces the old items
                }
                PlayerView playerView = activity.playerView;
                // playerView must already be set; a null view fails here with
                // NullPointerException.
                Intrinsics.checkNotNull(playerView);
                playerView.setPlayer(activity.player);
                LiveTVCategory category = activity.currentCategory;
                if (category == null) {
                    // currentCategory must be set before a stream arrives; otherwise an
                    // UninitializedPropertyAccessException names it.
                    Intrinsics.throwUninitializedPropertyAccessException("currentCategory");
                    throw null;
                }
                // Every channel of the category gets a media item for the current stream URL.
                for (LiveTV liveTV : category.getLiveTV()) {
                    MediaItem.Builder itemBuilder = new MediaItem.Builder();
                    // A null URL becomes an empty URI. Every item gets the same stream URL, so a
                    // category of 5 channels yields 5 identical items, and the window index only
                    // selects among copies.
                    itemBuilder.setUri(streamUrl == null ? "" : streamUrl);
                    itemBuilder.setMimeType("application/x-mpegURL");
                    MediaItem mediaItem = itemBuilder.build();
                    Intrinsics.checkNotNullExpressionValue(mediaItem,
                            "Builder()\n                .setUri(/*liveTV.ottUrl*/streamUrl ?: \"\")\n                .setMimeType(MimeTypes.APPLICATION_M3U8)\n                .build()");
                    BasePlayer currentPlayer = activity.player;
                    Intrinsics.checkNotNull(currentPlayer);
                    currentPlayer.addMediaItem(mediaItem);
                }
                activity.playWhenReady = true;
                SimpleExoPlayer playWhenReadyPlayer = activity.player;
                Intrinsics.checkNotNull(playWhenReadyPlayer);
                playWhenReadyPlayer.setPlayWhenReady(activity.playWhenReady);
                SimpleExoPlayer seekPlayer = activity.player;
                Intrinsics.checkNotNull(seekPlayer);
                // Resumes at the stored window and position. currentWindowIndex must lie within
                // the category's channel list, because the log line below indexes that list with
                // it.
                seekPlayer.seekTo(activity.currentWindowIndex, activity.playbackPosition);
                StringBuilder message = new StringBuilder().append(AppUtils.getTag(activity)).append("Current Playing LiveTV ");
                LiveTVCategory currentCategory = activity.currentCategory;
                if (currentCategory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentCategory");
                    throw null;
                }
                AppUtils.log(message.append(((LiveTV) currentCategory.getLiveTV().get(activity.currentWindowIndex)).getName()).append(" - ")
                        .append(streamUrl).toString());
                SimpleExoPlayer listenerPlayer = activity.player;
                Intrinsics.checkNotNull(listenerPlayer);
                // Compares the earlier local copy, so the listener is attached only when this call
                // created the player and is never added twice.
                if (player == null) {
                    listenerPlayer.addListener(new LiveTVPlayerListener(activity));
                }
                SimpleExoPlayer preparePlayer = activity.player;
                Intrinsics.checkNotNull(preparePlayer);
                // Prepare comes after the items, the seek and the listener, so the listener sees
                // the state changes that preparation causes.
                preparePlayer.prepare();
                // Removing before posting keeps at most one pending profileReporter, so repeated
                // stream emissions don't start parallel tickers.
                activity.mainHandler.removeCallbacks(activity.profileReporter);
                activity.mainHandler.post(activity.profileReporter);
            }
        }
    }
}
