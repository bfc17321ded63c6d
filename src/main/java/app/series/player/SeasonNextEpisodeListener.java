/*
 * Handles the next-episode control of the season player. It logs the current episode's progress,
 * saves it through updateContinueWatching and records the player's window index with
 * setCurrentWindow. It then switches to the following episode through changeEpisodeOnPrevNext, or
 * shows a toast after the season's last episode. It reads currentEpisode, currentSeason and
 * exoPlayer directly from the activity and throws if any of them is unset when clicked.
 */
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

    @Override
    public final void onClick(View view) {
        SeriesSeasonPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getTag(activity));
        sb.append(" Current Duration: ");
        Episode episode = activity.currentEpisode;
        // This guard throws UninitializedPropertyAccessException, so nothing is logged or saved
        // without a current episode.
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
        // Progress is saved before the bounds check, so it is stored even when only the toast
        // follows.
        activity.updateContinueWatching(id, duration, playerForSavedPosition.getCurrentPosition());
        SimpleExoPlayer playerForWindow = activity.exoPlayer;
        Intrinsics.checkNotNull(playerForWindow);
        int windowIndex = playerForWindow.getCurrentWindowIndex();
        // The window is stored first because changeEpisodeOnPrevNext is given getCurrentWindow() +
        // 1, read back from the activity.
        activity.setCurrentWindow(windowIndex);
        int nextIndex = windowIndex + 1;
        Season season = activity.currentSeason;
        if (season == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentSeason");
            throw null;
        }
        List<Episode> episodes = season.getEpisodes();
        Intrinsics.checkNotNull(episodes);
        // For a season of 5 episodes at window 4, nextIndex 5 is not below 5 and the toast is
        // shown. At window 3, the activity moves to index 4.
        if (nextIndex < episodes.size()) {
            activity.changeEpisodeOnPrevNext(activity.getCurrentWindow() + 1);
        } else {
            AppUtils.showToast(activity, "There are no next episode available.");
        }
    }
}
