package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the activity's play-when-ready flag and applies it to the player.
 */
public final class PartPauseClickListener implements View.OnClickListener {
    public final SeriesPartPlayerActivity activity;

    public PartPauseClickListener(SeriesPartPlayerActivity seriesPartPlayerActivity) {
        this.activity = seriesPartPlayerActivity;
    }

    /**
     * Without a player the click does nothing, and playWhenReady keeps its value.
     */
    @Override
    public final void onClick(View view) {
        SeriesPartPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.getExoPlayer() != null) {
            // The flag is cleared first, so setPlayWhenReady always receives false however often
            // the view is clicked.
            activity.setPlayWhenReady(false);
            SimpleExoPlayer mediaPlayer = activity.getExoPlayer();
            Intrinsics.checkNotNull(mediaPlayer);
            mediaPlayer.setPlayWhenReady(activity.getPlayWhenReady());
        }
    }
}
