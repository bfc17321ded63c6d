/*
 * Handles a logout tap. It builds a LogoutDataRequest from the active profile's id, sets the
 * logout view model's isLoading to true, then launches LogoutCoroutine in that view model's scope.
 */
package app.ui.account;

import android.view.View;

import com.zalmedex.viatv.ott.data.request.LogoutDataRequest;

import androidx.lifecycle.ViewModelKt;

import app.ui.base.AppUtils;
import app.viewmodel.LogoutViewModel;
import app.viewmodel.LogoutCoroutine;

public final class LogoutClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    @Override
    public final void onClick(View view) {
        AccountFragment fragment = this.fragment;
        LogoutViewModel logoutViewModel = fragment.getLogoutViewModel();
        LogoutDataRequest request = new LogoutDataRequest(fragment.getActiveProfile().getId());
        logoutViewModel.isLoading.setValue(Boolean.TRUE);
        // viewModelScope outlives recreation of the fragment's view and is cancelled when the view
        // model is cleared.
        AppUtils.launch(ViewModelKt.getViewModelScope(logoutViewModel), null, 0, new LogoutCoroutine(logoutViewModel, request, null), 3, null);
    }

    public LogoutClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
