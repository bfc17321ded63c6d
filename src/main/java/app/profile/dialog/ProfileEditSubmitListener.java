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
    public final ProfileEditDialog editFragment;

    /**
     * Validates the name and, only if it is valid, sends an edit for the current profile's id and
     * observes the result, error and loading.
     */
    @Override
    public final void onClick(View view) {
        View view2;
        View view3;
        View view4;
        ProfileEditDialog profileEditDialog = this.editFragment;
        Intrinsics.checkNotNullParameter(profileEditDialog, "this$0");
        // getView() may be null, and then every lookup here gives null instead of a view.
        View view5 = profileEditDialog.getView();
        View findViewById = view5 == null ? null : view5.findViewById(R.id.root_profile_edit);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root_profile_edit");
        FragmentActivity requireActivity = profileEditDialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AppUtils.setKeyboardVisible(findViewById, requireActivity, false);
        View view6 = profileEditDialog.getView();
        View findViewById2 = view6 == null ? null : view6.findViewById(R.id.edit_text_profile_edit_profile_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "edit_text_profile_edit_profile_name");
        // The validation result is computed once; later isNameValid calls only feed the log line.
        boolean isNameValid = AppUtils.isNameValid((TextInputEditText) findViewById2);
        StringBuilder builder = new StringBuilder().append(AppUtils.getTag(profileEditDialog)).append("Is validated? :")
                .append(isNameValid).append(" --");
        View view7 = profileEditDialog.getView();
        if (view7 == null) {
            view2 = null;
        } else {
            view2 = view7.findViewById(R.id.edit_text_profile_edit_profile_name);
        }
        Intrinsics.checkNotNullExpressionValue(view2, "edit_text_profile_edit_profile_name");
        builder.append(AppUtils.isNameValid((TextInputEditText) view2));
        AppUtils.log(builder.toString());
        // An invalid name ends the click after logging, with no request sent.
        if (isNameValid) {
            StringBuilder builder2 = new StringBuilder().append(AppUtils.getTag(profileEditDialog)).append("Is validated? :")
                    .append(isNameValid).append(" --");
            View view8 = profileEditDialog.getView();
            if (view8 == null) {
                view3 = null;
            } else {
                view3 = view8.findViewById(R.id.edit_text_profile_edit_profile_name);
            }
            Intrinsics.checkNotNullExpressionValue(view3, "edit_text_profile_edit_profile_name");
            builder2.append(AppUtils.isNameValid((TextInputEditText) view3));
            AppUtils.log(builder2.toString());
            ProfileViewModel viewModel = profileEditDialog.getViewModel();
            Profile profile = profileEditDialog.profile;
            // profile is needed only once the name is valid. A null profile ends in throw null, a
            // NullPointerException, and no request is sent.
            if (profile != null) {
                int id = profile.getId();
                View view9 = profileEditDialog.getView();
                if (view9 == null) {
                    view4 = null;
                } else {
                    view4 = view9.findViewById(R.id.edit_text_profile_edit_profile_name);
                }
                // String.valueOf turns null name text into "null". imageUrl is used as it stands,
                // including when no new image was picked.
                ProfileEditDataRequest profileEditDataRequest = new ProfileEditDataRequest(id, String.valueOf(((TextInputEditText) view4).getText()), profileEditDialog.imageUrl);
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(profileEditDataRequest, "profileEditDataRequest");
                // loading gets TRUE before the launch, so it comes ahead of the request's outcome.
                viewModel.loading.setValue(Boolean.TRUE);
                AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ProfileEditCoroutine(viewModel, profileEditDataRequest, null), 3, null);
                // Observing after the launch still catches a value already set, because LiveData
                // hands its latest value to a new active observer.
                LiveData liveData = profileEditDialog.getViewModel().profileEdit;
                LifecycleOwner viewOwner2 = profileEditDialog.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewOwner2, "getViewLifecycleOwner()");
                // The observers live as long as the dialog's view, and an earlier tap's are removed
                // first. Index 0 goes with profileEdit, 1 with error and 2 with loading.
                liveData.removeObservers(viewOwner2);
                liveData.observe(viewOwner2, new ProfileEditObserver<>(0, profileEditDialog));
                SingleLiveEvent<ErrorDataResponse> singleLiveEvent = profileEditDialog.getViewModel().error;
                LifecycleOwner viewOwner3 = profileEditDialog.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewOwner3, "getViewLifecycleOwner()");
                singleLiveEvent.removeObservers(viewOwner3);
                singleLiveEvent.observe(viewOwner3, new ProfileEditObserver<>(1, profileEditDialog));
                SingleLiveEvent<Boolean> singleLiveEvent2 = profileEditDialog.getViewModel().loading;
                LifecycleOwner viewOwner4 = profileEditDialog.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewOwner4, "getViewLifecycleOwner()");
                singleLiveEvent2.removeObservers(viewOwner4);
                singleLiveEvent2.observe(viewOwner4, new ProfileEditObserver<>(2, profileEditDialog));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("profile");
            throw null;
        }
    }

    public ProfileEditSubmitListener(ProfileEditDialog profileEditDialog) {
        this.editFragment = profileEditDialog;
    }
}
