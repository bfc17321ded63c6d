package app.profile.dialog;

import android.view.View;

import s0.t.c.h;

public final class ProfileAddCancelListener implements View.OnClickListener {
    public final ProfileImagesDialog addFragment;

    /**
     * G0 runs before the host's back press. requireActivity throws IllegalStateException if this
     * images dialog is no longer attached.
     */
    @Override
    public final void onClick(View view) {
        ProfileImagesDialog profileImagesDialog = this.addFragment;
        int i = ProfileImagesDialog.INITIAL_VALUE;
        h.e(profileImagesDialog, "this$0");
        profileImagesDialog.G0(false, false);
        profileImagesDialog.requireActivity().onBackPressed();
    }

    public ProfileAddCancelListener(ProfileImagesDialog profileImagesDialog) {
        this.addFragment = profileImagesDialog;
    }
}
