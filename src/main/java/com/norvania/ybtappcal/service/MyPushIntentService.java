/*
 * Receives U-Push messages. onMessage first lets the Umeng base service handle the intent. It then
 * parses the "body" extra as JSON into a UMessage and logs the raw text, custom payload, title and
 * text.
 */
package com.norvania.ybtappcal.service;

import android.content.Context;
import android.content.Intent;

import com.norvania.ybtappcal.utils.logger.Logger;
import com.umeng.common.message.Log;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * Description : 自定义的intentservice，处理U-Push推送的消息
 */
public class MyPushIntentService extends UmengBaseIntentService {


	private static final String TAG = MyPushIntentService.class.getName();

	
	/**
	 * It is used for receiving messages from U-Push.
	 */
	@Override
	protected void onMessage(Context context, Intent intent) {
		super.onMessage(context, intent);
		try {  
		    // 可以通过"body"取得消息体  
			
			Logger.e(TAG, "messagemessagemessagemessagemessagemessage");
		    String message = intent.getStringExtra("body");  
		    // A missing body or malformed JSON throws here and lands in the catch, which only logs
		    // the error, so none of the fields are logged.
		    UMessage msg = new UMessage(new JSONObject(message));  
		    Logger.e(TAG, "message=" + message); //消息体  
		    Logger.e(TAG, "custom=" + msg.custom); //自定义消息的内容  
		    Logger.e(TAG, "title=" + msg.title); //通知标题  
		    Logger.e(TAG, "text=" + msg.text); //通知内容  
		} catch (Exception e) {  
			Logger.e("failfailfailfailfailfailfail");
		    // 存储message的键值对解析出错  
		    Log.e(TAG, e.getMessage());  
		}  
	}



}
