/*
 * Opens the profile image picker from the add-profile dialog when its view is tapped. Each tap
 * builds a new ProfileImagesDialog and stores it in the dialog's imagesDialog field. It makes the
 * add dialog the picker's listener, then swaps the picker into the root_profile_add container
 * through the activity's support fragment manager. The transaction is put on the back stack, so a
 * back press returns to what the container showed before.
 */
package app.profile.dialog;

import android.view.View;

import com.zalmedex.viatv.ott.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileAddImageDialogOpenListener implements View.OnClickListener {
    public final ProfileAddDialog dialog;

    @Override
    public final void onClick(View view) {
        ProfileAddDialog profileAddDialog = this.dialog;
        Intrinsics.checkNotNullParameter(profileAddDialog, "this$0");
        // A fresh picker replaces any earlier one on each tap, so after this call imagesDialog
        // points at the newest picker.
        profileAddDialog.imagesDialog = new ProfileImagesDialog();
        ProfileImagesDialog profileImagesDialog = profileAddDialog.imagesDialog;
        Intrinsics.checkNotNull(profileImagesDialog);
        Intrinsics.checkNotNullParameter(profileAddDialog, "onProfileImageDialogFragmentSelectListener");
        // The listener is set before the transaction is committed, while the picker is not yet
        // attached.
        profileImagesDialog.listener = profileAddDialog;
        FragmentManager fragmentManager = profileAddDialog.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "requireActivity().supportFragmentManager.beginTransaction()");
        ProfileImagesDialog shownImagesDialog = profileAddDialog.imagesDialog;
        Intrinsics.checkNotNull(shownImagesDialog);
        transaction.replace(R.id.root_profile_add, shownImagesDialog);
        // An unnamed back stack entry lets a back press pop this replace.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public ProfileAddImageDialogOpenListener(ProfileAddDialog profileAddDialog) {
        this.dialog = profileAddDialog;
    }
}
