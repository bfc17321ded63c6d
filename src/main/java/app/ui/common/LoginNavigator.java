package app.ui.common;

import android.app.Activity;
import android.content.Intent;

import app.ui.base.AppUtils;
import app.viewmodel.ClearDataCoroutine;
import app.viewmodel.CommonDatabaseViewModel;

import com.zalmedex.viatv.ott.ui.login.LoginActivity;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import p0.d.c.w.k;

/**
 * Koin component that signs the user out and returns to LoginActivity.
 */
public final class LoginNavigator implements w0.b.c.d.a {
    public final Activity activity;
    /**
     * SYNCHRONIZED lazy, so the view model is resolved once, on first use.
     */
    public final Lazy viewModel = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LoginViewModelResolver(this, null, null));

    public LoginNavigator(Activity activity) {
        this.activity = activity;
    }

    public final void navigateToLogin() {
        // Unsubscribing and clearing data both run asynchronously, and navigation does not wait
        // for either to finish.
        p0.d.a.d.a.E(p0.d.c.v.a.a).g.o(new k("via-tv-ott-android")).b(new UnsubscribeTopicListener(this));
        CommonDatabaseViewModel viewModel = (CommonDatabaseViewModel) this.viewModel.getValue();
        AppUtils.launch(o0.h.b.f.D(viewModel), null, 0, new ClearDataCoroutine(viewModel, null), 3, null);

        Activity context = this.activity;
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK | CLEAR_TOP | CLEAR_TASK
        intent.addFlags(335577088);
        context.startActivity(intent);
    }

    @Override
    public w0.b.c.a b() {
        return AppUtils.getKoin(this);
    }
}
