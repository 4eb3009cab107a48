/*
 * Reports whether the device has a connected network. It asks ConnectivityManager on every call
 * and keeps no cached state.
 */
package com.welsavel.android.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the system, at each call, whether a network connection is up.
 */
public class LiveNetworkMonitor {

    /**
     * Holds the application context, so the monitor does not keep an Activity alive.
     */
    private final Context context;

    public LiveNetworkMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns false when the connectivity service is missing, when there is no active network, or
     * when the active network is not connected.
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
