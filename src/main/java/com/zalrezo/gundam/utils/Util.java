/*
 * Helpers for recursive file deletion, date comparison over three text formats, a device id kept
 * in preferences, the push quiet-hours check, keyboard hiding, and bitmap decoding scaled by
 * powers of two. Both optionsBitmap overloads share sampleSize. ifReceiveNews reads its switches
 * through SharepreferenceUtils and its hours from MyValues.
 */
package com.zalrezo.gundam.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class Util {

    private static final String DEVICE_UUID_KEY = "device_uuid";

    /** Deletes a file or a folder with everything in it. */
    public static boolean DeleteFolder(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // A missing path gives false before anything is deleted.
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // The children's results are ignored; if one stays, the folder is not empty and
                // the final delete returns false.
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * True when time (yyyy-MM-dd HH:mm:ss or yyyy-MM-dd) is not after baseTime; a null baseTime
     * means now. An empty or unreadable time gives false.
     */
    public static boolean compareTime(String time, String baseTime) {
        Date date = parse(time);
        if (date == null) {
            return false;
        }
        Date base = baseTime == null ? new Date() : parse(baseTime);
        // Equal times count as not after, so a time equal to baseTime gives true. For example,
        // "2020-01-01" against "2020-01-01 08:00:00" is midnight before eight, so true. An
        // unreadable baseTime gives false.
        return base != null && !date.after(base);
    }

    private static Date parse(String time) {
        if (time == null || time.trim().length() == 0) {
            return null;
        }
        // Longest pattern first: parse reads only as much text as the pattern needs. With
        // "yyyy-MM-dd" tried first, "2020-01-01 10:30" would be accepted and its time dropped.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                // A new SimpleDateFormat is made for each attempt because one instance cannot be
                // shared between threads. It is lenient, so an out-of-range field such as month 13
                // rolls over instead of failing.
                return new SimpleDateFormat(p, Locale.CHINA).parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** A random id made on first use and kept in the preferences. */
    public static String getUUID() {
        String uuid = SharepreferenceUtils.getSharedPreferencesToString(DEVICE_UUID_KEY, "");
        // An empty stored value means no id exists yet; the new one is saved so later calls return
        // the same id.
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            SharepreferenceUtils.setSharedPreferencesToString(DEVICE_UUID_KEY, uuid);
        }
        return uuid;
    }

    /**
     * Whether push messages are shown now: the "all messages" switch (CS_ALL_MESSAGE) must be on,
     * and between TIME1 and TIME2 (23:00 to 8:00) the night switch (CS_NIGHT_MESSAGE) too. Both
     * default to on.
     */
    public static boolean ifReceiveNews() {
        MyValues v = MyValues.getInstance();
        if (!SharepreferenceUtils.getSharedPreferencesToBoolean(v.CS_ALL_MESSAGE, true)) {
            return false;
        }
        // With the night switch on, messages are accepted at any hour.
        if (SharepreferenceUtils.getSharedPreferencesToBoolean(v.CS_NIGHT_MESSAGE, true)) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = toMinutes(v.TIME1);
        int end = toMinutes(v.TIME2);
        // start > end means the window crosses midnight. With 23:00 and 08:00, start is 1380 and
        // end is 480. At 07:30 (450) it is night and false is returned; at 12:00 (720) it is not,
        // and true is returned.
        boolean night = start > end ? (minutes >= start || minutes < end) : (minutes >= start && minutes < end);
        return !night;
    }

    private static int toMinutes(String hms) {
        String[] parts = hms.split(":");
        // Only hours and minutes are read; a seconds part is ignored, and a value without a colon
        // throws.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void keyboardHide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Decodes the picture at path, scaled down to about width x height; null if it cannot. */
    public static Bitmap optionsBitmap(Context context, String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, without loading pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = sampleSize(opts, width, height);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static Bitmap optionsBitmap(Context context, int resId, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, opts);
        opts.inSampleSize = sampleSize(opts, width, height);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, opts);
    }

    private static int sampleSize(BitmapFactory.Options opts, int width, int height) {
        int size = 1;
        if (width > 0 && height > 0) {
            // The size doubles while halving again still leaves both sides at or above the target.
            // A 4000x3000 image asked for 1000x750 gives 2, then 4 (1000x750), and stops before 8
            // (500x375). A width or height of zero or less keeps 1, the full size.
            while (opts.outWidth / (size * 2) >= width && opts.outHeight / (size * 2) >= height) {
                size *= 2;
            }
        }
        return size;
    }
}
