package app.series.player;

import android.view.View;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.data.response.Season;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the current progress, then moves to the next episode of the season.
 */
public final class SeasonNextEpisodeListener implements View.OnClickListener {

    public final SeriesSeasonPlayerActivity activity;

    public SeasonNextEpisodeListener(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    /**
     * Progress is saved before the bounds check, so it is stored even when there is no next
     * episode.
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
        // With 6 episodes in the season, window index 4 plays index 5. Index 5 gives nextIndex 6,
        // which fails the check and shows a message.
        int nextIndex = windowIndex + 1;
        Season season = activity.currentSeason;
        if (season == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentSeason");
            // A null currentSeason throws only after progress was saved and currentWindow updated.
            throw null;
        }
        List<Episode> episodes = season.getEpisodes();
        Intrinsics.checkNotNull(episodes);
        if (nextIndex < episodes.size()) {
            // currentWindow was just set to windowIndex, so this is the same as nextIndex.
            activity.changeEpisodeOnPrevNext(activity.getCurrentWindow() + 1);
        } else {
            AppUtils.showToast(activity, "There are no next episode available.");
        }
    }
}
