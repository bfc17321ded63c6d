/*
 * Shows a grid of profile pictures to pick from and reports the pick to the
 * StringSelectionListener held in listener. onCreate subscribes observers to the view model's
 * images, error and loading streams. onViewCreated builds the adapter over the images list, sets
 * up the RecyclerView, marks loading true and starts ProfileImagesCoroutine in the view model's
 * scope to fetch the images. A tap on an image reaches ProfileImageSelectHandler, which passes the
 * path on and closes the dialog.
 */
package app.profile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedex.viatv.ott.R;

import java.util.ArrayList;
import java.util.List;

import app.ott.ui.adapter.ProfileImageAdapter;
import app.ui.base.AppUtils;
import app.ui.callbacks.StringSelectionListener;
import app.viewmodel.ProfileImagesCoroutine;
import app.viewmodel.ProfileViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;


public final class ProfileImagesDialog extends DialogFragment {
    public static final int INITIAL_VALUE = 0;

    public ProfileImageAdapter profileImagesRecyclerViewAdapter;
    /**
     * Must be set by whoever opens this dialog before the user taps an image, because the select
     * handler calls it directly.
     */
    public StringSelectionListener listener;
    /**
     * This list object is what onViewCreated hands to the adapter's items property.
     */
    public List<String> images = new ArrayList<>();
    public final Lazy viewModel = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new ProfileImagesViewModelLookup(this, null, null));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first argument tells the shared observer class which stream it watches: 0 images, 1
        // error, 2 loading. The dialog is the lifecycle owner, so these observers go with it.
        getViewModel().profileImages.observe(this, new ProfileImagesObserver<>(0, this));
        getViewModel().error.observe(this, new ProfileImagesObserver<>(1, this));
        getViewModel().loading.observe(this, new ProfileImagesObserver<>(2, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The select handler is the adapter's tap callback and receives the tapped image's string.
        ProfileImageAdapter adapter = new ProfileImageAdapter(requireActivity(), new ProfileImageSelectHandler());
        profileImagesRecyclerViewAdapter = adapter;
        adapter.itemsDelegate.setValue(adapter, ProfileImageAdapter.delegatedProperties[0], images);

        // setting the interface
        View root = getView();
        ((RecyclerView) (root == null ? null : root.findViewById(R.id.recycler_view_profile_image)))
                .setNestedScrollingEnabled(true);
        View listRoot = getView();
        RecyclerView recyclerView = (RecyclerView) (listRoot == null ? null
                : listRoot.findViewById(R.id.recycler_view_profile_image));
        Context context = recyclerView.getContext();
        AppUtils.setupRecyclerView(recyclerView, context, false, 3, 0, 30, 1, 8);
        recyclerView.setAdapter(profileImagesRecyclerViewAdapter);

        // request the profile images
        ProfileViewModel model = getViewModel();
        // Loading is set true before the coroutine is launched, so the loading observer sees the
        // busy state before the fetch begins.
        model.loading.setValue(Boolean.TRUE);
        // Launched in the view model's scope, so the fetch is tied to the view model's lifetime
        // rather than to this dialog's view.
        AppUtils.launch(ViewModelKt.getViewModelScope(model), null, 0, new ProfileImagesCoroutine(model, null), 3, null);

        // setting the event listeners
        View backRoot = getView();
        ImageView backButton = (ImageView) (backRoot != null
                ? backRoot.findViewById(R.id.image_view_profile_image_back) : null);
        backButton.setOnClickListener(new ProfileImagesCancelListener(this));
    }

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_images_dialog, container, false);
    }

    /**
     * Turns an adapter tap into a selection; the arity passed to Lambda is 1, matching the single
     * tapped value.
     */
    private final class ProfileImageSelectHandler extends Lambda implements Function1 {
        ProfileImageSelectHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object tappedImage) {
            String image = (String) tappedImage;
            AppUtils.logMessage(AppUtils.getTag(ProfileImagesDialog.this) + "Profile Image: " + image);
            // The listener is called before dismissing, so its update runs while this dialog is
            // still shown.
            listener.onSelected(image);
            dismiss();
            // After dismissing, the activity's back handling is also run.
            requireActivity().onBackPressed();
            // Returns Unit because the Function1 contract requires a return value.
            return Unit.INSTANCE;
        }
    }
}
