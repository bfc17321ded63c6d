package app.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import p0.d.a.c.e.l.b;
import p0.d.a.c.l.j;

/*
 * Weakly tracks pending results and tasks. The Boolean value marks entries
 * that are failed even when cancelAll is not asked to fail every entry.
 */
public final class PendingResultRegistry {

    /**
     * Weak keys let an entry drop out once nothing else refers to its result; the wrapper makes
     * single calls thread-safe, but not iteration.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults =
            Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());

    public final Map<j<?>, Boolean> pendingTasks =
            Collections.synchronizedMap(new WeakHashMap<j<?>, Boolean>());

	/**
     * Fails the tracked results and tasks with the given status. Unless
     * forceFailureUnavailability is set, only entries marked true are failed.
     */
    public final void cancelAll(boolean forceFailureUnavailability, Status reason) {
        // Iterating a synchronized map needs its lock, so both maps are copied under it and the
        // failure calls below run without it, even if they remove entries.
        HashMap<BasePendingResult<?>, Boolean> pendingResultsCopy;
        synchronized (pendingResults) {
            pendingResultsCopy = new HashMap<>(pendingResults);
        }

        HashMap<j<?>, Boolean> pendingTasksCopy;
        synchronized (pendingTasks) {
            pendingTasksCopy = new HashMap<>(pendingTasks);
        }

        for (Map.Entry<BasePendingResult<?>, Boolean> entry : pendingResultsCopy.entrySet()) {
            // Values must be non-null, since unboxing a null here would throw.
            if (forceFailureUnavailability || entry.getValue()) {
                entry.getKey().c(reason);
            }
        }

        for (Map.Entry<j<?>, Boolean> entry : pendingTasksCopy.entrySet()) {
            if (forceFailureUnavailability || entry.getValue()) {
                entry.getKey().a(new b(reason));
            }
        }
    }
}
