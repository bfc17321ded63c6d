package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PartPlayClickListener implements View.OnClickListener {
    public final SeriesPartPlayerActivity activity;

    public PartPlayClickListener(SeriesPartPlayerActivity seriesPartPlayerActivity) {
        this.activity = seriesPartPlayerActivity;
    }

    /**
     * Same action as PartCoverPlayClickListener. The clicked view is ignored, so any view using this
     * listener resumes playback.
     */
    @Override
    public final void onClick(View view) {
        SeriesPartPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.resumePlayback();
    }
}
