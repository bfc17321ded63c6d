package unnamed;

import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.Movie;
import com.zalmedex.viatv.ott.data.response.StreamDataResponse;
import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.movie.ui.MoviePlayerListener;
import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;
import p0.d.a.b.a2;
import p0.d.a.b.d1;
import p0.d.a.b.x0_2;

/**
 * The owner must be a MoviePlayerActivity. Type 0 receives a StreamDataResponse, 1 an
 * ErrorDataResponse, 2 a Boolean loading flag, and any other type reaches throw null.
 */
public final class MoviePlayerObserver2<T> implements o0.p.r<T> {
    public final int type;
    public final Object owner;

    public MoviePlayerObserver2(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void a(T t) {
        int i = this.type;
        if (i != 0) {
            StringBuilder stringBuilder;
            if (i == 1) {
                BaseResponse errorDataResponse = (ErrorDataResponse) t;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((MoviePlayerActivity) this.owner));
                stringBuilder.append("@@stream showError ");
                stringBuilder.append(errorDataResponse);
                AppUtils.log(stringBuilder.toString());
                if (errorDataResponse != null) {
                    if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                        errorDataResponse.setMessage("You haven't used Nimbus Play in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showMessage((MoviePlayerActivity) this.owner, errorDataResponse.getMessage());
                        new LoginNavigator((MoviePlayerActivity) this.owner).openLogin();
                    } else if (errorDataResponse.getStatusCode() == 405) {
                        AppUtils.showMessage((MoviePlayerActivity) this.owner, errorDataResponse.getMessage());
                        new ProfileNavigator((MoviePlayerActivity) this.owner).openProfile();
                    } else if (errorDataResponse.getStatusCode() == 503) {
                        AppUtils.showServerError((MoviePlayerActivity) this.owner, errorDataResponse.getMessage());
                    } else {
                        // Any remaining status opens an error dialog, so every non-null error is
                        // shown in some form.
                        AppUtils.showErrorDialog((MoviePlayerActivity) this.owner, errorDataResponse.getMessage());
                    }
                }
            } else if (i == 2) {
                Boolean bool = (Boolean) t;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((MoviePlayerActivity) this.owner));
                stringBuilder.append("@@stream showLoading ");
                stringBuilder.append(bool);
                AppUtils.log(stringBuilder.toString());
            } else {
                throw null;
            }
        } else {
            StreamDataResponse streamDataResponse = (StreamDataResponse) t;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(AppUtils.getTag((MoviePlayerActivity) this.owner));
            stringBuilder2.append("@@stream ");
            stringBuilder2.append(streamDataResponse);
            AppUtils.log(stringBuilder2.toString());
            // A null stream response is only logged, and the player is left as it was.
            if (streamDataResponse != null) {
                MoviePlayerActivity moviePlayerActivity = (MoviePlayerActivity) this.owner;
                // getStream() must be non-null. The URL itself may be null; it becomes an empty
                // string when the media item is built.
                String streamUrl = streamDataResponse.getStream().getStreamUrl();
                // Before playback starts, the activity is marked as auto-playing and not released,
                // and the error, play button and cover art are hidden.
                moviePlayerActivity.autoPlayEnabled = true;
                moviePlayerActivity.setErrorVisible(false);
                moviePlayerActivity.isPlayerReleased = false;
                ImageView imageViewMoviePlayPause = (ImageView) moviePlayerActivity.findViewById(R.id.image_view_movie_player_play);
                s0.t.c.h.d(imageViewMoviePlayPause, "image_view_movie_player_play");
                imageViewMoviePlayPause.setVisibility(8);
                ImageView imageViewCoverArt = (ImageView) moviePlayerActivity.findViewById(R.id.image_view_movie_player_cover_art);
                s0.t.c.h.d(imageViewCoverArt, "image_view_movie_player_cover_art");
                imageViewCoverArt.setVisibility(8);
                // A player is built only when none exists. Later stream responses reuse the same
                // instance.
                p0.d.a.b.h0 existingPlayer = moviePlayerActivity.player;
                if (existingPlayer == null) {
                    // create the player on first use
                    p0.d.a.b.t2.u httpDataSourceFactory = new p0.d.a.b.t2.u(x0_2.a, 8000, 8000, true);
                    p0.d.a.b.t2.s dataSourceFactory = new p0.d.a.b.t2.s(moviePlayerActivity, httpDataSourceFactory);
                    a2.b builder = new a2.b(moviePlayerActivity);
                    p0.d.a.b.p2.u mediaSourceFactory = new p0.d.a.b.p2.u(dataSourceFactory);
                    p0.d.a.b.s2.l.g(!builder.q_2);
                    builder.e = mediaSourceFactory;
                    moviePlayerActivity.player = builder.a();
                } else {
                    s0.t.c.h.c(existingPlayer);
                    com.zalmedex.viatv.ott.R();
                }
                PlayerView playerView = moviePlayerActivity.playerView;
                s0.t.c.h.c(playerView);
                // playerView must already be set. It is bound to the player on every response,
                // whether the player is new or reused.
                playerView.setPlayer(moviePlayerActivity.player);
                d1.c mediaItemBuilder = new d1.c();
                mediaItemBuilder.c(streamUrl == null ? "" : streamUrl);
                // The MIME type is always set to an HLS playlist, whatever the URL looks like.
                mediaItemBuilder.c = "application/x-mpegURL";
                d1 mediaItem = mediaItemBuilder.a();
                s0.t.c.h.d(mediaItem, "Builder()\n            .setUri(/*currentMovie.ottUrl*/streamUrl ?: \"\")\n            .setMimeType(MimeTypes.APPLICATION_M3U8)\n            .build()");
                p0.d.a.b.h0 mediaPlayer = moviePlayerActivity.player;
                s0.t.c.h.c(mediaPlayer);
                mediaPlayer.a(mediaItem);
                moviePlayerActivity.playWhenReady = true;
                a2 player = moviePlayerActivity.player;
                s0.t.c.h.c(player);
                player.e(moviePlayerActivity.playWhenReady);
                player = moviePlayerActivity.player;
                s0.t.c.h.c(player);
                // Playback resumes at the activity's currentWindowIndex and
                // continueWatchingPosition, so both must hold the intended values before the
                // stream arrives.
                player.j(moviePlayerActivity.currentWindowIndex, moviePlayerActivity.continueWatchingPosition);
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(AppUtils.getTag(moviePlayerActivity));
                stringBuilder3.append("Current Playing Movie ");
                Movie currentMovie = moviePlayerActivity.currentMovie;
                // currentMovie must be set before the stream arrives. If it is unset, the check
                // throws after the player has already received its media item.
                if (currentMovie == null) {
                    s0.t.c.h.l("currentMovie");
                    throw null;
                }
                stringBuilder3.append(currentMovie.getName());
                stringBuilder3.append(" - ");
                stringBuilder3.append(streamUrl);
                AppUtils.log(stringBuilder3.toString());
                player = moviePlayerActivity.player;
                s0.t.c.h.c(player);
                player.A(new MoviePlayerListener(moviePlayerActivity));
                player = moviePlayerActivity.player;
                s0.t.c.h.c(player);
                player.c();
                // Removing the callback before posting keeps at most one pending positionSaver
                // run, even when several stream responses arrive.
                moviePlayerActivity.playbackHandler.removeCallbacks(moviePlayerActivity.positionSaver);
                moviePlayerActivity.playbackHandler.post(moviePlayerActivity.positionSaver);
            }
        }
    }
}
