/*
 * Shows a dialog for editing an existing profile, prefilled from a Profile parcelable passed under
 * the profile argument key. onViewCreated first copies that profile's picture and name into the
 * view, then wires the back control, the image area and the submit button to listener objects that
 * each receive this dialog. A picture picked elsewhere arrives through onSelected, which replaces
 * imageUrl and reloads the preview. The host context must be an ActionListener, and the
 * ProfileViewModel is fetched lazily on first use.
 */
package app.profile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Profile;

import app.ui.base.AppUtils;
import app.ui.callbacks.ActionListener;
import app.ui.callbacks.StringSelectionListener;
import app.viewmodel.ProfileViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ProfileEditDialog extends DialogFragment implements StringSelectionListener {
    public static final int INITIAL_VALUE = 0;

    /**
     * Stays null when the dialog is shown without arguments; otherwise it is set from the
     * arguments in onViewCreated.
     */
    public Profile profile;
    public ProfileImagesDialog imagesDialog;

    public ActionListener listener;
    /**
     * Relative picture path: it starts empty, is replaced by the profile's picture during prefill,
     * and is then replaced by any later pick.
     */
    public String imageUrl = "";
    public final Lazy viewModel = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new ProfileEditViewModelLookup(this, null, null));

    @Override
    public void onSelected(String image) {
        // This overwrites the path taken from the profile, so after a pick imageUrl no longer
        // matches profile.getPicture().
        imageUrl = image;
        View root = getView();
        View imageView = root == null ? null : root.findViewById(R.id.image_view_profile_edit_profile_image);
        AppUtils.loadImage(
                (ImageView) imageView,
                getString(R.string.BASE_URL) + imageUrl,
                R.drawable.placeholder_profile,
                R.drawable.placeholder_profile
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // check bundle arguments
        Bundle args = getArguments();
        // Without arguments nothing is prefilled: profile stays null, imageUrl stays empty and the
        // name field keeps its layout text, but the listeners below are still set.
        if (args != null) {
            // get profile from the arguments
            Profile argProfile = (Profile) args.getParcelable("profile");
            profile = argProfile;

            // update the interface
            String picture = argProfile.getPicture();
            // A null picture becomes an empty string, so a profile without a picture leaves
            // imageUrl exactly as a fresh dialog has it.
            imageUrl = picture == null ? "" : picture;
            View imageRoot = getView();
            View imageView = imageRoot == null ? null
                    : imageRoot.findViewById(R.id.image_view_profile_edit_profile_image);
            AppUtils.loadImage(
                    (ImageView) imageView,
                    getString(R.string.BASE_URL) + argProfile.getPicture(),
                    R.drawable.placeholder_profile,
                    R.drawable.placeholder_profile
            );
            // Puts the current profile name into the text field so the user edits it rather than
            // retyping it.
            View nameRoot = getView();
            ((TextInputEditText) (nameRoot == null ? null
                    : nameRoot.findViewById(R.id.edit_text_profile_edit_profile_name)))
                    .setText(argProfile.getProfileName());
        }

        // set event listeners
        View root = getView();
        ImageView backButton = (ImageView) (root == null ? null
                : root.findViewById(R.id.image_view_profile_edit_back));
        // Listeners are given this dialog, so their handlers can reach profile, imageUrl and the
        // view model.
        backButton.setOnClickListener(new ProfileEditCancelListener(this));

        View imageLayoutRoot = getView();
        ((ConstraintLayout) (imageLayoutRoot == null ? null
                : imageLayoutRoot.findViewById(R.id.image_view_profile_edit_profile_image_layout)))
                .setOnClickListener(new ProfileEditImageDialogOpenListener(this));

        View buttonRoot = getView();
        ((Button) (buttonRoot != null ? buttonRoot.findViewById(R.id.button_profile_edit) : null))
                .setOnClickListener(new ProfileEditSubmitListener(this));
    }

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if the host context does not implement ActionListener, so listener is set
        // whenever attach succeeds.
        if (!(context instanceof ActionListener)) {
            throw new RuntimeException("Must Implement OnProfileDialogFragmentDismissListener");
        }
        listener = (ActionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework places the returned view in the
        // container.
        return inflater.inflate(R.layout.fragment_profile_edit_dialog, container, false);
    }
}
