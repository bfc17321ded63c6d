/*
 * Reacts to an activity that sets the chosen profile, through three LiveData streams picked by
 * type: 0 is the set-profile response, 1 an error and 2 the loading flag. A non-null response
 * hands a SetProfileActiveCoroutine, built with the profile view model and the profile the
 * activity returns from getProfileFromList, to AppUtils.launch together with that view model's
 * viewModelScope. Errors go to login, profile selection, an alert or a snackbar depending on the
 * status code. The loading flag is only logged.
 */
package com.zalmedex.viatv.ott.ui.profile;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.data.response.ProfileSetDataResponse;

import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.SetProfileActiveCoroutine;

public final class ProfileSetObserver<T> implements Observer<T> {
    // Selects which of the activity's LiveData streams this observer handles.
    public final int type;
    public final Object target;

    public ProfileSetObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int currentType = this.type;
        if (currentType != 0) {
            if (currentType == 1) {
                ErrorDataResponse errorResponse = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((ProfileActivity) this.target) + "@@profile showError " + errorResponse);
                if (errorResponse != null) {
                    // For 401 or 402 the message is replaced before it is shown, so the user sees
                    // a fixed re-login notice; then the login screen opens.
                    if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                        errorResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((ProfileActivity) this.target, errorResponse.getMessage());
                        new LoginNavigator((ProfileActivity) this.target).openLogin();
                    } else if (errorResponse.getStatusCode() == 405) {
                        AppUtils.showToast((ProfileActivity) this.target, errorResponse.getMessage());
                        new ProfileNavigator((ProfileActivity) this.target).openProfile();
                    } else if (errorResponse.getStatusCode() == 503) {
                        AppUtils.showAlert((ProfileActivity) this.target, errorResponse.getMessage());
                    } else {
                        View contentView = ((ProfileActivity) this.target).findViewById(android.R.id.content);
                        AppUtils.showSnackbar(contentView, errorResponse.getMessage());
                    }
                }
            } else if (currentType == 2) {
                Boolean isLoading = (Boolean) value;
                AppUtils.log(AppUtils.getTag((ProfileActivity) this.target) + "@@profile showLoading " + isLoading);
            } else {
                // A type other than 0, 1 or 2 throws NullPointerException.
                throw null;
            }
        } else {
            ProfileSetDataResponse profileSetDataResponse = (ProfileSetDataResponse) value;
            AppUtils.log(AppUtils.getTag((ProfileActivity) this.target) + "@@profile set " + profileSetDataResponse);
            if (profileSetDataResponse != null) {
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                CommonDatabaseViewModel profileViewModel = profileActivity.getProfileViewModel();
                // The profile is read from the activity at the moment the response arrives, so the
                // coroutine activates whatever getProfileFromList returns then.
                Profile profileFromList = ((ProfileActivity) this.target).getProfileFromList();
                AppUtils.launch(ViewModelKt.getViewModelScope(profileViewModel), null, 0, new SetProfileActiveCoroutine(profileViewModel, profileFromList, null), 3, null);
            }
        }
    }
}
