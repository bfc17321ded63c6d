package app.series.player;

import android.view.View;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.data.response.Part;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getTag(activity));
        sb.append(" Current Duration: ");
        Episode episode = activity.currentEpisode;
        String str = "currentEpisode";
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
                // With 5 episodes in the part, window index 3 plays index 4. Index 4 gives
                // nextIndex 5, which fails the check and shows a message.
                int nextIndex = windowIndex + 1;
                Part part = activity.currentPart;
                if (part != null) {
                    List<Episode> episodes = part.getEpisodes();
                    Intrinsics.checkNotNull(episodes);
                    if (nextIndex < episodes.size()) {
                        // currentWindowIndex was just set to windowIndex, so this equals
                        // nextIndex.
                        activity.playPrevNextEpisode(activity.getCurrentWindowIndex() + 1);
                    } else {
                        AppUtils.showToast(activity, "There are no next episode available.");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPart");
                    // A null currentPart throws only after progress was posted and
                    // currentWindowIndex updated.
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
    }
}
