/*
 * A zero-argument Kotlin function that resolves a LiveTVViewModel for one ViewModelStoreOwner.
 * LiveTVFragment holds it in a synchronized lazy, so resolution waits until the first
 * getLiveTVViewModel call.
 */
package app.livetv.player;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.LiveTVViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class LiveTVViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    /**
     * Only the owner is kept; the qualifier and parameters arguments are not stored.
     */
    public LiveTVViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppUtils.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(LiveTVViewModel.class), null);
    }
}
