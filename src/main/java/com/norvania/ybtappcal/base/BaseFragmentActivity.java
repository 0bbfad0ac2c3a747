/*
 * Base screen like BaseActivity but with explicit view ids, a progress dialog and a toast dialog.
 * init creates the BaseService if absent plus both dialogs, and onDestroy dismisses them before
 * the activity is torn down. Network replies arrive through done and error, and both hide the
 * progress dialog first, so a screen that shows it before a request has it cleared on either
 * outcome. The remaining helpers toggle the bars, set the title and right buttons and start other
 * activities the same way as in BaseActivity.
 */
package com.norvania.ybtappcal.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectInit;
import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.util.NetworkUtil;
import com.norvania.ybtappcal.volley.BaseService;
import com.norvania.ybtappcal.volley.ServiceResponseCallback;
import com.norvania.ybtappcal.widget.dialog.ProDialoging;
import com.norvania.ybtappcal.widget.dialog.ToastDialog;

import org.json.JSONObject;

/**
 * 界面基类
 */
@InjectLayer(R.layout.ac_base)
public class BaseFragmentActivity extends FragmentActivity implements
		ServiceResponseCallback {
	/**
	 * Always the application context here, since init never replaces it.
	 */
	private Context mContext = App.getInstance();
	public BaseService httpRequest;

	@InjectView(R.id.rl_top)
	public RelativeLayout rl_top;

	@InjectView(R.id.ll_bottom)
	public LinearLayout ll_bottom;

	@InjectView(R.id.ll_content)
	private LinearLayout ll_content;

	/**
	 * 返回键
	 */
	@InjectView(R.id.ib_left)
	public ImageButton ib_left;
	/**
	 * 右按钮（带图片）
	 */
	@InjectView(R.id.ib_right)
	public ImageButton ib_right;
	/**
	 * 标题
	 */
	@InjectView(R.id.tv_title)
	public TextView tv_title;
	/**
	 * 右边按钮（带文字）
	 */
	@InjectView(R.id.tv_right)
	public TextView tv_right;

	public ProDialoging progressDialog;
	private ToastDialog toastDialog;

	@InjectInit
	public void init() {
		if (null == httpRequest) {
			httpRequest = new BaseService();
		}
		// Both dialogs exist only after init, so showProgressDialog, showToast and onDestroy rely
		// on init having run first.
		progressDialog = new ProDialoging(this);
		toastDialog = new ToastDialog(this);
	}

	/**
	 * 按钮监听事件，具体事件根据onBtnClick(View v)中SwitchCase实现，新增按钮在InjectView中定义并添加
	 * 
	 * @param v
	 */
	public void onBtnClick(View v) {
		switch (v.getId()) {
		case R.id.ib_left:
			finish();
			break;

		default:
			finish();
			break;
		}
	}

	public void hideTop() {
		rl_top.setVisibility(View.GONE);
	}

	public void hideBottom() {
		ll_bottom.setVisibility(View.GONE);
	}

	public void showBottom() {
		ll_bottom.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置标题名称
	 * 
	 * @param name
	 */
	public void setTitleName(String name) {
		tv_title.setText(name);
	}

	/**
	 * 隐藏左按钮
	 */
	public void hideLeft() {
		ib_left.setVisibility(View.GONE);
	}

	/**
	 * 设置右按钮图片
	 * 
	 * @param imgId
	 */
	public void setIbRightImg(int imgId) {
		ib_right.setImageResource(imgId);
		ib_right.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置按钮背景
	 * 
	 * @param imgId
	 */
	public void setRightImg(int imgId) {
		tv_right.setBackgroundResource(imgId);
		tv_right.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置右按钮标题
	 * 
	 * @param name
	 */
	public void setRightName(String name) {
		tv_right.setText(name);
		tv_right.setVisibility(View.VISIBLE);
	}

	/**
	 * 用于activity跳转
	 * 
	 * @param ActivityClass
	 *            要跳转的Activity
	 */
	public void openActivity(Class<? extends Activity> ActivityClass) {
		Intent intent = new Intent(this, ActivityClass);
		startActivity(intent);
	}

	/**
	 * 用于activity跳转
	 * 
	 * @param ActivityClass
	 *            要跳转的Activity
	 * @param bundle
	 *            要传递的Bundle
	 */
	public void openActivity(Class<? extends Activity> ActivityClass,
			Bundle bundle) {
		Intent intent = new Intent(this, ActivityClass);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 显示进度框
	 */
	public void showProgressDialog() {
		progressDialog.show();
	}

	/**
	 * 隐藏进度框
	 */
	public void hideProgressDialog() {
		// Hides the dialog between requests; only onDestroy dismisses it.
		progressDialog.hide();
	}

	/**
	 * 弹出Toast提示,时长2000毫秒
	 * 
	 * @param msg
	 *            提示内容
	 */
	public void showToast(String msg) {
		// Uses a fixed 2000 ms duration; the two-argument form takes any duration.
		toastDialog.show(msg, 2000);
	}

	/**
	 * 弹出Toast提示
	 * 
	 * @param msg
	 *            提示内容
	 * @param ms
	 *            显示时长（毫秒）
	 */
	public void showToast(String msg, int ms) {
		toastDialog.show(msg, ms);
	}

	public void showToastHandler(String msg, int ms, Activity ac) {
		// Forwards to the dialog's showHandler with the given activity, so timing and threading
		// follow that method.
		toastDialog.showHandler(msg, ms, ac);
	}

	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed unconditionally and the toast only if showing, both
		// before super.onDestroy so neither outlives the activity window.
		progressDialog.dismiss();
		if (toastDialog.isShowing()) {
			toastDialog.dismiss();
		}
		super.onDestroy();
	}

	public void request() {
		if (NetworkUtil.CheckConnection(mContext)) {

		}
	}

	@Override
	public void done(String requestUrl, int what, JSONObject obj) {
		// Hidden before anything else so the spinner clears on every reply, whatever its content.
		hideProgressDialog();

		if (TextUtils.isEmpty(obj.toString())) {
			showToast("网络加载失败");
		}
	}

	@Override
	public void error(String errorMsg) {
		// Unlike BaseActivity, errorMsg is shown as it is, without parsing it as JSON.
		hideProgressDialog();
		showToast(errorMsg);
	}
}
