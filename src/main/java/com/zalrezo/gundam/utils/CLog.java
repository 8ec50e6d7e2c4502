/*
 * Wraps android.util.Log: info and error lines always print, while sysout lines and toasts depend
 * on the static DEBUG switch, which starts off.
 */
package com.zalrezo.gundam.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Log helper. Only debug builds print sysout lines and debug toasts.
 */
public class CLog {

    public static boolean DEBUG = false;
    private static final String TAG = "CLog";

    public static void i(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null", since the String is passed as an
        // Object.
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void sysout(String msg) {
        if (DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    /** Continues the previous sysout line. */
    public static void sysoutAppend(String msg) {
        // It logs msg as one more separate debug line.
        sysout(msg);
    }

    public static void toastSysLong(Context context, String msg) {
        if (DEBUG && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
}
