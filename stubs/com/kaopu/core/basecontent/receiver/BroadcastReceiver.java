/* Stand-in for the kaopu base framework's BroadcastReceiver: a receiver that registers and unregisters itself. */
package com.kaopu.core.basecontent.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public abstract class BroadcastReceiver extends android.content.BroadcastReceiver {

    private Context mContext;

    /**
     * Registers with the given context, dropping any earlier registration first.
     */
    public void registerReceiver(Context context, IntentFilter filter) {
        unregisterReceiver();
        mContext = context;
        if (Build.VERSION.SDK_INT >= 33) {
            // Android 14 requires a flag; not-exported still gets the app's own and system broadcasts.
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    /**
     * Does nothing when not registered, so calling it twice is safe.
     */
    public void unregisterReceiver() {
        if (mContext != null) {
            mContext.unregisterReceiver(this);
            mContext = null;
        }
    }
}
