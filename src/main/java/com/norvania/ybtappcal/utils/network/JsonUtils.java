/*
 * Wraps JSONObject.put so that callers need no checked-exception handling.
 */
package com.norvania.ybtappcal.utils.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 利用JSONObject，在网络请求中，编造Json
 * 
 */
public class JsonUtils {

    /**
     *
	 * 利用JSONObject，编写一个Json数据格式
	 * 
	 */
	public static void AddJson(JSONObject joString, String key, String value) {
		// A JSONException, such as one from a null key, is dropped silently and the key is simply
		// left out.
		try {
			joString.put(key, value);// 将value值存放在key中
		} catch (JSONException e) {
		}
	}

}
