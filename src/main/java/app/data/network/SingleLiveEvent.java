package app.data.network;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.base.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData that hands each value set to it to at most one observer.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Warn when an observer is already active.
        if (hasActiveObservers()) {
            String message = Intrinsics.stringPlus(AppUtils.getTag(this), "Multiple observers registered but only one will be notified of changes.");
            Log.w("SingleLiveEvent", message);

        }
        // Every observer is wrapped, so all of them share the single pending flag.
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public void setValue(T value) {
        // The flag must be set before super.setValue so that the wrapper sees it when the value is
        // dispatched.
        this.pending.set(true);
        super.setValue(value);
    }

}
