/* Stand-in for the maker's util library DateUtil: date text parsing and elapsed-time text. */
package com.zalrezo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtil {

    /** Milliseconds since the epoch of the text read with the pattern; 0 if it does not parse. */
    public static long stringToLong(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Time passed since startMillis, as text such as "12ms". */
    public static String testDate(long startMillis) {
        return (System.currentTimeMillis() - startMillis) + "ms";
    }
}
