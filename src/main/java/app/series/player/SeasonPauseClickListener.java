package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the activity's flag and applies it to the player on click.
 */
public final class SeasonPauseClickListener implements View.OnClickListener {

    public final SeriesSeasonPlayerActivity activity;

    public SeasonPauseClickListener(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    @Override    // android.view.View$OnClickListener
    public final void onClick(View view) {
        SeriesSeasonPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Without a player the click does nothing, and playWhenReady keeps its value.
        if (this.activity.exoPlayer != null) {
            // playWhenReady is set to false before being passed, so setPlayWhenReady always
            // receives false on click.
            this.activity.setPlayWhenReady(false);
            SimpleExoPlayer mediaPlayer = this.activity.exoPlayer;
            Intrinsics.checkNotNull(mediaPlayer);
            mediaPlayer.setPlayWhenReady(this.activity.getPlayWhenReady());
        }
    }
}
