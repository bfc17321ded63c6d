/*
 * Handles the previous-episode control of the season player. It logs the current episode's id,
 * duration and position and saves them through updateContinueWatching. It then records the
 * player's window index with setCurrentWindow and switches to the episode one position earlier, or
 * shows a toast at the first episode. currentEpisode and exoPlayer must be set on the activity
 * before a click; otherwise the handler throws.
 */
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

    @Override
    public final void onClick(View view) {
        SeriesSeasonPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getTag(activity));
        sb.append(" Current Duration: ");
        Episode episode = activity.currentEpisode;
        // The guard throws UninitializedPropertyAccessException before any logging when no episode
        // is set.
        if (episode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEpisode");
            throw null;
        }
        sb.append(episode.getId());
        sb.append(" - ");
        SimpleExoPlayer playerForDuration = activity.exoPlayer;
        Intrinsics.checkNotNull(playerForDuration);
        sb.append(playerForDuration.getDuration());
        sb.append(" - ");
        SimpleExoPlayer playerForPosition = activity.exoPlayer;
        Intrinsics.checkNotNull(playerForPosition);
        sb.append(playerForPosition.getCurrentPosition());
        AppUtils.log(sb.toString());
        Episode savedEpisode = activity.currentEpisode;
        if (savedEpisode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEpisode");
            throw null;
        }
        int id = savedEpisode.getId();
        SimpleExoPlayer playerForSavedDuration = activity.exoPlayer;
        Intrinsics.checkNotNull(playerForSavedDuration);
        long duration = playerForSavedDuration.getDuration();
        SimpleExoPlayer playerForSavedPosition = activity.exoPlayer;
        Intrinsics.checkNotNull(playerForSavedPosition);
        // Progress is saved before the bounds check, so it is stored even when no earlier episode
        // exists.
        activity.updateContinueWatching(id, duration, playerForSavedPosition.getCurrentPosition());
        SimpleExoPlayer playerForWindow = activity.exoPlayer;
        Intrinsics.checkNotNull(playerForWindow);
        int windowIndex = playerForWindow.getCurrentWindowIndex();
        activity.setCurrentWindow(windowIndex);
        int previousIndex = windowIndex - 1;
        // At window 0, previousIndex is -1 and the toast is shown. At window 2, index 1 is played.
        if (previousIndex >= 0) {
            activity.changeEpisodeOnPrevNext(previousIndex);
        } else {
            AppUtils.showToast(activity, "There are no previous episode available.");
        }
    }
}
