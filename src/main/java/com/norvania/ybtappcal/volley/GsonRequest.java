/*
 * Volley request that turns a JSON response body into an instance of a given class with Gson.
 * parseNetworkResponse decodes the bytes with the charset named in the headers, converts them and
 * attaches cache data from the headers; deliverResponse then hands the object to the listener. An
 * unknown charset is reported to the error listener as a ParseError.
 */
package com.norvania.ybtappcal.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

public class GsonRequest<T> extends Request<T> {
	
	private Gson mGson = new Gson();
	private Class<T> mClass;
	private final Response.Listener<T> mListener;
	
	/**
	 * 统一执行构造
	 * 
	 * @param method
	 * @param uriPath
	 * @param clazz
	 * @param listener
	 * @param errorListener
	 */
	public GsonRequest(int method, String uriPath, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, uriPath, errorListener);
		mClass = clazz;
		mListener = listener;
	}
	
	/**
	 * 默认执行的构造
	 * 
	 * @param uriPath
	 * @param clazz
	 * @param listener
	 * @param errorListener
	 */
	public GsonRequest(String uriPath, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// Shorthand for a GET request.
		this(Method.GET, uriPath, clazz, listener, errorListener);
	}
	
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			System.out.println("response" + response.data.toString());
			System.out.println("response" + response.toString());
			// The charset comes from the Content-Type header, and Volley falls back to ISO-8859-1
			// when none is given.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers).trim());
			System.out.println("jsonString" + json.toString().trim());
			// 将json字符转换为自定义的Model
			return Response.success(mGson.fromJson(json, mClass), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		}
	}
	
	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}
	
}
