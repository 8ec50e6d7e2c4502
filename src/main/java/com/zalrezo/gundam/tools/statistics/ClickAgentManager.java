/*
 * Sends each analytics call to both TCAgentManager and MobClickManager, so page and event tracking
 * stay the same in the two. Both agents must be set up through init before the tracking calls.
 */
package com.zalrezo.gundam.tools.statistics;

import android.content.Context;

import com.tendcloud.TCAgentManager;
import com.umeng.analytics.MobClickManager;

import java.util.HashMap;

public class ClickAgentManager {
    private static final boolean DEBUG_MODEL = false;

    public static void setDebugMode(){
        // Both agents use the same fixed flag, which is false here.
        TCAgentManager.setDebugMode(DEBUG_MODEL);
        MobClickManager.setDebugMode(DEBUG_MODEL);
    }

    public static void init(Context context, String channelName){
        TCAgentManager.initTCAgent(context, channelName);
        MobClickManager.initMobClick(context, channelName);
        // Debug mode is set only after both agents are started.
        setDebugMode();
    }

    public static void onPageStart(Context context, String pageName){
        TCAgentManager.onPageStart(context, pageName);
        // MobClickManager's page calls take only the page name, without a Context.
        MobClickManager.onPageStart(pageName);
    }

    public static void onPageEnd(Context context, String pageName){
        TCAgentManager.onPageEnd(context, pageName);
        MobClickManager.onPageEnd(pageName);
    }

    public static void onEvent(Context context, String eventId){
        TCAgentManager.onEvent(context, eventId);
        MobClickManager.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, HashMap map){
        TCAgentManager.onEvent(context, eventId, map);
        MobClickManager.onEvent(context, eventId, map);
    }
}
