/*
 * Moves the live TV player to the next channel of the current category, or shows a toast when it
 * already stands on the last one.
 */
package app.livetv.player;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.LiveTVCategory;
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import app.ui.base.AppUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class NextChannelClickListener implements View.OnClickListener {
    public final LiveTVPlayerActivity activity;

    public NextChannelClickListener(LiveTVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LiveTVPlayerActivity activity = this.activity;
        SimpleExoPlayer player = activity.player;
        Intrinsics.checkNotNull(player);
        // currentIndex is first synced with the player's window index, so a channel change made
        // inside the player counts. Example: window 2 gives nextIndex 3. A null player makes
        // checkNotNull throw.
        int nextIndex = (activity.currentIndex = player.getCurrentWindowIndex()) + 1;
        LiveTVCategory category = activity.currentCategory;
        if (category == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentCategory");
            throw null;
        }
        // The window index is used as the position in currentCategory's channel list. Example:
        // with 5 channels at index 4, nextIndex 5 equals the size, so the toast is shown.
        if (nextIndex < category.getLiveTV().size()) {
            activity.playChannel(activity.currentIndex + 1);
        } else {
            AppUtils.showToast(activity, "There are no next channel available.");
        }
    }
}
