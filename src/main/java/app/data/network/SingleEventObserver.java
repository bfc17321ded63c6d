/*
 * Wraps an observer so that each value set on a SingleLiveEvent reaches at most one wrapped
 * observer, through the shared pending flag that setValue raises.
 */
package app.data.network;

import androidx.lifecycle.Observer;

public final class SingleEventObserver implements Observer {
    public final Observer observer;
    public final SingleLiveEvent event;

    public SingleEventObserver(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        // Deliver only the first update after each new value.
        if (this.event.pending.compareAndSet(true, false)) {
            // Reached only by the wrapper that clears the flag first.
            this.observer.onChanged(value);
        }
    }
}
