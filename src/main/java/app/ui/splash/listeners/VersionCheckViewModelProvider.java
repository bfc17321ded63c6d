package app.ui.splash.listeners;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.VersionCheckViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * The type Version check view model provider.
 */
public final class VersionCheckViewModelProvider extends Lambda<Object> implements Function0<Object> {

    /**
     * The Owner.
     */
    private final ViewModelStoreOwner owner;

    /**
     * Instantiates a new Version check view model provider.
     *
     * @param owner the owner
     */
    public VersionCheckViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves the VersionCheckViewModel held for owner, looked up by class with no qualifier or
     * parameters; the constructor's extra arguments go unused.
     */
    @Override
    public Object invoke() {
        return AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(VersionCheckViewModel.class), null);
    }
}
