/*
 * Handles the submit tap in the add-profile dialog. It hides the keyboard and checks the profile
 * name field with AppUtils.isNameValid. For a valid name it sends a ProfileAddDataRequest, holding
 * the typed name and the dialog's imageUrl, to the ProfileViewModel. The request runs as a
 * ProfileAddCoroutine launched in the view model's scope after loading is set to true. Results
 * come back through the view model's profileAdd, error and loading live data, each observed by a
 * ProfileAddObserver bound to the dialog's view lifecycle. An invalid name stops after the log
 * line, with no request and no new observers.
 */
package app.profile.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.request.ProfileAddDataRequest;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;

import java.util.Objects;

import app.data.network.SingleLiveEvent;
import app.ui.base.AppUtils;
import app.viewmodel.ProfileAddCoroutine;
import app.viewmodel.ProfileViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;


public final class ProfileAddSubmitListener implements View.OnClickListener {
    /**
     * The dialog whose views, view model and imageUrl each tap reads.
     */
    public final ProfileAddDialog profileFragment;

    @Override
    public final void onClick(View view) {
        // These are assigned in the null-checked branches below, one per lookup of the name field.
        View loggedNameField;
        View validatedNameField;
        View submittedNameField;
        ProfileAddDialog profileAddDialog = this.profileFragment;
        Intrinsics.checkNotNullParameter(profileAddDialog, "this$0");
        // getView() may be null, and then every lookup here gives null instead of a view.
        View viewForRoot = profileAddDialog.getView();
        View rootLayout = viewForRoot == null ? null : viewForRoot.findViewById(R.id.root_profile_add);
        // If the root layout lookup gave null, this check throws and the tap ends before the
        // keyboard or validation is touched.
        Intrinsics.checkNotNullExpressionValue(rootLayout, "root_profile_add");
        FragmentActivity activity = profileAddDialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Called with false before validation, so it runs whether or not the name passes.
        AppUtils.setKeyboardVisible(rootLayout, activity, false);
        View viewForName = profileAddDialog.getView();
        View nameField = viewForName == null ? null : viewForName.findViewById(R.id.edit_text_profile_add_profile_name);
        Intrinsics.checkNotNullExpressionValue(nameField, "edit_text_profile_add_profile_name");
        // This first result alone decides whether a request is sent.
        boolean isNameValid = AppUtils.isNameValid((TextInputEditText) nameField);
        // The log holds the tag, the first result and a second check on a fresh lookup. A valid
        // name, for example, logs "<tag>Is validated? :true --true".
        StringBuilder logLine = new StringBuilder().append(AppUtils.getTag(profileAddDialog)).append("Is validated? :")
                .append(isNameValid).append(" --");
        View viewForLoggedName = profileAddDialog.getView();
        if (viewForLoggedName == null) {
            loggedNameField = null;
        } else {
            loggedNameField = viewForLoggedName.findViewById(R.id.edit_text_profile_add_profile_name);
        }
        Intrinsics.checkNotNullExpressionValue(loggedNameField, "edit_text_profile_add_profile_name");
        logLine.append(AppUtils.isNameValid((TextInputEditText) loggedNameField));
        AppUtils.log(logLine.toString());
        // Only a valid name goes on. Otherwise the method returns here with the view model
        // untouched.
        if (isNameValid) {
            // The valid path writes a second log line of the same shape.
            StringBuilder validatedLogLine = new StringBuilder().append(AppUtils.getTag(profileAddDialog)).append("Is validated? :")
                    .append(isNameValid).append(" --");
            View viewForValidatedName = profileAddDialog.getView();
            if (viewForValidatedName == null) {
                validatedNameField = null;
            } else {
                validatedNameField = viewForValidatedName.findViewById(R.id.edit_text_profile_add_profile_name);
            }
            Intrinsics.checkNotNullExpressionValue(validatedNameField, "edit_text_profile_add_profile_name");
            validatedLogLine.append(AppUtils.isNameValid((TextInputEditText) validatedNameField));
            AppUtils.log(validatedLogLine.toString());
            ProfileViewModel viewModel = profileAddDialog.getViewModel();
            View viewForSubmittedName = profileAddDialog.getView();
            if (viewForSubmittedName == null) {
                submittedNameField = null;
            } else {
                submittedNameField = viewForSubmittedName.findViewById(R.id.edit_text_profile_add_profile_name);
            }
            // String.valueOf turns a null Editable into the text "null". The imageUrl is whatever
            // value the dialog holds at tap time.
            ProfileAddDataRequest profileAddDataRequest = new ProfileAddDataRequest(String.valueOf(((TextInputEditText) submittedNameField).getText()), profileAddDialog.imageUrl);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(profileAddDataRequest, "profileAddDataRequest");
            // Loading goes to true on the click's thread before the coroutine is launched.
            // setValue must run on the main thread.
            viewModel.loading.setValue(Boolean.TRUE);
            // The coroutine belongs to the view model's scope, so it is cancelled when the view
            // model is cleared, not when the dialog's view goes away.
            AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ProfileAddCoroutine(viewModel, profileAddDataRequest, null), 3, null);
            LiveData resultData = profileAddDialog.getViewModel().profileAdd;
            LifecycleOwner resultOwner = profileAddDialog.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(resultOwner, "getViewLifecycleOwner()");
            // The observers live as long as the dialog's view, and an earlier tap's are removed
            // first. Index 0 goes with profileAdd, 1 with error and 2 with loading.
            resultData.removeObservers(resultOwner);
            resultData.observe(resultOwner, new ProfileAddObserver<>(0, profileAddDialog));
            SingleLiveEvent<ErrorDataResponse> errorEvent = profileAddDialog.getViewModel().error;
            LifecycleOwner errorOwner = profileAddDialog.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(errorOwner, "getViewLifecycleOwner()");
            errorEvent.removeObservers(errorOwner);
            errorEvent.observe(errorOwner, new ProfileAddObserver<>(1, profileAddDialog));
            SingleLiveEvent<Boolean> loadingEvent = profileAddDialog.getViewModel().loading;
            LifecycleOwner loadingOwner = profileAddDialog.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(loadingOwner, "getViewLifecycleOwner()");
            loadingEvent.removeObservers(loadingOwner);
            loadingEvent.observe(loadingOwner, new ProfileAddObserver<>(2, profileAddDialog));
        }
    }

    public ProfileAddSubmitListener(ProfileAddDialog profileAddDialog) {
        this.profileFragment = profileAddDialog;
    }
}
