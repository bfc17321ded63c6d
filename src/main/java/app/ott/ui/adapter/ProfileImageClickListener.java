/*
 * Row click handler for ProfileImageAdapter, where each item is a String. It keeps the adapter and
 * that string, and on click passes the string to onItemClick after checking that neither is null.
 */
package app.ott.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final
class ProfileImageClickListener implements View.OnClickListener {
    public final ProfileImageAdapter owner;
    public final String item;

    public ProfileImageClickListener(ProfileImageAdapter profileImageAdapter, String item) {
        this.owner = profileImageAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ProfileImageAdapter profileImageAdapter = this.owner;
        String image = this.item;
        Intrinsics.checkNotNullParameter(profileImageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(image, "$item");
        profileImageAdapter.onItemClick.invoke(image);
    }
}
