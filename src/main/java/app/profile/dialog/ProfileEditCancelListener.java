package app.profile.dialog;

import android.view.View;

import s0.t.c.h;

public final class ProfileEditCancelListener implements View.OnClickListener {
    public final ProfileEditDialog editFragment;

    /**
     * G0 runs before the host's back press. requireActivity throws IllegalStateException if the
     * dialog is no longer attached to an activity.
     */
    @Override
    public final void onClick(View view) {
        ProfileEditDialog profileEditDialog = this.editFragment;
        int i = ProfileEditDialog.INITIAL_VALUE;
        h.e(profileEditDialog, "this$0");
        profileEditDialog.G0(false, false);
        profileEditDialog.requireActivity().onBackPressed();
    }

    public ProfileEditCancelListener(ProfileEditDialog profileEditDialog) {
        this.editFragment = profileEditDialog;
    }
}
