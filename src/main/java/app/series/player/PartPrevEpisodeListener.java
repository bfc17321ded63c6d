package app.series.player;

import android.view.View;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import p0.d.a.b.a2;
import s0.t.c.h;

/**
 * Saves the current progress, then moves to the previous episode of the part.
 */
public final class PartPrevEpisodeListener implements View.OnClickListener {
    public final SeriesPartPlayerActivity activity;

    public PartPrevEpisodeListener(SeriesPartPlayerActivity seriesPartPlayerActivity) {
        this.activity = seriesPartPlayerActivity;
    }

    /**
     * Progress is posted before the index changes, so it is recorded against the episode being
     * left, not the one about to play.
     */
    @Override
    public final void onClick(View view) {
        SeriesPartPlayerActivity activity = this.activity;
        int i = SeriesPartPlayerActivity.defaultIndex;
        h.e(activity, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getLogTag(activity));
        sb.append(" Current Duration: ");
        Episode episode = activity.currentEpisode;
        // Both null branches end in throw null, which raises a NullPointerException, so no log
        // line is written and nothing is saved.
        if (episode != null) {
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
            if (episode2 != null) {
                int id = episode2.getId();
                a2 mediaPlayer3 = activity.exoPlayer;
                h.c(mediaPlayer3);
                long position = mediaPlayer3.H();
                a2 mediaPlayer4 = activity.exoPlayer;
                h.c(mediaPlayer4);
                activity.postContinueWatching(id, position, mediaPlayer4.Q());
                a2 mediaPlayer5 = activity.exoPlayer;
                h.c(mediaPlayer5);
                int windowIndex = mediaPlayer5.N();
                activity.currentWindowIndex = windowIndex;
                // From window index 3 this plays index 2. At index 0 a message is shown instead,
                // though progress was already posted and currentWindowIndex updated.
                int previousIndex = windowIndex - 1;
                if (previousIndex >= 0) {
                    activity.playPrevNextEpisode(previousIndex);
                } else {
                    AppUtils.showMessage(activity, "There are no previous episode available.");
                }
            } else {
                h.l("currentEpisode");
                throw null;
            }
        } else {
            h.l("currentEpisode");
            throw null;
        }
    }
}
