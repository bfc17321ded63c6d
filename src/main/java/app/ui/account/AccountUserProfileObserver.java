/*
 * Fills an AccountFragment's header from two LiveData streams, with kind choosing the stream. Kind
 * 0 receives a User and sets the name and user text views. Kind 1 receives the active Profile,
 * stores it on the fragment and loads its picture. In both cases a null value is logged and
 * otherwise ignored.
 */
package app.ui.account;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.data.response.User;

import app.ui.base.AppUtils;
import androidx.lifecycle.Observer;

public final class AccountUserProfileObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public AccountUserProfileObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int currentKind = this.kind;
        if (currentKind != 0) {
            if (currentKind == 1) {
                Profile profile = (Profile) value;
                AppUtils.log(AppUtils.getTag((AccountFragment) this.owner) + "@@account profile active: " + profile);
                if (profile != null) {
                    AccountFragment accountFragment = (AccountFragment) this.owner;
                    accountFragment.activeProfile = profile;
                    ShapeableImageView shapeableImageView = accountFragment.imageViewAccountImage;
                    // The URL is the BASE_URL string resource followed by the picture path, read
                    // back through getActiveProfile, so the assignment to activeProfile above must
                    // come first; placeholder_profile is passed in both drawable slots.
                    AppUtils.loadImage(shapeableImageView, accountFragment.getString(R.string.BASE_URL) + ((AccountFragment) this.owner).getActiveProfile().getPicture(), R.drawable.placeholder_profile, R.drawable.placeholder_profile);
                }
                return;
            }
            // Kinds other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        User user = (User) value;
        AppUtils.log(AppUtils.getTag((AccountFragment) this.owner) + "@@account user: " + user);
        if (user != null) {
            TextView nameTextView = ((AccountFragment) this.owner).textViewAccountName;
            nameTextView.setText(user.getName());
            TextView userTextView = ((AccountFragment) this.owner).textViewAccountUser;
            userTextView.setText(user.getUser());
        }
    }
}
