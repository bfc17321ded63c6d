package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that forwards every click to the activity's back-press dispatcher. The clicked
 * view itself is ignored.
 */
public final class SeriesPartBackClickListener implements View.OnClickListener {
    public final SeriesPartActivity activity;

    public SeriesPartBackClickListener(SeriesPartActivity seriesPartActivity) {
        this.activity = seriesPartActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesPartActivity seriesPartActivity = this.activity;
        Intrinsics.checkNotNullParameter(seriesPartActivity, "this$0");
        seriesPartActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
