/*
 * Switches the profile screen between edit mode and normal mode on each tap. It flips the
 * activity's editMode flag and swaps the edit icon, showing cancel_common in edit mode and
 * edit_common otherwise. It then pushes the new mode, with the current profile size and profiles,
 * into the profile adapter.
 */
package app.profile.dialog;

import android.view.View;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.ui.profile.ProfileActivity;

import app.ott.ui.adapter.ProfileAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditModeToggleListener implements View.OnClickListener {
    public final ProfileActivity activity;

    @Override
    public final void onClick(View view) {
        ProfileActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // editMode starts true and is cleared only when the activity was already in edit mode, so
        // it ends as the opposite of the old flag. False becomes true and shows cancel_common;
        // true becomes false and shows edit_common.
        boolean editMode = true;
        if (!activity.editMode) {
            activity.getImageViewProfileEdit().setImageResource(R.drawable.cancel_common);
        } else {
            activity.getImageViewProfileEdit().setImageResource(R.drawable.edit_common);
            editMode = false;
        }
        // The flag and the icon are both updated before the adapter check, so a missing adapter
        // leaves them changed.
        activity.editMode = editMode;
        ProfileAdapter profileAdapter = activity.profileRecyclerViewAdapter;
        // The adapter gets the new mode with the current profile size and profiles. If the adapter is
        // missing, this ends in throw null, which is a NullPointerException.
        if (profileAdapter != null) {
            profileAdapter.setCurrentProfiles(activity.profileSize, editMode, activity.profiles);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("profileRecyclerViewAdapter");
            throw null;
        }
    }

    public ProfileEditModeToggleListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
