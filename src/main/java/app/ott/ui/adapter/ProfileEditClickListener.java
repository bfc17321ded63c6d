/*
 * Edit-action click handler for a ProfileAdapter row. It keeps the adapter and the profile bound
 * to the row, checks that neither is null, and passes that profile to the adapter's
 * onItemEditClick callback.
 */
package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Profile;

import kotlin.jvm.internal.Intrinsics;

public final
class ProfileEditClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;
    public final Profile item;

    public ProfileEditClickListener(ProfileAdapter profileAdapter, Profile profile) {
        this.owner = profileAdapter;
        this.item = profile;
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter profileAdapter = this.owner;
        Profile profile = this.item;
        Intrinsics.checkNotNullParameter(profileAdapter, "this$0");
        Intrinsics.checkNotNullParameter(profile, "$item");
        profileAdapter.onItemEditClick.invoke(profile);
    }
}
