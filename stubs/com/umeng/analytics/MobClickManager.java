/* Stand-in for the app's wrapper over Umeng analytics: records pages and events in MobclickAgent.EVENTS. */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;

public class MobClickManager {

    public static void setDebugMode(boolean debug) {
        // There is no SDK log to switch.
    }

    public static void initMobClick(Context context, String channel) {
        Context app = context.getApplicationContext();
        DeviceConfig.context = app != null ? app : context;
        MobclickAgent.EVENTS.add("init:" + channel);
    }

    public static void onPageStart(String pageName) {
        MobclickAgent.EVENTS.add("pageStart:" + pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.EVENTS.add("pageEnd:" + pageName);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.EVENTS.add("event:" + eventId);
    }

    public static void onEvent(Context context, String eventId, HashMap map) {
        MobclickAgent.EVENTS.add("event:" + eventId + " " + map);
    }

    public static void onKillProcess(Context context) {
        MobclickAgent.EVENTS.add("killProcess");
    }
}
