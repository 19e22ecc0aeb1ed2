package com.melvaria.rlcopro.helper;

import android.app.Application;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * The app's Application (android:name in the manifest). getInstance() gives it to code that has
 * no context, such as ConnectivityReceiver.isConnected().
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /** The listener that ConnectivityReceiver tells of network changes; one at a time. */
    public void setConnectionListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    /** Data sources for the players' media. */
    public DataSource.Factory buildDataSourceFactory() {
        return new DefaultDataSourceFactory(this, Util.getUserAgent(this, "RLCOPro"), null);
    }
}
