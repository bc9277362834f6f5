/*
 * Both checks get the active network from one helper, which returns null when the connectivity
 * service is missing; a null network is treated as offline.
 */
package com.zenvetia.zspark.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state.
 */
public class NetworkUtils {

    /** Whether any network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** Whether the connected network is Wi-Fi. */
    public static boolean isWifiNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A connected mobile network gives false here, even though isNetworkAvailable gives true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
