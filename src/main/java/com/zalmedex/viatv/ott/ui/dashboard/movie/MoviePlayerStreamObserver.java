/*
 * Drives a MoviePlayerActivity from three observed streams, with the branch chosen by kind: 0
 * receives the stream response and starts playback, 1 an error response and 2 the loading flag,
 * which is only logged. For kind 0, the activity's player is built on the first response with an
 * HTTP source that uses 8-second connect and read timeouts and allows cross-protocol redirects.
 * Later responses reuse that player and clear its media items. The URL is then added as an HLS
 * item, seeked to the activity's window index and continue-watching position, and prepared. Last,
 * the profile usage reporter is posted to the playback handler.
 */
package com.zalmedex.viatv.ott.ui.dashboard.movie;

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
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.Movie;
import com.zalmedex.viatv.ott.data.response.StreamDataResponse;

import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.movie.ui.MoviePlayerListener;
import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * kind picks the branch in onChanged, and owner is the activity, held as Object and cast to
 * MoviePlayerActivity at each use.
 */
public final class MoviePlayerStreamObserver<T> implements Observer<T> {
    /**
     * Only 0, 1 and 2 are handled; any other value makes onChanged throw a NullPointerException.
     */
    public final int kind;
    public final Object owner;

    public MoviePlayerStreamObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            StringBuilder stringBuilder;
            if (kind == 1) {
                // The kind 1 stream must carry ErrorDataResponse values; a null value is logged
                // and then ignored.
                BaseResponse errorResponse = (ErrorDataResponse) value;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((MoviePlayerActivity) this.owner));
                stringBuilder.append("@@stream showError ");
                stringBuilder.append(errorResponse);
                AppUtils.log(stringBuilder.toString());
                if (errorResponse != null) {
                    // Status 401 and 402 replace the server's message with a fixed re-login text,
                    // toast it, then open login from the player activity.
                    if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                        errorResponse.setMessage("You haven't used Nimbus Play in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((MoviePlayerActivity) this.owner, errorResponse.getMessage());
                        new LoginNavigator((MoviePlayerActivity) this.owner).openLogin();
                    } else if (errorResponse.getStatusCode() == 405) {
                        AppUtils.showToast((MoviePlayerActivity) this.owner, errorResponse.getMessage());
                        new ProfileNavigator((MoviePlayerActivity) this.owner).openProfile();
                    } else if (errorResponse.getStatusCode() == 503) {
                        AppUtils.showServiceUnavailable((MoviePlayerActivity) this.owner, errorResponse.getMessage());
                    } else {
                        AppUtils.showAlert((MoviePlayerActivity) this.owner, errorResponse.getMessage());
                    }
                }
            } else if (kind == 2) {
                // Kind 2 changes no UI here; a null flag is logged as "null".
                Boolean loading = (Boolean) value;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((MoviePlayerActivity) this.owner));
                stringBuilder.append("@@stream showLoading ");
                stringBuilder.append(loading);
                AppUtils.log(stringBuilder.toString());
            } else {
                throw null;
            }
        } else {
            StreamDataResponse streamDataResponse = (StreamDataResponse) value;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(AppUtils.getTag((MoviePlayerActivity) this.owner));
            stringBuilder.append("@@stream ");
            stringBuilder.append(streamDataResponse);
            AppUtils.log(stringBuilder.toString());
            if (streamDataResponse != null) {
                MoviePlayerActivity moviePlayerActivity = (MoviePlayerActivity) this.owner;
                // getStream() must not return null, or this line throws; a null URL is allowed and
                // is handled when the media item is built.
                String streamUrl = streamDataResponse.getStream().getStreamUrl();
                moviePlayerActivity.setAutoPlayEnabled(true);
                moviePlayerActivity.setErrorVisible(false);
                moviePlayerActivity.setPlayerReleased(false);
                ImageView imageViewMoviePlayPause = moviePlayerActivity.findViewById(R.id.image_view_movie_player_play);
                // Each of these not-null checks throws if the layout lacks the view id, and that
                // happens before any player work is done.
                Intrinsics.checkNotNullExpressionValue(imageViewMoviePlayPause, "image_view_movie_player_play");
                imageViewMoviePlayPause.setVisibility(View.GONE);
                ImageView imageViewCoverArt = moviePlayerActivity.findViewById(R.id.image_view_movie_player_cover_art);
                Intrinsics.checkNotNullExpressionValue(imageViewCoverArt, "image_view_movie_player_cover_art");
                imageViewCoverArt.setVisibility(View.GONE);
                // The player is read once, before any new player is created, so existingPlayer
                // still tells later steps whether this call built the player.
                BasePlayer existingPlayer = moviePlayerActivity.getPlayer();
                if (existingPlayer == null) {
                    // create the player on first use
                    DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(ExoPlayerLibraryInfo.DEFAULT_USER_AGENT, 8000, 8000, true);
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(moviePlayerActivity, httpDataSourceFactory);
                    SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(moviePlayerActivity);
                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                    builder.setMediaSourceFactory(mediaSourceFactory);
                    moviePlayerActivity.setPlayer(builder.build());
                } else {
                    Intrinsics.checkNotNull(existingPlayer);
                    existingPlayer.clearMediaItems(); // the new stream replaces the old items
                }
                // playerView must already be set; the player is attached to the view on every
                // response, whether it is new or reused.
                PlayerView playerView = moviePlayerActivity.playerView;
                Intrinsics.checkNotNull(playerView);
                playerView.setPlayer(moviePlayerActivity.getPlayer());
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                // A null URL becomes an empty string, so an item is still added and the player is
                // still prepared.
                mediaItemBuilder.setUri(streamUrl == null ? "" : streamUrl);
                mediaItemBuilder.setMimeType("application/x-mpegURL");
                MediaItem mediaItem = mediaItemBuilder.build();
                // The long string is only the label used in the exception if the built item were
                // null.
                Intrinsics.checkNotNullExpressionValue(mediaItem, "Builder()\n            .setUri(/*currentMovie.ottUrl*/streamUrl ?: \"\")\n            .setMimeType(MimeTypes.APPLICATION_M3U8)\n            .build()");
                BasePlayer mediaPlayer = moviePlayerActivity.getPlayer();
                Intrinsics.checkNotNull(mediaPlayer);
                mediaPlayer.addMediaItem(mediaItem);
                // The activity's playWhenReady field is set first and then copied to the player,
                // so the two stay equal.
                moviePlayerActivity.setPlayWhenReady(true);
                SimpleExoPlayer player = moviePlayerActivity.getPlayer();
                Intrinsics.checkNotNull(player);
                player.setPlayWhenReady(moviePlayerActivity.getPlayWhenReady());
                player = moviePlayerActivity.getPlayer();
                Intrinsics.checkNotNull(player);
                // The seek comes after the item is added and before prepare, so playback starts at
                // the continue-watching position of the given window.
                player.seekTo(moviePlayerActivity.getCurrentWindowIndex(), moviePlayerActivity.getContinueWatchingPosition());
                StringBuilder playingMessage = new StringBuilder();
                playingMessage.append(AppUtils.getTag(moviePlayerActivity));
                playingMessage.append("Current Playing Movie ");
                // currentMovie must be set; if it is not, this throws after the player has been
                // configured, and prepare and the usage reporter are then skipped.
                Movie currentMovie = moviePlayerActivity.currentMovie;
                if (currentMovie == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentMovie");
                    throw null;
                }
                playingMessage.append(currentMovie.getName());
                playingMessage.append(" - ");
                playingMessage.append(streamUrl);
                AppUtils.log(playingMessage.toString());
                player = moviePlayerActivity.getPlayer();
                Intrinsics.checkNotNull(player);
                // This tests existingPlayer, captured before creation, not the current player, so
                // the listener is added only on the call that built the player and reused players
                // don't get duplicate listeners.
                if (existingPlayer == null) {
                    player.addListener(new MoviePlayerListener(moviePlayerActivity)); // once per player
                }
                player = moviePlayerActivity.getPlayer();
                Intrinsics.checkNotNull(player);
                // prepare runs last, after the media item, play-when-ready flag and seek position
                // are all set.
                player.prepare();
                // Removing the callback before posting keeps at most one pending profileUsageReporter
                // run, even when several stream responses arrive.
                moviePlayerActivity.getPlaybackHandler().removeCallbacks(moviePlayerActivity.getProfileUsageReporter());
                moviePlayerActivity.getPlaybackHandler().post(moviePlayerActivity.getProfileUsageReporter());
            }
        }
    }
}
