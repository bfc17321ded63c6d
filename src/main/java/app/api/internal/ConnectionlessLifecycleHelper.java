package app.api.internal;

import java.util.Objects;

import app.api.internal.b;
import app.api.internal.f;
import app.api.internal.h;
import app.api.internal.r0_2;

/**
 * Lifecycle callback registered as "ConnectionlessLifecycleHelper" that hands
 * itself to the given manager while it holds pending keys.
 */
public class ConnectionlessLifecycleHelper extends r0_2 {
            
    /* Keys that make the manager take this helper when non-empty. */
    public final o0.e.c<b<?>> pendingRequests = new o0.e.c<>(0);
    public final f manager;

    /**
     * Creates the helper and registers it with the given lifecycle host.
     *
     * @param lifecycleManager host that this helper registers itself with.
     * @param manager manager that this helper is handed to.
     */
    public ConnectionlessLifecycleHelper(h lifecycleManager, f manager) {
        super(lifecycleManager, p0.d.a.c.e.e.d);
        this.manager = manager;
        lifecycleManager.a("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public void e() {
        // e() and g() hand this helper to the manager only while pendingRequests holds keys.
        if (!pendingRequests.isEmpty()) {
            manager.b(this);
        }
    }

    @Override
    public void g() {
        // Unlike e(), this sets h to true before the hand-off; h() clears it again before
        // detaching.
        h = true;
        if (!pendingRequests.isEmpty()) {
            manager.b(this);
        }
    }

    @Override
    public void h() {
        h = false;
        f manager = this.manager;
        Objects.requireNonNull(manager);
        // Detaches under f.i_2 and only if the manager still points at this helper, so a helper
        // registered later is not dropped; v is emptied along with it.
        synchronized (f.i_2) {
            if (manager.u == this) {
				manager.u = null;
				manager.v.clear();
            }
        }
    }
}
