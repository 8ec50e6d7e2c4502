/* Stand-in for the app's wrapper over TalkingData analytics: records pages and events in EVENTS instead of reporting them. */
package com.tendcloud;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataSMS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TCAgentManager {
    /** Everything the TalkingData calls were given, in order, e.g. "event:分享". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void setDebugMode(boolean debug) {
        // There is no SDK log to switch.
    }

    public static void initTCAgent(Context context, String channel) {
        Context app = context.getApplicationContext();
        TalkingDataSMS.mContext = app != null ? app : context;
        EVENTS.add("init:" + channel);
    }

    public static void onPageStart(Context context, String pageName) {
        EVENTS.add("pageStart:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        EVENTS.add("pageEnd:" + pageName);
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add("event:" + eventId);
    }

    public static void onEvent(Context context, String eventId, HashMap map) {
        EVENTS.add("event:" + eventId + " " + map);
    }
}
