package app.profile.dialog;

import android.view.View;

import s0.t.c.h;

public final class ProfileFragmentCancelListener implements View.OnClickListener {
    public final ProfileAddDialog profileFragment;

    /**
     * G0 runs before the host's back press. requireActivity throws IllegalStateException if the
     * dialog is no longer attached to an activity.
     */
    @Override
    public final void onClick(View view) {
        ProfileAddDialog profileAddDialog = this.profileFragment;
        int i = ProfileAddDialog.INITIAL_VALUE;
        h.e(profileAddDialog, "this$0");
        profileAddDialog.G0(false, false);
        profileAddDialog.requireActivity().onBackPressed();
    }

    public ProfileFragmentCancelListener(ProfileAddDialog profileAddDialog) {
        this.profileFragment = profileAddDialog;
    }
}
