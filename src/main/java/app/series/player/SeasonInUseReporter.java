package app.series.player;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the episode in use for the current profile, skipping one report while the
 * activity's flag is set, and then reschedules itself on the activity's handler.
 */
public final class SeasonInUseReporter implements Runnable {

    public final SeriesSeasonPlayerActivity activity;

    public SeasonInUseReporter(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    @Override
    public void run() {
        // A set flag suppresses exactly one report. It is cleared below on every run, so the next
        // tick reports again.
        if (!this.activity.isNextReportSkipped()) {
            Episode episode = this.activity.currentEpisode;
            if (episode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentEpisode");
                // Throwing here also skips the postDelayed call, so a missing episode stops the
                // ticker for good.
                throw null;
            }
            AppUtils.log(AppUtils.getTag(this) + "Play: Player Series - " + episode.getId() + " - " + episode.getName() + ", Profile - " + this.activity.getProfileId());
            this.activity.getProfileViewModel().loadProfileDataInUse(new ProfileDataInUseDataRequest(episode.getId(), "episode", this.activity.getProfileId(), "player"));
        }
        this.activity.setNextReportSkipped(false);
        // Re-posting itself keeps the ticker repeating every inUseReportIntervalMs until it is removed
        // from mainHandler.
        this.activity.getMainHandler().postDelayed(this, this.activity.getInUseReportIntervalMs());
    }
}
