package app.ui.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkChecker {
    /**
     * Returns false when there is no ConnectivityManager or no active network.
     */
    public static final boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");

        boolean isConnected = false;

        // getActiveNetwork needs API 23. Older devices use the deprecated NetworkInfo path.
        if (Build.VERSION.SDK_INT >= 23) {
            if (cm != null) {
                NetworkCapabilities activeNetwork = cm.getNetworkCapabilities(cm.getActiveNetwork());
                // Transports 1, 0, 3 and 4 are Wi-Fi, cellular, Ethernet and VPN. Any other
                // transport, such as Bluetooth, counts as offline.
                if (!(activeNetwork == null || (!activeNetwork.hasTransport(1) && !activeNetwork.hasTransport(0) && !activeNetwork.hasTransport(3) && !activeNetwork.hasTransport(4)))) {
                    isConnected = true;
                }

            }
        } else if (cm != null) {
            NetworkInfo activeNetwork2 = cm.getActiveNetworkInfo();
            return Intrinsics.areEqual(activeNetwork2 == null ? null : Boolean.valueOf(activeNetwork2.isConnected()), Boolean.TRUE);
        }
        return isConnected;
    }

}
