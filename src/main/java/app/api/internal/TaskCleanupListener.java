package app.api.internal;

import p0.d.a.c.l.d;
import p0.d.a.c.l.i;
import p0.d.a.c.l.j;

/**
 * Each call removes the task from the registry, so cancelAll no longer fails it.
 */
public final class TaskCleanupListener implements d {
    public final j task;
    public final PendingResultRegistry owner;

    public TaskCleanupListener(PendingResultRegistry owner, j task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void a(i completed) {
        owner.pendingTasks.remove(task);
    }
}
