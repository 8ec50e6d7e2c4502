/*
 * Installs one process-wide handler for uncaught exceptions. It logs each crash with the thread
 * name and, once init has run with a context, the package name. It then passes the exception to
 * the default handler that was in place before init.
 */
package com.zalrezo.gundam.application;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception and hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The check stops a second init from recording this object as its own predecessor, which
        // would make uncaughtException call itself.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName()
                + (mContext != null ? " (" + mContext.getPackageName() + ")" : ""), ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
