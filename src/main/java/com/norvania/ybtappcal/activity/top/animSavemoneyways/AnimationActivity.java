/*
 * Plays a two-stage intro animation and then moves on to EleseAnimActivity. After an 800 ms delay
 * the handler shows the first panel, slides and fades its images in, and only then attaches the
 * click listeners. Tapping the code-search image fades the first panel's images out and reveals
 * the second panel. On that panel, the down arrow fades the frame out and opens the next screen,
 * and the exit button finishes every activity in App.activityList.
 */
package com.norvania.ybtappcal.activity.top.animSavemoneyways;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.util.AnimaUtil;

public class AnimationActivity extends MyAnimaBaseActivity {
	private LinearLayout ll_bg, ll_bg_1;
	private FrameLayout ll_up_next;
	private RelativeLayout ll_bg_2;
	private FrameLayout fl_up_next;
	private ImageView iv_image_towmode, iv_code_search, iv_drugname_seach,
			iv_code_search1, iv_drugname_seach1, image_seach_up,
			image_search_next, iv_2_shaomiao;
	private ImageView iv_point_gray, iv_point_first;// 底部的点
	private ImageView iv_1_exit, iv_2_exit;
	/**
	 * This class never assigns it, so it keeps 0 and the exit slide runs from 0 to -500.
	 */
	private float translationX;// TranslationX

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fristanima);
		initView();
		initMeaaage();
	}

	private void initView() {
		ll_bg_1 = (LinearLayout) findViewById(R.id.ll_bg_1);
		ll_bg_2 = (RelativeLayout) findViewById(R.id.ll_bg_2);
		// Both panels start hidden. The handler reveals the first panel and the exit animation
		// reveals the second.
		ll_bg_1.setVisibility(View.INVISIBLE);
		ll_bg_2.setVisibility(View.INVISIBLE);
		iv_image_towmode = (ImageView) ll_bg_1.findViewById(R.id.iv_image_towmode);
		iv_code_search = (ImageView) ll_bg_1.findViewById(R.id.iv_code_search);
		// This uses the same view ID as iv_code_search, so both fields refer to one view.
		iv_code_search1 = (ImageView) ll_bg_1.findViewById(R.id.iv_code_search);
		iv_drugname_seach1 = (ImageView) ll_bg_1.findViewById(R.id.iv_drugname_seach);
		iv_2_shaomiao = (ImageView) ll_bg_2.findViewById(R.id.iv_2_shaomiao);
		image_seach_up = (ImageView) ll_bg_2.findViewById(R.id.image_seach_up);
		image_search_next = (ImageView) ll_bg_2.findViewById(R.id.image_search_next);
		fl_up_next = (FrameLayout) findViewById(R.id.fl_up_next);
		iv_2_exit = (ImageView) ll_bg_2.findViewById(R.id.iv_2_exit);
		iv_point_first = (ImageView) ll_bg_2.findViewById(R.id.iv_drugdetail_point);
	}

	private void initMeaaage() {
		// handleMessage does not check the what value, so any message starts the intro.
		hanlder.sendEmptyMessageDelayed(1,800);
	}

	private Handler hanlder=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			ll_bg_1.setVisibility(View.VISIBLE);
			startAnimaBegain();
			// The listeners are attached only after the delay, so taps during the first 800 ms do
			// nothing.
			initListenner();//点击监听
		}
	};

	/**
	 * 开始页面动画
	 */
	private void startAnimaBegain() {
		float current = iv_image_towmode.getTranslationX();
		// Slides in from 500 px to the right back to the translation the view already had (0 if no
		// offset is set), while fading in over the shared 900 ms.
		ObjectAnimator oa1 = ObjectAnimator.ofFloat(iv_image_towmode, "TranslationX", 500, current);
		ObjectAnimator oa2 = ObjectAnimator.ofFloat(iv_image_towmode, "alpha", 0,
				1);
		ObjectAnimator oa3 = ObjectAnimator.ofFloat(iv_code_search1,
				"alpha", 0, 1);
		ObjectAnimator oa4 = ObjectAnimator.ofFloat(iv_drugname_seach1,
				"alpha", 0, 1);
		AnimatorSet as = new AnimatorSet();
		as.play(oa1).with(oa2).with(oa3).with(oa4);
		as.setDuration(900);
		as.start();
	}

	/**
	 * 初始化点击监听
	 */
	private void initListenner() {
		/**
		 * ll_bg_2的退出按钮监听
		 */
		iv_2_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabling the button first keeps a second tap from walking the list again while
				// it is being finished.
				iv_2_exit.setClickable(false);
				for (int i = 0; i < App.activityList.size(); i++) {
					App.activityList.get(i).finish();
				}
				App.activityList.clear();
			}
		});
		/**
		 * ivcodeimageblock_1中遇见的问题----退出
		 */
		iv_code_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				codeExitAnima();
			}
		});
		/**
		 * ll_bg_2中的向下箭头监听
		 */
		image_search_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blocks repeat taps, so only one EleseAnimActivity starts when the fade ends.
				image_search_next.setClickable(false);
				AnimaUtil.animaAlpha1To0(fl_up_next,
						new AnimatorListenerAdapter() {

							@Override
							public void onAnimationEnd(Animator animation) {
								Intent intent = new Intent(
										AnimationActivity.this,
										EleseAnimActivity.class);
								startActivity(intent);
								overridePendingTransition(R.anim.in_from_right,
										R.anim.out_to_left);
							}
						});
			}
		});
	}

	/**
	 * 扫描遇到的问题动画
	 */
	private void codeExitAnima() {
		ObjectAnimator oa1 = ObjectAnimator.ofFloat(iv_image_towmode, "TranslationX", translationX, -500);
		ObjectAnimator oa2 = ObjectAnimator.ofFloat(iv_image_towmode, "alpha", 1,
				0);
		ObjectAnimator oa3 = ObjectAnimator.ofFloat(iv_code_search1,
				"alpha", 1, 0);
		ObjectAnimator oa4 = ObjectAnimator.ofFloat(iv_drugname_seach1,
				"alpha", 1, 0);
		AnimatorSet as = new AnimatorSet();
		as.play(oa1).with(oa2).with(oa3).with(oa4);
		as.setDuration(600);
		as.start();
		// A listener added after start still fires, because onAnimationEnd comes 600 ms later on
		// the same thread.
		as.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ll_bg_2.setVisibility(View.VISIBLE);
				AnimaUtil.animaAlpha0To1(image_search_next, iv_point_first, iv_2_exit);
				AnimaUtil.animaComeFromRight(iv_2_shaomiao,getApplicationContext());
			}
		});
	}

	@Override
	public void addActivity() {
		// Finishes every tracked activity and clears the list, so afterwards the list holds only
		// this activity.
		for (int i = 0; i < App.activityList.size(); i++) {
			App.activityList.get(i).finish();
		}
		App.activityList.clear();
		App.activityList.add(this);
	}
}
