/*
 * Shows one-off message dialogs through the app's AlertDialog chain, where builder() must run
 * before setMsg, the button setters and show(). The button listeners are empty, so a click adds no
 * action of its own.
 */
package com.norvania.ybtappcal.utils;

import android.content.Context;
import android.view.View;

import com.norvania.ybtappcal.view.AlertDialog;

public class AppDialog {
	public static void showOKDialog(Context context,String str){
		new AlertDialog(context)
		.builder()
		.setMsg(str)
		.setNegativeButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		})
		.show();

	}

	/**
	 * Works like showOKDialog but adds a second button labelled "取消" on the positive side; both
	 * click handlers are empty.
	 */
	public static void showOKDialog2(Context context,String str){
		new AlertDialog(context)
		.builder()
		.setMsg(str)
		.setNegativeButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		}).setPositiveButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View view) {
			}
		}).show();

	}

}
