package app.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import p0.d.a.c.e.l.c;
import app.api.internal.b0;
import app.api.internal.d;
import app.api.internal.f;
import app.api.internal.m0;
import app.api.internal.o;

/**
 * An {@link o} that hands its calls to the manager of a connectionless client.
 */
public final class ConnectionlessApiClient<O extends p0.d.a.c.e.l.a.d> extends o {
	@NotOnlyInitialized
	public final c<O> client;
	
	public ConnectionlessApiClient(c<O> client){
		super("Method is not supported by connectionless client. APIs "
                + "supporting connectionless client must not call this method.");
		this.client = client;
	}

    @Override
    public final <A extends p0.d.a.c.e.l.a.b, T extends d<? extends p0.d.a.c.e.l.i, A>> T a(T request) {
		c<O> holder = client;
        Objects.requireNonNull(holder);
        // Here k can only be switched on: it stays true, or it takes the value held in
        // BasePendingResult.a_4.
        request.k = request.k || BasePendingResult.a_4
				.get().booleanValue();
		
		f manager = holder.j;
		Objects.requireNonNull(manager);
		
		m0 wrapper = new m0(1, request);

		// The request is posted to the manager's handler as message 4 instead of running on the
		// calling thread, and it is returned without waiting.
		Handler handler = manager.x;
		handler.sendMessage(handler.obtainMessage(4, new b0(wrapper,
				manager.s.get(), holder)));
        return request;
    }

    @Override
    public final Looper b() {
        return client.f_3;
    }
	
}
