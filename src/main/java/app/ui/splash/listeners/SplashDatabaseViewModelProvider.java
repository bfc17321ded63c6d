package app.ui.splash.listeners;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the splash screen's CommonDatabaseViewModel.
 */
public final class SplashDatabaseViewModelProvider extends Lambda<Object> implements Function0<Object> {

    /**
     * The Owner.
     */
    private final ViewModelStoreOwner owner;

    /**
     * Instantiates a new splash database view model provider.
     *
     * @param owner the owner
     */
    public SplashDatabaseViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves the CommonDatabaseViewModel held for owner by class alone; the constructor's
     * qualifier and parameters play no part.
     */
    @Override
    public Object invoke() {
        return AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), null);
    }
}
