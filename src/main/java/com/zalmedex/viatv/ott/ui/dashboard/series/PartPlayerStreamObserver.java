/*
 * Routes each LiveData value into the series part player screen, with the branch chosen by the
 * kind fixed at construction. A stream result hides the play icon and cover art, builds an
 * ExoPlayer on first use or empties the existing one, and queues one HLS item per episode of the
 * activity's current part. It then resumes at the saved window and position, attaches the listener
 * only to a new player, prepares it, and restarts the activity's in-use reporter on its main
 * handler. An error is routed by status code to an alert with login or profile navigation, a
 * service-unavailable screen, or a toast. The loading kind only logs its flag.
 */
package com.zalmedex.viatv.ott.ui.dashboard.series;

import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.Part;
import com.zalmedex.viatv.ott.data.response.StreamDataResponse;

import java.util.List;

import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.series.player.SeriesPartPlayerListener;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves three LiveData streams, and the kind decides how each value is cast,
 * so a value of the wrong type for its kind fails with ClassCastException.
 */
public final class PartPlayerStreamObserver<T> implements Observer<T> {
    // 0: stream data, 1: error, 2: loading state
    public final int kind;
    /**
     * Held as Object and cast to SeriesPartPlayerActivity on every use, so it must be that
     * activity whatever the kind.
     */
    public final Object activity;

