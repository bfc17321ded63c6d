package app.ui.register.listeners;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.RegisterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * The type Register view model provider.
 */
public final class RegisterViewModelProvider extends Lambda<Object> implements Function0<Object> {

    /**
     * The Owner.
     */
    private final ViewModelStoreOwner owner;

    /**
     * Instantiates a new Register view model provider.
     *
     * @param owner the owner
     */
    public RegisterViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Returns the RegisterViewModel held for owner, looked up by class alone; the qualifier and
     * parameters given to the constructor are never used.
     */
    @Override
    public Object invoke() {
        return AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(RegisterViewModel.class), null);
    }
}
