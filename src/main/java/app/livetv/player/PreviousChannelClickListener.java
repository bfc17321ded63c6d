/*
 * Moves the live TV player to the previous channel of the current category, or shows a toast when
 * it is already at the first one.
 */
package app.livetv.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import app.ui.base.AppUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousChannelClickListener implements View.OnClickListener {
    public final LiveTVPlayerActivity activity;

    public PreviousChannelClickListener(LiveTVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LiveTVPlayerActivity activity = this.activity;
        SimpleExoPlayer player = activity.player;
        Intrinsics.checkNotNull(player);
        // currentIndex is synced with the player's window first. Example: window 0 gives -1, so
        // the toast is shown; window 3 plays index 2. A null player makes checkNotNull throw.
        int previousIndex = (activity.currentIndex = player.getCurrentWindowIndex()) - 1;
        if (previousIndex >= 0) {
            activity.playChannel(previousIndex);
        } else {
            AppUtils.showToast(activity, "There are no previous channel available.");
        }
    }
}
