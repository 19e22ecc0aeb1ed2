/*
 * Forwards a click to onSingleClick only if more than 10000 ms of uptime have passed since the
 * previous click.
 */
package com.melvaria.rlcopro.helper;

import android.os.SystemClock;
import android.view.View;

public abstract class onSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 10000;
    private long mLastClickTime;


    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // Stored even for dropped clicks, so steady tapping keeps the gate shut.
        mLastClickTime = currentClickTime;

        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;

        onSingleClick(v);


    }
    public abstract void onSingleClick(View v);


}
