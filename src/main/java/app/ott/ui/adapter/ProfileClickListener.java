package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Profile;

import kotlin.jvm.internal.Intrinsics;

/**
 * Main click on a ProfileAdapter row, sent to onItemClick. ProfileEditClickListener sends the
 * same profile to onItemEditClick instead.
 */
public final
class ProfileClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;
    public final Profile item;

    public ProfileClickListener(ProfileAdapter profileAdapter, Profile profile) {
        this.owner = profileAdapter;
        this.item = profile;
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter profileAdapter = this.owner;
        Profile profile = this.item;
        Intrinsics.checkNotNullParameter(profileAdapter, "this$0");
        Intrinsics.checkNotNullParameter(profile, "$item");
        profileAdapter.onItemClick.invoke(profile);
    }
}
