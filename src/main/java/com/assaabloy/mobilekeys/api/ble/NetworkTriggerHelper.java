/*
 * Answers connectivity questions from the capabilities of the active network, as read from
 * ConnectivityManager. Both checks return false when there is no manager or no capabilities.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Whether the device has a network, and whether it is Wi-Fi. */
public final class NetworkTriggerHelper {
    private NetworkTriggerHelper() {
    }

    /**
     * Checks only that the network declares the internet capability, not that it has been
     * validated as reaching the internet.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Returns null when there is no connectivity service, and both callers treat that as no
     * network.
     */
    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
    }
}
