/*
 * Asks the user to choose their sex by tapping one of two images, then moves on to
 * DateSelectActivity. A tap records "NAN" or "NV" in sex and swaps both images so only the tapped
 * one shows its selected drawable. The next button requires a choice and forwards it with the
 * phone number, password and nickname received from the previous screen.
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
import com.norvania.ybtappcal.commons.Constants;
import com.norvania.ybtappcal.utils.AppManager;
import com.norvania.ybtappcal.utils.AppToast;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.TextUtil;

public class SelectSexActivity extends ActionBarActivity{
private TextView tv_title, tv_next;
private ImageView back;
private LinearLayout lin_top;
private ImageView img_nan,img_nv;
private String phonenum,password,nickName;
private String sex;//"NAN" 男   "NV"  女
private boolean select;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_sex);
		phonenum = getIntent().getStringExtra("phonenum");
		password = getIntent().getStringExtra("password");
		nickName = getIntent().getStringExtra("nickName");
		AppManager.getAppManager().addActivity(
				SelectSexActivity.this);//加入activity链表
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

		tv_title.setText("选择性别");
		tv_next.setText("下一步");
		tv_next.setTextSize(18f);
		
		img_nan = (ImageView) findViewById(R.id.nan);
		img_nv = (ImageView) findViewById(R.id.nv);
		
		img_nan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both images are reset on every tap, so exactly one of them appears selected.
				img_nan.setImageResource(R.drawable.nan);
				img_nv.setImageResource(R.drawable.nv_normal);
				sex = "NAN";
			}
		});
		img_nv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				img_nan.setImageResource(R.drawable.nan_normal);
				img_nv.setImageResource(R.drawable.nv);
				sex = "NV";
			}
		});
		tv_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// sex stays null until an image is tapped, so this check blocks moving on without
				// a choice and shows a toast instead.
				if(!TextUtil.isNull(sex)){
					// SEX, phonenum, password and nickName are the same key names that
					// SelectCanBaoClassActivity reads from its intent, so renaming one here means
					// renaming it there too.
					Intent itent = new Intent(SelectSexActivity.this,DateSelectActivity.class);
					itent.putExtra("SEX", sex);
					itent.putExtra("phonenum", phonenum);
					itent.putExtra("password", password);
					itent.putExtra("nickName", nickName);
					startActivity(itent);
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}else{
					AppToast.showShortText(getApplicationContext(), "请选择性别");
				}
			}
		});
	}
	@Override
	public void finish() {
		super.finish();
		// Uses the same close animation as the other sign-up screens.
		overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_select_sex, menu);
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
