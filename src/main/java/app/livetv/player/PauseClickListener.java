package app.livetv.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import p0.d.a.b.a2;

/**
 * Pause button handler.
 */
public final class PauseClickListener implements View.OnClickListener {
    public final LiveTVPlayerActivity activity;

    public PauseClickListener(LiveTVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LiveTVPlayerActivity activity = this.activity;
        a2 player = activity.player;
        // With no player the click does nothing.
        if (player != null) {
            // The flag is stored on the activity first, so later reads see the paused state.
            activity.playWhenReady = false;
            s0.t.c.h.c(player);
            player.e(activity.playWhenReady);
        }
    }
}
