/*
 * Shows the last screen of the animation sequence. One second after creation it swaps the plain
 * down arrow for a drug-name arrow and fades the arrow frame in. The up arrow fades the frame out
 * and goes back to DrugDetailAnimActivity with a left-to-right transition. The drug-name arrow
 * goes forward to DrugnameSearchActivity, and the exit button finishes every activity in
 * App.activityList.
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

public class BuleEndAnimActivity extends MyAnimaBaseActivity{
	
	private ImageView image_seach_up,image_search_next,
	iv_2_exit,image_gb_blueend,icon_blueend_desc
	,icon_blueend_yibaotongloge
	,image_search_next_drugname;
	private RelativeLayout rl_ybt_logeanddesc,rl_buleend_allanima;
	private FrameLayout fl_up_next;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anima_blueend);
		initView();
		// The listeners are attached immediately, unlike the delayed fade-in of the frame.
		handler.sendEmptyMessageDelayed(1, 1000);
		initListenner();
	}
	
	@Override
	protected void onResume() {
		// Runs on every resume, so the logo block fades in again whenever the user returns to this
		// screen.
		AnimaUtil.animaAlpha0To1(rl_ybt_logeanddesc);
		super.onResume();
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
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what is ignored, and the single delayed message starts the swap.
			startAniam();
		};
	};
	private void startAniam() {
		image_search_next_drugname.setVisibility(View.VISIBLE);
		// The drug-name arrow takes the place of the plain down arrow, so the drug-name route is
		// the only way forward offered.
		image_search_next.setVisibility(View.INVISIBLE);
		AnimaUtil.animaAlpha0To1(fl_up_next);
	}
	private void initListenner() {
		image_seach_up.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				image_gb_blueend.setVisibility(View.VISIBLE);
				// Disabling the arrow keeps a second tap from starting another activity before the
				// fade ends.
				image_seach_up.setClickable(false);
				AnimaUtil.animaAlpha1To0(fl_up_next, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						Intent intent = new Intent(BuleEndAnimActivity.this,
								DrugDetailAnimActivity.class);
						startActivity(intent);
						// The left-in, right-out transition makes this move look like a step back.
						overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
					}
				});
			}
		});
		
		image_search_next_drugname.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				image_search_next_drugname.setClickable(false);
				AnimaUtil.animaAlpha1To0(fl_up_next, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						Intent intent = new Intent(BuleEndAnimActivity.this,DrugnameSearchActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					}
				});
				
			}
		});
		
		// Repeats the lookup from initView and gets the same view.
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
	@Override
	public void addActivity() {
		// Finishes every tracked activity and clears the list, leaving only this activity
		// registered.
		for (int i = 0; i < App.activityList.size(); i++) {
			App.activityList.get(i).finish();
		}
		App.activityList.clear();
		App.activityList.add(this);
	}
}
