package app.profile.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFragmentCancelListener implements View.OnClickListener {
    public final ProfileAddDialog profileFragment;

    /**
     * dismiss runs before the host's back press. requireActivity throws IllegalStateException if the
     * dialog is no longer attached to an activity.
     */
    @Override
    public final void onClick(View view) {
        ProfileAddDialog profileAddDialog = this.profileFragment;
        int i = ProfileAddDialog.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(profileAddDialog, "this$0");
        profileAddDialog.dismiss();
        profileAddDialog.requireActivity().onBackPressed();
    }

    public ProfileFragmentCancelListener(ProfileAddDialog profileAddDialog) {
        this.profileFragment = profileAddDialog;
    }
}
