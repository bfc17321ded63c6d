package app.livetv.player;

import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest;
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import app.ui.base.AppUtils;
import app.viewmodel.ProfileViewModel;

/**
 * Reports the current channel and profile to ProfileViewModel on a repeating timer that runs
 * through mainHandler.
 */
public final class PeriodicProfileReporter implements java.lang.Runnable {
    public final LiveTVPlayerActivity activity;
    
    public PeriodicProfileReporter(LiveTVPlayerActivity activity) {
        super();
        this.activity = activity;
    }
    
    // Reports the channel in use unless skipped, then schedules itself again
    @java.lang.Override()
    public void run() {
        if (!this.activity.autoPlayEnabled) {
            AppUtils.log(AppUtils.getTag(this) + "Play: Player Live TV - " + this.activity.currentLiveTV.getId()
                    + " - " + this.activity.currentLiveTV.getName() + ", Profile - " + this.activity.profileId);
            ProfileViewModel viewModel = this.activity.getProfileViewModel();
            int id = this.activity.currentLiveTV.getId();
            int profileId = this.activity.profileId;
            viewModel.loadProfileDataInUse(new ProfileDataInUseDataRequest(id, "channel", profileId, "player"));
        }
        LiveTVPlayerActivity activity = this.activity;
        // autoPlayEnabled suppresses one report only and is reset on every run. The task reposts
        // itself every time, so it repeats until removed from mainHandler.
        activity.autoPlayEnabled = false;
        activity.mainHandler.postDelayed(this, activity.profileReportDelay);
    }
}
