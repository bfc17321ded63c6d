/*
 * Lazily resolves a StreamViewModel for the owner in $this_getViewModel through
 * AppUtils.getViewModel whenever invoke runs. Only the owner survives construction; the qualifier
 * and parameters are dropped, and invoke passes null for each.
 */
package app.series.player;

import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import app.ui.base.AppUtils;
import app.viewmodel.StreamViewModel;

public final class SeriesStreamProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner $this_getViewModel;

    public SeriesStreamProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_getViewModel = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppUtils.getViewModel(this.$this_getViewModel, null, Reflection.getOrCreateKotlinClass(StreamViewModel.class), null);
    }
}
