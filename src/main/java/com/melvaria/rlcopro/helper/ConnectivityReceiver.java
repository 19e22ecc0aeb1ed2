package com.melvaria.rlcopro.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered by a screen for ConnectivityManager.CONNECTIVITY_ACTION; tells the listener set
 * through MyApplication.setConnectionListener whether the device is connected after each change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    static ConnectivityReceiverListener connectivityReceiverListener;

    public ConnectivityReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Registering for this sticky broadcast replays the last one at once; that is no change.
        if (isInitialStickyBroadcast()) {
            return;
        }
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkChanged(isConnected(context));
        }
    }

    /** Whether the device has a connected network now. */
    public static boolean isConnected() {
        return isConnected(MyApplication.getInstance());
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager != null ? manager.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkChanged(boolean isConnected);
    }
}
