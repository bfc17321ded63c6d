package app.series.player;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import java.util.List;

import app.ui.base.AppUtils;
import app.ui.common.ErrorMessageMapper;
import p0.d.a.b.c2;
import p0.d.a.b.d1;
import p0.d.a.b.e1;
import p0.d.a.b.m1;
import p0.d.a.b.o1;
import p0.d.a.b.p1;
import p0.d.a.b.p2.v0_2;
import p0.d.a.b.r0_2;

/**
 * The Series Player playback state listener.
 */
public final class SeriesPlayerListener implements o1.c {
    /**
     * Activity whose views and playback fields every custom callback below reads and writes
     * directly.
     */
    public final SeriesPartPlayerActivity activity;

    public SeriesPlayerListener(SeriesPartPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void A(o1.b availableCommands) {
        // Each override from here through z only passes its arguments on to p1, with this listener
        // first; custom handling lives only in O, e and u.
        p1.a(this, availableCommands);
    }

    @Override
    public void I(c2 timeline, int reason) {
        p1.t(this, timeline, reason);
    }

    @Override
    public void P(boolean isLoading, int reason) {
        p1.h(this, isLoading, reason);
    }

    @Override
    public void R(v0_2 trackGroups, p0.d.a.b.r2.l trackSelections) {
        p1.v(this, trackGroups, trackSelections);
    }

    @Override
    public void T(e1 playbackParameters) {
        p1.g(this, playbackParameters);
    }

    @Override
    public void W(boolean isPlaying) {
        p1.r(this, isPlaying);
    }

    @Override
    public void Y(m1 mediaMetadata) {
        p1.i(this, mediaMetadata);
    }

    @Override
    public void b() {
        p1.q(this);
    }

    @Override
    public void c0(o1 player, o1.d events) {
        p1.b(this, player, events);
    }

    @Override
    public void f(int repeatMode) {
        p1.k(this, repeatMode);
    }

    @Override
    public void g(boolean isPlaying, int reason) {
        p1.m(this, isPlaying, reason);
    }

    @Override
    public void i(boolean loading) {
        p1.e(this, loading);
    }

    @Override
    public void j(int state) {
        p1.n(this, state);
    }

    @Override
    public void k0(boolean shuffleModeEnabled) {
        p1.d(this, shuffleModeEnabled);
    }

    @Override
    public void p(List list) {
        p1.s(this, list);
    }

    @Override
    public void s(c2 timeline, Object manifest, int reason) {
        p1.u(this, timeline, manifest, reason);
    }

    @Override
    public void t(int reason) {
        p1.p(this, reason);
    }

    @Override
    public void x(boolean playWhenReady) {
        p1.c(this, playWhenReady);
    }

    @Override
    public void z(d1 mediaItem, int reason) {
        p1.f(this, mediaItem, reason);
    }

    @Override
    public void O(int playbackState) {
        // Only buffering shows the progress bar; every other state, including values outside 1 to
        // 4, hides it.
        String stateString;
        // 1 = idle, 2 = buffering, 3 = ready, 4 = ended
        switch (playbackState) {
            case 1:
                stateString = "ExoPlayer.STATE_IDLE      -";
                AppUtils.setVisible(activity.progressBar, false);
                break;
            case 2:
                stateString = "ExoPlayer.STATE_BUFFERING -";
                AppUtils.setVisible(activity.progressBar, true);
                break;
            case 3:
                stateString = "ExoPlayer.STATE_READY     -";
                AppUtils.setVisible(activity.progressBar, false);

                // Restarts the hide-controls timer on each ready state by cancelling the pending
                // hide before scheduling a new one.
                activity.cancelHideControls();
                SeriesPartPlayerActivity.scheduleHideControls(activity);
                break;
            case 4:
                stateString = "ExoPlayer.STATE_ENDED     -";
                AppUtils.setVisible(activity.progressBar, false);
                // At the end of playback no new hide is scheduled, so the controls stay up, and
                // the watch position is saved.
                activity.cancelHideControls();
                activity.saveContinueWatching();
                break;
            default:
                stateString = "UNKNOWN_STATE             -";
                AppUtils.setVisible(activity.progressBar, false);
                break;
        }
        AppUtils.log(AppUtils.getTag(this) + "onPlaybackStateChanged to " + stateString);
    }

    /**
     * Acts only when N() is greater than the stored currentWindowIndex. An equal or lower value
     * only logs and leaves all state unchanged.
     */
    @Override
    public void e(o1.f oldPosition, o1.f newPosition, int reason) {
        AppUtils.log(AppUtils.getTag(this) + " Current Window and Old Window: " + activity.currentWindowIndex + " - " + activity.exoPlayer.N() + " -- " + oldPosition.b + " - " + newPosition.b);
        //Moved on to a later window
        if (activity.currentWindowIndex < activity.exoPlayer.N() && activity.currentWindowIndex != activity.exoPlayer.N()) {
            //window changed
            AppUtils.log(AppUtils.getTag(this) + " Current Window and Old Window Check: " + activity.currentWindowIndex + " - " + activity.exoPlayer.N());
            activity.cancelHideControls();
            SeriesPartPlayerActivity.scheduleHideControls(activity);
            AppUtils.log(AppUtils.getTag(this) + " Current Duration: " + activity.currentEpisode.getId() + " - " + activity.exoPlayer.H() + " - " + activity.exoPlayer.Q());
            // Runs before currentWindowIndex and the episode change, so the progress is reported
            // for the episode that was playing.
            activity.postContinueWatching(activity.currentEpisode.getId(), activity.exoPlayer.H(), activity.exoPlayer.H());
            // Stored before the bounds check, so a later callback with the same N() does not run
            // this block again.
            activity.currentWindowIndex = activity.exoPlayer.N();

            // The index is checked against the season's episode list. With 10 episodes, indices 0
            // to 9 play that episode and 10 shows the end-of-part toast.
            if (activity.currentWindowIndex < activity.currentSeason.getEpisodes().size()) {
                activity.playPrevNextEpisode(activity.currentWindowIndex);
            } else {
                AppUtils.showToast(activity, "This is the end of the part.");
            }
        }
    }

    /**
     * On a player error, hides the spinner, stops playback if a player exists, shows the error
     * view for the current episode, then saves progress.
     */
    @Override
    public void u(r0_2 error) {
        AppUtils.setVisible(activity.progressBar, false);

        activity.isPreviewNavigation = true;
        if (activity.exoPlayer != null) {
            // The field is updated as well as the player, so the stored intent matches the paused
            // player.
            activity.playWhenReady = false;
            activity.exoPlayer.e(activity.playWhenReady);
        }
        // Both branches build the same error view; the catch only swaps the code prefix for the
        // unknown-exception string. A null currentEpisode fails in both, so it must be set before
        // errors arrive.
        try {
            if (error.e() instanceof p0.d.a.b.t2.x.f) {
                String responseCode = "-" + ((p0.d.a.b.t2.x.f) error.e()).h;
            }
            ImageView errorIconView1 = activity.errorIconView;
            String string = activity.getString(R.string.BASE_URL);
            Episode episode = activity.currentEpisode;
            AppUtils.loadImage(errorIconView1, string + episode.getCoverImage(), 0, 0, 6);
            TextView textView1 = activity.errorNameText;
            Episode episode2 = activity.currentEpisode;
            textView1.setText(episode2.getName());
            TextView textView2 = activity.errorMessageText;
            textView2.setText(activity.getString(R.string.exo_player_error_message));
            TextView textView3 = activity.errorCodeText;
            textView3.setText(activity.getString(R.string.exo_player_error_prefix_code) + ErrorMessageMapper.toErrorMessage(error));
            activity.showErrorView(true);
        } catch (Exception e) {
            ImageView errorIconView1 = activity.errorIconView;
            String string = activity.getString(R.string.BASE_URL);
            Episode episode = activity.currentEpisode;
            AppUtils.loadImage(errorIconView1, string + episode.getCoverImage(), 0, 0, 6);
            TextView textView1 = activity.errorNameText;
            Episode episode2 = activity.currentEpisode;
            textView1.setText(episode2.getName());
            TextView textView2 = activity.errorMessageText;
            textView2.setText(activity.getString(R.string.exo_player_error_message));
            TextView textView3 = activity.errorCodeText;
            textView3.setText(activity.getString(R.string.exo_player_unknown_exception_code) + ErrorMessageMapper.toErrorMessage(error));
            activity.showErrorView(true);
        }
        // Runs after either branch, so progress is saved whatever error was reported.
        activity.cancelHideControls();
        activity.saveContinueWatching();
    }
}
