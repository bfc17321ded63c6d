package app.profile.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditCancelListener implements View.OnClickListener {
    public final ProfileEditDialog dialog;

    /**
     * dismiss runs before the host's back press. requireActivity throws IllegalStateException if the
     * dialog is no longer attached to an activity.
     */
    @Override
    public final void onClick(View view) {
        ProfileEditDialog profileEditDialog = this.dialog;
        Intrinsics.checkNotNullParameter(profileEditDialog, "this$0");
        profileEditDialog.dismiss();
        profileEditDialog.requireActivity().onBackPressed();
    }

    public ProfileEditCancelListener(ProfileEditDialog profileEditDialog) {
        this.dialog = profileEditDialog;
    }
}
