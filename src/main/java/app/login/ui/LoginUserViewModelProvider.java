/*
 * Zero-argument Kotlin function object: it stores a ViewModelStoreOwner, and each invoke() passes
 * that owner with the Kotlin class of LoginViewModel to AppUtils.getViewModel.
 */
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
public final class LoginUserViewModelProvider extends Lambda<Object> implements Function0<Object> {
    public final ViewModelStoreOwner owner;

    public LoginUserViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity zero, matching Function0.
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The second and fourth arguments are null, and the result is returned untyped as Object.
        Object value = AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null);
        return value;
    }
}
