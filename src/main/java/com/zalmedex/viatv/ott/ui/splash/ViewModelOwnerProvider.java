/*
 * Supplies Koin with a ViewModelOwner built from the ViewModelStore of the captured target, as a
 * zero-argument Kotlin function. Types 0 and 1 do the same thing; any other type throws
 * NullPointerException when invoked.
 */
package com.zalmedex.viatv.ott.ui.splash;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelOwnerProvider extends Lambda<Object> implements Function0<Object> {
    // Selects which captured store owner variant this provider serves.
    public final int type;
    public final Object target;

    public ViewModelOwnerProvider(int type, Object target) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        if (type != 0) {
            if (type == 1) {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.target;
                ViewModelStore store = storeOwner.getViewModelStore();
                return new ViewModelOwner(store, null);
            }
            throw null;
        }
        // The target must implement ViewModelStoreOwner or the cast fails. Its store is read on
        // each call, not kept.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.target;
        ViewModelStore store = storeOwner.getViewModelStore();
        return new ViewModelOwner(store, null);
    }
}
