package app.ott.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries no item and calls onItemAddClick with no argument, so one instance can serve any row.
 */
public final
class ProfileRefreshClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;

    public ProfileRefreshClickListener(ProfileAdapter profileAdapter) {
        this.owner = profileAdapter;
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter profileAdapter = this.owner;
        Intrinsics.checkNotNullParameter(profileAdapter, "this$0");
        profileAdapter.onItemAddClick.invoke();
    }
}
