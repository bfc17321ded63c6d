package app.ui.account;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalmedex.viatv.ott.ui.profile.ProfileActivity;

import androidx.fragment.app.Fragment;

public final class ManageProfileClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.requireActivity();
        // Builds the ProfileActivity intent from the FragmentActivity returned by requireActivity(), passing
        // the literal "AccountFragment" as the second argument.
        fragment.startActivity(ProfileActivity.createIntent(activity, "AccountFragment"));
    }

    public ManageProfileClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
