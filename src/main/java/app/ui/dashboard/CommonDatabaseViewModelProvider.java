/*
 * A zero-argument function object that finds the CommonDatabaseViewModel of one
 * ViewModelStoreOwner through AppUtils.getViewModel on each call to invoke. It keeps only the
 * owner, so it can be built early and find the view model later.
 */
package app.ui.dashboard;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

/**
 * Resolves CommonDatabaseViewModel for the stored owner each time it is invoked, with no qualifier
 * or parameters.
 */
public final class CommonDatabaseViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), null);
    }

    /**
     * The qualifier and parameters are not stored. super(0) sets the Lambda arity to zero, which
     * matches Function0.
     */
    public CommonDatabaseViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
