package app.series.player;

import android.view.View;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getTag(activity));
        sb.append(" Current Duration: ");
        Episode episode = activity.currentEpisode;
        if (episode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEpisode");
            // throw null raises a NullPointerException, so nothing is logged or saved when there
            // is no current episode.
            throw null;
        }
        sb.append(episode.getId());
        sb.append(" - ");
        SimpleExoPlayer mediaPlayer = activity.exoPlayer;
        Intrinsics.checkNotNull(mediaPlayer);
        sb.append(mediaPlayer.getDuration());
        sb.append(" - ");
        SimpleExoPlayer mediaPlayer2 = activity.exoPlayer;
        Intrinsics.checkNotNull(mediaPlayer2);
        sb.append(mediaPlayer2.getCurrentPosition());
        AppUtils.log(sb.toString());
        Episode episode2 = activity.currentEpisode;
        if (episode2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEpisode");
            throw null;
        }
        int id = episode2.getId();
        SimpleExoPlayer mediaPlayer3 = activity.exoPlayer;
        Intrinsics.checkNotNull(mediaPlayer3);
        long duration = mediaPlayer3.getDuration();
        SimpleExoPlayer mediaPlayer4 = activity.exoPlayer;
        Intrinsics.checkNotNull(mediaPlayer4);
        activity.updateContinueWatching(id, duration, mediaPlayer4.getCurrentPosition());
        SimpleExoPlayer mediaPlayer5 = activity.exoPlayer;
        Intrinsics.checkNotNull(mediaPlayer5);
        int windowIndex = mediaPlayer5.getCurrentWindowIndex();
        activity.setCurrentWindow(windowIndex);
        // From window index 2 this plays index 1. At index 0 a message is shown, but progress was
        // still saved and currentWindow updated.
        int previousIndex = windowIndex - 1;
        if (previousIndex >= 0) {
            activity.changeEpisodeOnPrevNext(previousIndex);
        } else {
            AppUtils.showToast(activity, "There are no previous episode available.");
        }
    }
}
