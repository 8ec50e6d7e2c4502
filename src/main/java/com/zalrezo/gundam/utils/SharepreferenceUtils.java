package com.zalrezo.gundam.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.SharepreferenConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Single-key preferences live in the file "data_file". saveClass stores an object as a string
 * (Base64 of its Java serialisation) in the named file, so it can be read back with
 * com.zalrezo.util.SharepreferenceUtil.getSharePreString and turned into the object again with
 * jsonToClass.
 */
public class SharepreferenceUtils {

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SharepreferenConstants.DATA_FILE, Context.MODE_PRIVATE);
    }

    public static void setSharePreferencesToBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void setSharePreferencesToInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void setSharedPreferencesToString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void setSharedPreferencesToLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getSharedPreferencesToBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static int getSharedPreferencesToInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static long getSharedPreferencesToLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static String getSharedPreferencesToString(String key, String def) {
        return sp().getString(key, def);
    }

    /** Stores obj under file/key; a null obj removes the key. */
    public static void saveClass(Context context, String file, String key, Object obj) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (obj == null) {
            editor.remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            editor.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Turns a string written by saveClass back into its object; null if it cannot. */
    public static Object jsonToClass(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object jsonToClass(Context context, String file, String key) {
        return jsonToClass(context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null));
    }
}
