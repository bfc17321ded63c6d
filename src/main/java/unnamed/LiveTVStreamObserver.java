package unnamed;

import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.livetv.player.LiveTVPlayerListener;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.data.response.LiveTVCategory;
import com.zalmedex.viatv.ott.data.response.StreamDataResponse;
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import p0.d.a.b.a2;
import p0.d.a.b.d1;
import p0.d.a.b.x0_2;

/**
 * owner must be a LiveTVPlayerActivity. Kind 0 builds or reuses the player and starts playback,
 * kind 1 routes errors by HTTP status, kind 2 only logs.
 */
public final class LiveTVStreamObserver<T> implements o0.p.r<T> {
    // Selects what is observed: 0 stream, 1 error, 2 loading state.
    public final int kind;
    public final Object owner;

    public LiveTVStreamObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(T value) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ErrorDataResponse error = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.logTag((LiveTVPlayerActivity) this.owner) + "@@stream showError " + error);
                if (error != null) {
                    // 401 and 402 share a path: the server message is replaced with fixed text
                    // before the toast, then login opens.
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
                        AppUtils.showError((LiveTVPlayerActivity) this.owner, error.getMessage());
                    }
                }
            } else if (i == 2) {
                AppUtils.log(AppUtils.logTag((LiveTVPlayerActivity) this.owner) + "@@stream showLoading " + ((Boolean) value));
            } else {
                throw null;
            }
        } else {
            StreamDataResponse response = (StreamDataResponse) value;
            AppUtils.log(AppUtils.logTag((LiveTVPlayerActivity) this.owner) + "@@stream " + response);
            if (response != null) {
                LiveTVPlayerActivity activity = (LiveTVPlayerActivity) this.owner;
                String streamUrl = response.getStream().getStreamUrl();
                activity.autoPlayEnabled = true;
                activity.setErrorContainerVisible(false);
                activity.isManualSelection = false;
                p0.d.a.b.h0 player = activity.player;
                // A player is built only on the first stream; later emissions reuse it, so
                // settings given to the builder apply once.
                if (player == null) {
                    p0.d.a.b.t2.u httpFactory = new p0.d.a.b.t2.u(x0_2.a, 8000, 8000, true);
                    p0.d.a.b.t2.s dataSourceFactory = new p0.d.a.b.t2.s(activity, httpFactory);
                    a2.b playerBuilder = new a2.b(activity);
                    p0.d.a.b.p2.u mediaSourceFactory = new p0.d.a.b.p2.u(dataSourceFactory);
                    p0.d.a.b.s2.l.g(!playerBuilder.q_2);
                    playerBuilder.e = mediaSourceFactory;
                    activity.player = playerBuilder.a();
                } else {
                    s0.t.c.h.c(player);
                    com.zalmedex.viatv.ott.R();
                }
                PlayerView playerView = activity.playerView;
                s0.t.c.h.c(playerView);
                playerView.setPlayer(activity.player);
                LiveTVCategory category = activity.currentCategory;
                // currentCategory must be set before a stream arrives, otherwise this throws.
                if (category == null) {
                    s0.t.c.h.l("currentCategory");
                    throw null;
                }
                // Every channel of the category gets a media item for the current stream URL.
                for (LiveTV liveTV : category.getLiveTV()) {
                    d1.c itemBuilder = new d1.c();
                    // A null URL becomes an empty URI rather than skipping the item.
                    itemBuilder.c(streamUrl == null ? "" : streamUrl);
                    // Declared as an HLS playlist (M3U8) type.
                    itemBuilder.c = "application/x-mpegURL";
                    d1 mediaItem = itemBuilder.a();
                    s0.t.c.h.d(mediaItem,
                            "Builder()\n                .setUri(/*liveTV.ottUrl*/streamUrl ?: \"\")\n                .setMimeType(MimeTypes.APPLICATION_M3U8)\n                .build()");
                    p0.d.a.b.h0 currentPlayer = activity.player;
                    s0.t.c.h.c(currentPlayer);
                    currentPlayer.a(mediaItem);
                }
                // The activity's playWhenReady is set to true first, so its stored value matches
                // what the player is given.
                activity.playWhenReady = true;
                a2 playWhenReadyPlayer = activity.player;
                s0.t.c.h.c(playWhenReadyPlayer);
                playWhenReadyPlayer.e(activity.playWhenReady);
                a2 seekPlayer = activity.player;
                s0.t.c.h.c(seekPlayer);
                seekPlayer.j(activity.currentWindowIndex, activity.playbackPosition);
                StringBuilder message = new StringBuilder().append(AppUtils.logTag(activity)).append("Current Playing LiveTV ");
                LiveTVCategory currentCategory = activity.currentCategory;
                if (currentCategory == null) {
                    s0.t.c.h.l("currentCategory");
                    throw null;
                }
                // currentWindowIndex indexes the category's channel list here, so it must be below
                // getLiveTV().size() or this throws IndexOutOfBoundsException.
                AppUtils.log(message.append(((LiveTV) currentCategory.getLiveTV().get(activity.currentWindowIndex)).getName()).append(" - ")
                        .append(streamUrl).toString());
                a2 listenerPlayer = activity.player;
                s0.t.c.h.c(listenerPlayer);
                listenerPlayer.A(new LiveTVPlayerListener(activity));
                a2 preparePlayer = activity.player;
                s0.t.c.h.c(preparePlayer);
                preparePlayer.c();
                // Removing before posting keeps at most one pending playbackTicker, so repeated
                // stream emissions don't start parallel tickers.
                activity.mainHandler.removeCallbacks(activity.playbackTicker);
                activity.mainHandler.post(activity.playbackTicker);
            }
        }
    }
}
