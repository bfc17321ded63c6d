package app.series.player;

import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import app.ui.base.AppUtils;

/**
 * Reports the episode in use for the current profile and reschedules itself.
 */
public final class PartInUseReporter implements Runnable {
    public final SeriesPartPlayerActivity activity;

    public PartInUseReporter(SeriesPartPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports the current episode as in use unless isNextReportSkipped is set. It then clears
     * the flag and reposts itself after inUseReportIntervalMs.
     */
    @Override
    public void run() {
        if (!activity.isNextReportSkipped()) {
            AppUtils.log(AppUtils.getTag(this) + "Play: Player Series - " + activity.currentEpisode.getId() + " - " + activity.currentEpisode.getName() + ", Profile - " + activity.getProfileId());
            activity.getProfileViewModel().loadProfileDataInUse(new ProfileDataInUseDataRequest(activity.currentEpisode.getId(), "episode", activity.getProfileId(), "player"));
        }
        // Clearing here means a set flag skips exactly one report; later runs report again.
        activity.setNextReportSkipped(false);
        // Reposts on every run, so the loop goes on until this runnable is removed from
        // mainHandler.
        activity.getMainHandler().postDelayed(this, activity.getInUseReportIntervalMs());
    }
}
