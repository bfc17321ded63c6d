package app.profile.dialog;

import android.view.View;

import com.zalmedex.viatv.ott.R;

import o0.m.b.z;

import s0.t.c.h;

public final class ProfileImageDialogOpenListener implements View.OnClickListener {
    public final ProfileAddDialog profileFragment;

    /**
     * Opens the image picker on top of the add dialog.
     */
    @Override
    public final void onClick(View view) {
        ProfileAddDialog profileAddDialog = this.profileFragment;
        int i = ProfileAddDialog.INITIAL_VALUE;
        h.e(profileAddDialog, "this$0");
        // Every click builds a new images dialog and overwrites imagesDialog, so only the latest
        // one is kept.
        profileAddDialog.imagesDialog = new ProfileImagesDialog();
        ProfileImagesDialog profileImagesDialog = profileAddDialog.imagesDialog;
        h.c(profileImagesDialog);
        h.e(profileAddDialog, "onProfileImageDialogFragmentSelectListener");
        // The listener is set before the transaction, so a picked image comes back to this add
        // dialog.
        profileImagesDialog.listener = profileAddDialog;
        z fragmentManager = profileAddDialog.requireActivity().p();
        o0.m.b.a transaction = new o0.m.b.a(fragmentManager);
        h.d(transaction, "requireActivity().supportFragmentManager.beginTransaction()");
        ProfileImagesDialog profileImagesDialog2 = profileAddDialog.imagesDialog;
        h.c(profileImagesDialog2);
        // root_profile_add is the container id handed to the transaction.
        transaction.e(R.id.root_profile_add, profileImagesDialog2);
        transaction.c(null);
        transaction.g();
    }

    public ProfileImageDialogOpenListener(ProfileAddDialog profileAddDialog) {
        this.profileFragment = profileAddDialog;
    }
}
