/*
 * Wraps one view-model lookup as a zero-argument Kotlin function, so the lookup waits until a
 * caller invokes it; each invoke repeats the lookup, and this object keeps no result.
 */
package app.livetv.player;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * invoke() returns the CommonDatabaseViewModel obtained for storeOwner. The qualifier and
 * parameters arguments are unused.
 */
public final class LiveTVPlayerCommonDatabaseProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner storeOwner;
    
    public LiveTVPlayerCommonDatabaseProvider(ViewModelStoreOwner storeOwner, Qualifier qualifier, Function0 parameters) {
        // The arity 0 given to Lambda matches the Function0 contract of an invoke that takes no
        // arguments.
        super(0);
        this.storeOwner = storeOwner;
    }
    
    @java.lang.Override()
    public Object invoke() {
        return AppUtils.getViewModel(storeOwner, null, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), null);
    }
}
