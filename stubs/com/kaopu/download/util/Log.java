/* Stand-in for the kaopu download library's Log: forwards to android.util.Log. */
package com.kaopu.download.util;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
