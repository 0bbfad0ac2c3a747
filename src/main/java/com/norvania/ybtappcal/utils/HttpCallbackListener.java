package com.norvania.ybtappcal.utils;

/*
 * 监听服务器返回
 *
 */
public interface HttpCallbackListener {
	void onFinish(String response);      // 成 功
	void onError(Exception e);         //  异常处理方法
}
