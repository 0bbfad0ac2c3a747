/*
 * Gson helpers that return null instead of throwing when parsing fails.
 */
package com.norvania.ybtappcal.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Gson解析：整段json转对象，或取json中某个key的值转成列表；解析失败返回null
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T getModle(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T getListModle(String json, String key, Type type) {
        try {
            // Throws if the text is not a JSON object, which the catch turns into null.
            JsonElement value = new JsonParser().parse(json).getAsJsonObject().get(key);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            // Only the value under key is converted to the given type, for example a List type
            // built with a TypeToken.
            return gson.fromJson(value, type);
        } catch (Exception e) {
            return null;
        }
    }
}
