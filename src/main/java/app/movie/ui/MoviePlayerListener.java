package app.movie.ui;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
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
import app.ui.base.AppUtils;
import app.ui.common.ErrorMessageMapper;

/**
 * Player listener for MoviePlayerActivity that mirrors playback state into the activity's progress
 * bar and error view. Only O and u have their own behaviour; every other callback forwards to p1
 * with this listener as the first argument.
 */
public final class MoviePlayerListener implements o1.c {
    public final MoviePlayerActivity activity;

    public MoviePlayerListener(MoviePlayerActivity activity2) {
        this.activity = activity2;
    }

    @Override // p0.d.a.b.o1.c
    public void O(int i) {
        // Starts as the READY label, and every other branch overwrites it, so the one log line at
        // the end always names the state handled. Codes 1 to 4 log as IDLE, BUFFERING, READY and
        // ENDED; any other code logs as UNKNOWN_STATE.
        String str = "ExoPlayer.STATE_READY     -";
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    // Each progressBar and view is passed through checkNotNull, so an event that
                    // arrives before the views are bound throws NullPointerException.
                    ProgressBar progressBar = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar);
                    AppUtils.setVisible(progressBar, false);
                    this.activity.updatePlaybackViews();
                    MoviePlayerActivity $this$apply = this.activity;
                    MoviePlayerActivity moviePlayerActivity = $this$apply;
                    TextView textView = $this$apply.textViewInfo;
                    Intrinsics.checkNotNull(textView);
                    // Each move to ready builds a new InfoTextAction and InfoTextRunnable over
                    // textViewInfo. It stores the runnable on the activity and posts it after
                    // infoTextDelay.
                    $this$apply.infoTextAction = new InfoTextAction(textView, $this$apply);
                    InfoTextRunnable runnable = new InfoTextRunnable(textView, moviePlayerActivity);
                    moviePlayerActivity.infoTextRunnable = runnable;
                    Handler handler = moviePlayerActivity.infoTextHandler;
                    Intrinsics.checkNotNull(runnable);
                    handler.postDelayed(runnable, moviePlayerActivity.infoTextDelay);
                } else if (i != 4) {
                    ProgressBar progressBar2 = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar2);
                    AppUtils.setVisible(progressBar2, false);
                    str = "UNKNOWN_STATE             -";
                } else {
                    ProgressBar progressBar3 = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar3);
                    AppUtils.setVisible(progressBar3, false);
                    this.activity.updatePlaybackViews();
                    // Ended runs the same tail as an error: refresh the controls, then
                    // onPlaybackStopped.
                    this.activity.onPlaybackStopped();
                    str = "ExoPlayer.STATE_ENDED     -";
                }
            } else {
                ProgressBar progressBar4 = this.activity.progressBar;
                Intrinsics.checkNotNull(progressBar4);
                // Buffering is the only state that shows the progress bar; every other branch
                // hides it.
                AppUtils.setVisible(progressBar4, true);
                str = "ExoPlayer.STATE_BUFFERING -";
            }
        } else {
            ProgressBar progressBar5 = this.activity.progressBar;
            Intrinsics.checkNotNull(progressBar5);
            AppUtils.setVisible(progressBar5, false);
            str = "ExoPlayer.STATE_IDLE      -";
        }
        AppUtils.log(AppUtils.tagOf(this) + "onPlaybackStateChanged to " + str);
    }

    @Override // p0.d.a.b.o1.c
    public void u(r0_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ProgressBar progressBar = this.activity.progressBar;
        Intrinsics.checkNotNull(progressBar);
        AppUtils.setVisible(progressBar, false);
        this.activity.hasError = true;
        if (this.activity.player != null) {
            // The activity's playWhenReady is cleared first and then pushed to the player, so the
            // flag and the player agree. This step is skipped when no player exists.
            this.activity.playWhenReady = false;
            a2 player = this.activity.player;
            Intrinsics.checkNotNull(player);
            player.e(this.activity.playWhenReady);
        }
        // If filling the error view throws, the catch fills it again with the unknown-exception
        // prefix in place of the error prefix, so the view is still shown. An exception thrown
        // inside the catch is not caught and skips the two calls after it.
        try {
            if (error.e() instanceof x.f) {
                Intrinsics.stringPlus("-", ((x.f) error.e()).h);
            }
            ImageView imageView = this.activity.imageViewErrorLogo;
            Intrinsics.checkNotNull(imageView);
            MoviePlayerActivity moviePlayerActivity = this.activity;
            // The logo URL is the BASE_URL string resource followed by the movie's logo path.
            AppUtils.loadImage(imageView, Intrinsics.stringPlus(moviePlayerActivity.getString(R.string.BASE_URL), moviePlayerActivity.currentMovie.getLogo()), 0, 0, 6);
            TextView textView = this.activity.textViewErrorTitle;
            Intrinsics.checkNotNull(textView);
            textView.setText(this.activity.currentMovie.getName());
            TextView textView2 = this.activity.textViewErrorMessage;
            Intrinsics.checkNotNull(textView2);
            textView2.setText(this.activity.getString(R.string.exo_player_error_message));
            TextView textView3 = this.activity.textViewErrorCode;
            Intrinsics.checkNotNull(textView3);
            textView3.setText(Intrinsics.stringPlus(this.activity.getString(R.string.exo_player_error_prefix_code), ErrorMessageMapper.toErrorMessage(error)));
            this.activity.showErrorView(true);
        } catch (Exception exception) {
            ImageView imageView2 = this.activity.imageViewErrorLogo;
            Intrinsics.checkNotNull(imageView2);
            MoviePlayerActivity moviePlayerActivity2 = this.activity;
            AppUtils.loadImage(imageView2, Intrinsics.stringPlus(moviePlayerActivity2.getString(R.string.BASE_URL), moviePlayerActivity2.currentMovie.getLogo()), 0, 0, 6);
            TextView textView4 = this.activity.textViewErrorTitle;
            Intrinsics.checkNotNull(textView4);
            textView4.setText(this.activity.currentMovie.getName());
            TextView textView5 = this.activity.textViewErrorMessage;
            Intrinsics.checkNotNull(textView5);
            textView5.setText(this.activity.getString(R.string.exo_player_error_message));
            TextView textView6 = this.activity.textViewErrorCode;
            Intrinsics.checkNotNull(textView6);
            textView6.setText(Intrinsics.stringPlus(this.activity.getString(R.string.exo_player_unknown_exception_code), ErrorMessageMapper.toErrorMessage(error)));
            this.activity.showErrorView(true);
        }
        // Runs after either branch, so every error ends with the controls refreshed and
        // onPlaybackStopped.
        this.activity.updatePlaybackViews();
        this.activity.onPlaybackStopped();
    }

    @Override // p0.d.a.b.o1.c
    public void A(o1.b value) {
        p1.a(this, value);
    }

    @Override // p0.d.a.b.o1.c
    public void I(c2 value, int code) {
        p1.t(this, value, code);
    }

    @Override // p0.d.a.b.o1.c
    public void P(boolean flag, int code) {
        p1.h(this, flag, code);
    }

    @Override // p0.d.a.b.o1.c
    public void R(v0_2 groupArray, p0.d.a.b.r2.l selectionArray) {
        p1.v(this, groupArray, selectionArray);
    }

    @Override // p0.d.a.b.o1.c
    public void T(e1 value) {
        p1.g(this, value);
    }

    @Override // p0.d.a.b.o1.c
    public void W(boolean flag) {
        p1.r(this, flag);
    }

    @Override // p0.d.a.b.o1.c
    public void Y(m1 value) {
        p1.i(this, value);
    }

    @Override // p0.d.a.b.o1.c
    public void b() {
        p1.q(this);
    }

    @Override // p0.d.a.b.o1.c
    public void c0(o1 source, o1.d events) {
        p1.b(this, source, events);
    }

    /**
     * Window changes get no handling here; the season player overrides this callback instead.
     */
    @Override // p0.d.a.b.o1.c
    public void e(o1.f oldPosition, o1.f newPosition, int code) {
        p1.o(this, oldPosition, newPosition, code);
    }

    @Override // p0.d.a.b.o1.c
    public void f(int code) {
        p1.k(this, code);
    }

    @Override // p0.d.a.b.o1.c
    public void g(boolean flag, int code) {
        p1.m(this, flag, code);
    }

    @Override // p0.d.a.b.o1.c
    public void i(boolean flag) {
        p1.e(this, flag);
    }

    @Override // p0.d.a.b.o1.c
    public void j(int code) {
        p1.n(this, code);
    }

    @Override // p0.d.a.b.o1.c
    public void k0(boolean flag) {
        p1.d(this, flag);
    }

    @Override // p0.d.a.b.o1.c
    public void p(List list) {
        p1.s(this, list);
    }

    @Override // p0.d.a.b.o1.c
    public void s(c2 value, Object extra, int code) {
        p1.u(this, value, extra, code);
    }

    @Override // p0.d.a.b.o1.c
    public void t(int code) {
        p1.p(this, code);
    }

    @Override // p0.d.a.b.o1.c
    public void x(boolean flag) {
        p1.c(this, flag);
    }

    @Override // p0.d.a.b.o1.c
    public void z(d1 item, int code) {
        p1.f(this, item, code);
    }
}
