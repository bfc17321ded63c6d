/*
 * A zero-argument Kotlin function that, each time it is invoked, asks the splash activity's
 * version check view model to check the activity's app version for the Android platform.
 */
package app.ui.splash.listeners;

import com.zalmedex.viatv.ott.data.request.VersionCheckDataRequest;
import com.zalmedex.viatv.ott.ui.splash.SplashScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The type Version check requester.
 */
public final class VersionCheckRequester extends Lambda<Object> implements Function0<Object> {

    /**
     * The Activity.
     */
    private final SplashScreenActivity activity;

    /**
     * Instantiates a new Version check requester.
     *
     * @param activity the activity
     */
    public VersionCheckRequester(SplashScreenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // appVersion is read at call time, so the value current when invoked is sent.
        this.activity.getVersionCheckViewModel().checkVersion(new VersionCheckDataRequest(
                this.activity.appVersion, "Android"));
        // Returns Unit, the Kotlin no-result value.
        return Unit.INSTANCE;
    }
}
