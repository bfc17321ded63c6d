/*
 * Opens the profile image picker from the edit-profile dialog when its view is tapped. Each tap
 * creates a new ProfileImagesDialog and stores it in the dialog's imagesDialog field. It sets the
 * edit dialog as the picker's listener, then replaces the content of the root_profile_edit
 * container with the picker through the activity's support fragment manager. The transaction goes
 * on the back stack, so a back press brings back the earlier content.
 */
package app.profile.dialog;

import android.view.View;

import com.zalmedex.viatv.ott.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditImageDialogOpenListener implements View.OnClickListener {
    public final ProfileEditDialog dialog;

    @Override
    public final void onClick(View view) {
        ProfileEditDialog profileEditDialog = this.dialog;
        Intrinsics.checkNotNullParameter(profileEditDialog, "this$0");
        // A new picker is built on every tap and overwrites any earlier one held in imagesDialog.
        profileEditDialog.imagesDialog = new ProfileImagesDialog();
        ProfileImagesDialog profileImagesDialog = profileEditDialog.imagesDialog;
        Intrinsics.checkNotNull(profileImagesDialog);
        Intrinsics.checkNotNullParameter(profileEditDialog, "onProfileImageDialogFragmentSelectListener");
        // The listener is assigned before the commit, while the picker is still detached.
        profileImagesDialog.listener = profileEditDialog;
        FragmentManager fragmentManager = profileEditDialog.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "requireActivity().supportFragmentManager.beginTransaction()");
        ProfileImagesDialog shownImagesDialog = profileEditDialog.imagesDialog;
        Intrinsics.checkNotNull(shownImagesDialog);
        transaction.replace(R.id.root_profile_edit, shownImagesDialog);
        // With an unnamed back stack entry, a back press pops this replace.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public ProfileEditImageDialogOpenListener(ProfileEditDialog profileEditDialog) {
        this.dialog = profileEditDialog;
    }
}
