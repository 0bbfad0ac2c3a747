/*
 * Wraps AppsLoadingDialog so a screen can show and hide a loading spinner with fixed text. Each
 * showProgressDialog call builds a fresh dialog and dismisses a previous one that is still
 * showing. closeProgressDialog closes the dialog and drops the reference, so the next call starts
 * from scratch.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class MyProgressDialog {
	
	private Context context;
	/**
	 * Defaults to empty, so the one-argument constructor gives a dialog whose label is hidden.
	 */
	private String loadText="";
	private boolean isCancelable = false;
	//自定义的dialog
	private AppsLoadingDialog mProgressDialog = null;
	/**
	 * Returns false for every key, so no key event is consumed and the dialog's own back-key
	 * handling still runs.
	 */
	private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
			}
			return false;
		}
	};
	
	public MyProgressDialog(Context context, String loadText) {
		this.context = context;
		this.loadText = loadText;
	}
	public MyProgressDialog(Context context) {
		this.context = context;
	}
	
	public boolean isCancelable() {
		return isCancelable;
	}
	
	public void setCancelable(boolean isCancelable) {
		this.isCancelable = isCancelable;
	}
	
	public void showProgressDialog() {
	//如果mProgressDialog为空，则进行赋值操作
		if (mProgressDialog == null) {
			mProgressDialog =new AppsLoadingDialog(context);
			// The text is stored before show(), since onCreate reads it on the first showing.
			mProgressDialog.show(loadText);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.show();
		} else {
			// A dialog left from an earlier call is closed before its reference is replaced.
			// Unlike the first branch, the new dialog is made cancelable and gets keylistener.
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			mProgressDialog = new AppsLoadingDialog(context);
			mProgressDialog.show(loadText);
			mProgressDialog.setCancelable(true);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setOnKeyListener(keylistener);
			mProgressDialog.show();
		}
	}
	
	public void closeProgressDialog() {
	
		if (mProgressDialog != null) {
			if (mProgressDialog.isShowing()) {
				mProgressDialog.cancel();
				mProgressDialog.dismiss();
			}
		}
		// Cleared even when nothing was showing, so the next showProgressDialog takes the first
		// branch.
		mProgressDialog = null;
	}
}
