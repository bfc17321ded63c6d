package app.ui.splash.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.zalmedex.viatv.ott.ui.splash.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Exit dialog click listener.
 */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The Activity.
     */
    private final SplashScreenActivity activity;

    /**
     * Instantiates a new Exit dialog click listener.
     *
     * @param activity the activity
     */
    public ExitDialogClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Every button, whatever which is, ends the screen. The dialog is dismissed before finish() so
     * it does not outlive its activity.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.finish();
    }
}
