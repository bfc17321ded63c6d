/*
 * Handles the play control in one of two ways, chosen by the activity's changeLiveTVOnPlay flag.
 * When the flag is set, it takes the player's current window as the channel index, hides the error
 * view, clears the flag, makes that channel current and rebuilds the player through
 * initializePlayer. Otherwise it sets playWhenReady and calls prepare on the existing player.
 */
package app.livetv.player;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.data.response.LiveTVCategory;
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import app.ui.base.AppUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final LiveTVPlayerActivity activity;

    public PlayToggleClickListener(LiveTVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LiveTVPlayerActivity activity = this.activity;
        if (activity.changeLiveTVOnPlay) {
            // A channel change is pending: switch to the channel at the player's current index
            SimpleExoPlayer player = activity.player;
            Intrinsics.checkNotNull(player);
            // The player must exist even on this branch, since its window index selects the
            // channel.
            int index = activity.currentIndex = player.getCurrentWindowIndex();
            activity.showErrorView(false);
            // The flag is cleared before initializePlayer, so the next click takes the plain
            // resume branch.
            activity.changeLiveTVOnPlay = false;
            LiveTVCategory category = activity.currentCategory;
            if (category == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentCategory");
                throw null;
            }
            // The index must fall within the category's channel list, or get throws
            // IndexOutOfBoundsException. Example: window 3 picks the fourth channel.
            LiveTV liveTV = (LiveTV) category.getLiveTV().get(index);
            activity.setCurrentLiveTV(category, liveTV);
            AppUtils.log(AppUtils.getTag(activity) + "LiveTV Details changeLiveTVOnPlay: " + category.getCategoryName() + "\n"
                    + liveTV.getName());
            activity.initializePlayer();
        } else {
            // The flag is stored on the activity first, so PauseClickListener and this branch
            // share one state.
            activity.playWhenReady = true;
            SimpleExoPlayer player = activity.player;
            Intrinsics.checkNotNull(player);
            player.setPlayWhenReady(activity.playWhenReady);
            SimpleExoPlayer preparePlayer = activity.player;
            Intrinsics.checkNotNull(preparePlayer);
            // prepare runs after playWhenReady is set, so a player that had stopped or failed
            // starts again.
            preparePlayer.prepare();
        }
    }
}
