/*
 * Reports whether the device has a usable network. On Android M and later it inspects the
 * transports of the active network. Earlier versions use the active NetworkInfo's connected state.
 * Without a ConnectivityManager the result is false.
 */
package app.ui.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkChecker {
    public static final boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm != null) {
                // getNetworkCapabilities returns null when there is no active network, which the
                // check below treats as offline.
                NetworkCapabilities activeNetwork = cm.getNetworkCapabilities(cm.getActiveNetwork());
                // Wi-Fi, cellular, Ethernet and VPN count as connected. Any other
                // transport, such as Bluetooth, counts as offline.
                if (!(activeNetwork == null || (!activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) && !activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN)))) {
                    isConnected = true;
                }

            }
        } else if (cm != null) {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            // With no active network the null is compared with TRUE, giving false.
            return Intrinsics.areEqual(activeNetworkInfo == null ? null : Boolean.valueOf(activeNetworkInfo.isConnected()), Boolean.TRUE);
        }
        return isConnected;
    }

}
