/*
 * Shows a dialog for adding a profile. It inflates its layout and wires a back control, an image
 * area and a submit button to listener objects, and it keeps the chosen picture path in imageUrl.
 * When a picture is picked, onSelected stores the path and reloads the preview from the base URL
 * plus that path. The host context must be an ActionListener, which onAttach checks, and the
 * ProfileViewModel is fetched lazily on first use through getViewModel.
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

import com.zalmedex.viatv.ott.R;

import app.ui.base.AppUtils;
import app.ui.callbacks.ActionListener;
import app.ui.callbacks.StringSelectionListener;
import app.viewmodel.ProfileViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ProfileAddDialog extends DialogFragment implements StringSelectionListener {
    public static final int INITIAL_VALUE = 0;

    public ProfileImagesDialog imagesDialog;
    public ActionListener listener;
    /**
     * Holds only the relative path and starts empty; the full address is the BASE_URL string
     * resource followed by this value, so a path of p1.png is loaded as that base with p1.png
     * appended.
     */
    public String imageUrl = "";
    /**
     * The lookup object supplies the value the first time getValue is called, and later calls
     * reuse that result.
     */
    public final Lazy viewModel = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new ProfileAddViewModelLookup(this, null, null));

    @Override
    public void onSelected(String image) {
        // The path is stored before the view lookup, so imageUrl keeps the latest choice whether
        // or not the view is still present.
        imageUrl = image;
        View root = getView();
        View imageView = root == null ? null : root.findViewById(R.id.image_view_profile_add_profile_image);
        // The same placeholder drawable is passed for both drawable arguments.
        AppUtils.loadImage(
                (ImageView) imageView,
                getString(R.string.BASE_URL) + imageUrl,
                R.drawable.placeholder_profile,
                R.drawable.placeholder_profile
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View root = getView();
        ImageView backButton = (ImageView) (root == null ? null
                : root.findViewById(R.id.image_view_profile_add_back));
        // Each listener is built with this dialog, so its click handler works on this instance's
        // fields and view model.
        backButton.setOnClickListener(new ProfileAddCancelListener(this));

        View imageLayoutRoot = getView();
        ((ConstraintLayout) (imageLayoutRoot == null ? null
                : imageLayoutRoot.findViewById(R.id.image_view_profile_add_profile_image_layout)))
                .setOnClickListener(new ProfileAddImageDialogOpenListener(this));

        View buttonRoot = getView();
        ((Button) (buttonRoot != null ? buttonRoot.findViewById(R.id.button_profile_add) : null))
                .setOnClickListener(new ProfileAddSubmitListener(this));
    }

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel.getValue();
    }

    /**
     * System back on the profile screen: the dialogs close through their own back controls, so
     * nothing is done here.
     */
    public static void handleBackPressed() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement ActionListener throws, so listener is set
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
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile_add_dialog, container, false);
    }
}
