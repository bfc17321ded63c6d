/*
 * Handles a click on the next-episode control of the part player. It logs the current episode's
 * progress and saves it through postContinueWatching. It then stores the player's window index on
 * the activity and either plays the following episode or shows a toast when the part has none
 * left. The handler reads currentEpisode, currentPart and the player from the activity, and each
 * must be set before a click or it throws.
 */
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

    @Override
    public final void onClick(View view) {
        SeriesPartPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The log line has the form "<tag> Current Duration: 42 - 1500000 - 600000", giving
        // episode id, duration and position in that order.
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getTag(activity));
        sb.append(" Current Duration: ");
        Episode episode = activity.currentEpisode;
        String propertyName = "currentEpisode";
        // A null currentEpisode falls to the last else branch and throws
        // UninitializedPropertyAccessException, so nothing is logged or saved.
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
                // Progress is saved before the bounds check, so it is posted even when there is no
                // next episode and only the toast follows.
                activity.postContinueWatching(id, duration, playerForSavedPosition.getCurrentPosition());
                SimpleExoPlayer playerForWindow = activity.getExoPlayer();
                Intrinsics.checkNotNull(playerForWindow);
                int windowIndex = playerForWindow.getCurrentWindowIndex();
                // The index is stored first because the call below reads it back through
                // getCurrentWindowIndex rather than using nextIndex.
                activity.setCurrentWindowIndex(windowIndex);
                int nextIndex = windowIndex + 1;
                Part part = activity.currentPart;
                if (part != null) {
                    List<Episode> episodes = part.getEpisodes();
                    // Throws NullPointerException if the part has no episode list.
                    Intrinsics.checkNotNull(episodes);
                    // The player's window index is treated as a position in the part's episode
                    // list. With 3 episodes at window 1, nextIndex 2 < 3 plays the next one. At
                    // window 2, nextIndex 3 is not below 3 and the toast is shown.
                    if (nextIndex < episodes.size()) {
                        activity.playPrevNextEpisode(activity.getCurrentWindowIndex() + 1);
                    } else {
                        AppUtils.showToast(activity, "There are no next episode available.");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPart");
                    // throwUninitializedPropertyAccessException always throws; the throw after it
                    // only ends the branch.
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }
    }
}
