/*
 * Sends the user back to the login screen. openLogin asks Firebase to unsubscribe from the topic,
 * with UnsubscribeTopicListener logging the outcome. It then launches ClearDataCoroutine on the
 * view model's scope and starts LoginActivity in a fresh task. The CommonDatabaseViewModel is
 * resolved through Koin by LoginNavigatorViewModelResolver, but only on the first openLogin call.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Intent;

import app.ui.base.AppUtils;
import app.viewmodel.ClearDataCoroutine;
import app.viewmodel.CommonDatabaseViewModel;

import com.zalmedex.viatv.ott.ui.login.LoginActivity;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.messaging.FirebaseMessaging;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class LoginNavigator implements KoinComponent {
    public final Activity activity;
    /**
     * SYNCHRONIZED makes the Koin lookup run once, even if several threads read the value.
     */
    public final Lazy viewModel = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LoginNavigatorViewModelResolver(this, null, null));

    public LoginNavigator(Activity activity) {
        this.activity = activity;
    }

    public final void openLogin() {
        // The unsubscribe completes asynchronously and its result is only logged, so the login
        // screen opens whatever the outcome.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("via-tv-ott-android").addOnCompleteListener(new UnsubscribeTopicListener(this));
        CommonDatabaseViewModel viewModel = (CommonDatabaseViewModel) this.viewModel.getValue();
        // The coroutine is only launched here; the activity start below does not wait for the data
        // clear.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ClearDataCoroutine(viewModel, null), 3, null);

        Activity context = this.activity;
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK | CLEAR_TOP | CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With NEW_TASK, CLEAR_TASK removes the current task's activities, so Back cannot return
        // to signed-in screens.
        context.startActivity(intent);
    }

    @Override
    public Koin getKoin() {
        return AppUtils.getKoin(this);
    }
}
