/*
 * Zero-argument Kotlin function object: construction stores a ViewModelStoreOwner, and each
 * invoke() hands that owner, with the Kotlin class of CommonDatabaseViewModel, to
 * AppUtils.getViewModel.
 */
package app.login.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the {@link CommonDatabaseViewModel} of the given owner.
 */
public final class LoginUserDatabaseViewModelProvider extends Lambda<Object> implements Function0<Object> {
    public final ViewModelStoreOwner owner;

    public LoginUserDatabaseViewModelProvider(final ViewModelStoreOwner owner, final Qualifier qualifier, final Function0 parameters) {
        // super(0) gives the Kotlin Lambda base an arity of zero, matching Function0.
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The other two getViewModel arguments are passed as null, and the result comes back typed
        // as Object, so callers must cast it.
        Object viewModel = AppUtils.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), null);
        return viewModel;
    }
}
