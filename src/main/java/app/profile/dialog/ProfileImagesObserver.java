/*
 * Reacts to LiveData emissions for the profile image dialog, and the kind chosen at construction
 * decides whether a value is a ProfileImagesDataResponse, an ErrorDataResponse or a Boolean
 * loading flag. An images response replaces the dialog's images list, then hands that list to the
 * dialog's ProfileImageAdapter so the grid redraws. An error is routed by status code to the login
 * screen, the profile screen, a service-unavailable notice or a snackbar. Loading changes are only
 * logged. Every branch casts owner to ProfileImagesDialog, so the observer must be built with that
 * dialog as owner.
 */
package app.profile.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ott.ui.adapter.ProfileImageAdapter;
import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileImagesDataResponse;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ProfileImagesObserver<T> implements Observer<T> {
    // Selects what is observed: 0 profile images, 1 error, 2 loading state.
    public final int kind;
    /**
     * The dialog whose state and host activity each branch uses; it is kept as Object and cast on
     * every use.
     */
    public final Object owner;

    public ProfileImagesObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        // Kinds other than 0, 1 and 2 reach the final throw null, which raises a
        // NullPointerException.
        int currentKind = this.kind;
        if (currentKind == 0) {
            ProfileImagesDataResponse response = (ProfileImagesDataResponse) value;
            AppUtils.log(AppUtils.getTag((ProfileImagesDialog) this.owner) + "@@profile images " + response);
            // A null response is logged and otherwise ignored, so the current images and adapter
            // stay as they are.
            if (response != null) {
                ProfileImagesDialog dialog = (ProfileImagesDialog) this.owner;
                List responseImages = TypeIntrinsics.asMutableList(response.getImages());
                Objects.requireNonNull(dialog);
                Intrinsics.checkNotNullParameter(responseImages, "<set-?>");
                // The dialog's list is set before the adapter is read, so the adapter below
                // receives the new images and not the previous ones.
                dialog.images = responseImages;
                ProfileImageAdapter profileImageAdapter = ((ProfileImagesDialog) this.owner).profileImagesRecyclerViewAdapter;
                if (profileImageAdapter != null) {
                    List<String> images = ((ProfileImagesDialog) this.owner).images;
                    Intrinsics.checkNotNullParameter(images, "currentImage");
                    Intrinsics.checkNotNullParameter(images, "<set-?>");
                    profileImageAdapter.itemsDelegate.setValue(profileImageAdapter, ProfileImageAdapter.delegatedProperties[0], images);
                    // The whole list is swapped, so every row is rebound, not only the positions
                    // that changed.
                    profileImageAdapter.notifyDataSetChanged();
                    return;
                }
                // Reached when the adapter field is still null. The images are already stored on
                // the dialog but the grid is not updated, and the exception names the field.
                Intrinsics.throwUninitializedPropertyAccessException("profileImagesRecyclerViewAdapter");
                throw null;
            }
        } else if (currentKind != 1) {
            if (currentKind == 2) {
                AppUtils.log(AppUtils.getTag((ProfileImagesDialog) this.owner) + "@@profile images showLoading " + ((Boolean) value));
            } else {
                throw null;
            }
        } else {
            ErrorDataResponse error = (ErrorDataResponse) value;
            AppUtils.log(AppUtils.getTag((ProfileImagesDialog) this.owner) + "@@profile images showError " + error);
            if (error != null) {
                // Status 401 or 402 leads to login, 405 to the profile screen, 503 to the
                // service-unavailable notice and any other code to a snackbar. requireActivity
                // throws IllegalStateException if the dialog is no longer attached to an activity.
                if (error.getStatusCode() == 402 || error.getStatusCode() == 401) {
                    // The server's message is overwritten, so for these two codes the toast always
                    // shows this fixed text.
                    error.setMessage("You haven't used Orbit Play in a while. Please log in to the app to access our content. Thank You");
                    FragmentActivity activity = ((ProfileImagesDialog) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, error.getMessage());
                    FragmentActivity navigationActivity = ((ProfileImagesDialog) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigationActivity, "requireActivity()");
                    new LoginNavigator(navigationActivity).openLogin();
                } else if (error.getStatusCode() == 405) {
                    FragmentActivity activity = ((ProfileImagesDialog) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showToast(activity, error.getMessage());
                    FragmentActivity navigationActivity = ((ProfileImagesDialog) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(navigationActivity, "requireActivity()");
                    new ProfileNavigator(navigationActivity).openProfile();
                } else if (error.getStatusCode() == 503) {
                    FragmentActivity activity = ((ProfileImagesDialog) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    AppUtils.showServiceUnavailable(activity, error.getMessage());
                } else {
                    // The fallback snackbar is anchored to the host activity's root content view
                    // and shows the server's message unchanged.
                    View contentView = ((ProfileImagesDialog) this.owner).requireActivity().findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(contentView, "requireActivity().findViewById(android.R.id.content)");
                    AppUtils.showSnackbar(contentView, error.getMessage());
                }
            }
        }
    }
}
