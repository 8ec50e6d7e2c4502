/* Stand-in for the maker's util library StringUtil: emptiness, resource text, percent text. */
package com.zalrezo.util;

import android.content.Context;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String StrForResId(Context context, int resId) {
        return context.getString(resId);
    }

    /** A fraction as whole percent text: 0.25f gives "25%". */
    public static String getMemoryPercentString(float fraction) {
        return (int) (fraction * 100) + "%";
    }
}
