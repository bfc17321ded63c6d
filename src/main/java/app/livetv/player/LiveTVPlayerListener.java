package app.livetv.player;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import java.util.List;

import app.ui.base.AppUtils;
import app.ui.common.ErrorMessageMapper;
import p0.d.a.b.a2;
import p0.d.a.b.c2;
import p0.d.a.b.d1;
import p0.d.a.b.e1;
import p0.d.a.b.m1;
import p0.d.a.b.o1;
import p0.d.a.b.p1;
import p0.d.a.b.p2.v0_2;
import p0.d.a.b.r0_2;
import p0.d.a.b.t2.x;

/**
 * Player callback for the live TV screen. Only playback state changes and errors act on the
 * activity; all other callbacks are passed on unchanged.
 */
public final class LiveTVPlayerListener implements o1.c {
    public final LiveTVPlayerActivity activity;
    
    public LiveTVPlayerListener(LiveTVPlayerActivity activity) {
        super();
        this.activity = activity;
    }
    
    @java.lang.Override()
    public void O(int state) {
        String stateName;
        ProgressBar progressBar = activity.progressBar;
        // Only state 2 shows the spinner. Every other value, including unknown ones, hides it, so
        // a state change never leaves it showing by mistake.
        switch (state) {
            case 1:
                AppUtils.setVisible(progressBar, false);
                stateName = "ExoPlayer.STATE_IDLE      -";
                break;
            case 2:
                AppUtils.setVisible(progressBar, true);
                stateName = "ExoPlayer.STATE_BUFFERING -";
                break;
            case 3: {
                AppUtils.setVisible(progressBar, false);
                // Controls are refreshed in states 3 and 4, but not in 1 or 2.
                activity.refreshControls();
                TextView infoView = activity.infoTextView;
                // Each report of state 3 replaces the activity's handler and runnable fields with
                // new objects and queues one more delayed run on infoHandler.
                activity.infoTextHandler = new InfoTextHandler(infoView, activity);
                InfoTextRunnable runnable = new InfoTextRunnable(infoView, activity);
                activity.infoTextRunnable = runnable;
                Handler handler = activity.infoHandler;
                // Run the info text task after the activity's delay
                handler.postDelayed(runnable, activity.infoDelayMillis);
                stateName = "ExoPlayer.STATE_READY     -";
                break;
            }
            case 4:
                AppUtils.setVisible(progressBar, false);
                activity.refreshControls();
                stateName = "ExoPlayer.STATE_ENDED     -";
                break;
            default:
                AppUtils.setVisible(progressBar, false);
                stateName = "UNKNOWN_STATE             -";
                break;
        }
        // Every state label is padded to 27 characters ending in "-", so log lines stay aligned.
        AppUtils.log(AppUtils.logTag(this) + "onPlaybackStateChanged to " + stateName);
    }
    
    @java.lang.Override()
    public void u(r0_2 error) {
        // Any playback error hides the spinner and marks the activity as failed before the error
        // view is built.
        AppUtils.setVisible(activity.progressBar, false);
        activity.hasPlayerError = true;
        a2 player = activity.player;
        if (player != null) {
            // The flag is cleared on the activity first and then passed to the player, so both
            // hold false. This is skipped when there is no player.
            activity.playWhenReady = false;
            player.e(activity.playWhenReady);
        }
        // If building the error view throws, the catch shows the same logo, name and message. Only
        // the code prefix changes, to the unknown-exception string.
        try {
            if (error.e() instanceof x.f) {
                s0.t.c.h.j("-", ((x.f) error.e()).h);
            }
            ImageView logoView = activity.errorLogoImageView;
            String baseUrl = activity.getString(R.string.BASE_URL);
            // The logo URL is BASE_URL followed by the channel's logo path.
            AppUtils.loadImage(logoView, baseUrl + activity.currentLiveTV.getLogo(), 0, 0, 6);
            TextView nameView = activity.errorNameTextView;
            nameView.setText(activity.currentLiveTV.getName());
            TextView messageView = activity.errorMessageTextView;
            messageView.setText(activity.getString(R.string.exo_player_error_message));
            TextView codeView = activity.errorCodeTextView;
            codeView.setText(activity.getString(R.string.exo_player_error_prefix_code) + ErrorMessageMapper.getErrorCode(error));
            activity.showErrorView(true);
        } catch (Exception e) {
            // Same error view, but with the unknown exception prefix
            ImageView logoView = activity.errorLogoImageView;
            String baseUrl = activity.getString(R.string.BASE_URL);
            AppUtils.loadImage(logoView, baseUrl + activity.currentLiveTV.getLogo(), 0, 0, 6);
            TextView nameView = activity.errorNameTextView;
            nameView.setText(activity.currentLiveTV.getName());
            TextView messageView = activity.errorMessageTextView;
            messageView.setText(activity.getString(R.string.exo_player_error_message));
            TextView codeView = activity.errorCodeTextView;
            codeView.setText(activity.getString(R.string.exo_player_unknown_exception_code) + ErrorMessageMapper.getErrorCode(error));
            activity.showErrorView(true);
        }
        // Runs after both the normal path and the fallback path.
        activity.refreshControls();
    }

    /**
     * This callback and all the ones after it only pass their arguments, together with this
     * listener, to static methods on p1.
     */
    @java.lang.Override()
    public void A(o1.b value) {
        p1.a(this, value);
    }

    @java.lang.Override()
    public void I(c2 value, int reason) {
        p1.t(this, value, reason);
    }

    @java.lang.Override()
    public void P(boolean flag, int value) {
        p1.h(this, flag, value);
    }

    @java.lang.Override()
    public void R(v0_2 groups, p0.d.a.b.r2.l selections) {
        p1.v(this, groups, selections);
    }

    @java.lang.Override()
    public void T(e1 value) {
        p1.g(this, value);
    }

    @java.lang.Override()
    public void W(boolean flag) {
        p1.r(this, flag);
    }

    @java.lang.Override()
    public void Y(m1 value) {
        p1.i(this, value);
    }

    @java.lang.Override()
    public void b() {
        p1.q(this);
    }

    @java.lang.Override()
    public void c0(o1 player, o1.d events) {
        p1.b(this, player, events);
    }

    @java.lang.Override()
    public void e(o1.f oldPosition, o1.f newPosition, int reason) {
        p1.o(this, oldPosition, newPosition, reason);
    }

    @java.lang.Override()
    public void f(int value) {
        p1.k(this, value);
    }

    @java.lang.Override()
    public void g(boolean flag, int value) {
        p1.m(this, flag, value);
    }

    @java.lang.Override()
    public void i(boolean flag) {
        p1.e(this, flag);
    }

    @java.lang.Override()
    public void j(int value) {
        p1.n(this, value);
    }

    @java.lang.Override()
    public void k0(boolean flag) {
        p1.d(this, flag);
    }

    @java.lang.Override()
    public void p(List list) {
        p1.s(this, list);
    }

    @java.lang.Override()
    public void s(c2 value, Object object, int reason) {
        p1.u(this, value, object, reason);
    }

    @java.lang.Override()
    public void t(int value) {
        p1.p(this, value);
    }

    @java.lang.Override()
    public void x(boolean flag) {
        p1.c(this, flag);
    }

    @java.lang.Override()
    public void z(d1 item, int reason) {
        p1.f(this, item, reason);
    }
}
