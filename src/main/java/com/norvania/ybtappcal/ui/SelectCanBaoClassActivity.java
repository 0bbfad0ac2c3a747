/*
 * Lets the user pick an insurance type from a wheel, then either returns the choice or passes it
 * on to the next sign-up step. Two parallel resource arrays hold the names shown and their codes,
 * and the wheel position kept in index picks the code at the same position. Whether the gr extra
 * is present decides which pair of arrays is loaded. It also decides what the next button does:
 * post an event and close, or start AddDingdianHospitalActivity with the earlier sign-up extras
 * plus the chosen code.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.AddCanbaoTypeEvent;
import com.norvania.ybtappcal.commons.Constants;
import com.norvania.ybtappcal.utils.AppManager;
import com.norvania.ybtappcal.utils.AppToast;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.widget.wheelview.OnWheelChangedListener;
import com.norvania.ybtappcal.widget.wheelview.WheelView;
import com.norvania.ybtappcal.widget.wheelview.adapters.ArrayWheelAdapter;

import de.greenrobot.event.EventBus;

public class SelectCanBaoClassActivity extends ActionBarActivity implements
		OnWheelChangedListener {
	private TextView tv_title, tv_next;
	private ImageView back;
	private LinearLayout lin_top;
	private WheelView mViewProvince;
	/**
	 * The arrays are parallel: mCanbaoCode[i] is the code for the name mCanbao[i], so both must
	 * come from matching resources of equal length.
	 */
	private String mCanbao[],mCanbaoCode[];
	private TextView tv_canbaoclass;
	private String canbao_class;
	/**
	 * Wheel position of the current choice. It starts at 0, so pressing next without turning the
	 * wheel sends the first code.
	 */
	private int index;
	private String gr, SEX, YEAR, CITY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_can_bao_class);
		AppManager.getAppManager()
				.addActivity(SelectCanBaoClassActivity.this);//加入activity链表
		gr = getIntent().getStringExtra("gr");
		SEX = getIntent().getStringExtra("SEX");
		YEAR = getIntent().getStringExtra("YEAR");
		CITY = getIntent().getStringExtra("CITY");
		setUpViews();
	}

	private void setUpViews() {
		// A non-null gr selects the second pair of arrays and, further down, the mode that returns
		// the choice by event.
		if(gr != null){
			mCanbao = getResources().getStringArray(R.array.canbaoleixing2);
			mCanbaoCode = getResources().getStringArray(R.array.canbaoleixingcode2);
		}else{
			mCanbao = getResources().getStringArray(R.array.canbaoleixing);
			mCanbaoCode = getResources().getStringArray(R.array.canbaoleixingcode);
		}
		

		lin_top = (LinearLayout) findViewById(R.id.titlebar_ll);
		lin_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenSizeUtil.dip2px(this,
						(Constants.TitleBarHeight))));
		tv_title = (TextView) findViewById(R.id.title_tv);
		tv_next = (TextView) findViewById(R.id.over);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tv_title.setText("参保类型");
		tv_next.setText("下一步");
		if(gr != null){
			tv_next.setText("完成");
		}
		tv_next.setTextSize(18f);
		tv_canbaoclass = (TextView) findViewById(R.id.tv_canbaoclass);
		// This label text is set before the wheel is touched. The label and index are only changed
		// together once onChanged fires.
		tv_canbaoclass.setText("城镇职工");

		mViewProvince = (WheelView) findViewById(R.id.id_canbaoclass);
		mViewProvince.addChangingListener(this);
		mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this,
				mCanbao));
		mViewProvince.setVisibleItems(7);
		tv_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(TextUtil.isNull(tv_canbaoclass.getText())){
					AppToast.showShortText(getApplicationContext(), "请选择参保类型");
				}else{
					if(gr != null){
						// Return mode: the label text and the trimmed code at index are posted
						// together for a subscriber, then the screen closes.
						EventBus.getDefault().post(new AddCanbaoTypeEvent(tv_canbaoclass.getText().toString(), mCanbaoCode[index].toString().trim()));
                         finish();
					}else{
						// Sign-up mode: the account extras received from the earlier screen are
						// forwarded unchanged, with CANBAO added as the chosen code. This screen
						// stays open underneath the next one.
						Intent mIntent =  new Intent(SelectCanBaoClassActivity.this,AddDingdianHospitalActivity.class);
						mIntent.putExtra("SEX", SEX);
						mIntent.putExtra("YEAR", YEAR);
						mIntent.putExtra("CITY", CITY);
						mIntent.putExtra("phonenum",getIntent().getStringExtra("phonenum"));
						mIntent.putExtra("password", getIntent().getStringExtra("password"));
						mIntent.putExtra("nickName", getIntent().getStringExtra("nickName"));
						mIntent.putExtra("CANBAO", mCanbaoCode[index].toString().trim());
						startActivity(mIntent);
						overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
					}
                  
				}
			}
		});

	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == mViewProvince) {
			// Reads the wheel's current item rather than newValue and updates the name and index
			// together, so the code looked up in the next-button handler matches the label shown.
			int pCurrent = mViewProvince.getCurrentItem();
			canbao_class = mCanbao[pCurrent];
			index = pCurrent;
		}
		tv_canbaoclass.setText(canbao_class);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_select_can_bao_class, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
