/*
 * Each time a broadcast arrives, onReceive reads the active network from ConnectivityManager and
 * passes its classification to the listener given at construction. A null listener makes the
 * receiver do nothing.
 */
package com.example.threadpoolmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Receives connectivity changes (register it for ConnectivityManager.CONNECTIVITY_ACTION) and
 * tells its listener the kind of network now connected.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public enum NetworkType {
        WIFI, _4G, _3G, _2G, NO_NETWORK
    }

    public interface NetworkListener {
        void onNetworkChanged(NetworkType networkType);
    }

    private final NetworkListener listener;

    public NetworkChangeReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkChanged(networkType(context));
        }
    }

    /**
     * No ConnectivityManager, no active network, or a network that is not connected all give
     * NO_NETWORK. Any connected non-mobile network, not only Wi-Fi, reports WIFI.
     */
    private static NetworkType networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NO_NETWORK;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.WIFI;
        }
        // For mobile data, GPRS, EDGE, CDMA, 1xRTT and iDEN count as 2G and LTE as 4G; every other
        // subtype, including unknown ones, falls to _3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType._2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType._4G;
            default:
                return NetworkType._3G;
        }
    }
}
