/*
 * Shows the closing step of the animated walkthrough. onCreate sets the layout, finds the views,
 * schedules a message one second later and wires the buttons. The handler ignores the message
 * contents and only fades in the up/next frame, so the buttons appear after that delay. Each
 * onResume fades the logo and description block in. Up reveals the blue end image, fades the frame
 * out and then returns to DrugnameEditSearchToDetialActivity, while exit finishes every activity
 * in App.activityList.
 */
package com.norvania.ybtappcal.activity.top.animSavemoneyways;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.util.AnimaUtil;

public class EndAnimActivity extends MyAnimaBaseActivity {
	private ImageView image_search_next, image_seach_up;
	private ImageView iv_2_exit;
	private RelativeLayout rl_ybt_logeanddesc, rl_buleend_allanima;
	private ImageView icon_blueend_yibaotongloge, icon_blueend_desc, image_gb_blueend, image_search_next_drugname;
	private FrameLayout fl_up_next;
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			startAniam();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anim_endactivity);
		initView();
		// Posted to the handler of the thread running onCreate; startAniam runs about 1000 ms
		// later, after onResume has already started the logo fade.
		handler.sendEmptyMessageDelayed(1, 1000);
		initListenner();

	}

	private void initView() {
		image_seach_up = (ImageView) findViewById(R.id.image_seach_up);
		image_search_next = (ImageView) findViewById(R.id.image_search_next);
		iv_2_exit = (ImageView) findViewById(R.id.iv_2_exit);
		fl_up_next = (FrameLayout) findViewById(R.id.fl_up_next);
		image_gb_blueend = (ImageView) findViewById(R.id.image_gb_blueend);
		rl_ybt_logeanddesc = (RelativeLayout) findViewById(R.id.rl_ybt_logeanddesc);
		rl_buleend_allanima = (RelativeLayout) findViewById(R.id.rl_buleend_allanima);
		icon_blueend_yibaotongloge = (ImageView) findViewById(R.id.icon_blueend_yibaotongloge);
		icon_blueend_desc = (ImageView) findViewById(R.id.icon_blueend_desc);
		image_search_next_drugname = (ImageView) findViewById(R.id.image_search_next_drugname);
	}

	private void initListenner() {

		image_seach_up.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				image_gb_blueend.setVisibility(View.VISIBLE);
				image_seach_up.setClickable(false);
				// The search screen is started only in onAnimationEnd, so the frame finishes
				// fading before the new screen slides in from the left.
				AnimaUtil.animaAlpha1To0(fl_up_next, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						// 返回药品名称搜索页面==
						Intent intent = new Intent(EndAnimActivity.this,
								DrugnameEditSearchToDetialActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
					}

				});

			}
		});
		iv_2_exit = (ImageView) findViewById(R.id.iv_2_exit);
		iv_2_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iv_2_exit.setClickable(false);
				for (int i = 0; i < App.activityList.size(); i++) {
					App.activityList.get(i).finish();
				}
				App.activityList.clear();
			}
		});
	}

	private void startAniam() {
		AnimaUtil.animaAlpha0To1(fl_up_next);
	}

	@Override
	protected void onResume() {
		// Runs on every resume, not only the first, so returning to this screen replays the logo
		// fade.
		AnimaUtil.animaAlpha0To1(rl_ybt_logeanddesc);
		super.onResume();
	}

	@Override
	public void addActivity() {
		for (int i = 0; i < App.activityList.size(); i++) {
			App.activityList.get(i).finish();
		}
		App.activityList.clear();
		App.activityList.add(this);
	}
}
