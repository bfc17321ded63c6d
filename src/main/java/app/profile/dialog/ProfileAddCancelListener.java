package app.profile.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileAddCancelListener implements View.OnClickListener {
    public final ProfileAddDialog dialog;

    /**
     * dismiss runs before the host's back press. requireActivity throws IllegalStateException if the
     * dialog is no longer attached to an activity.
     */
    @Override
    public final void onClick(View view) {
        ProfileAddDialog profileAddDialog = this.dialog;
        Intrinsics.checkNotNullParameter(profileAddDialog, "this$0");
        profileAddDialog.dismiss();
        profileAddDialog.requireActivity().onBackPressed();
    }

    public ProfileAddCancelListener(ProfileAddDialog profileAddDialog) {
        this.dialog = profileAddDialog;
    }
}
