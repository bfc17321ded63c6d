package app.series.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

import p0.d.a.b.a2;
import s0.t.c.h;

/**
 * Clears the activity's flag and applies it to the player on click.
 */
public final class SeasonAutoplayToggleListener implements View.OnClickListener {

    public final SeriesSeasonPlayerActivity activity;

    public SeasonAutoplayToggleListener(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    @Override    // android.view.View$OnClickListener
    public final void onClick(View view) {
        SeriesSeasonPlayerActivity activity = this.activity;
        int i = SeriesSeasonPlayerActivity.INITIAL_ZERO;
        h.e(activity, "this$0");
        // Without a player the click does nothing, and isPlayerMuted keeps its value.
        if (this.activity.exoPlayer != null) {
            // isPlayerMuted is set to false before being passed, so e() always receives false on
            // click.
            this.activity.isPlayerMuted = false;
            a2 mediaPlayer = this.activity.exoPlayer;
            h.c(mediaPlayer);
            mediaPlayer.e(this.activity.isPlayerMuted);
        }
    }
}
