package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PartCoverPlayClickListener implements View.OnClickListener {
    public final SeriesPartPlayerActivity activity;

    public PartCoverPlayClickListener(SeriesPartPlayerActivity seriesPartPlayerActivity) {
        this.activity = seriesPartPlayerActivity;
    }

    /**
     * Same action as PartPlayClickListener. Both hand the click straight to resumePlayback, so
     * changes there affect both.
     */
    @Override
    public final void onClick(View view) {
        SeriesPartPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.resumePlayback();
    }
}
