package app.profile.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileAddCancelListener implements View.OnClickListener {
    public final ProfileImagesDialog addFragment;

    /**
     * dismiss runs before the host's back press. requireActivity throws IllegalStateException if this
     * images dialog is no longer attached.
     */
    @Override
    public final void onClick(View view) {
        ProfileImagesDialog profileImagesDialog = this.addFragment;
        int i = ProfileImagesDialog.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(profileImagesDialog, "this$0");
        profileImagesDialog.dismiss();
        profileImagesDialog.requireActivity().onBackPressed();
    }

    public ProfileAddCancelListener(ProfileImagesDialog profileImagesDialog) {
        this.addFragment = profileImagesDialog;
    }
}
