package app.series.player;

import android.view.View;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.data.response.Part;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import java.util.List;

import p0.d.a.b.a2;
import s0.t.c.h;

/**
 * Saves the current progress, then moves to the next episode of the part.
 */
public final class PartNextEpisodeListener implements View.OnClickListener {
    public final SeriesPartPlayerActivity activity;

    public PartNextEpisodeListener(SeriesPartPlayerActivity seriesPartPlayerActivity) {
        this.activity = seriesPartPlayerActivity;
    }

    /**
     * Progress is posted before moving on, so it is stored for the episode being left. The bounds
     * check comes only afterwards.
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
        String str = "currentEpisode";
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
                // With 5 episodes in the part, window index 3 plays index 4. Index 4 gives
                // nextIndex 5, which fails the check and shows a message.
                int nextIndex = windowIndex + 1;
                Part part = activity.currentPart;
                if (part != null) {
                    List<Episode> episodes = part.getEpisodes();
                    h.c(episodes);
                    if (nextIndex < episodes.size()) {
                        // currentWindowIndex was just set to windowIndex, so this equals
                        // nextIndex.
                        activity.playPrevNextEpisode(activity.currentWindowIndex + 1);
                    } else {
                        AppUtils.showMessage(activity, "There are no next episode available.");
                    }
                } else {
                    h.l("currentPart");
                    // A null currentPart throws only after progress was posted and
                    // currentWindowIndex updated.
                    throw null;
                }
            } else {
                h.l(str);
                throw null;
            }
        } else {
            h.l(str);
            throw null;
        }
    }
}
