/*
 * Starts a network request by executing MyTask with the callback, parser and activity.
 */
package com.norvania.ybtappcal.utils.network;

import android.app.Activity;

import com.norvania.ybtappcal.R;

public class Network {

	public static final String APP_URL = "http://app.example";


	/**
	 * 
	 * 实现网络请求的方法
	 *
	 * @param baseparser
	 *            基类
	 * @param back
	 *            监听处理成功接口
	 */

	public static void httppost(Activity context,AbstractBaseParser baseparser, HttpResponse back) {
              // The http scheme is prefixed here, so the main_url string resource must hold only
              // the host and path.
              new MyTask(back,baseparser,context).execute("http://"+context.getString(R.string.main_url));
	}
}
