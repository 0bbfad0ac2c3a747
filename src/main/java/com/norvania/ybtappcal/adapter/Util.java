package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Util {

	/**
	 * 打开邮件应用给address写信
	 */
	public static void sendEmail(Context context, String address) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		context.startActivity(Intent.createChooser(intent, "发送邮件"));
	}
}
