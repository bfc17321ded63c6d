package app.series.player;

import android.view.View;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import p0.d.a.b.a2;
import s0.t.c.h;

/**
 * Saves the current progress, then moves to the previous episode of the season.
 */
public final class SeasonPrevEpisodeListener implements View.OnClickListener {

    public final SeriesSeasonPlayerActivity activity;

    public SeasonPrevEpisodeListener(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    /**
     * Progress goes to updateContinueWatching before the index moves, so it is stored for the
     * episode being left.
     */
    @Override
    public final void onClick(View view) {
        SeriesSeasonPlayerActivity activity = this.activity;
        int i = SeriesSeasonPlayerActivity.INITIAL_ZERO;
        h.e(activity, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getLogTag(activity));
        sb.append(" Current Duration: ");
        Episode episode = activity.currentEpisode;
        if (episode == null) {
            h.l("currentEpisode");
            // throw null raises a NullPointerException, so nothing is logged or saved when there
            // is no current episode.
            throw null;
        }
        sb.append(episode.getId());
        sb.append(" - ");
        a2 mediaPlayer = activity.exoPlayer;
        h.c(mediaPlayer);
        sb.append(mediaPlayer.H());
        sb.append(" - ");
        a2 mediaPlayer2 = activity.exoPlayer;
        h.c(mediaPlayer2);
        sb.append(mediaPlayer2.Q());
        AppUtils.logDebug(sb.toString());
        Episode episode2 = activity.currentEpisode;
        if (episode2 == null) {
            h.l("currentEpisode");
            throw null;
        }
        int id = episode2.getId();
        a2 mediaPlayer3 = activity.exoPlayer;
        h.c(mediaPlayer3);
        long position = mediaPlayer3.H();
        a2 mediaPlayer4 = activity.exoPlayer;
        h.c(mediaPlayer4);
        activity.updateContinueWatching(id, position, mediaPlayer4.Q());
        a2 mediaPlayer5 = activity.exoPlayer;
        h.c(mediaPlayer5);
        int windowIndex = mediaPlayer5.N();
        activity.currentWindow = windowIndex;
        // From window index 2 this plays index 1. At index 0 a message is shown, but progress was
        // still saved and currentWindow updated.
        int previousIndex = windowIndex - 1;
        if (previousIndex >= 0) {
            activity.changeEpisodeOnPrevNext(previousIndex);
        } else {
            AppUtils.showMessage(activity, "There are no previous episode available.");
        }
    }
}
