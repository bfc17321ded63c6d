package app.ui.account;

import app.ui.base.AppUtils;
import app.viewmodel.LogoutViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

/**
 * Resolves LogoutViewModel, which this screen uses for logout state, for the stored owner with no
 * qualifier or parameters.
 */
public final class LogoutViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(LogoutViewModel.class), null);
    }

    public LogoutViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
