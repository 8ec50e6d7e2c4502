/* Stand-in for the maker's util library SharepreferenceUtil: named SharedPreferences files. */
package com.zalrezo.util;

import android.content.Context;

public class SharepreferenceUtil {

    public static int getSharePreInt(Context context, String file, String key, int defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putSharePreInt(Context context, String file, String key, int value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static String getSharePreString(Context context, String file, String key, String defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
