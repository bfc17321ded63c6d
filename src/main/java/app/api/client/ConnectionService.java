package app.api.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Calls may cross processes, so each can throw RemoteException.
 */
public interface ConnectionService extends IInterface {
	boolean verifyAccess(p0.d.a.c.e.i0 data, p0.d.a.c.f.a input) throws RemoteException;
	boolean isConnected() throws RemoteException;
	p0.d.a.c.e.d0 connect(p0.d.a.c.e.b0 request) throws RemoteException;
}
