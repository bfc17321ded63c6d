/*
 * Supplies the owner's StreamViewModel from a Kotlin no-argument function, so it can be handed to
 * a lazy initializer and resolved only when first needed.
 */
package app.series.player;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.StreamViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class StreamViewModelLazy extends Lambda implements Function0 {

    public final ViewModelStoreOwner owner;

    public StreamViewModelLazy(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // super(0) gives the lambda an arity of zero, matching Function0.
        super(0);
        this.owner = owner;
    }

    /**
     * Each call asks AppUtils.getViewModel for the StreamViewModel of owner; only owner is held.
     */
    @Override
    public Object invoke() {
        return AppUtils.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(StreamViewModel.class), null);
    }
}
