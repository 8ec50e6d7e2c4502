/* Stand-in for the Umeng push SDK's UMessage: one push message, readable from and writable to a flat JSON body. */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    /** "notification" (shown through the handler's getNotification) or "custom" (dealWithCustomMessage). */
    public String display_type = "notification";
    public String msg_id;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    /** go_app, go_url, go_activity or go_custom. */
    public String after_open;
    public int builder_id;
    public Map<String, String> extra = new HashMap<String, String>();

    public UMessage() {
    }

    public UMessage(JSONObject json) throws JSONException {
        display_type = json.optString("display_type", display_type);
        msg_id = json.optString("msg_id", null);
        title = json.optString("title", null);
        text = json.optString("text", null);
        ticker = json.optString("ticker", null);
        custom = json.optString("custom", null);
        after_open = json.optString("after_open", null);
        builder_id = json.optInt("builder_id", 0);
        JSONObject map = json.optJSONObject("extra");
        if (map != null) {
            Iterator<String> keys = map.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, map.getString(key));
            }
        }
    }

    /** The message body as the JSON that UMessage(JSONObject) reads back. */
    public JSONObject getRaw() {
        JSONObject json = new JSONObject();
        try {
            json.put("display_type", display_type);
            json.put("msg_id", msg_id);
            json.put("title", title);
            json.put("text", text);
            json.put("ticker", ticker);
            json.put("custom", custom);
            json.put("after_open", after_open);
            json.put("builder_id", builder_id);
            json.put("extra", new JSONObject(extra));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
