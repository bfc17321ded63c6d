package app.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.api.internal.s0_2;

public final class DialogDismissReceiver extends BroadcastReceiver {
	public final s0_2 dialogHolder;
	public Context context;

	public DialogDismissReceiver(s0_2 dialogHolder) {
		this.dialogHolder = dialogHolder;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		Uri data = intent.getData();
		
		// Only intents whose data names "com.google.android.gms" are handled; an intent without a
		// data URI is ignored.
		if ("com.google.android.gms".equals(
				(data != null) ? data.getSchemeSpecificPart() : null)) {
			
			// dismiss the dialog if it is still showing
			s0_2 holder = dialogHolder;
			holder.b.h.i();
			if (holder.a.isShowing()) {
				holder.a.dismiss();
			}
			
			unregister();
		}
	}

	/**
	 * unregister receiver
	 */
	public final synchronized void unregister() {
		if (context != null) {
			context.unregisterReceiver(this);
		}
		context = null;
	}
}
