/*
 * Stores values in one private preferences file, picking the typed setter or getter from the
 * value's runtime type. It also keeps search histories as JSON arrays under keys the caller
 * chooses. writeHistory and readHistory share the array layout parsed by historyArray, with the
 * newest entry first, so reads come back most recent first.
 */
package com.norvania.ybtappcal.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvania.ybtappcal.bean.HistorySearch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * SharedPreferences存取：按默认值的类型读写；搜索历史按key存成json数组（最新在前，最多10条）
 */
public class SharePreferenceUtil {
    private static final String FILE_NAME = "share_data";
    private static final int HISTORY_MAX = 10;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Boolean, Integer, Long and Float get typed entries; anything else is stored as its
        // toString text, and a null value makes putString remove the key.
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background and returns at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default's type picks the getter, so it must match the stored type; SharedPreferences
        // throws ClassCastException when the key holds another type.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    /** 写入一条搜索历史：同内容的旧记录移到最前 */
    public static void writeHistory(Context context, String key, String content) {
        JSONArray old = historyArray(context, key);
        JSONArray list = new JSONArray();
        try {
            // The new entry goes first and old ones follow in order, skipping any with the same
            // content, until 10 are kept; e.g. old [b, a, c] plus writing a gives [a, b, c].
            list.put(new JSONObject().put("content", content).put("createTime", System.currentTimeMillis()));
            for (int i = 0; i < old.length() && list.length() < HISTORY_MAX; i++) {
                JSONObject item = old.getJSONObject(i);
                if (!content.equals(item.optString("content"))) {
                    list.put(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sp(context).edit().putString(key, list.toString()).apply();
    }

    public static ArrayList<HistorySearch> readHistory(Context context, String key) {
        ArrayList<HistorySearch> list = new ArrayList<HistorySearch>();
        JSONArray array = historyArray(context, key);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            HistorySearch history = new HistorySearch();
            history.setContent(item.optString("content"));
            history.setCreateTime(item.optLong("createTime"));
            list.add(history);
        }
        return list;
    }

    public static void clearHistory(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /** 存储的历史：[{"content":..,"createTime":毫秒}, ...] */
    private static JSONArray historyArray(Context context, String key) {
        try {
            // A missing key reads as "[]" and unparseable text becomes an empty array, so callers
            // always get an array.
            return new JSONArray(sp(context).getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
