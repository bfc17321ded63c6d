package app.ui.splash.listeners;

import com.zalmedex.viatv.ott.ui.splash.SplashScreenActivity;

import p0.d.a.c.l.i;

import app.ui.base.AppUtils;

import s0.t.c.h;

/**
 * The Topic subscribe listener.
 */
public final class TopicSubscribeListener implements p0.d.a.c.l.d {

    /**
     * The Activity.
     */
    private final SplashScreenActivity activity;

    /**
     * Instantiates a new Topic subscribe listener.
     *
     * @param activity the activity
     */
    public TopicSubscribeListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once the topic subscription task completes. It only writes a log line, so neither
     * outcome changes what the activity does next.
     */
    @Override
    public final void a(i task) {
        SplashScreenActivity activity = this.activity;
        h.e(task, "task");
        AppUtils.log(AppUtils.getLogTag(activity) + "Firebase subscribe to topic sample-ott-android - " + task.n());
    }
}
