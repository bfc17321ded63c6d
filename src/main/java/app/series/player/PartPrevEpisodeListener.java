package app.series.player;

import android.view.View;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getTag(activity));
        sb.append(" Current Duration: ");
        Episode episode = activity.currentEpisode;
        // Both null branches end in throw null, which raises a NullPointerException, so no log
        // line is written and nothing is saved.
        if (episode != null) {
            sb.append(episode.getId());
            sb.append(" - ");
            SimpleExoPlayer mediaPlayer = activity.getExoPlayer();
            Intrinsics.checkNotNull(mediaPlayer);
            sb.append(mediaPlayer.getDuration());
            sb.append(" - ");
            SimpleExoPlayer mediaPlayer2 = activity.getExoPlayer();
            Intrinsics.checkNotNull(mediaPlayer2);
            sb.append(mediaPlayer2.getCurrentPosition());
            AppUtils.log(sb.toString());
            Episode episode2 = activity.currentEpisode;
            if (episode2 != null) {
                int id = episode2.getId();
                SimpleExoPlayer mediaPlayer3 = activity.getExoPlayer();
                Intrinsics.checkNotNull(mediaPlayer3);
                long duration = mediaPlayer3.getDuration();
                SimpleExoPlayer mediaPlayer4 = activity.getExoPlayer();
                Intrinsics.checkNotNull(mediaPlayer4);
                activity.postContinueWatching(id, duration, mediaPlayer4.getCurrentPosition());
                SimpleExoPlayer mediaPlayer5 = activity.getExoPlayer();
                Intrinsics.checkNotNull(mediaPlayer5);
                int windowIndex = mediaPlayer5.getCurrentWindowIndex();
                activity.setCurrentWindowIndex(windowIndex);
                // From window index 3 this plays index 2. At index 0 a message is shown instead,
                // though progress was already posted and currentWindowIndex updated.
                int previousIndex = windowIndex - 1;
                if (previousIndex >= 0) {
                    activity.playPrevNextEpisode(previousIndex);
                } else {
                    AppUtils.showToast(activity, "There are no previous episode available.");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentEpisode");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentEpisode");
            throw null;
        }
    }
}
