package unnamed;

import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.Part;
import com.zalmedex.viatv.ott.data.response.StreamDataResponse;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import java.util.List;

import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.series.player.SeriesPlayerListener;
import o0.p.r;
import p0.d.a.b.a2;
import p0.d.a.b.d1;
import p0.d.a.b.h0;
import p0.d.a.b.x0_2;
import s0.t.c.h;

/**
 * Observer shared by three stream events of the series part player. Activity must be a
 * SeriesPartPlayerActivity because every branch casts it. A kind other than 0, 1 or 2 throws a
 * NullPointerException on the first delivered value.
 */
public final class SeriesPartObserver<T> implements r<T> {
    // 0: stream data, 1: error, 2: loading state
    public final int kind;
    public final Object activity;

    public SeriesPartObserver(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // o0.p.r
    public final void a(T t) {
        int i = this.kind;
        if (i == 0) {
            StreamDataResponse streamDataResponse = (StreamDataResponse) t;
            AppUtils.logDebug(AppUtils.getLogPrefix((SeriesPartPlayerActivity) this.activity) + "@@stream " + streamDataResponse);
            // A null stream result is only logged and leaves the player and views untouched.
            if (streamDataResponse != null) {
                SeriesPartPlayerActivity seriesPartPlayerActivity = (SeriesPartPlayerActivity) this.activity;
                String streamUrl = streamDataResponse.getStream().getStreamUrl();
                seriesPartPlayerActivity.isSeriesPlaybackEnabled = true;
                seriesPartPlayerActivity.setPlayerControlsVisible(false);
                seriesPartPlayerActivity.isPreviewNavigation = false;
                ImageView imageView = (ImageView) seriesPartPlayerActivity.findViewById(R.id.image_view_series_player_play);
                h.d(imageView, "image_view_series_player_play");
                // Visibility 8 is View.GONE, so the play icon and cover art drop out of the layout
                // and the player view shows.
                imageView.setVisibility(8);
                ImageView imageView2 = (ImageView) seriesPartPlayerActivity.findViewById(R.id.image_view_series_player_cover_art);
                h.d(imageView2, "image_view_series_player_cover_art");
                imageView2.setVisibility(8);
                // The player is built only once per activity. Later stream results reuse the same
                // instance.
                if (seriesPartPlayerActivity.exoPlayer == null) {
                    p0.d.a.b.t2.u httpFactory = new p0.d.a.b.t2.u(x0_2.a, 8000, 8000, true);
                    p0.d.a.b.t2.s dataSourceFactory = new p0.d.a.b.t2.s(seriesPartPlayerActivity, httpFactory);
                    a2.b playerBuilder = new a2.b(seriesPartPlayerActivity);
                    p0.d.a.b.p2.u mediaSourceFactory = new p0.d.a.b.p2.u(dataSourceFactory);
                    p0.d.a.b.s2.l.g(!playerBuilder.q_2);
                    playerBuilder.e = mediaSourceFactory;
                    seriesPartPlayerActivity.exoPlayer = playerBuilder.a();
                } else {
                    h0 player = seriesPartPlayerActivity.exoPlayer;
                    h.c(player);
                    com.zalmedex.viatv.ott.R();
                }
                PlayerView playerView = seriesPartPlayerActivity.playerView;
                h.c(playerView);
                playerView.setPlayer(seriesPartPlayerActivity.exoPlayer);
                Part part = seriesPartPlayerActivity.currentPart;
                // A missing part stops the rest of the setup with an exception.
                if (part == null) {
                    h.l("currentPart");
                    throw null;
                }
                List<Episode> episodes = part.getEpisodes();
                h.c(episodes);
                // Every episode is queued with the same stream URL.
                for (Episode episode : episodes) {
                    d1.c itemBuilder = new d1.c();
                    // A null URL becomes an empty string, so the builder always receives a URI.
                    // Each item is typed as an HLS playlist.
                    itemBuilder.c(streamUrl == null ? "" : streamUrl);
                    itemBuilder.c = "application/x-mpegURL";
                    d1 mediaItem = itemBuilder.a();
                    h.d(mediaItem, "Builder()\n                .setUri(/*episode.ottUrl*/streamUrl ?: \"\")\n                .setMimeType(MimeTypes.APPLICATION_M3U8)\n                .build()");
                    h0 currentPlayer = seriesPartPlayerActivity.exoPlayer;
                    h.c(currentPlayer);
                    currentPlayer.a(mediaItem);
                }
                seriesPartPlayerActivity.playWhenReady = true;
                a2 mediaPlayer = seriesPartPlayerActivity.exoPlayer;
                h.c(mediaPlayer);
                boolean shouldPlay = seriesPartPlayerActivity.playWhenReady;
                mediaPlayer.e(shouldPlay);
                a2 mediaPlayer2 = seriesPartPlayerActivity.exoPlayer;
                h.c(mediaPlayer2);
                // currentWindowIndex must be a valid index into the part's episodes. The log line
                // below reads episodes.get with it and throws IndexOutOfBoundsException otherwise.
                mediaPlayer2.j(seriesPartPlayerActivity.currentWindowIndex, seriesPartPlayerActivity.playbackPositionMs);
                StringBuilder builder = new StringBuilder().append(AppUtils.getLogPrefix(seriesPartPlayerActivity)).append("Current Playing Series ");
                Part part2 = seriesPartPlayerActivity.currentPart;
                if (part2 == null) {
                    h.l("currentPart");
                    throw null;
                }
                List<Episode> episodes2 = part2.getEpisodes();
                h.c(episodes2);
                AppUtils.logDebug(builder.append(episodes2.get(seriesPartPlayerActivity.currentWindowIndex).getName()).append(" - ").append(streamUrl).toString());
                a2 mediaPlayer3 = seriesPartPlayerActivity.exoPlayer;
                h.c(mediaPlayer3);
                mediaPlayer3.A(new SeriesPlayerListener(seriesPartPlayerActivity));
                a2 mediaPlayer4 = seriesPartPlayerActivity.exoPlayer;
                h.c(mediaPlayer4);
                mediaPlayer4.c();
                // Removing before posting keeps at most one pending progressRunnable on the
                // handler, so repeated stream results do not start parallel update loops.
                seriesPartPlayerActivity.mainHandler.removeCallbacks(seriesPartPlayerActivity.progressRunnable);
                seriesPartPlayerActivity.mainHandler.post(seriesPartPlayerActivity.progressRunnable);
            }
        } else if (i == 1) {
            BaseResponse errorDataResponse = (ErrorDataResponse) t;
            AppUtils.logDebug(AppUtils.getLogPrefix((SeriesPartPlayerActivity) this.activity) + "@@stream showError " + errorDataResponse);
            if (errorDataResponse != null) {
                // 401 and 402 replace the server message before the alert and then open login. 405
                // opens the profile screen, and 503 uses the service-unavailable view. Any other
                // code shows the server message as sent. Unlike the splash observer, no branch
                // returns early, though nothing follows.
                if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                    errorDataResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                    AppUtils.showAlert((SeriesPartPlayerActivity) this.activity, errorDataResponse.getMessage());
                    new LoginNavigator((SeriesPartPlayerActivity) this.activity).openLogin();
                } else if (errorDataResponse.getStatusCode() == 405) {
                    AppUtils.showAlert((SeriesPartPlayerActivity) this.activity, errorDataResponse.getMessage());
                    new ProfileNavigator((SeriesPartPlayerActivity) this.activity).openProfile();
                } else if (errorDataResponse.getStatusCode() == 503) {
                    AppUtils.showServiceUnavailable((SeriesPartPlayerActivity) this.activity, errorDataResponse.getMessage());
                } else {
                    AppUtils.showErrorMessage((SeriesPartPlayerActivity) this.activity, errorDataResponse.getMessage());
                }
            }
        } else if (i == 2) {
            // The loading state is only logged here. A null value prints as "null".
            AppUtils.logDebug(AppUtils.getLogPrefix((SeriesPartPlayerActivity) this.activity) + "@@stream showLoading " + ((Boolean) t));
        } else {
            throw null;
        }
    }
}
