/*
 * Handles a click on the previous-episode control of the part player. It logs the current
 * episode's id, duration and position and saves that progress through postContinueWatching. It
 * then stores the player's window index on the activity and plays the episode one position
 * earlier, or shows a toast at the first one. The activity's currentEpisode and player must be set
 * before a click; otherwise the handler throws before anything is saved.
 */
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

    @Override
    public final void onClick(View view) {
        SeriesPartPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getTag(activity));
        sb.append(" Current Duration: ");
        Episode episode = activity.currentEpisode;
        // A null currentEpisode throws UninitializedPropertyAccessException in the else branch, so
        // no log or save happens without an episode.
        if (episode != null) {
            sb.append(episode.getId());
            sb.append(" - ");
            SimpleExoPlayer playerForDuration = activity.getExoPlayer();
            Intrinsics.checkNotNull(playerForDuration);
            sb.append(playerForDuration.getDuration());
            sb.append(" - ");
            SimpleExoPlayer playerForPosition = activity.getExoPlayer();
            Intrinsics.checkNotNull(playerForPosition);
            sb.append(playerForPosition.getCurrentPosition());
            AppUtils.log(sb.toString());
            Episode savedEpisode = activity.currentEpisode;
            if (savedEpisode != null) {
                int id = savedEpisode.getId();
                SimpleExoPlayer playerForSavedDuration = activity.getExoPlayer();
                Intrinsics.checkNotNull(playerForSavedDuration);
                long duration = playerForSavedDuration.getDuration();
                SimpleExoPlayer playerForSavedPosition = activity.getExoPlayer();
                Intrinsics.checkNotNull(playerForSavedPosition);
                // Saving happens before the bounds check, so progress is posted even when the
                // toast is shown instead of a move.
                activity.postContinueWatching(id, duration, playerForSavedPosition.getCurrentPosition());
                SimpleExoPlayer playerForWindow = activity.getExoPlayer();
                Intrinsics.checkNotNull(playerForWindow);
                int windowIndex = playerForWindow.getCurrentWindowIndex();
                activity.setCurrentWindowIndex(windowIndex);
                // Only the lower bound is checked. At window 0, previousIndex is -1 and the toast
                // is shown. At window 3, index 2 is played.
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
