/*
 * Base screen for activities built on an injected layout with a top bar, content area and bottom
 * bar. After injection, init points the context at this activity and creates one BaseService, and
 * request, requestNoProgress and requestFile post through it with this activity as the callback.
 * Replies come back to done and error, which log the reply, toast on an empty JSON object, or
 * parse the error text into an ErrorResponse message. Other helpers toggle the bars, set the title
 * and right buttons, start activities, tint the status bar and show a one-button prompt, while
 * onResume and onPause report to the analytics agent.
 */
package com.norvania.ybtappcal.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectInit;
import com.android.pc.ioc.inject.InjectPLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.LogUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.volley.BaseService;
import com.norvania.ybtappcal.volley.ServiceResponseCallback;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.norvania.ybtappcal.widget.popupwindow.PopupWindowTwoButton;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * 界面基类
 */
@InjectPLayer(value = R.layout.ac_base, isFull = false, isTitle = false)
public class BaseActivity extends FragmentActivity implements
		ServiceResponseCallback {

	/**
	 * Created in init only when still null, so an instance set earlier is kept; requests made
	 * before init runs would fail on a null field.
	 */
	public BaseService httpRequest;

	@InjectView(R.id.rl_top)
	private RelativeLayout rl_top;

	@InjectView
	public LinearLayout ll_bottom;

	@InjectView
	private LinearLayout ll_content;

	/**
	 * 返回键
	 */
	@InjectView
	public ImageButton ib_left;
	/**
	 * 右按钮（带图片）
	 */
	@InjectView
	public ImageButton ib_right;
	/**
	 * 标题
	 */
	@InjectView
	public TextView tv_title;
	/**
	 * 右边按钮（带文字）
	 */
	@InjectView
	public TextView tv_right;

	/**
	 * Starts as the application context so toasts work before injection, and init replaces it with
	 * this activity.
	 */
	private Context mContext = App.getInstance();

	@InjectInit
	public void init() {
		mContext = this;
		if (null == httpRequest) {
			httpRequest = new BaseService();
		}
	}

	/**
	 * 按钮监听事件，具体事件根据onBtnClick(View v)中SwitchCase实现，新增按钮在InjectView中定义并添加
	 * 
	 * @param v
	 */
	public void onBtnClick(View v) {
		// Both branches finish the activity, so an override must handle its own button ids before
		// deferring here or the screen closes.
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
		// Sets the background of the text-style right button, which is a different view from
		// ib_right used by setIbRightImg.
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

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics agent sees matching resume and pause
		// events for this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void request(Map<String, String> map, int what) {
		// Any exception from postMap is logged and swallowed, so the screen gets no other sign
		// that the request failed.
		try {
			httpRequest.postMap("http://api.example/api", this, map, what);
		} catch (Exception e) {
			LogUtil.e("error",
					"error:在网络请求时与服务器连接出错" + e.getStackTrace());
		}

	}

	public void requestNoProgress(Map<String, String> map, int what) {
		// Same post as request but without the try block, so any exception from postMap reaches
		// the caller.
		httpRequest.postMap("http://api.example/api", this, map, what);
	}

	public void requestFile(String uploadFile, File file,
			Map<String, Object> map, int what) {
		LogUtil.showLog("AppURL：http://api.example/api");
		// map must be non-null because toString is called on it before posting.
		LogUtil.showLog("Params：" + map.toString());
		httpRequest.postFile("http://api.example/api", this, uploadFile, file, map,
				what);
	}

	@Override
	public void done(String requestUrl, int what, JSONObject obj) {

		LogUtil.showLog("response--------->" + obj.toString());

		// A reply that parsed to an empty JSON object counts as a failed load; a non-empty object
		// is only logged here, and handling its content is left to overriding code.
		if (obj.length() == 0) {
			ToastUtil.showShort(mContext, "网络加载失败");
		}
	}

	@Override
	public void error(String errorMsg) {
		// Assumes errorMsg is JSON in the ErrorResponse shape, then shows its msg field as a
		// toast.
		showToast(JsonUtil.getModle(errorMsg, ErrorResponse.class).getMsg());
	}

	public void settingTheStatusBar(int color) {

		// 默认隐藏软键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// 设置系统状态栏背景
		int version = Build.VERSION.SDK_INT;
		// FLAG_TRANSLUCENT_STATUS exists from API 19 on, so older versions skip it and only get
		// the tint call.
		if (version >= 19) {
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(
				this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(color);
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// Sets or clears only the translucent-status bit, leaving other window flags
			// unchanged, and setAttributes applies the change.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	public void showPrompt(View v, String string) {
		final PopupWindowTwoButton twoButton = new PopupWindowTwoButton(this);
		twoButton.getTv_ok().setText("提示");
		twoButton.getTv_content().setText(string);
		// Hiding tv_ok and relabelling tv_cancel turns the two-button popup into a single OK
		// button that dismisses it.
		twoButton.getTv_ok().setVisibility(View.GONE);
		twoButton.getTv_cancel().setText("OK");
		twoButton.getTv_cancel().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				twoButton.dismiss();
			}
		});
		twoButton.showPopupWindow(v, Gravity.CENTER);
	}

	public void showToast(String str) {
		ToastUtil.showShort(mContext, str);
	}
}
