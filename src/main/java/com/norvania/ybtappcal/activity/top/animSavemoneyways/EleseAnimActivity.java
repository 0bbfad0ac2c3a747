/*
 * Shows one step of an animated walkthrough and lets the user move between steps. onCreate,
 * through the base class, registers the screen in App.activityList, sets the layout, looks up the
 * views and wires three buttons, then fades the up/next button frame in. Back opens
 * AnimationActivity sliding in from the left. Next fades the button frame out and only then opens
 * DrugDetailAnimActivity from the right. Exit finishes every activity registered in
 * App.activityList, and addActivity, called by the base class before it registers this screen,
 * finishes and forgets all earlier screens.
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

/**
 * 其他药品优化动画2
 * 
 */
public class EleseAnimActivity extends MyAnimaBaseActivity {
	private ImageView image_search_next, image_seach_up, image_shaomiao;
	// 2.0return界面的图片变化以及fl背景图片
	private ImageView iv_2_exit;
	// 第二个界面动画view
	private RelativeLayout rl_detail_anim;
	// 红色第一个背景map，平移范围view
	private ImageView image_bg_detaildruge, image_bg_detaildruge_black;
	private RelativeLayout rl_image_drugedetail_towmode, rl_bg_drugdetail;
	// 主题
	private ImageView image_drugedetail_towmode;
	// ==【2.0】第三个界面动画view
	private ImageView image_gb_blueend;
	private RelativeLayout rl_ybt_logeanddesc;
	private RelativeLayout rl_buleend_allanima;
	private ImageView icon_blueend_yibaotongloge, icon_blueend_desc, image_towmode_search;
	private RelativeLayout rl_towmode_search;

	private FrameLayout fl_up_next;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			image_bg_detaildruge_black.setVisibility(View.VISIBLE);
			rl_image_drugedetail_towmode.setVisibility(View.VISIBLE);
			image_drugedetail_towmode.setVisibility(View.VISIBLE);
			AnimaUtil.animaAlpha0To1(image_drugedetail_towmode);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_elseanima);
		initView();
		initListenner();
	}

	private void initView() {
		image_seach_up = (ImageView) findViewById(R.id.image_seach_up);
		image_search_next = (ImageView) findViewById(R.id.image_search_next);
		iv_2_exit = (ImageView) findViewById(R.id.iv_2_exit);
		// 扫描
		image_shaomiao = (ImageView) findViewById(R.id.image_shaomiao);
		// ==【2.0】
		// 不是药品详情了==
		rl_detail_anim = (RelativeLayout) findViewById(R.id.rl_detail_anim);
		// 第一个红色的蓝药通直接在这张图片里变化
		image_bg_detaildruge = (ImageView) findViewById(R.id.image_bg_detaildruge);
		// 第一个红色的蓝药通直接在这张图片里变化
		image_bg_detaildruge_black = (ImageView) findViewById(R.id.image_bg_detaildruge_black);
		rl_image_drugedetail_towmode = (RelativeLayout) findViewById(R.id.rl_image_drugedetail_towmode);
		rl_bg_drugdetail = (RelativeLayout) findViewById(R.id.rl_bg_drugdetail);
		// 主题
		image_drugedetail_towmode = (ImageView) findViewById(R.id.image_drugedetail_towmode);
		// ==【2.0】 第三个界面动画view
		image_gb_blueend = (ImageView) findViewById(R.id.image_gb_blueend);
		// 蓝标动画相关
		rl_ybt_logeanddesc = (RelativeLayout) findViewById(R.id.rl_ybt_logeanddesc);
		rl_buleend_allanima = (RelativeLayout) findViewById(R.id.rl_buleend_allanima);
		icon_blueend_yibaotongloge = (ImageView) findViewById(R.id.icon_blueend_yibaotongloge);
		icon_blueend_desc = (ImageView) findViewById(R.id.icon_blueend_desc);
		fl_up_next = (FrameLayout) findViewById(R.id.fl_up_next);
	}

	private void initListenner() {

		image_seach_up.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning off clicks first keeps a second tap during the transition from starting
				// another copy of the previous screen.
				image_seach_up.setClickable(false);
				Intent intent = new Intent(EleseAnimActivity.this, AnimationActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		});
		image_search_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks are turned off before the fade so repeated taps cannot queue several
				// fades and launches; the next screen opens only from onAnimationEnd, after the
				// frame has fully faded.
				image_search_next.setClickable(false);
				AnimaUtil.animaAlpha1To0(fl_up_next, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						Intent intent = new Intent(EleseAnimActivity.this, DrugDetailAnimActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					}
				});

			}
		});
		iv_2_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				iv_2_exit.setClickable(false);
				// The loop finishes every listed activity before the list is cleared; clearing
				// first would leave the loop nothing to finish.
				for (int i = 0; i < App.activityList.size(); i++) {
					App.activityList.get(i).finish();
				}
				App.activityList.clear();
			}
		});
		// Runs once per creation, after the listeners are set, so the buttons fade in already
		// wired.
		AnimaUtil.animaAlpha0To1(fl_up_next);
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
