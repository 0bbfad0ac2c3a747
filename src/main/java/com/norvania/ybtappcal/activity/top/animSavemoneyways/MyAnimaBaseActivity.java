/*
 * Base for the walkthrough screens: each onCreate first calls the subclass hook addActivity, then
 * registers the activity in the shared App.activityList that back and exit use to close them all.
 */
package com.norvania.ybtappcal.activity.top.animSavemoneyways;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.norvania.ybtappcal.app.App;

public abstract class MyAnimaBaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addActivity();
		App.activityList.add(this);
	}

	public abstract void addActivity();

	@Override
	/**
	 * 按下back键添加关闭所有到根activity中
	 * */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			for (int i = 0; i < App.activityList.size(); i++) {
				App.activityList.get(i).finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Returning true consumes back, so the default handling is skipped.
		return true;
	}
}
