/*
 * A Function0 that defers fetching the CommonDatabaseViewModel for a ViewModelStoreOwner until
 * invoke runs, returning it as Object.
 */
package app.profile.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;

import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ProfileDatabaseViewModelLazy extends Lambda<Object> implements Function0<Object> {
    /**
     * The only state kept; invoke reads it on each call.
     */
    public final ViewModelStoreOwner owner;

    /**
     * Creates a CommonDatabaseViewModel for owner each time invoke() is called, passing null for the
     * other createViewModel arguments.
     */
    @Override
    public Object invoke() {
        return AppUtils.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), null);
    }

    public ProfileDatabaseViewModelLazy(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity zero, because invoke takes no arguments.
        super(0);
        this.owner = owner;
    }
}
