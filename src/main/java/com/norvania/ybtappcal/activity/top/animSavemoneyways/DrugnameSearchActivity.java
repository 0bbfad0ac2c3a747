/*
 * Plays the first drug-name search step. One second after creation a background panel appears, the
 * search image slides in from the right, and the navigation frame fades in. Next leads to
 * DrugnameEditSearchActivity and back leads to BuleEndAnimActivity, in both cases after the
 * navigation frame fades out. The exit button finishes every activity in App.activityList and
 * empties it, and addActivity does the same before recording this activity.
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

/** 按照药品名称查询 */
public class DrugnameSearchActivity extends MyAnimaBaseActivity {

	/** 关闭动画的按钮 */
	private ImageView iv_2_exit;
	/** 先上后下的动画框 */
	private FrameLayout fl_up_next;

	/** 上一步 */
	private ImageView image_seach_up;
	/** 下一步 */
	private ImageView image_search_next;
	/**
	 * Background panel shown just before the first animation starts.
	 */
	private RelativeLayout rl_image_namesearch_bg11;

	/** 标题,第一个黑色的 */
	private ImageView rl_drugname;
	private RelativeLayout rl_image_namesearch_bg1;
	private ImageView iv_search;
	
	/** 第二个手，有按钮的  */
	private ImageView rl_drugname_serach;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anima_druaname_search);
		initView();
		initMessage();
		initListenner();
	}

	private void initView() {
		image_seach_up = (ImageView) findViewById(R.id.image_seach_up);
		image_search_next = (ImageView) findViewById(R.id.image_search_next);
		iv_2_exit = (ImageView) findViewById(R.id.iv_2_exit);
		fl_up_next = (FrameLayout) findViewById(R.id.fl_up_next);
		
		rl_image_namesearch_bg11=(RelativeLayout)findViewById(R.id.rl_image_namesearch_bg11);
		iv_search=(ImageView)findViewById(R.id.iv_search);
	}
	
	/**
	 * Only message 1 is handled; any other what value is ignored.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
			
				rl_image_namesearch_bg11.setVisibility(View.VISIBLE);
				startFristAnima();
			}
		};
	};

	private void initMessage() {
		// Delays the reveal by 1000 ms after onCreate.
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	/** 开始第一段动画 */
	private void startFristAnima() {
		// The slide-in and the fade-in start at the same moment.
		AnimaUtil.animaComeFromRight(iv_search, getApplicationContext());
		AnimaUtil.animaAlpha0To1(fl_up_next);			
	}

	

	private void initListenner() {
		image_seach_up.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabled so repeated taps cannot start more than one fade and launch.
				image_seach_up.setClickable(false);
				AnimaUtil.animaAlpha1To0(fl_up_next, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						Intent intent = new Intent(DrugnameSearchActivity.this,BuleEndAnimActivity.class);
						startActivity(intent);
						// Back uses the left-in, right-out transition pair, the reverse of the one
						// used by the next button.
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
						Intent intent = new Intent(DrugnameSearchActivity.this,DrugnameEditSearchActivity.class);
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
				// Finishes every tracked activity by index, then clears the list after the loop.
				for (int i=0;i<App.activityList.size();i++) {  
					App.activityList.get(i).finish();
				} 
				App.activityList.clear();
				
			}
		});
		
	}

	
	@Override
	public void addActivity() {
		for (int i=0;i<App.activityList.size();i++) {  
			App.activityList.get(i).finish();
		} 
		App.activityList.clear();
		// Leaves this activity as the list's only entry.
		App.activityList.add(this);
	}

}
