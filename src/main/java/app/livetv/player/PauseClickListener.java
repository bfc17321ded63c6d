/*
 * Pauses live TV playback by clearing the activity's playWhenReady flag and passing it to the
 * player, without releasing or stopping the player.
 */
package app.livetv.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PauseClickListener implements View.OnClickListener {
    public final LiveTVPlayerActivity activity;

    public PauseClickListener(LiveTVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LiveTVPlayerActivity activity = this.activity;
        SimpleExoPlayer player = activity.player;
        // With no player yet the click does nothing; the flag lives on the activity, so its other
        // code sees the same state.
        if (player != null) {
            activity.playWhenReady = false;
            Intrinsics.checkNotNull(player);
            player.setPlayWhenReady(activity.playWhenReady);
        }
    }
}
