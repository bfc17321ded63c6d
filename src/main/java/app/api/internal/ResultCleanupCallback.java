package app.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultCleanupCallback implements p0.d.a.c.e.l.e.a {
    public final BasePendingResult result;
    public final PendingResultRegistry owner;

    public ResultCleanupCallback(PendingResultRegistry owner, BasePendingResult result) {
        this.owner = owner;
        this.result = result;
    }

    /**
     * Removes the result from the registry whatever the status, so cancelAll no longer fails it.
     */
    @Override
    public final void a(Status status) {
        owner.pendingResults.remove(result);
    }
}
