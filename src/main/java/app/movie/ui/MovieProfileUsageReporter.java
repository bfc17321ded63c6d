package app.movie.ui;

import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest;
import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

import app.ui.base.AppUtils;

/**
 * Runnable that reports the current movie as in use by profileId, then reposts itself on
 * playbackHandler after profileReportDelay. It keeps running until it is removed from that handler.
 */
public final class MovieProfileUsageReporter implements Runnable {
    public final MoviePlayerActivity activity;

    public MovieProfileUsageReporter(MoviePlayerActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // autoPlayEnabled suppresses exactly one report. It is cleared below, so the next run
        // reports again.
        if (!this.activity.getAutoPlayEnabled()) {
            StringBuilder builder = new StringBuilder().append(AppUtils.getTag(this)).append("Play: Player Movie - ");
            builder.append(this.activity.currentMovie.getId());
            builder.append(" - ");
            builder.append(this.activity.currentMovie.getName());
            builder.append(", Profile - ");
            builder.append(this.activity.getProfileId());
            AppUtils.log(builder.toString());
            this.activity.getProfileViewModel().loadProfileDataInUse(new ProfileDataInUseDataRequest(this.activity.currentMovie.getId(), "movie", this.activity.getProfileId(), "player"));
        }
        this.activity.setAutoPlayEnabled(false);
        // Reschedules itself so the profile usage is reported periodically
        this.activity.getPlaybackHandler().postDelayed(this, this.activity.getProfileReportDelay());
    }
}
