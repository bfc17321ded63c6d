package app.login.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.LoginViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the {@link LoginViewModel} of the given owner.
 */
public final class LoginViewModelProvider extends Lambda<Object> implements Function0<Object> {
    public final ViewModelStoreOwner owner;

    /**
     * @param owner the owner the view model is resolved for.
     * @param qualifier the view model qualifier, not used.
     * @param b the view model parameters, not used.
     */
    public LoginViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 b) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves LoginViewModel for owner each time invoke() runs. Qualifier and parameters are passed as
     * null, so the constructor's values never take effect.
     */
    @Override
    public Object invoke() {
        Object value = AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null);
        return value;
    }
}
