package app.profile.dialog;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalmedex.viatv.ott.ui.profile.ProfileActivity;

import s0.t.c.h;

public final class ProfileBackListener implements View.OnClickListener {
    public final ProfileActivity activity;

    @Override
    public final void onClick(View view) {
        // Hands the profile screen's back control to the activity's l field; the activity is not
        // finished here.
        ComponentActivity activity = this.activity;
        String str = ProfileActivity.sourceScreen;
        h.e(activity, "this$0");
        activity.l.a();
    }

    public ProfileBackListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
