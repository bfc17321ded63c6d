/*
 * Opens the profile screen. openProfile launches ResetProfileCoroutine on a lazily resolved
 * CommonDatabaseViewModel and then starts ProfileActivity with the argument "Activity". No task
 * flags are set, unlike the login navigation.
 */
package app.ui.common;

import android.app.Activity;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ResetProfileCoroutine;

import com.zalmedex.viatv.ott.ui.profile.ProfileActivity;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.ViewModelKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ProfileNavigator implements KoinComponent {
    public final Activity activity;
    public final Lazy viewModel = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProfileNavigatorViewModelResolver(this, null, null));

    public ProfileNavigator(Activity activity) {
        this.activity = activity;
    }

    public final void openProfile() {
        CommonDatabaseViewModel viewModel = (CommonDatabaseViewModel) this.viewModel.getValue();
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ResetProfileCoroutine(viewModel, null), 3, null);

        Activity activity = this.activity;
        // The current activity stays on the back stack beneath the profile screen.
        activity.startActivity(ProfileActivity.createIntent(activity, "Activity"));
    }

    @Override
    public Koin getKoin() {
        return AppUtils.getKoin(this);
    }
}
