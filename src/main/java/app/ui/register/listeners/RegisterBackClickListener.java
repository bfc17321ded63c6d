package app.ui.register.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalmedex.viatv.ott.ui.register.RegisterUserActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back button of the registration screen.
 */
public final class RegisterBackClickListener implements View.OnClickListener {

    /**
     * The Activity.
     */
    private final RegisterUserActivity activity;

    /**
     * Instantiates a new register back click listener.
     *
     * @param activity the activity
     */
    public RegisterBackClickListener(RegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Every tap, whatever view it came from, makes the same single call on the activity; the
        // view argument is never read.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
