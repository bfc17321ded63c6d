package app.ui.account;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalmedex.viatv.ott.ui.profile.ProfileActivity;

import o0.m.b.m;

public final class ManageProfileClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    @Override
    public final void onClick(View view) {
        m fragment = this.fragment;
        int i = AccountFragment.DEFAULT_ID;
        FragmentActivity activity = fragment.t0();
        // Builds the ProfileActivity intent from the FragmentActivity returned by t0(), passing
        // the literal "AccountFragment" as the second argument.
        fragment.E0(ProfileActivity.createIntent(activity, "AccountFragment"));
    }

    public ManageProfileClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
