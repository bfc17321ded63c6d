package app.series.player;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import p0.d.a.b.a2;
import p0.d.a.b.c2;
import p0.d.a.b.d1;
import p0.d.a.b.e1;
import p0.d.a.b.m1;
import p0.d.a.b.o1;
import p0.d.a.b.p1;
import p0.d.a.b.p2.v0_2;
import p0.d.a.b.r0_2;
import p0.d.a.b.t2.x;
import app.ui.base.AppUtils;
import app.ui.common.ErrorMessageMapper;

/**
 * Player listener for SeriesSeasonPlayerActivity. State and error handling match the movie player,
 * but e is overridden to follow playback from one episode of the season to the next. There, the
 * player's window index is used directly as the index into the season's episodes.
 */
public final class SeriesSeasonPlayerListener implements o1.c {
    public final SeriesSeasonPlayerActivity activity;

    public SeriesSeasonPlayerListener(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    @Override // p0.d.a.b.o1.c
    public void O(int i) {
        // Starts as the READY label, and every other branch overwrites it. Codes 1 to 4 log as
        // IDLE, BUFFERING, READY and ENDED; any other code logs as UNKNOWN_STATE.
        String str = "ExoPlayer.STATE_READY     -";
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    ProgressBar progressBar = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar);
                    AppUtils.setVisible(progressBar, false);
                    this.activity.updatePlaybackViews();
                    // On ready, this calls onPlayerReady, the same call e makes after moving to a
                    // new episode.
                    SeriesSeasonPlayerActivity.onPlayerReady(this.activity);
                } else if (i != 4) {
                    ProgressBar progressBar2 = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar2);
                    AppUtils.setVisible(progressBar2, false);
                    str = "UNKNOWN_STATE             -";
                } else {
                    ProgressBar progressBar3 = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar3);
                    AppUtils.setVisible(progressBar3, false);
                    this.activity.updatePlaybackViews();
                    // Ended runs the same tail as an error: refresh the controls, then
                    // onPlaybackStopped.
                    this.activity.onPlaybackStopped();
                    str = "ExoPlayer.STATE_ENDED     -";
                }
            } else {
                ProgressBar progressBar4 = this.activity.progressBar;
                Intrinsics.checkNotNull(progressBar4);
                // Buffering is the only state that shows the progress bar; every other branch
                // hides it.
                AppUtils.setVisible(progressBar4, true);
                str = "ExoPlayer.STATE_BUFFERING -";
            }
        } else {
            ProgressBar progressBar5 = this.activity.progressBar;
            Intrinsics.checkNotNull(progressBar5);
            AppUtils.setVisible(progressBar5, false);
            str = "ExoPlayer.STATE_IDLE      -";
        }
        AppUtils.log(AppUtils.tagOf(this) + "onPlaybackStateChanged to " + str);
    }

    @Override // p0.d.a.b.o1.c
    public void u(r0_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ProgressBar progressBar = this.activity.progressBar;
        Intrinsics.checkNotNull(progressBar);
        AppUtils.setVisible(progressBar, false);
        this.activity.hasError = true;
        if (this.activity.player != null) {
            // The activity's flag is cleared first and then pushed to the player, so both agree.
            // This step is skipped when no player exists.
            this.activity.playWhenReady = false;
            a2 player = this.activity.player;
            Intrinsics.checkNotNull(player);
            player.e(this.activity.playWhenReady);
        }
        // If filling the error view throws, the catch fills it again with the unknown-exception
        // prefix. An exception thrown inside the catch skips the two calls after it.
        try {
            if (error.e() instanceof x.f) {
                Intrinsics.stringPlus("-", ((x.f) error.e()).h);
            }
            ImageView imageView = this.activity.imageViewErrorLogo;
            Intrinsics.checkNotNull(imageView);
            SeriesSeasonPlayerActivity seriesSeasonPlayerActivity = this.activity;
            AppUtils.loadImage(imageView, Intrinsics.stringPlus(seriesSeasonPlayerActivity.getString(R.string.BASE_URL), seriesSeasonPlayerActivity.currentEpisode.getCoverImage()), 0, 0, 6);
            TextView textView = this.activity.textViewErrorTitle;
            Intrinsics.checkNotNull(textView);
            textView.setText(this.activity.currentEpisode.getName());
            TextView textView2 = this.activity.textViewErrorMessage;
            Intrinsics.checkNotNull(textView2);
            textView2.setText(this.activity.getString(R.string.exo_player_error_message));
            TextView textView3 = this.activity.textViewErrorCode;
            Intrinsics.checkNotNull(textView3);
            textView3.setText(Intrinsics.stringPlus(this.activity.getString(R.string.exo_player_error_prefix_code), ErrorMessageMapper.toErrorMessage(error)));
            this.activity.showErrorView(true);
        } catch (Exception exception) {
            ImageView imageView2 = this.activity.imageViewErrorLogo;
            Intrinsics.checkNotNull(imageView2);
            SeriesSeasonPlayerActivity seriesSeasonPlayerActivity2 = this.activity;
            AppUtils.loadImage(imageView2, Intrinsics.stringPlus(seriesSeasonPlayerActivity2.getString(R.string.BASE_URL), seriesSeasonPlayerActivity2.currentEpisode.getCoverImage()), 0, 0, 6);
            TextView textView4 = this.activity.textViewErrorTitle;
            Intrinsics.checkNotNull(textView4);
            textView4.setText(this.activity.currentEpisode.getName());
            TextView textView5 = this.activity.textViewErrorMessage;
            Intrinsics.checkNotNull(textView5);
            textView5.setText(this.activity.getString(R.string.exo_player_error_message));
            TextView textView6 = this.activity.textViewErrorCode;
            Intrinsics.checkNotNull(textView6);
            textView6.setText(Intrinsics.stringPlus(this.activity.getString(R.string.exo_player_unknown_exception_code), ErrorMessageMapper.toErrorMessage(error)));
            this.activity.showErrorView(true);
        }
        // Runs after either branch, so every error ends with the controls refreshed and
        // onPlaybackStopped.
        this.activity.updatePlaybackViews();
        this.activity.onPlaybackStopped();
    }

    /**
     * The callbacks from here on forward to p1 unchanged; e is the exception and is overridden
     * below.
     */
    @Override // p0.d.a.b.o1.c
    public void A(o1.b value) {
        p1.a(this, value);
    }

    @Override // p0.d.a.b.o1.c
    public void I(c2 value, int code) {
        p1.t(this, value, code);
    }

    @Override // p0.d.a.b.o1.c
    public void P(boolean flag, int code) {
        p1.h(this, flag, code);
    }

    @Override // p0.d.a.b.o1.c
    public void R(v0_2 groupArray, p0.d.a.b.r2.l selectionArray) {
        p1.v(this, groupArray, selectionArray);
    }

    @Override // p0.d.a.b.o1.c
    public void T(e1 value) {
        p1.g(this, value);
    }

    @Override // p0.d.a.b.o1.c
    public void W(boolean flag) {
        p1.r(this, flag);
    }

    @Override // p0.d.a.b.o1.c
    public void Y(m1 value) {
        p1.i(this, value);
    }

    @Override // p0.d.a.b.o1.c
    public void b() {
        p1.q(this);
    }

    @Override // p0.d.a.b.o1.c
    public void c0(o1 source, o1.d events) {
        p1.b(this, source, events);
    }

    @Override // p0.d.a.b.o1.c
    public void f(int code) {
        p1.k(this, code);
    }

    @Override // p0.d.a.b.o1.c
    public void g(boolean flag, int code) {
        p1.m(this, flag, code);
    }

    @Override // p0.d.a.b.o1.c
    public void i(boolean flag) {
        p1.e(this, flag);
    }

    @Override // p0.d.a.b.o1.c
    public void j(int code) {
        p1.n(this, code);
    }

    @Override // p0.d.a.b.o1.c
    public void k0(boolean flag) {
        p1.d(this, flag);
    }

    @Override // p0.d.a.b.o1.c
    public void p(List list) {
        p1.s(this, list);
    }

    @Override // p0.d.a.b.o1.c
    public void s(c2 value, Object extra, int code) {
        p1.u(this, value, extra, code);
    }

    @Override // p0.d.a.b.o1.c
    public void t(int code) {
        p1.p(this, code);
    }

    @Override // p0.d.a.b.o1.c
    public void x(boolean flag) {
        p1.c(this, flag);
    }

    @Override // p0.d.a.b.o1.c
    public void z(d1 item, int code) {
        p1.f(this, item, code);
    }

    @Override // p0.d.a.b.o1.c
    public void e(o1.f oldPosition, o1.f newPosition, int i) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        String tag = AppUtils.tagOf(this);
        int windowIndex = this.activity.currentWindowIndex;
        a2 player = this.activity.player;
        Intrinsics.checkNotNull(player);
        AppUtils.log(tag + " Current Window and Old Window: " + windowIndex + " - " + player.N() + " -- " + oldPosition.b + " - " + newPosition.b);
        SeriesSeasonPlayerActivity seriesSeasonPlayerActivity = this.activity;
        int i1 = seriesSeasonPlayerActivity.currentWindowIndex;
        a2 player1 = seriesSeasonPlayerActivity.player;
        Intrinsics.checkNotNull(player1);
        if (i1 < player1.N()) {
            SeriesSeasonPlayerActivity seriesSeasonPlayerActivity2 = this.activity;
            int i2 = seriesSeasonPlayerActivity2.currentWindowIndex;
            a2 player2 = seriesSeasonPlayerActivity2.player;
            Intrinsics.checkNotNull(player2);
            // The player moved on to another episode of the season
            if (i2 != player2.N()) {
                String tag2 = AppUtils.tagOf(this);
                int windowIndex2 = this.activity.currentWindowIndex;
                a2 player3 = this.activity.player;
                Intrinsics.checkNotNull(player3);
                AppUtils.log(tag2 + " Current Window and Old Window Check: " + windowIndex2 + " - " + player3.N());
                this.activity.updatePlaybackViews();
                // Order matters. Views are refreshed first, then progress is saved under
                // currentEpisode's id with the H() values, and only after that is
                // currentWindowIndex advanced.
                SeriesSeasonPlayerActivity.onPlayerReady(this.activity);
                StringBuilder sb = new StringBuilder();
                sb.append(AppUtils.tagOf(this));
                sb.append(" Current Duration: ");
                sb.append(this.activity.currentEpisode.getId());
                sb.append(" - ");
                a2 player4 = this.activity.player;
                Intrinsics.checkNotNull(player4);
                sb.append(player4.H());
                sb.append(" - ");
                a2 player5 = this.activity.player;
                Intrinsics.checkNotNull(player5);
                sb.append(player5.Q());
                AppUtils.log(sb.toString());
                SeriesSeasonPlayerActivity seriesSeasonPlayerActivity4 = this.activity;
                int id = seriesSeasonPlayerActivity4.currentEpisode.getId();
                a2 player6 = this.activity.player;
                Intrinsics.checkNotNull(player6);
                long position = player6.H();
                a2 player7 = this.activity.player;
                Intrinsics.checkNotNull(player7);
                seriesSeasonPlayerActivity4.saveEpisodeProgress(id, position, player7.H());
                SeriesSeasonPlayerActivity seriesSeasonPlayerActivity5 = this.activity;
                a2 player8 = seriesSeasonPlayerActivity5.player;
                Intrinsics.checkNotNull(player8);
                // currentWindowIndex must be advanced before the bounds check and the playEpisode
                // call, because both read it.
                seriesSeasonPlayerActivity5.currentWindowIndex = player8.N();
                SeriesSeasonPlayerActivity seriesSeasonPlayerActivity6 = this.activity;
                int i4 = seriesSeasonPlayerActivity6.currentWindowIndex;
                // The episode list must be non-null, or checkNotNull throws. With 4 episodes, a
                // new index of 3 plays episode 3, and a new index of 4 only shows the toast.
                List<Episode> episodes = seriesSeasonPlayerActivity6.currentSeason.getEpisodes();
                Intrinsics.checkNotNull(episodes);
                if (i4 < episodes.size()) {
                    SeriesSeasonPlayerActivity seriesSeasonPlayerActivity7 = this.activity;
                    seriesSeasonPlayerActivity7.playEpisode(seriesSeasonPlayerActivity7.currentWindowIndex);
                    return;
                }
                SeriesSeasonPlayerActivity seriesSeasonPlayerActivity8 = this.activity;
                // Past the last episode, no episode is started; the user only sees this message.
                AppUtils.showToast(seriesSeasonPlayerActivity8, "This is the end of the season.");
            }
        }
    }
}
