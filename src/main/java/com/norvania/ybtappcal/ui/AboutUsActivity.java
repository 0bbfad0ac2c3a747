/*
 * Shows the about screen: app version, a copyable contact text, an email entry, a web address and
 * a disclaimer entry. onCreate inflates the layout, lets ButterKnife fill the annotated fields,
 * then looks up the remaining views by id and wires their click handlers. Copying the contact text
 * opens a dialog whose button launches a fixed component of another app, named by package and
 * class.
 */
package com.norvania.ybtappcal.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.util.Util;
import com.norvania.ybtappcal.utils.AppInfoUtil;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.view.AlertDialog;
import com.norvania.ybtappcal.view.CopyTextView;

public class AboutUsActivity extends Base2Activity {
	private TextView tv_url;
	private Toolbar mToolbar;
	private TextView tv_version;
	private RelativeLayout app;
	private CopyTextView ybt_weixin;
	private LinearLayout liner_mianze;
	private LinearLayout send_email;
	/**
	 * Filled by ButterKnife.bind in onCreate; ybtWeixin and ybt_weixin end up as the same view,
	 * since both resolve R.id.ybt_weixin in the same layout.
	 */
	@Bind(R.id.ybt_weixin) CopyTextView ybtWeixin;
	@Bind(R.id.linerlayout) LinearLayout linerlayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		ButterKnife.bind(this);
		tv_url =(TextView)findViewById(R.id.tv_url);
		tv_version =(TextView)findViewById(R.id.tv_version);
		liner_mianze =(LinearLayout)findViewById(R.id.liner_mianze);
		send_email =(LinearLayout)findViewById(R.id.send_email);
		ybt_weixin =(CopyTextView)findViewById(R.id.ybt_weixin);
		// The label is a fixed prefix followed by the version name that AppInfoUtil reads for this
		// context.
		tv_version.setText("V  "+ AppInfoUtil.getVersionName(this));

		ybt_weixin.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Both long press and click copy the trimmed contact text and show the same
				// dialog.
				TextUtil.copy2(ybt_weixin.getText().toString().trim(),AboutUsActivity.this);
				showDialog(getString(R.string.copy_text));
				// Returning true consumes the long press, so the click listener below does not
				// fire as well and copy a second time.
				return true;
			}
		});
		ybt_weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextUtil.copy2(ybt_weixin.getText().toString().trim(),AboutUsActivity.this);
				showDialog(getString(R.string.copy_text));
			}
		});
		send_email.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.sendEmail(AboutUsActivity.this,getResources().getString(R.string.app_email));
			}
		});
		tv_url.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =new Intent(AboutUsActivity.this,WebActivity.class);
				// The web screen receives whatever address the label currently shows, so changing
				// the label text changes where it goes.
				intent.putExtra("url",tv_url.getText().toString());
				startActivity(intent);
			}
		});
		liner_mianze.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =new Intent(AboutUsActivity.this,WebActivity.class);
				// Unlike the address label, the disclaimer entry always opens one fixed address.
				intent.putExtra("url", "http://www.vendor-app.example/explain/contract.html");
				startActivity(intent);
			}
		});
	}

	private void showDialog(String msg) {
		new AlertDialog(this).builder()
				.setMsg(msg)
				.setNegativeButton("打开微信", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// The intent targets an explicit package and activity class with
						// ACTION_VIEW, so it only resolves when that app is installed on the
						// device.
						ComponentName cmp = new ComponentName("com.tencent.mm",
								"com.tencent.mm.ui.LauncherUI");
						intent.setAction(Intent.ACTION_VIEW);
						intent.setComponent(cmp);
						startActivity(intent);
					}
				}).setPositiveButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		}).show();
	}
}