    public PartPlayerStreamObserver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        int observerKind = this.kind;
        if (observerKind == 0) {
            StreamDataResponse streamDataResponse = (StreamDataResponse) value;
            // Logging comes before the null check, so null values are logged too.
            AppUtils.log(AppUtils.getTag((SeriesPartPlayerActivity) this.activity) + "@@stream " + streamDataResponse);
            if (streamDataResponse != null) {
                SeriesPartPlayerActivity seriesPartPlayerActivity = (SeriesPartPlayerActivity) this.activity;
                // A null URL is kept here; each media item below swaps it for an empty string.
                String streamUrl = streamDataResponse.getStream().getStreamUrl();
                seriesPartPlayerActivity.setNextReportSkipped(true);
                seriesPartPlayerActivity.setErrorVisible(false);
                seriesPartPlayerActivity.setPreviewNavigation(false);
                ImageView playIconView = seriesPartPlayerActivity.findViewById(R.id.image_view_series_player_play);
                // Throws with the id in its message if the layout has no such view, before
                // anything is hidden.
                Intrinsics.checkNotNullExpressionValue(playIconView, "image_view_series_player_play");
                // With View.GONE the play icon and cover art drop out of the layout
                // and the player view shows.
                playIconView.setVisibility(View.GONE);
                ImageView coverArtView = seriesPartPlayerActivity.findViewById(R.id.image_view_series_player_cover_art);
                Intrinsics.checkNotNullExpressionValue(coverArtView, "image_view_series_player_cover_art");
                coverArtView.setVisibility(View.GONE);
                // Captured before the player is built, because the listener step further down must
                // still tell a fresh player from a reused one.
                boolean newPlayer = seriesPartPlayerActivity.getExoPlayer() == null;
                if (newPlayer) {
                    // Connect and read timeouts are 8000 ms each, and the trailing true allows
                    // redirects between http and https.
                    DefaultHttpDataSourceFactory httpFactory = new DefaultHttpDataSourceFactory(ExoPlayerLibraryInfo.DEFAULT_USER_AGENT, 8000, 8000, true);
                    // Wrapping the HTTP factory lets the player also open local URIs, while
                    // network URIs go through the HTTP source set up above.
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(seriesPartPlayerActivity, httpFactory);
                    SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(seriesPartPlayerActivity);
                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                    playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                    seriesPartPlayerActivity.setExoPlayer(playerBuilder.build());
                } else {
                    BasePlayer player = seriesPartPlayerActivity.getExoPlayer();
                    Intrinsics.checkNotNull(player);
                    player.clearMediaItems(); // the new stream replaces the old items
                }
                PlayerView playerView = seriesPartPlayerActivity.playerView;
                Intrinsics.checkNotNull(playerView);
                // Binding the view again is done for both a fresh and a reused player, so the view
                // always shows the activity's current instance.
                playerView.setPlayer(seriesPartPlayerActivity.getExoPlayer());
                Part part = seriesPartPlayerActivity.currentPart;
                if (part == null) {
                    // The Kotlin helper always throws, naming currentPart, so the throw null after
                    // it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("currentPart");
                    throw null;
                }
                List<Episode> episodes = part.getEpisodes();
                Intrinsics.checkNotNull(episodes);
                // Every episode is queued with the same stream URL.
                for (Episode episode : episodes) {
                    // The episode object itself is not read; only the count matters, so a part
                    // with 3 episodes gives 3 identical items at windows 0, 1 and 2.
                    MediaItem.Builder itemBuilder = new MediaItem.Builder();
                    itemBuilder.setUri(streamUrl == null ? "" : streamUrl);
                    // Declaring the HLS MIME type lets the media source factory pick an HLS source
                    // even when the URL has no playlist extension.
                    itemBuilder.setMimeType("application/x-mpegURL");
                    MediaItem mediaItem = itemBuilder.build();
                    Intrinsics.checkNotNullExpressionValue(mediaItem, "Builder()\n                .setUri(/*episode.ottUrl*/streamUrl ?: \"\")\n                .setMimeType(MimeTypes.APPLICATION_M3U8)\n                .build()");
                    BasePlayer currentPlayer = seriesPartPlayerActivity.getExoPlayer();
                    Intrinsics.checkNotNull(currentPlayer);
                    currentPlayer.addMediaItem(mediaItem);
                }
                // The flag is stored on the activity first and then read back, so the player
                // follows the activity's stored value.
                seriesPartPlayerActivity.setPlayWhenReady(true);
                SimpleExoPlayer playerToStart = seriesPartPlayerActivity.getExoPlayer();
                Intrinsics.checkNotNull(playerToStart);
                boolean shouldPlay = seriesPartPlayerActivity.getPlayWhenReady();
                playerToStart.setPlayWhenReady(shouldPlay);
                SimpleExoPlayer playerToSeek = seriesPartPlayerActivity.getExoPlayer();
                Intrinsics.checkNotNull(playerToSeek);
                // Resumes at the saved window and position; with a non-empty queue a window index
                // at or past the episode count makes ExoPlayer throw IllegalSeekPositionException.
                playerToSeek.seekTo(seriesPartPlayerActivity.getCurrentWindowIndex(), seriesPartPlayerActivity.getPlaybackPositionMs());
                StringBuilder builder = new StringBuilder().append(AppUtils.getTag(seriesPartPlayerActivity)).append("Current Playing Series ");
                Part loggedPart = seriesPartPlayerActivity.currentPart;
                if (loggedPart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPart");
                    throw null;
                }
                List<Episode> loggedEpisodes = loggedPart.getEpisodes();
                Intrinsics.checkNotNull(loggedEpisodes);
                // The same window index picks the episode name, so it must also be below the size
                // of the episode list or get throws IndexOutOfBoundsException.
                AppUtils.log(builder.append(loggedEpisodes.get(seriesPartPlayerActivity.getCurrentWindowIndex()).getName()).append(" - ").append(streamUrl).toString());
                SimpleExoPlayer playerForListener = seriesPartPlayerActivity.getExoPlayer();
                Intrinsics.checkNotNull(playerForListener);
                // A reused player keeps the listener it was given when built.
                if (newPlayer) {
                    playerForListener.addListener(new SeriesPartPlayerListener(seriesPartPlayerActivity));
                }
                SimpleExoPlayer playerToPrepare = seriesPartPlayerActivity.getExoPlayer();
                Intrinsics.checkNotNull(playerToPrepare);
                // prepare runs after the items, seek and listener are in place, so loading starts
                // at the resume point and the listener sees the first state changes.
                playerToPrepare.prepare();
                // Removing before posting keeps at most one pending inUseReporter on the
                // handler, so repeated stream results do not start parallel update loops.
                seriesPartPlayerActivity.getMainHandler().removeCallbacks(seriesPartPlayerActivity.getInUseReporter());
                seriesPartPlayerActivity.getMainHandler().post(seriesPartPlayerActivity.getInUseReporter());
            }
        } else if (observerKind == 1) {
            BaseResponse errorDataResponse = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((SeriesPartPlayerActivity) this.activity) + "@@stream showError " + errorDataResponse);
            // A null error is only logged.
            if (errorDataResponse != null) {
                // 401 and 402 share one path: the server message is replaced by fixed text, shown
                // in an alert, and the login screen is opened.
                if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                    errorDataResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                    AppUtils.showAlert((SeriesPartPlayerActivity) this.activity, errorDataResponse.getMessage());
                    new LoginNavigator((SeriesPartPlayerActivity) this.activity).openLogin();
                } else if (errorDataResponse.getStatusCode() == 405) {
                    // For 405 the server's own message is shown before the profile screen opens.
                    AppUtils.showAlert((SeriesPartPlayerActivity) this.activity, errorDataResponse.getMessage());
                    new ProfileNavigator((SeriesPartPlayerActivity) this.activity).openProfile();
                } else if (errorDataResponse.getStatusCode() == 503) {
                    AppUtils.showServiceUnavailable((SeriesPartPlayerActivity) this.activity, errorDataResponse.getMessage());
                } else {
                    // Any other status code only shows the message as a toast and leaves the
                    // screen as it is.
                    AppUtils.showToast((SeriesPartPlayerActivity) this.activity, errorDataResponse.getMessage());
                }
            }
        } else if (observerKind == 2) {
            // The loading flag is only logged; this screen shows no progress for it.
            AppUtils.log(AppUtils.getTag((SeriesPartPlayerActivity) this.activity) + "@@stream showLoading " + ((Boolean) value));
        } else {
            // Any kind other than 0, 1 or 2 ends in a NullPointerException.
            throw null;
        }
    }
}
