package app.profile.dialog;

import android.view.View;

import com.zalmedex.viatv.ott.R;

import o0.m.b.z;

import s0.t.c.h;

public final class ProfileEditImageDialogOpenListener implements View.OnClickListener {
    public final ProfileEditDialog editFragment;

    /**
     * Opens the image picker on top of the edit dialog.
     */
    @Override
    public final void onClick(View view) {
        ProfileEditDialog profileEditDialog = this.editFragment;
        int i = ProfileEditDialog.INITIAL_VALUE;
        h.e(profileEditDialog, "this$0");
        // Every click builds a new images dialog and overwrites imagesDialog, so only the latest
        // one is kept.
        profileEditDialog.imagesDialog = new ProfileImagesDialog();
        ProfileImagesDialog profileImagesDialog = profileEditDialog.imagesDialog;
        h.c(profileImagesDialog);
        h.e(profileEditDialog, "onProfileImageDialogFragmentSelectListener");
        // The listener is set before the transaction, so a picked image comes back to this edit
        // dialog.
        profileImagesDialog.listener = profileEditDialog;
        z fragmentManager = profileEditDialog.requireActivity().p();
        o0.m.b.a transaction = new o0.m.b.a(fragmentManager);
        h.d(transaction, "requireActivity().supportFragmentManager.beginTransaction()");
        ProfileImagesDialog profileImagesDialog2 = profileEditDialog.imagesDialog;
        h.c(profileImagesDialog2);
        // root_profile_edit is the container id handed to the transaction.
        transaction.e(R.id.root_profile_edit, profileImagesDialog2);
        transaction.c(null);
        transaction.g();
    }

    public ProfileEditImageDialogOpenListener(ProfileEditDialog profileEditDialog) {
        this.editFragment = profileEditDialog;
    }
}
