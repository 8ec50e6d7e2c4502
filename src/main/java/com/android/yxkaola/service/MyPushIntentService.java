package com.android.yxkaola.service;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.message.UmengMessageService;
import com.zalrezo.gundam.model.UmmPushResultInfo;
import com.zalrezo.gundam.tools.umeng.UMMpushManager;

import java.util.Map;

/**
 * Gets every push the Umeng agent delivers (UMMpushManager.initPush names this class), reads it
 * into UmmPushResultInfo and hands it to UMMpushManager by the message type, the "msgtype" entry
 * of the message's extra map: 12 and 11 a web page, 6 the published scripts, 7 the type-7 handler,
 * any other the default handler.
 */
public class MyPushIntentService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra(MESSAGE_BODY);
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            // custom comes as text holding the JSON of the app's payload (JPushModeInfo).
            JsonElement custom = json.remove("custom");
            if (custom != null && custom.isJsonPrimitive() && custom.getAsString().trim().startsWith("{")) {
                json.add("custom", JsonParser.parseString(custom.getAsString()));
            }
            UmmPushResultInfo info = new Gson().fromJson(json, UmmPushResultInfo.class);
            Map<String, String> extra = info.getExtra();
            String type = extra == null ? "" : String.valueOf(extra.get("msgtype"));
            UMMpushManager manager = UMMpushManager.getInstance();
            switch (type) {
                case "12":
                    manager.setNotification12(context, info, body);
                    break;
                case "11":
                    manager.setNotification11(context, info, body);
                    break;
                case "6":
                    manager.setNotification6(context, info, body);
                    break;
                case "7":
                    manager.setNotification7(context, info, body);
                    break;
                default:
                    manager.setNotificationDefault(context, info, body);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
