/*
 * Applies each LiveData value to the series season player screen, with the branch picked by the
 * kind given at construction. For a stream result it hides the play icon and cover art, creates an
 * ExoPlayer the first time or clears the one it has, and adds one HLS item per episode of the
 * activity's current season. It then seeks to the saved window and position, gives only a new
 * player the listener, prepares it, and re-posts the activity's in-use reporter on its main
 * handler. Errors go by status code to an alert plus login or profile, a service-unavailable view,
 * or a toast. The loading kind just logs.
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
import com.zalmedex.viatv.ott.data.response.Season;
import com.zalmedex.viatv.ott.data.response.StreamDataResponse;

import java.util.List;

import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.series.player.SeriesSeasonPlayerListener;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind number sets how the incoming value is cast, so pairing an observer with a LiveData of
 * another type fails with ClassCastException.
 */
public final class SeasonPlayerStreamObserver<T> implements Observer<T> {
    // 0: stream data, 1: error, 2: loading state
    public final int kind;
    /**
     * Typed as Object and cast to SeriesSeasonPlayerActivity wherever it is used, so every kind
     * needs that activity.
     */
    public final Object activity;

    public SeasonPlayerStreamObserver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        int observerKind = this.kind;
        if (observerKind == 0) {
            StreamDataResponse streamDataResponse = (StreamDataResponse) value;
            // Logged before the null test, so null stream values still appear in the log.
            AppUtils.log(AppUtils.getTag((SeriesSeasonPlayerActivity) this.activity) + "@@stream " + streamDataResponse);
            if (streamDataResponse != null) {
                SeriesSeasonPlayerActivity seriesSeasonPlayerActivity = (SeriesSeasonPlayerActivity) this.activity;
                // The URL may be null here; the item builder below uses an empty string in its
                // place.
                String streamUrl = streamDataResponse.getStream().getStreamUrl();
                seriesSeasonPlayerActivity.setNextReportSkipped(true);
                seriesSeasonPlayerActivity.setErrorVisible(false);
                seriesSeasonPlayerActivity.setPreviewPending(false);
                ImageView playIconView = seriesSeasonPlayerActivity.findViewById(R.id.image_view_series_player_play);
                // Throws naming the view id if the layout lacks it, before any view is hidden.
                Intrinsics.checkNotNullExpressionValue(playIconView, "image_view_series_player_play");
                // With View.GONE the play icon and cover art leave the layout and
                // uncover the player view.
                playIconView.setVisibility(View.GONE);
                ImageView coverArtView = seriesSeasonPlayerActivity.findViewById(R.id.image_view_series_player_cover_art);
                Intrinsics.checkNotNullExpressionValue(coverArtView, "image_view_series_player_cover_art");
                coverArtView.setVisibility(View.GONE);
                // Recorded before the player field is filled, since the listener step later needs
                // to know whether this player was just built.
                boolean newPlayer = seriesSeasonPlayerActivity.exoPlayer == null;
                if (newPlayer) {
                    // Both timeouts are 8000 ms, and the final true permits redirects that switch
                    // between http and https.
                    DefaultHttpDataSourceFactory httpFactory = new DefaultHttpDataSourceFactory(ExoPlayerLibraryInfo.DEFAULT_USER_AGENT, 8000, 8000, true);
                    // The default factory handles local URIs itself and hands network URIs to the
                    // HTTP factory above.
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(seriesSeasonPlayerActivity, httpFactory);
                    SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(seriesSeasonPlayerActivity);
                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                    playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                    // Written straight into the activity's field, which later calls read back for
                    // every player step.
                    seriesSeasonPlayerActivity.exoPlayer = playerBuilder.build();
                } else {
                    BasePlayer player = seriesSeasonPlayerActivity.exoPlayer;
                    Intrinsics.checkNotNull(player);
                    player.clearMediaItems(); // the new stream replaces the old items
                }
                PlayerView playerView = seriesSeasonPlayerActivity.playerView;
                Intrinsics.checkNotNull(playerView);
                // The view is attached again even to a reused player, keeping it on the activity's
                // current instance.
                playerView.setPlayer(seriesSeasonPlayerActivity.exoPlayer);
                Season season = seriesSeasonPlayerActivity.currentSeason;
                if (season == null) {
                    // This helper always throws with the property name, so the following throw
                    // null cannot run.
                    Intrinsics.throwUninitializedPropertyAccessException("currentSeason");
                    throw null;
                }
                List<Episode> episodes = season.getEpisodes();
                Intrinsics.checkNotNull(episodes);
                // Every episode is queued with the same stream URL.
                for (Episode episode : episodes) {
                    // Only the number of episodes counts here; a season of 4 episodes queues 4
                    // items with the same URL at windows 0 to 3.
                    MediaItem.Builder itemBuilder = new MediaItem.Builder();
                    itemBuilder.setUri(streamUrl == null ? "" : streamUrl);
                    // The HLS MIME type makes the media source factory build an HLS source without
                    // relying on the URL's extension.
                    itemBuilder.setMimeType("application/x-mpegURL");
                    MediaItem mediaItem = itemBuilder.build();
                    Intrinsics.checkNotNullExpressionValue(mediaItem, "Builder()\n                .setUri(/*episode.ottUrl*/streamUrl ?: \"\")\n                .setMimeType(MimeTypes.APPLICATION_M3U8)\n                .build()");
                    BasePlayer currentPlayer = seriesSeasonPlayerActivity.exoPlayer;
                    Intrinsics.checkNotNull(currentPlayer);
                    currentPlayer.addMediaItem(mediaItem);
                }
                // Set on the activity and then read back, so the player takes the activity's
                // stored flag.
                seriesSeasonPlayerActivity.setPlayWhenReady(true);
                SimpleExoPlayer playerToStart = seriesSeasonPlayerActivity.exoPlayer;
                Intrinsics.checkNotNull(playerToStart);
                boolean shouldPlay = seriesSeasonPlayerActivity.getPlayWhenReady();
                playerToStart.setPlayWhenReady(shouldPlay);
                SimpleExoPlayer playerToSeek = seriesSeasonPlayerActivity.exoPlayer;
                Intrinsics.checkNotNull(playerToSeek);
                // Seeks to the saved window and position; if the queue is not empty and the window
                // is not below its size, ExoPlayer throws IllegalSeekPositionException.
                playerToSeek.seekTo(seriesSeasonPlayerActivity.getCurrentWindow(), seriesSeasonPlayerActivity.getPlaybackPosition());
                StringBuilder builder = new StringBuilder().append(AppUtils.getTag(seriesSeasonPlayerActivity)).append("Current Playing Series ");
                Season loggedSeason = seriesSeasonPlayerActivity.currentSeason;
                if (loggedSeason == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentSeason");
                    throw null;
                }
                List<Episode> loggedEpisodes = loggedSeason.getEpisodes();
                Intrinsics.checkNotNull(loggedEpisodes);
                // The saved window also indexes the episode list for the log line, so an index at
                // or past its size throws IndexOutOfBoundsException.
                AppUtils.log(builder.append(loggedEpisodes.get(seriesSeasonPlayerActivity.getCurrentWindow()).getName()).append(" - ").append(streamUrl).toString());
                SimpleExoPlayer playerForListener = seriesSeasonPlayerActivity.exoPlayer;
                Intrinsics.checkNotNull(playerForListener);
                // A reused player keeps the listener it was given when built.
                if (newPlayer) {
                    playerForListener.addListener(new SeriesSeasonPlayerListener(seriesSeasonPlayerActivity));
                }
                SimpleExoPlayer playerToPrepare = seriesSeasonPlayerActivity.exoPlayer;
                Intrinsics.checkNotNull(playerToPrepare);
                // Preparing last means loading begins at the sought position with the listener
                // already attached.
                playerToPrepare.prepare();
                // Removing first leaves at most one pending inUseReporter on the handler, so a
                // second stream result does not double the update rate.
                seriesSeasonPlayerActivity.getMainHandler().removeCallbacks(seriesSeasonPlayerActivity.getInUseReporter());
                seriesSeasonPlayerActivity.getMainHandler().post(seriesSeasonPlayerActivity.getInUseReporter());
            }
        } else if (observerKind == 1) {
            BaseResponse errorDataResponse = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((SeriesSeasonPlayerActivity) this.activity) + "@@stream showError " + errorDataResponse);
            // A null error value gets logged and nothing more.
            if (errorDataResponse != null) {
                // Either 401 or 402 overwrites the server message with fixed text, shows it as an
                // alert and opens login.
                if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                    errorDataResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                    AppUtils.showAlert((SeriesSeasonPlayerActivity) this.activity, errorDataResponse.getMessage());
                    new LoginNavigator((SeriesSeasonPlayerActivity) this.activity).openLogin();
                } else if (errorDataResponse.getStatusCode() == 405) {
                    // For 405 the server message is kept for the alert, then the profile screen is
                    // opened.
                    AppUtils.showAlert((SeriesSeasonPlayerActivity) this.activity, errorDataResponse.getMessage());
                    new ProfileNavigator((SeriesSeasonPlayerActivity) this.activity).openProfile();
                } else if (errorDataResponse.getStatusCode() == 503) {
                    AppUtils.showServiceUnavailable((SeriesSeasonPlayerActivity) this.activity, errorDataResponse.getMessage());
                } else {
                    // All other codes only produce a toast, with no navigation.
                    AppUtils.showToast((SeriesSeasonPlayerActivity) this.activity, errorDataResponse.getMessage());
                }
            }
        } else if (observerKind == 2) {
            // Logging is the only effect of the loading flag on this screen.
            AppUtils.log(AppUtils.getTag((SeriesSeasonPlayerActivity) this.activity) + "@@stream showLoading " + ((Boolean) value));
        } else {
            // Kinds outside 0 to 2 throw a NullPointerException.
            throw null;
        }
    }
}
