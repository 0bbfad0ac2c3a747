/*
 * Shows a full-window message popup with an image, title and scrollable body, all taken from the
 * launching intent's extras, and a close label that finishes the activity. If the intent has a
 * non-empty MID, the message is marked read on the server with request tag 8005 before the views
 * are filled. The request runs through a BaseService, with this activity as its callback. That
 * service is cancelled on pause and on destroy, and the view bindings are released on destroy. The
 * response to the read request is only logged.
 */
package com.norvania.ybtappcal.activity.mine;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.constant.HttpConstant;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.StringUtils;
import com.norvania.ybtappcal.view.roundimageview.RoundedImageView;
import com.norvania.ybtappcal.volley.BaseService;
import com.norvania.ybtappcal.volley.ServiceResponseCallback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessagePopActivity extends Activity implements ServiceResponseCallback {


	@BindView(R.id.img_show)
	RoundedImageView imgShow;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_info)
	TextView tvInfo;
	@BindView(R.id.tv_close)
	TextView tvClose;


	private Context mContext;
	private Bundle mBundle;

	protected Unbinder mUnBinder;
	protected BaseService httpRequest;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_pop);
		// Stretches the window to the full screen in both directions; setContentView comes first.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		mUnBinder = ButterKnife.bind(this);
		if (httpRequest == null) {
			httpRequest = new BaseService();
		}
		mContext = this;
		// The extras must be present: initDatas dereferences mBundle with no null check.
		mBundle = getIntent().getExtras();
		String MID = getIntent().getStringExtra("MID");
		// The read request is sent only for a non-empty MID; the popup still shows without one.
		if(!TextUtils.isEmpty(MID)){
			requestReadMessage(MID);
		}

		initDatas();

	}

	public void request(Map<String, String> params, int requestTag) {

		// postMap gets this activity as its callback, so results come back through done and error
		// with the same requestTag.
		httpRequest.postMap("http://api.example/api", this, params, requestTag,mContext);
	}

	/**
	 * 标记消息已读
	 */
	private void requestReadMessage(String mid){
		Map<String, String> params = new HashMap<>();
		params.put(HttpConstant.PARAM_KEY_APP, "Ucenter");
		params.put(HttpConstant.PARAM_KEY_CLASS, "ReadMessage");
		params.put(HttpConstant.PARAM_KEY_SIGN,HttpConstant.UCENTER_MESSAGE_READ_SIGN);
		params.put("UID", SharePreferenceUtil.get(mContext, "uid", "").toString());

		// MID is added to the same app, class, sign and UID set that the message list sends.
		params.put("MID",mid);

		request(params, 8005);
	}

	protected void initDatas() {
		// The logo is loaded only when the pharmacy_logo extra is non-empty; image_empty_category
		// fills the view while it loads and if loading fails.
		if (!TextUtils.isEmpty(mBundle.getString("pharmacy_logo"))) {
			Picasso.with(mContext).load(mBundle.getString("pharmacy_logo")).placeholder(R.mipmap.image_empty_category).error(R.mipmap.image_empty_category).into(imgShow);
		}
		if (!TextUtils.isEmpty(mBundle.getString("pharmacy_title_str"))) {
			tvTitle.setText(mBundle.getString("pharmacy_title_str"));
		}
		// The pharmacy text goes through StringUtils.matcherText with no empty check, unlike the
		// title and logo.
		String content = mBundle.getString("pharmacy");
		tvInfo.setText(StringUtils.matcherText(content));
		// A scrolling movement method lets long text scroll inside the TextView itself.
		tvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());

		//关闭
		tvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MessagePopActivity.this.finish();
			}
		});
	}


	/**
	 * Pulses the view: scaleX and scaleY grow together from 1.0 to 1.1, then both shrink back
	 * after anim3. setDuration gives each animator 200 ms, so the pulse takes about 400 ms.
	 */
	public void show(View v) {
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.10f);
		ObjectAnimator anim3 = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 1.1f);
		ObjectAnimator anim4 = ObjectAnimator.ofFloat(v, "scaleX", 1.10f, 1.0f);
		ObjectAnimator anim5 = ObjectAnimator.ofFloat(v, "scaleY", 1.1f, 1.0f);
		AnimatorSet animSet = new AnimatorSet();

		//先放大
		animSet.play(anim2).with(anim3);
		//缩小二部曲
		animSet.play(anim4).after(anim3);
		animSet.play(anim5).after(anim3);
		animSet.setDuration(200);
		animSet.start();
	}


	@Override
	protected void onPause() {
		// Pending requests are cancelled when the popup leaves the foreground.
		httpRequest.cancel();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Releases the ButterKnife view bindings before the activity is torn down.
		mUnBinder.unbind();
		httpRequest.cancel();
		super.onDestroy();
	}


	@Override
	public void done(String msg, int what, JSONObject response) {
		// The mark-read response is only logged; its content is not read.
		Log.e("lxx","164");
	}

	@Override
	public void error(String errorMsg) {

	}
}
