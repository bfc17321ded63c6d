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
    public final ProfileAddDialog profileFragment;

    @Override
    public final void onClick(View view) {
        // Validates the name and, only if it is valid, submits the new profile and observes the
        // result, error and loading.
        View view2;
        View view3;
        View view4;
        ProfileAddDialog profileAddDialog = this.profileFragment;
        Intrinsics.checkNotNullParameter(profileAddDialog, "this$0");
        // getView() may be null, and then every lookup here gives null instead of a view.
        View view5 = profileAddDialog.getView();
        View findViewById = view5 == null ? null : view5.findViewById(R.id.root_profile_add);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root_profile_add");
        FragmentActivity requireActivity = profileAddDialog.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AppUtils.setKeyboardVisible(findViewById, requireActivity, false);
        View view6 = profileAddDialog.getView();
        View findViewById2 = view6 == null ? null : view6.findViewById(R.id.edit_text_profile_add_profile_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "edit_text_profile_add_profile_name");
        // The validation result is computed once; later isNameValid calls only feed the log line.
        boolean isNameValid = AppUtils.isNameValid((TextInputEditText) findViewById2);
        StringBuilder builder = new StringBuilder().append(AppUtils.getTag(profileAddDialog)).append("Is validated? :")
                .append(isNameValid).append(" --");
        View view7 = profileAddDialog.getView();
        if (view7 == null) {
            view2 = null;
        } else {
            view2 = view7.findViewById(R.id.edit_text_profile_add_profile_name);
        }
        Intrinsics.checkNotNullExpressionValue(view2, "edit_text_profile_add_profile_name");
        builder.append(AppUtils.isNameValid((TextInputEditText) view2));
        AppUtils.log(builder.toString());
        // An invalid name ends the click after logging, with no request sent.
        if (isNameValid) {
            StringBuilder builder2 = new StringBuilder().append(AppUtils.getTag(profileAddDialog)).append("Is validated? :")
                    .append(isNameValid).append(" --");
            View view8 = profileAddDialog.getView();
            if (view8 == null) {
                view3 = null;
            } else {
                view3 = view8.findViewById(R.id.edit_text_profile_add_profile_name);
            }
            Intrinsics.checkNotNullExpressionValue(view3, "edit_text_profile_add_profile_name");
            builder2.append(AppUtils.isNameValid((TextInputEditText) view3));
            AppUtils.log(builder2.toString());
            ProfileViewModel viewModel = profileAddDialog.getViewModel();
            View view9 = profileAddDialog.getView();
            if (view9 == null) {
                view4 = null;
            } else {
                view4 = view9.findViewById(R.id.edit_text_profile_add_profile_name);
            }
            // String.valueOf turns null name text into "null". imageUrl is used as it stands,
            // including when no image was picked.
            ProfileAddDataRequest profileAddDataRequest = new ProfileAddDataRequest(String.valueOf(((TextInputEditText) view4).getText()), profileAddDialog.imageUrl);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(profileAddDataRequest, "profileAddDataRequest");
            viewModel.loading.setValue(Boolean.TRUE);
            // loading gets TRUE before the launch, so it comes ahead of the request's outcome.
            AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ProfileAddCoroutine(viewModel, profileAddDataRequest, null), 3, null);
            // Observing after the launch still catches a value already set, because LiveData hands
            // its latest value to a new active observer.
            LiveData liveData = profileAddDialog.getViewModel().profileAdd;
            LifecycleOwner viewOwner2 = profileAddDialog.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewOwner2, "getViewLifecycleOwner()");
            // The observers live as long as the dialog's view, and an earlier tap's are removed
            // first. Index 0 goes with profileAdd, 1 with error and 2 with loading.
            liveData.removeObservers(viewOwner2);
            liveData.observe(viewOwner2, new ProfileAddObserver<>(0, profileAddDialog));
            SingleLiveEvent<ErrorDataResponse> singleLiveEvent = profileAddDialog.getViewModel().error;
            LifecycleOwner viewOwner3 = profileAddDialog.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewOwner3, "getViewLifecycleOwner()");
            singleLiveEvent.removeObservers(viewOwner3);
            singleLiveEvent.observe(viewOwner3, new ProfileAddObserver<>(1, profileAddDialog));
            SingleLiveEvent<Boolean> singleLiveEvent2 = profileAddDialog.getViewModel().loading;
            LifecycleOwner viewOwner4 = profileAddDialog.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewOwner4, "getViewLifecycleOwner()");
            singleLiveEvent2.removeObservers(viewOwner4);
            singleLiveEvent2.observe(viewOwner4, new ProfileAddObserver<>(2, profileAddDialog));
        }
    }

    public ProfileAddSubmitListener(ProfileAddDialog profileAddDialog) {
        this.profileFragment = profileAddDialog;
    }
}
