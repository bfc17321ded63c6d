package app.data.network;

import o0.p.r;

/**
 * Wraps one observer so that a SingleLiveEvent value is delivered once.
 */
public final class SingleEventObserver implements r {
    public final r observer;
    public final SingleLiveEvent event;

    public SingleEventObserver(SingleLiveEvent singleLiveEvent, r rVar) {
        this.event = singleLiveEvent;
        this.observer = rVar;
    }

    @Override
    public final void a(Object obj) {
        // Deliver only the first update after each new value.
        if (this.event.pending.compareAndSet(true, false)) {
            this.observer.a(obj);
        }
    }
}
