package app.api.client;

import p0.d.a.c.e.b;
import app.api.internal.k;

/**
 * Forwards {@code h} calls to the wrapped {@link k}.
 */
public final class ConnectionFailedAdapter implements p0.d.a.c.e.m.b.b_2 {

	public final k handler;
	
    public ConnectionFailedAdapter(k handler) {
		this.handler = handler;
    }

    @Override
    public final void h(b result) {
		// Passes the result on unchanged; a null handler makes this throw.
		handler.h(result);
    }
}
