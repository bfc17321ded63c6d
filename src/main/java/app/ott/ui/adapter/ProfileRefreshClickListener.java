package app.ott.ui.adapter;

import android.view.View;

import s0.t.c.h;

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
        h.e(profileAdapter, "this$0");
        profileAdapter.onItemAddClick.d();
    }
}
