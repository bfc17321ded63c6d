package app.data.network;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.base.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import o0.p.l;
import o0.p.q;
import o0.p.r;

/**
 * LiveData that hands each value set to it to at most one observer.
 */
public final class SingleLiveEvent<T> extends q<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void d(l owner, r<? super T> observer) {
        // Warn when an observer is already active.
        if (this.d > 0) {
            String message = Intrinsics.stringPlus(AppUtils.getTag(this), "Multiple observers registered but only one will be notified of changes.");
            Object[] args = new Object[0];
            Object[] wrappedArgs = new Object[]{args};

            for (y0.a.a.b tree : y0.a.a.b) {
                tree.b(message, wrappedArgs);
            }

        }
        // Every observer is wrapped, so all of them share the single pending flag.
        super.d(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public void h(T value) {
        // The flag must be set before super.h so that the wrapper sees it when the value is
        // dispatched.
        this.pending.set(true);
        super.h(value);
    }

}
