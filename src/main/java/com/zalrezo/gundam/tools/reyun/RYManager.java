package com.zalrezo.gundam.tools.reyun;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.application.BaseApplication;

import java.util.List;

/**
 * Wrapper of the Reyun analytics SDK, which the app does not ship: the calls only log.
 */
public class RYManager {

    private static final String TAG = "RYManager";

    /** Called when an activity comes back after the app was in the background. */
    public static void statistActivity(Context context) {
        Log.i(TAG, "statistActivity");
    }

    public static void exitSDK() {
        Log.i(TAG, "exitSDK");
    }

    /** Whether this app's process is the foreground one. */
    public static boolean isAppOnForeground() {
        Context context = BaseApplication.getInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.processName.equals(context.getPackageName())) {
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
