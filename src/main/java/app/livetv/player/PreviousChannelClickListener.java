package app.livetv.player;

import android.view.View;

import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import app.ui.base.AppUtils;
import p0.d.a.b.a2;

public final class PreviousChannelClickListener implements View.OnClickListener {
    public final LiveTVPlayerActivity activity;

    public PreviousChannelClickListener(LiveTVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LiveTVPlayerActivity activity = this.activity;
        a2 player = activity.player;
        s0.t.c.h.c(player);
        // currentIndex is updated from the player before stepping back; at index 0 the result is
        // -1 and only a toast is shown.
        int previousIndex = (activity.currentIndex = player.N()) - 1;
        if (previousIndex >= 0) {
            activity.playChannel(previousIndex);
        } else {
            AppUtils.showToast(activity, "There are no previous channel available.");
        }
    }
}
