/*
 * Click handler for the add action of ProfileAdapter. It holds only the adapter, checks it is not
 * null, and calls onItemAddClick with no arguments, since adding has no bound profile.
 */
package app.ott.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final
class ProfileAddClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;

    public ProfileAddClickListener(ProfileAdapter profileAdapter) {
        this.owner = profileAdapter;
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter profileAdapter = this.owner;
        Intrinsics.checkNotNullParameter(profileAdapter, "this$0");
        profileAdapter.onItemAddClick.invoke();
    }
}
