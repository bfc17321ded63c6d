/*
 * Handles the submit tap in the edit-profile dialog. It hides the keyboard and validates the
 * profile name field. For a valid name it sends a ProfileEditDataRequest, holding the edited
 * profile's id, the typed name and the dialog's imageUrl, to the ProfileViewModel. The request
 * runs as a ProfileEditCoroutine in the view model's scope after loading is set to true. Outcomes
 * arrive through profileEdit, error and loading, each observed by a ProfileEditObserver tied to
 * the dialog's view lifecycle. An invalid name ends after logging. A valid name with no profile
 * set throws before any request is made.
 */
package app.profile.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.request.ProfileEditDataRequest;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.Profile;

import java.util.Objects;

import app.data.network.SingleLiveEvent;
import app.ui.base.AppUtils;
import app.viewmodel.ProfileEditCoroutine;
import app.viewmodel.ProfileViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;


public final class ProfileEditSubmitListener implements View.OnClickListener {
    /**
     * The dialog whose views, view model, profile and imageUrl each tap reads.
     */
    public final ProfileEditDialog editFragment;

    @Override
    public final void onClick(View view) {
        // These are filled in the null-checked branches below, one for each lookup of the name
        // field.
        View loggedNameField;
        View validatedNameField;
        View submittedNameField;
        ProfileEditDialog profileEditDialog = this.editFragment;
        Intrinsics.checkNotNullParameter(profileEditDialog, "this$0");
        // getView() may be null, and then every lookup here gives null instead of a view.
        View viewForRoot = profileEditDialog.getView();
        View rootLayout = viewForRoot == null ? null : viewForRoot.findViewById(R.id.root_profile_edit);
        // A null root layout makes this check throw, ending the tap before the keyboard call.
        Intrinsics.checkNotNullExpressionValue(rootLayout, "root_profile_edit");
        FragmentActivity activity = profileEditDialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Called with false ahead of validation, so it runs for valid and invalid names alike.
        AppUtils.setKeyboardVisible(rootLayout, activity, false);
        View viewForName = profileEditDialog.getView();
        View nameField = viewForName == null ? null : viewForName.findViewById(R.id.edit_text_profile_edit_profile_name);
        Intrinsics.checkNotNullExpressionValue(nameField, "edit_text_profile_edit_profile_name");
        // Only this first result decides whether a request is built.
        boolean isNameValid = AppUtils.isNameValid((TextInputEditText) nameField);
        // The log line has the tag, this result and a second check on a fresh lookup. A valid name
        // logs "<tag>Is validated? :true --true".
        StringBuilder logLine = new StringBuilder().append(AppUtils.getTag(profileEditDialog)).append("Is validated? :")
                .append(isNameValid).append(" --");
        View viewForLoggedName = profileEditDialog.getView();
        if (viewForLoggedName == null) {
            loggedNameField = null;
        } else {
            loggedNameField = viewForLoggedName.findViewById(R.id.edit_text_profile_edit_profile_name);
        }
        Intrinsics.checkNotNullExpressionValue(loggedNameField, "edit_text_profile_edit_profile_name");
        logLine.append(AppUtils.isNameValid((TextInputEditText) loggedNameField));
        AppUtils.log(logLine.toString());
        // An invalid name stops here after the log line.
        if (isNameValid) {
            // The valid path logs the same shape once more.
            StringBuilder validatedLogLine = new StringBuilder().append(AppUtils.getTag(profileEditDialog)).append("Is validated? :")
                    .append(isNameValid).append(" --");
            View viewForValidatedName = profileEditDialog.getView();
            if (viewForValidatedName == null) {
                validatedNameField = null;
            } else {
                validatedNameField = viewForValidatedName.findViewById(R.id.edit_text_profile_edit_profile_name);
            }
            Intrinsics.checkNotNullExpressionValue(validatedNameField, "edit_text_profile_edit_profile_name");
            validatedLogLine.append(AppUtils.isNameValid((TextInputEditText) validatedNameField));
            AppUtils.log(validatedLogLine.toString());
            ProfileViewModel viewModel = profileEditDialog.getViewModel();
            // The profile must already be set here; a null profile falls through to the throw at
            // the end of this branch.
            Profile profile = profileEditDialog.profile;
            if (profile != null) {
                int id = profile.getId();
                View viewForSubmittedName = profileEditDialog.getView();
                if (viewForSubmittedName == null) {
                    submittedNameField = null;
                } else {
                    submittedNameField = viewForSubmittedName.findViewById(R.id.edit_text_profile_edit_profile_name);
                }
                // The id comes from the stored profile. String.valueOf turns a null Editable into
                // "null", and imageUrl is read as it stands at tap time.
                ProfileEditDataRequest profileEditDataRequest = new ProfileEditDataRequest(id, String.valueOf(((TextInputEditText) submittedNameField).getText()), profileEditDialog.imageUrl);
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(profileEditDataRequest, "profileEditDataRequest");
                // Loading is set on the click's thread before launch; setValue needs the main
                // thread.
                viewModel.loading.setValue(Boolean.TRUE);
                // The coroutine lives in the view model's scope, which outlasts the dialog's view.
                AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ProfileEditCoroutine(viewModel, profileEditDataRequest, null), 3, null);
                LiveData resultData = profileEditDialog.getViewModel().profileEdit;
                LifecycleOwner resultOwner = profileEditDialog.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(resultOwner, "getViewLifecycleOwner()");
                // The observers live as long as the dialog's view, and an earlier tap's are removed
                // first. Index 0 goes with profileEdit, 1 with error and 2 with loading.
                resultData.removeObservers(resultOwner);
                resultData.observe(resultOwner, new ProfileEditObserver<>(0, profileEditDialog));
                SingleLiveEvent<ErrorDataResponse> errorEvent = profileEditDialog.getViewModel().error;
                LifecycleOwner errorOwner = profileEditDialog.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(errorOwner, "getViewLifecycleOwner()");
                errorEvent.removeObservers(errorOwner);
                errorEvent.observe(errorOwner, new ProfileEditObserver<>(1, profileEditDialog));
                SingleLiveEvent<Boolean> loadingEvent = profileEditDialog.getViewModel().loading;
                LifecycleOwner loadingOwner = profileEditDialog.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(loadingOwner, "getViewLifecycleOwner()");
                loadingEvent.removeObservers(loadingOwner);
                loadingEvent.observe(loadingOwner, new ProfileEditObserver<>(2, profileEditDialog));
                // Returning here skips the throw for a missing profile.
                return;
            }
            // Reached only with a valid name and a null profile. It throws after the keyboard call
            // and logging, but before loading is set or any observer is added.
            Intrinsics.throwUninitializedPropertyAccessException("profile");
            throw null;
        }
    }

    public ProfileEditSubmitListener(ProfileEditDialog profileEditDialog) {
        this.editFragment = profileEditDialog;
    }
}
