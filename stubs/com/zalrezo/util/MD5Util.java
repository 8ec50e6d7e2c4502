/* Stand-in for the maker's util library MD5Util: MD5 of UTF-8 text as lowercase hex. */
package com.zalrezo.util;

import java.security.MessageDigest;

public class MD5Util {

    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
