/*
 * Plays the step where the drug-name search field is edited. A second background appears 800 ms
 * after creation, and 600 ms later the edit image slides in from the right while the navigation
 * frame fades in. Back leads to DrugnameSearchActivity and next leads to
 * DrugnameEditSearchToDetialActivity, each opened only after the navigation frame has faded out.
 * The exit button and addActivity clear the shared App.activityList as the neighbouring steps do.
 * Two static helpers decode an image file downsampled toward a requested size.
 */
package com.norvania.ybtappcal.activity.top.animSavemoneyways;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.util.AnimaUtil;

/** 药品名称编辑查询 */
public class DrugnameEditSearchActivity extends MyAnimaBaseActivity {
	/** 关闭动画的按钮 */
	private ImageView iv_2_exit;
	
    private ImageView image_namesearch_bg2;
    /** 先上后下的动画框 */
	private FrameLayout fl_up_next;
	/** 上一步 */
	private ImageView image_seach_up;
	/** 下一步 */
	private ImageView image_search_next;
	
	/** 第一张蓝色背景 */
	private ImageView image_bg_search_1;
	/** 第二张灰色背景 */
	private ImageView image_bg_search_2;
	/** 第三张白色背景 */
	private ImageView image_bg_search_3;
	/** 标题 */
	private ImageView image_drugedetail_towmode;
	
	private ImageView iv_edit_search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anima_druaname_search2);
		initView();
		initMessage();
		initListenner();
	}
	private void initView() {
		image_bg_search_3 = (ImageView) findViewById(R.id.image_bg_search_3);
		image_drugedetail_towmode = (ImageView) findViewById(R.id.image_drugedetail_towmode);
		iv_edit_search = (ImageView) findViewById(R.id.iv_edit_search);
		image_namesearch_bg2 = (ImageView) findViewById(R.id.image_namesearch_bg2);
		
		image_seach_up = (ImageView) findViewById(R.id.image_seach_up);
		image_search_next = (ImageView) findViewById(R.id.image_search_next);
		iv_2_exit = (ImageView) findViewById(R.id.iv_2_exit);
		fl_up_next = (FrameLayout)findViewById(R.id.fl_up_next);
	}
	
	/**
	 * Two-stage timer: message 1 shows the second background and schedules message 2, and any
	 * other what value starts the first animation. The slide-in therefore begins about 1400 ms
	 * after onCreate.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			if(msg.what==1){
				image_namesearch_bg2.setVisibility(View.VISIBLE);
				handler.sendEmptyMessageDelayed(2, 600);
			}else{
				startFristAnima();
			}
		};
	};

	private void initMessage() {
		handler.sendEmptyMessageDelayed(1, 800);
		
	}

	/** 开始第一段动画 */
	private void startFristAnima() {
		AnimaUtil.animaComeFromRight(iv_edit_search, getApplicationContext());
		AnimaUtil.animaAlpha0To1(fl_up_next);
	}
	
	private void initListenner() {
		image_seach_up.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				image_seach_up.setClickable(false);
				AnimaUtil.animaAlpha1To0(fl_up_next, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						Intent intent = new Intent(DrugnameEditSearchActivity.this,DrugnameSearchActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
					}
				});
			}
		});

		image_search_next.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// The button is disabled before the fade so a second tap cannot queue another
				// navigation.
				image_search_next.setClickable(false);
				AnimaUtil.animaAlpha1To0(fl_up_next, new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						Intent intent = new Intent(DrugnameEditSearchActivity.this,DrugnameEditSearchToDetialActivity.class);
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
				// This is the same shutdown as the other steps: finish each tracked activity, then
				// empty the list once the loop is done.
				for (int i=0;i<App.activityList.size();i++) {  
					App.activityList.get(i).finish();
				} 
				App.activityList.clear();
			}
		});
		
	}

	/** 将一个指定路径的文件转换成指定大小的图片 */
	public static Bitmap decodeSampledBitmapFromResource(String pathName,int reqWidth, int reqHeight) {
		// 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
		// no pixels; calculateInSampleSize then reads those values.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		// 调用calculateInSampleSize计算inSampleSize值
		options.inSampleSize = calculateInSampleSize(options, reqWidth,reqHeight);
		// 使用获取到的inSampleSize值再次解析图片
		options.inJustDecodeBounds = false;
		// The second pass, with inJustDecodeBounds cleared, decodes the actual pixels downsampled
		// by the computed inSampleSize.
		return BitmapFactory.decodeFile(pathName, options);
	}

	/** 计算inSampleSize值 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// A value of 1 means full resolution and is returned when the image already fits within
		// reqWidth by reqHeight.
		int inSampleSize = 1;
		int height = options.outHeight;
		int width = options.outWidth;
		if (height > reqHeight || width > reqWidth) {
			int heightRatio = Math.round((float) height / (float) reqHeight);
			int widthRatio = Math.round((float) width / (float) reqWidth);
			// Taking the smaller rounded ratio keeps the decoded sides from falling far below the
			// request. For example, a 2000-wide, 1000-high image with a 400 by 300 request gives
			// widthRatio 5 and heightRatio round(3.33) = 3, so 3 is chosen and the result is about
			// 667 by 333.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}
	
	
	@Override
	public void addActivity() {
		// Like the neighbouring steps, earlier tracked screens are finished before this one is
		// tracked.
		for (int i=0;i<App.activityList.size();i++) {
			App.activityList.get(i).finish();
		}
		App.activityList.clear();
		// Afterwards the list holds only this activity.
		App.activityList.add(this);
	}
	

}
