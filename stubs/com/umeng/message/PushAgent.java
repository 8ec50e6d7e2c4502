/* Stand-in for the Umeng push SDK's PushAgent: registration gives a generated device token kept in the app's
   preferences, aliases and tags are kept in memory, and deliver(Context, UMessage) plays the push server.
   Tapping a delivered notification (its contentIntent) runs the click handler for go_custom, else opens the app. */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static final String ACTION_CLICK = "com.umeng.message.NOTIFICATION_CLICK";
    private static PushAgent instance;
    private static int notificationId = 1000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TagManager tagManager = new TagManager();
    /** alias type -> alias; an exclusive alias replaces the one of the same type. */
    private final Map<String, String> aliases = new HashMap<String, String>();
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private Class<?> pushIntentServiceClass;

    private PushAgent(Context context) {
        this.context = context;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onClick(intent.getStringExtra(UmengMessageService.MESSAGE_BODY));
            }
        }, new IntentFilter(ACTION_CLICK), Context.RECEIVER_NOT_EXPORTED);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PushAgent(app != null ? app : context);
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
        // There is no SDK log to switch.
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
        pushIntentServiceClass = serviceClass;
    }

    /** App-start statistics are not kept. */
    public void onAppStart() {
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = prefs();
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    /** The device token, or "" before register. */
    public String getRegistrationId() {
        return prefs().getString("device_token", "");
    }

    public void addExclusiveAlias(String alias, String type, final UTrack.ICallBack callBack) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        report(callBack, true, "alias " + type + "=" + alias + " set");
    }

    public void removeAlias(String alias, String type, final UTrack.ICallBack callBack) {
        boolean removed;
        synchronized (aliases) {
            removed = alias != null && alias.equals(aliases.get(type));
            if (removed) {
                aliases.remove(type);
            }
        }
        report(callBack, removed, removed ? "alias " + type + "=" + alias + " removed" : "alias not set");
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /**
     * Delivers a push to this app as the push server would, once the app has registered: the push
     * intent service, if set, is started with the body JSON and handles the message alone;
     * otherwise on the main thread the message handler gets a "custom" message through
     * dealWithCustomMessage, or shows the Notification its getNotification builds for any other.
     */
    public static void deliver(Context context, final UMessage msg) {
        final PushAgent agent = getInstance(context);
        if (agent.getRegistrationId().isEmpty()) {
            Log.w(TAG, "not registered, push " + msg.msg_id + " dropped");
            return;
        }
        if (agent.pushIntentServiceClass != null) {
            Intent intent = new Intent(agent.context, agent.pushIntentServiceClass);
            intent.putExtra(UmengMessageService.MESSAGE_BODY, msg.getRaw().toString());
            agent.context.startService(intent);
            // The service then handles the message (and shows what it wants); the handler does not.
            return;
        }
        agent.main.post(new Runnable() {
            @Override
            public void run() {
                UmengMessageHandler handler = agent.messageHandler;
                if (handler == null) {
                    return;
                }
                if ("custom".equals(msg.display_type)) {
                    handler.dealWithCustomMessage(agent.context, msg);
                    return;
                }
                Notification notification = handler.getNotification(agent.context, msg);
                if (notification != null) {
                    int id = notificationId++;
                    if (notification.contentIntent == null) {
                        Intent click = new Intent(ACTION_CLICK).setPackage(agent.context.getPackageName())
                                .putExtra(UmengMessageService.MESSAGE_BODY, msg.getRaw().toString());
                        notification.contentIntent = PendingIntent.getBroadcast(agent.context, id, click,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    NotificationManager manager = (NotificationManager) agent.context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.notify(id, notification);
                }
            }
        });
    }

    private void onClick(String body) {
        UMessage msg;
        try {
            msg = new UMessage(new JSONObject(body));
        } catch (JSONException | NullPointerException e) {
            Log.w(TAG, "bad click body " + body);
            return;
        }
        if ("go_custom".equals(msg.after_open)) {
            if (notificationClickHandler != null) {
                notificationClickHandler.dealWithCustomAction(context, msg);
            }
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void report(final UTrack.ICallBack callBack, final boolean success, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(success, message);
            }
        });
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }
}
