/*
 * Builds and posts the push notifications. setNotificationConfig sets the static sDefaults, which
 * every later notification uses for light, vibration and sound. showNotification posts at once,
 * while showNotificationSystem first downloads a large icon on a new thread and posts from there.
 * Both end in showNow, which posts under one fixed id, so a new notification replaces the one
 * shown. msgMediaPlayer and msgVibrator give a sound or a short buzz without any notification.
 */
package com.zalrezo.gundam.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.UmmPushResultInfo;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows the push notifications. Each one is posted under id 0, which the push managers cancel
 * before showing the next, and opens its intent when tapped.
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "push";
    /**
     * Every post uses this id, so at most one of these notifications is shown at a time.
     */
    private static final int NOTIFICATION_ID = 0;
    /** Light, vibration and sound of the notifications shown next; set by setNotificationConfig. */
    private static int sDefaults = Notification.DEFAULT_ALL;

    public static void setNotificationConfig(Context context, UmmPushResultInfo info) {
        // The flags are built up from zero, so a switch that is off is cleared rather than kept
        // from an earlier call. For example, lights and sound on with vibration off give
        // DEFAULT_LIGHTS | DEFAULT_SOUND, and all three off give 0, a silent notification. The
        // context is not used.
        int defaults = 0;
        if (info.isPlayLights()) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        if (info.isPlayVibrate()) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (info.isPlaySound()) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        sDefaults = defaults;
    }

    public static void showNotification(Context context, String title, String text, String appName, Intent intent) {
        showNow(context, title, text, appName, null, intent);
    }

    /**
     * The same with the image at imgUrl as the large icon. The image is fetched on a thread of its
     * own; the notification is shown without it if that fails.
     */
    public static void showNotificationSystem(final Context context, final String title, final String text,
                                              final String imgUrl, final String appName, final Intent intent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap icon = null;
                try {
                    // A null or malformed imgUrl, a network error or an unreadable image leaves
                    // icon null, and the notification is still shown without a large icon.
                    InputStream in = new URL(imgUrl).openStream();
                    try {
                        icon = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs on the download thread, not on the main thread.
                showNow(context, title, text, appName, icon, intent);
            }
        }).start();
    }

    /** Plays the default notification sound. */
    public static void msgMediaPlayer(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone gives null when no default notification sound can be found, and then nothing
        // plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public static void msgVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 300 milliseconds.
            vibrator.vibrate(300);
        }
    }

    private static void showNow(Context context, String title, String text, String appName, Bitmap icon, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Android 8.0 (API 26) and later need a channel. Creating one with an id that already
        // exists does not add a second, so this runs on every post.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for equal intents and
        // replaces its extras with those of the new intent.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A null icon means no large icon, and auto-cancel removes the notification once it is
        // tapped.
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(icon)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(appName)
                .setDefaults(sDefaults)
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
