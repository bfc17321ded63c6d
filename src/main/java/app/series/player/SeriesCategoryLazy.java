/*
 * Turns a SeriesCategoryViewModel lookup into a zero-argument Kotlin function that SeriesFragment
 * wraps with AppUtils.lazy. The constructor does no work beyond keeping the owner, so the view
 * model is requested only when invoke runs.
 */
package app.series.player;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.SeriesCategoryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the SeriesCategoryViewModel for the owner each time invoke runs.
 */
public final class SeriesCategoryLazy extends Lambda implements Function0 {
    /**
     * The fragment supplied at construction and passed first to each lookup.
     */
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        SeriesCategoryViewModel model =
                AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(SeriesCategoryViewModel.class), null);
        return model;
    }
    
    public SeriesCategoryLazy(
            ViewModelStoreOwner owner,
            Qualifier qualifier,
            Function0 parameters
    ) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.owner = owner;
    }
}
