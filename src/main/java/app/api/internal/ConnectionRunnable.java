package app.api.internal;

import android.util.Log;

import p0.d.a.c.e.b;
import app.api.internal.f;

public final class ConnectionRunnable implements Runnable {

	public final b result;
	public final f.c connection;

	public ConnectionRunnable(f.c connection, b result) {
		this.connection = connection;
		this.result = result;
	}

	@Override
	public final void run() {
		
		f.c connection = this.connection;
		// If outer.t no longer holds a holder for key b, there is nothing to report to, so the run
		// stops.
		f.a holder = connection.outer.t.get(connection.b);
		if (holder == null) {
			return;
		}

		b toReport = result;
		if (result.y()) {
			connection = this.connection;
			connection.e = true;
			if (connection.a_4.o()) {
				connection = this.connection;
				if (connection.e) {
					p0.d.a.c.e.m.i accountAccessor = connection.c;
					if (accountAccessor != null) {
						connection.a_4.d(accountAccessor, connection.d);
					}
				}
				return;
			} else {
				try {
					connection = this.connection;
					p0.d.a.c.e.l.a.f client = connection.a_4;
					client.d(null, client.c());
					return;
				} catch (SecurityException e) {
					Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
					this.connection.a_4.e("Failed to get service from broker.");
					toReport = new b(10);
				}
			}
		}
		holder.d(toReport, null);
	}
}
