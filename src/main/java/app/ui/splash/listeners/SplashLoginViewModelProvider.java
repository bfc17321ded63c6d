package app.ui.splash.listeners;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.LoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the splash screen's LoginViewModel.
 */
public final class SplashLoginViewModelProvider extends Lambda<Object> implements Function0<Object> {

    /**
     * The Owner.
     */
    private final ViewModelStoreOwner owner;

    /**
     * Instantiates a new splash login view model provider.
     *
     * @param owner the owner
     */
    public SplashLoginViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves LoginViewModel for owner by class alone, with no qualifier or parameters passed on.
     */
    @Override
    public Object invoke() {
        return AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null);
    }
}
