package unnamed;

import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.Season;
import com.zalmedex.viatv.ott.data.response.StreamDataResponse;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import java.util.List;

import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.series.player.SeriesSeasonPlayerListener;
import o0.p.r;
import p0.d.a.b.a2;
import p0.d.a.b.d1;
import p0.d.a.b.h0;
import p0.d.a.b.x0_2;
import s0.t.c.h;

/**
 * Observer shared by three stream events of the series season player. Activity must be a
 * SeriesSeasonPlayerActivity because every branch casts it. A kind other than 0, 1 or 2 throws a
 * NullPointerException on the first delivered value.
 */
public final class SeriesSeasonObserver<T> implements r<T> {
    // 0: stream data, 1: error, 2: loading state
    public final int kind;
    public final Object activity;

    public SeriesSeasonObserver(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // o0.p.r
    public final void a(T t) {
        int i = this.kind;
        if (i == 0) {
            StreamDataResponse streamDataResponse = (StreamDataResponse) t;
            AppUtils.logDebug(AppUtils.getLogPrefix((SeriesSeasonPlayerActivity) this.activity) + "@@stream " + streamDataResponse);
            // A null stream result is only logged and changes nothing on screen.
            if (streamDataResponse != null) {
                SeriesSeasonPlayerActivity seriesSeasonPlayerActivity = (SeriesSeasonPlayerActivity) this.activity;
                String streamUrl = streamDataResponse.getStream().getStreamUrl();
                seriesSeasonPlayerActivity.isAutoPlay = true;
                seriesSeasonPlayerActivity.setPlayerControlsVisible(false);
                seriesSeasonPlayerActivity.isPreviewPending = false;
                ImageView imageView = (ImageView) seriesSeasonPlayerActivity.findViewById(R.id.image_view_series_player_play);
                h.d(imageView, "image_view_series_player_play");
                // Visibility 8 is View.GONE, so the play icon and cover art leave the layout and
                // uncover the player view.
                imageView.setVisibility(8);
                ImageView imageView2 = (ImageView) seriesSeasonPlayerActivity.findViewById(R.id.image_view_series_player_cover_art);
                h.d(imageView2, "image_view_series_player_cover_art");
                imageView2.setVisibility(8);
                // The player is created on the first stream result only. Any later result works on
                // the existing instance.
                if (seriesSeasonPlayerActivity.exoPlayer == null) {
                    p0.d.a.b.t2.u httpFactory = new p0.d.a.b.t2.u(x0_2.a, 8000, 8000, true);
                    p0.d.a.b.t2.s dataSourceFactory = new p0.d.a.b.t2.s(seriesSeasonPlayerActivity, httpFactory);
                    a2.b playerBuilder = new a2.b(seriesSeasonPlayerActivity);
                    p0.d.a.b.p2.u mediaSourceFactory = new p0.d.a.b.p2.u(dataSourceFactory);
                    p0.d.a.b.s2.l.g(!playerBuilder.q_2);
                    playerBuilder.e = mediaSourceFactory;
                    seriesSeasonPlayerActivity.exoPlayer = playerBuilder.a();
                } else {
                    h0 player = seriesSeasonPlayerActivity.exoPlayer;
                    h.c(player);
                    com.zalmedex.viatv.ott.R();
                }
                PlayerView playerView = seriesSeasonPlayerActivity.playerView;
                h.c(playerView);
                playerView.setPlayer(seriesSeasonPlayerActivity.exoPlayer);
                Season season = seriesSeasonPlayerActivity.currentSeason;
                // Without a current season the method ends here with an exception, before any item
                // is queued.
                if (season == null) {
                    h.l("currentSeason");
                    throw null;
                }
                List<Episode> episodes = season.getEpisodes();
                h.c(episodes);
                // Every episode is queued with the same stream URL.
                for (Episode episode : episodes) {
                    d1.c itemBuilder = new d1.c();
                    // A null URL is replaced by an empty string so the builder always gets a URI.
                    // Every item is marked as an HLS playlist.
                    itemBuilder.c(streamUrl == null ? "" : streamUrl);
                    itemBuilder.c = "application/x-mpegURL";
                    d1 mediaItem = itemBuilder.a();
                    h.d(mediaItem, "Builder()\n                .setUri(/*episode.ottUrl*/streamUrl ?: \"\")\n                .setMimeType(MimeTypes.APPLICATION_M3U8)\n                .build()");
                    h0 currentPlayer = seriesSeasonPlayerActivity.exoPlayer;
                    h.c(currentPlayer);
                    currentPlayer.a(mediaItem);
                }
                seriesSeasonPlayerActivity.isPlayerMuted = true;
                a2 mediaPlayer = seriesSeasonPlayerActivity.exoPlayer;
                h.c(mediaPlayer);
                boolean shouldPlay = seriesSeasonPlayerActivity.isPlayerMuted;
                mediaPlayer.e(shouldPlay);
                a2 mediaPlayer2 = seriesSeasonPlayerActivity.exoPlayer;
                h.c(mediaPlayer2);
                // currentWindow doubles as an index into the season's episodes for the log line
                // below. A value outside the list throws IndexOutOfBoundsException there.
                mediaPlayer2.j(seriesSeasonPlayerActivity.currentWindow, seriesSeasonPlayerActivity.playbackPosition);
                StringBuilder builder = new StringBuilder().append(AppUtils.getLogPrefix(seriesSeasonPlayerActivity)).append("Current Playing Series ");
                Season season2 = seriesSeasonPlayerActivity.currentSeason;
                if (season2 == null) {
                    h.l("currentSeason");
                    throw null;
                }
                List<Episode> episodes2 = season2.getEpisodes();
                h.c(episodes2);
                AppUtils.logDebug(builder.append(episodes2.get(seriesSeasonPlayerActivity.currentWindow).getName()).append(" - ").append(streamUrl).toString());
                a2 mediaPlayer3 = seriesSeasonPlayerActivity.exoPlayer;
                h.c(mediaPlayer3);
                mediaPlayer3.A(new SeriesSeasonPlayerListener(seriesSeasonPlayerActivity));
                a2 mediaPlayer4 = seriesSeasonPlayerActivity.exoPlayer;
                h.c(mediaPlayer4);
                mediaPlayer4.c();
                // Removing first leaves at most one pending positionUpdater on the handler, so a
                // second stream result does not double the update rate.
                seriesSeasonPlayerActivity.mainHandler.removeCallbacks(seriesSeasonPlayerActivity.positionUpdater);
                seriesSeasonPlayerActivity.mainHandler.post(seriesSeasonPlayerActivity.positionUpdater);
            }
        } else if (i == 1) {
            BaseResponse errorDataResponse = (ErrorDataResponse) t;
            AppUtils.logDebug(AppUtils.getLogPrefix((SeriesSeasonPlayerActivity) this.activity) + "@@stream showError " + errorDataResponse);
            if (errorDataResponse != null) {
                // 401 and 402 get a replaced message, an alert and the login screen. 405 alerts
                // and opens the profile screen, and 503 shows the service-unavailable view. Other
                // codes show the server's own message.
                if (errorDataResponse.getStatusCode() == 402 || errorDataResponse.getStatusCode() == 401) {
                    errorDataResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                    AppUtils.showAlert((SeriesSeasonPlayerActivity) this.activity, errorDataResponse.getMessage());
                    new LoginNavigator((SeriesSeasonPlayerActivity) this.activity).openLogin();
                } else if (errorDataResponse.getStatusCode() == 405) {
                    AppUtils.showAlert((SeriesSeasonPlayerActivity) this.activity, errorDataResponse.getMessage());
                    new ProfileNavigator((SeriesSeasonPlayerActivity) this.activity).openProfile();
                } else if (errorDataResponse.getStatusCode() == 503) {
                    AppUtils.showServiceUnavailable((SeriesSeasonPlayerActivity) this.activity, errorDataResponse.getMessage());
                } else {
                    AppUtils.showErrorMessage((SeriesSeasonPlayerActivity) this.activity, errorDataResponse.getMessage());
                }
            }
        } else if (i == 2) {
            // The loading state only produces a log line. A null value prints as "null".
            AppUtils.logDebug(AppUtils.getLogPrefix((SeriesSeasonPlayerActivity) this.activity) + "@@stream showLoading " + ((Boolean) t));
        } else {
            throw null;
        }
    }
}
