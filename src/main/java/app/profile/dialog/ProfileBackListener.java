package app.profile.dialog;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalmedex.viatv.ott.ui.profile.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileBackListener implements View.OnClickListener {
    public final ProfileActivity activity;

    @Override
    public final void onClick(View view) {
        // Hands the profile screen's back control to the activity's back dispatcher; the activity is not
        // finished here.
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public ProfileBackListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
