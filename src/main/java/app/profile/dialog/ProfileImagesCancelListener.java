package app.profile.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileImagesCancelListener implements View.OnClickListener {
    public final ProfileImagesDialog dialog;

    /**
     * dismiss runs before the host's back press. requireActivity throws IllegalStateException if this
     * images dialog is no longer attached.
     */
    @Override
    public final void onClick(View view) {
        ProfileImagesDialog profileImagesDialog = this.dialog;
        Intrinsics.checkNotNullParameter(profileImagesDialog, "this$0");
        profileImagesDialog.dismiss();
        profileImagesDialog.requireActivity().onBackPressed();
    }

    public ProfileImagesCancelListener(ProfileImagesDialog profileImagesDialog) {
        this.dialog = profileImagesDialog;
    }
}
