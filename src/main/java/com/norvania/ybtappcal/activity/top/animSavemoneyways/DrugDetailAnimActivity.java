/*
 * Plays one step of an animated walkthrough. One second after creation it reveals a dark backdrop
 * and a framed panel, slides an image in from the right, and fades in the navigation frame and a
 * pointer. Tapping back or next fades the navigation frame out, and only when that fade ends does
 * it open EleseAnimActivity or BuleEndAnimActivity with a matching slide transition. The exit
 * button and addActivity both finish every activity in the shared App.activityList and empty it.
 * addActivity then leaves this activity as the list's only entry.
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
public class DrugDetailAnimActivity extends MyAnimaBaseActivity {
	
	/** 关闭动画的按钮 */
	private ImageView iv_2_exit;
	/**
	 * Container that is made visible and faded in together with the image inside it once the
	 * delayed message arrives.
	 */
	private RelativeLayout rl_image_drugedetail_towmode;
	/** 先上后下的动画框 */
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
		// Message 1 fires after 1000 ms, and the handler ignores the what value, so any message
		// sent to it starts the reveal.
		handler.sendEmptyMessageDelayed(1, 1000);
		initListenner();
	}
	
	/**
	 * The handler is built in a field initializer with the no-argument constructor, so it posts to
	 * the looper of the thread creating the activity. The views it touches are already bound
	 * because onCreate calls initView before sending the message.
	 */
	private Handler handler=new Handler(){

		public void handleMessage(Message msg) {
			// The three views are made visible before startAnim runs so that their fade and slide
			// animations can be seen.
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
		AnimaUtil.animaAlpha0To1(rl_image_drugedetail_towmode);
		AnimaUtil.animaComeFromRight(image_drugedetail_towmode, getApplicationContext());
		AnimaUtil.animaAlpha0To1(fl_up_next);
		AnimaUtil.animaAlpha0To1(iv_drugdetail_point);
		
	}

	private void initListenner() {
		image_seach_up.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabling the button first keeps repeated taps from starting a second fade and a
				// second activity launch.
				image_seach_up.setClickable(false);
				// The new screen opens only in onAnimationEnd, after the navigation frame has
				// finished fading out.
				AnimaUtil.animaAlpha1To0(fl_up_next, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						Intent intent = new Intent(DrugDetailAnimActivity.this,EleseAnimActivity.class);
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
						Intent intent = new Intent(DrugDetailAnimActivity.this,BuleEndAnimActivity.class);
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
				// Finishes every tracked activity by index, then clears the list after the loop so
				// the indices stay valid while iterating.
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
		// After this call the list holds only this activity, so a later exit tap finishes it along
		// with anything added since.
		App.activityList.add(this);
	}

}
