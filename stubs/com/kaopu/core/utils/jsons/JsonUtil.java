/* Stand-in for the kaopu utils JsonUtil: Gson parsing that answers null for empty or malformed JSON. */
package com.kaopu.core.utils.jsons;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static Object parsData(String json, Class<?> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static Object parsData(String json, TypeToken<?> type) {
        try {
            return GSON.fromJson(json, type.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
