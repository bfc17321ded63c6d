/*
 * Receives completion of a topic subscription task started from the splash screen and writes its
 * outcome to the log, prefixed with the activity's tag.
 */
package app.ui.splash.listeners;

import com.zalmedex.viatv.ott.ui.splash.SplashScreenActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ui.base.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Topic subscribe listener.
 */
public final class TopicSubscribeListener implements OnCompleteListener {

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

    @Override
    public final void onComplete(Task task) {
        SplashScreenActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(task, "task");
        // Only the success flag is logged; a failed task's exception is not read and no retry is
        // made.
        AppUtils.log(AppUtils.getTag(activity) + "Firebase subscribe to topic via-tv-ott-android - " + task.isSuccessful());
    }
}
