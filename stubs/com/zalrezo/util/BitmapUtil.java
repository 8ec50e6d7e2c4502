/* Stand-in for the maker's util library BitmapUtil: bitmap to compressed bytes. */
package com.zalrezo.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /** JPEG bytes of the bitmap at the given quality (0-100). */
    public static byte[] getBitmapByte(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
