/*
 * Replays the instruction-sheet animation on the same anima_drugdetail layout as
 * DrugDetailAnimActivity, but as the step after the edited name search. After one second it
 * reveals the dark backdrop and framed panel, slides the image in, and fades in the navigation
 * frame and pointer. Back returns to DrugnameEditSearchActivity and next goes to EndAnimActivity,
 * each launched only after the navigation frame finishes fading out. The exit button and
 * addActivity finish and clear the activities in App.activityList, and addActivity then tracks
 * this activity alone.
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

/** 说明书  核对说明书的动画 */
public class DrugnameEditSearchToDetialActivity extends MyAnimaBaseActivity {
	
	/** 关闭动画的按钮 */
	private ImageView iv_2_exit;
	/**
	 * Wrapper that is faded in with the image it contains when the delayed message arrives.
	 */
	private RelativeLayout rl_image_drugedetail_towmode;
	private FrameLayout fl_up_next;
	/** 上一步 */
	private ImageView image_seach_up;
	/** 下一步 */
	private ImageView image_search_next;
	private ImageView image_bg_detaildruge_black;
	private ImageView iv_drugdetail_point;
	private ImageView image_drugedetail_towmode;


	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anima_drugdetail);
		initView();
		// Sent after 1000 ms; handleMessage does not check what, so the reveal runs on any
		// message.
		handler.sendEmptyMessageDelayed(1, 1000);
		initListenner();
	}
	
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			// Visibility is set first so the fade-in and slide-in started by startAnim can be
			// seen.
			image_bg_detaildruge_black.setVisibility(View.VISIBLE);
			rl_image_drugedetail_towmode.setVisibility(View.VISIBLE);
			image_drugedetail_towmode.setVisibility(View.VISIBLE);
			startAnim();
		};
	};

	private void initView() {
		iv_2_exit = (ImageView) findViewById(R.id.iv_2_exit);
		image_seach_up = (ImageView) findViewById(R.id.image_seach_up);
		image_search_next = (ImageView) findViewById(R.id.image_search_next);
		iv_drugdetail_point = (ImageView) findViewById(R.id.iv_drugdetail_point);
		
		fl_up_next = (FrameLayout) findViewById(R.id.fl_up_next);
		image_bg_detaildruge_black = (ImageView) findViewById(R.id.image_bg_detaildruge_black);
		rl_image_drugedetail_towmode = (RelativeLayout) findViewById(R.id.rl_image_drugedetail_towmode);
		image_drugedetail_towmode = (ImageView) findViewById(R.id.image_drugedetail_towmode);
	}
	
	/** 开启动画 */
	private void startAnim() {
		// All four animations are started together, and none waits for another.
		AnimaUtil.animaAlpha0To1(rl_image_drugedetail_towmode);
		AnimaUtil.animaComeFromRight(image_drugedetail_towmode, getApplicationContext());
		AnimaUtil.animaAlpha0To1(fl_up_next);
		AnimaUtil.animaAlpha0To1(iv_drugdetail_point);
	}

	

	

	private void initListenner() {
		image_seach_up.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blocking further taps keeps a double tap from launching the previous step twice.
				image_seach_up.setClickable(false);
				AnimaUtil.animaAlpha1To0(fl_up_next, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						Intent intent = new Intent(DrugnameEditSearchToDetialActivity.this,DrugnameEditSearchActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
					}
				});
			}

	
		});
		
		image_search_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				image_search_next.setClickable(false);
				AnimaUtil.animaAlpha1To0(fl_up_next, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						// Opened from onAnimationEnd so the switch happens only once the frame is
						// fully faded.
						Intent intent = new Intent(DrugnameEditSearchToDetialActivity.this,EndAnimActivity.class);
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
				// Finishes each tracked activity, then empties the list in one step after the
				// loop.
				for (int i = 0; i < App.activityList.size(); i++) {
					App.activityList.get(i).finish();

				}
				App.activityList.clear();

			}
		});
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
