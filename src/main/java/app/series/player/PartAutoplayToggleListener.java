package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import p0.d.a.b.a2;
import s0.t.c.h;

/**
 * Clears the activity's play-when-ready flag and applies it to the player.
 */
public final class PartAutoplayToggleListener implements View.OnClickListener {
    public final SeriesPartPlayerActivity activity;

    public PartAutoplayToggleListener(SeriesPartPlayerActivity seriesPartPlayerActivity) {
        this.activity = seriesPartPlayerActivity;
    }

    /**
     * Without a player the click does nothing, and playWhenReady keeps its value.
     */
    @Override
    public final void onClick(View view) {
        SeriesPartPlayerActivity activity = this.activity;
        int i = SeriesPartPlayerActivity.defaultIndex;
        h.e(activity, "this$0");
        if (activity.exoPlayer != null) {
            // The flag is cleared first, so e() always receives false however often the view is
            // clicked.
            activity.playWhenReady = false;
            a2 mediaPlayer = activity.exoPlayer;
            h.c(mediaPlayer);
            mediaPlayer.e(activity.playWhenReady);
        }
    }
}
