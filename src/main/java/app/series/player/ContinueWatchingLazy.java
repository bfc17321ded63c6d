/*
 * Packs a ContinueWatchingViewModel lookup into a zero-argument Kotlin function, which
 * SeriesFragment hands to AppUtils.lazy. The constructor only stores the owner, so no lookup
 * happens until invoke is called.
 */
package app.series.player;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.ContinueWatchingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the ContinueWatchingViewModel for the owner each time invoke runs.
 */
public final class ContinueWatchingLazy extends Lambda implements Function0 {
    /**
     * The fragment given at construction, passed as the first argument of every lookup.
     */
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        ContinueWatchingViewModel model =
                AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(ContinueWatchingViewModel.class), null);
        return model;
    }
    
    public ContinueWatchingLazy(
            ViewModelStoreOwner owner,
            Qualifier qualifier,
            Function0 parameters
    ) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.owner = owner;
    }
}
