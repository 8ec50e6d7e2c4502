/* Stand-in for the JPush SDK's JPushInterface: init gives a generated registration id kept in the app's preferences;
   the alias and tags are kept in memory and reported to the callback on the main thread. It shows no notifications. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static String alias = "";
    private static Set<String> tags = new LinkedHashSet<String>();
    private static boolean stopped;

    public static void setDebugMode(boolean debug) {
        // There is no SDK log to switch.
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("registration_id", null) == null) {
            prefs.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            alias = newAlias;
        }
        report(callback);
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            tags = new LinkedHashSet<String>(newTags);
        }
        report(callback);
    }

    /** The registration id, or "" before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    public static void clearAllNotifications(Context context) {
        // This stand-in posts no notifications, so there are none to clear.
    }

    public static void clearNotificationById(Context context, int notificationId) {
        // This stand-in posts no notifications, so there are none to clear.
    }

    private static void report(final TagAliasCallback callback) {
        final String currentAlias;
        final Set<String> currentTags;
        synchronized (JPushInterface.class) {
            currentAlias = alias;
            currentTags = new LinkedHashSet<String>(tags);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, currentAlias, currentTags);
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
