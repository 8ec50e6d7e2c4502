/* Stand-in for the maker's util library TelephoneUtil: device id, "" when not available. */
package com.zalrezo.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephoneUtil {

    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
