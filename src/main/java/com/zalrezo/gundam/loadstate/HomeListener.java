/*
 * Forwards presses of the home key to a listener by registering a receiver for the system's
 * close-dialogs broadcast and checking its reason extra. Call startWatch and stopWatch in pairs on
 * the same context so the receiver is not left registered.
 */
package com.zalrezo.gundam.loadstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the home key (the system closes its dialogs with reason "homekey").
 */
public class HomeListener {

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    private final Context mContext;
    private final OnHomePressedListener mListener;
    private BroadcastReceiver mReceiver;

    public HomeListener(Context context, OnHomePressedListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void startWatch() {
        // A second start would register another receiver and fire the listener twice per press.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The constant goes first, so a missing reason extra gives false instead of
                // throwing. Other reasons are ignored.
                if ("homekey".equals(intent.getStringExtra("reason")) && mListener != null) {
                    mListener.onHomePressed();
                }
            }
        };
        mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopWatch() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            // Resetting to null lets startWatch register again. A repeated stopWatch then does
            // nothing instead of unregistering twice, which Android rejects.
            mReceiver = null;
        }
    }
}
