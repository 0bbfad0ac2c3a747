/*
 * Runs the main screen as a five-tab TabHost whose tabs switch support fragments in
 * R.id.realtabcontent. onCreate sets a custom action bar, builds the tabs through initTabHost and
 * selects the tab given by the launching Intent. On every tab change the listener detaches each
 * existing tab fragment, then adds or re-attaches the chosen one, highlights its label and slides
 * the indicator line under it. The back key must be pressed twice within 2000 ms to finish, using
 * the Toast built in initToa, which must therefore run before onKeyDown or onPause.
 */
package com.norvania.ybtappcal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.fragment.HomeFragment;
import com.norvania.ybtappcal.fragment.LoginFragment;
import com.norvania.ybtappcal.fragment.YiBaoShareFragment;
import com.norvania.ybtappcal.fragment.YibaoMessageFragment;
import com.norvania.ybtappcal.fragment.YibaoXinwenFragment;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;

/**
 * 主页面
 */
public class NewMainActivity extends ActionBarActivity {

	private TabHost tabHost;
	private ActionBar actionBar;
	private TextView tv_title;
	private LayoutInflater inflater;
	private TextView tv0, tv1, tv2, tv3, tv4;
	private Toast mToast;
	private long mExitTime;
	// 记录点击的那个栏目
	private int id = 0;
	private String keywords = "";
	private ImageView img_line;
	// 动画效果需要的变量
	int startX = 0;
	int endX = 0;
	/**
	 * Tab slot from 0 to 4, matching the order the tabs are added in initTabHost.
	 */
	int position = 0;
	private int index;

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_index_new);

		RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.abs_layout, null);
		tv_title = (TextView) view.findViewById(R.id.mytext);
		actionBar = getSupportActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(view);
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_bgcolor));
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		// Read from the launching Intent and defaults to 0 when the extra is absent: the tab shown first.
		index = getIntent().getIntExtra("index", 0);
		inflater = LayoutInflater.from(this);
		// 初始化tabHost
		initTabHost();
		// Runs after initTabHost, because tabHost is only assigned there; an index outside 0 to 4
		// does not map to any added tab.
		tabHost.setCurrentTab(index);

	}

	/**
	 * key must be one of the tags used in initTabHost ("home", "xinwen", "share", "message",
	 * "account"); the fragment swap then happens in the tab change listener.
	 */
	public void replace(String key) {
		tabHost.setCurrentTabByTag(key);
	}

	public void replaceIndex(String key, int id) {

		tabHost.setCurrentTabByTag(key);
	}

	/**
	 * 自定Toa
	 */
	private void initToa() {
		// Built once and reused, so each back press shows the same Toast and onPause can cancel
		// it.
		mToast = new Toast(getApplicationContext());
		View toastView = LayoutInflater.from(this).inflate(R.layout.toast, null);
		mToast.setView(toastView);
		mToast.setDuration(Toast.LENGTH_SHORT);
	}

	/**
	 * 初始化tabHost
	 */
	public void initTabHost() {
		img_line = (ImageView) findViewById(R.id.img_line);
		img_line.setScaleType(ImageView.ScaleType.FIT_XY);

		// The indicator is one fifth of the screen wide and 4 px tall, e.g. 1080 px wide gives 216
		// px, the same slot width the listener uses for its movement.
		img_line.setLayoutParams(new LinearLayout.LayoutParams(ScreenSizeUtil.getScreenWidth(NewMainActivity.this) / 5, 4));
		img_line.setPadding(0, 0, 0, 1);
		// 初始化Toast
		initToa();
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// Required before addTab when the TabHost is looked up by id rather than hosted by a
		// TabActivity.
		tabHost.setup();
		// The listener is registered before any tab is added, so selections made while tabs are
		// being added also go through it and set up the fragment.
		TabHost.OnTabChangeListener listener = new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {

				FragmentManager fm = getSupportFragmentManager();
				HomeFragment homeFragment = (HomeFragment) fm.findFragmentByTag("home");
				YibaoXinwenFragment yibaoXinwenFragment = (YibaoXinwenFragment) fm.findFragmentByTag("xinwen");
				YiBaoShareFragment yiBaoShareFragment = (YiBaoShareFragment) fm.findFragmentByTag("share");

				YibaoMessageFragment yibaoMessageFragment = (YibaoMessageFragment) fm.findFragmentByTag("message");

				LoginFragment loginFragment = (LoginFragment) fm.findFragmentByTag("account");

				FragmentTransaction ft = fm.beginTransaction();

				// Every found fragment is detached, including the one being selected. It is then
				// attached again in the same transaction, so only one tab's view stays in the
				// container.
				if (homeFragment != null) {
					ft.detach(homeFragment);
				}
				if (yibaoXinwenFragment != null) {
					ft.detach(yibaoXinwenFragment);
				}
				if (yiBaoShareFragment != null) {
					ft.detach(yiBaoShareFragment);
				}
				if (yibaoMessageFragment != null) {
					ft.detach(yibaoMessageFragment);
				}
				if (loginFragment != null) {
					ft.detach(loginFragment);
				}
				// A fragment is created and added with its tag only the first time; later
				// selections find it by that tag and re-attach it, keeping its instance.
				if (tabId.equalsIgnoreCase("home")) {

					if (homeFragment == null) {
						homeFragment = new HomeFragment();
						ft.add(R.id.realtabcontent, homeFragment, "home");
					} else {
						ft.attach(homeFragment);
					}

				} else if (tabId.equalsIgnoreCase("xinwen")) {
					if (yibaoXinwenFragment == null) {
						yibaoXinwenFragment = new YibaoXinwenFragment();
						ft.add(R.id.realtabcontent, yibaoXinwenFragment, "xinwen");
					} else {
						ft.attach(yibaoXinwenFragment);
					}

				} else if (tabId.equalsIgnoreCase("share")) {
					if (yiBaoShareFragment == null) {
						yiBaoShareFragment = new YiBaoShareFragment();
						ft.add(R.id.realtabcontent, yiBaoShareFragment, "share");
					} else {
						ft.attach(yiBaoShareFragment);
					}

				} else if (tabId.equalsIgnoreCase("message")) {
					if (yibaoMessageFragment == null) {
						yibaoMessageFragment = new YibaoMessageFragment();
						ft.add(R.id.realtabcontent, yibaoMessageFragment, "message");
					} else {
						ft.attach(yibaoMessageFragment);
					}

				} else if (tabId.equalsIgnoreCase("account")) {
					if (loginFragment == null) {
						loginFragment = new LoginFragment();
						ft.add(R.id.realtabcontent, loginFragment, "account");
					} else {
						ft.attach(loginFragment);
					}
				}
				// Clears all labels to the inactive color before highlighting the selected one.
				resetTabBg();
				if (tabId == "home") {
					tv0.setTextColor(getResources().getColor(R.color.textColor));
					position = 0;
				} else if (tabId == "xinwen") {
					tv1.setTextColor(getResources().getColor(R.color.textColor));
					position = 1;
				} else if (tabId == "share") {
					tv2.setTextColor(getResources().getColor(R.color.textColor));
					position = 2;
				} else if (tabId == "message") {

					// The message tab uses tv4 and slot 3, and the account tab uses tv3 and slot
					// 4, because the slots follow the addTab order rather than the field numbers.
					tv4.setTextColor(getResources().getColor(R.color.textColor));
					position = 3;

				} else if (tabId == "account") {
					tv3.setTextColor(getResources().getColor(R.color.textColor));
					position = 4;
				}

				int width = ScreenSizeUtil.getScreenWidth(NewMainActivity.this);

				int mTabSpecWidth = width / 5;

				// Example: 1080 px width gives 216 px per slot, so moving to slot 3 targets endX
				// 648.
				endX = position * mTabSpecWidth;
				// 新建个动画效果
				TranslateAnimation animation = new TranslateAnimation(startX, endX, 0, 0);
				// 动画持续时间
				animation.setDuration(200);
				animation.setFillEnabled(true);
				// The line's layout position never changes; fill-after keeps it drawn at endX once
				// the 200 ms move ends, which is why startX must be updated to endX for the next
				// move.
				animation.setFillAfter(true);
				img_line.startAnimation(animation);
				// 将当前位置赋值给初始位置

				startX = endX;
				// Commits the detach and add or attach steps together after the indicator has been
				// started.
				ft.commit();

			}
		};
		tabHost.setOnTabChangedListener(listener);
		// The order of the following addTab calls fixes the tab indexes 0 to 4 that the "index"
		// extra and setCurrentTab refer to.
		TabHost.TabSpec tSpecHome = tabHost.newTabSpec("home");
		tSpecHome.setIndicator(
				createTabView(getApplicationContext(), "\u9996\u9875", R.drawable.main_tab_home_selector, "home"));
		tSpecHome.setContent(new DummyTabContent(getBaseContext()));
		tabHost.addTab(tSpecHome);

		TabHost.TabSpec tSpecXinwen = tabHost.newTabSpec("xinwen");
		tSpecXinwen.setIndicator(createTabView(getApplicationContext(), "\u533b\u4fdd\u65b0\u95fb", R.drawable.main_tab_pindao_selector, "xinwen"));
		tSpecXinwen.setContent(new DummyTabContent(getBaseContext()));
		tabHost.addTab(tSpecXinwen);

		TabHost.TabSpec tSpecShare = tabHost.newTabSpec("share");
		tSpecShare.setIndicator(createTabView(getApplicationContext(), "\u7ecf\u9a8c\u5206\u4eab", R.drawable.main_tab_search_selector, "share"));
		tSpecShare.setContent(new DummyTabContent(getBaseContext()));
		tabHost.addTab(tSpecShare);

		TabHost.TabSpec tspecMessage = tabHost.newTabSpec("message");
		tspecMessage.setIndicator(createTabView(getApplicationContext(), "\u6d88\u606f", R.drawable.main_tab_message_selector, "message"));
		tspecMessage.setContent(new DummyTabContent(getBaseContext()));
		tabHost.addTab(tspecMessage);

		TabHost.TabSpec tSpecAccount = tabHost.newTabSpec("account");
		tSpecAccount.setIndicator(createTabView(getApplicationContext(), "\u4e2a\u4eba\u8d26\u6237", R.drawable.main_tab_down_selector, "account"));
		tSpecAccount.setContent(new DummyTabContent(getBaseContext()));
		tabHost.addTab(tSpecAccount);

	}

	/**
	 * Inflates one tab indicator with its icon and text and stores its label in tv0 to tv4 by tag,
	 * so the listener and resetTabBg can recolor it later; an unknown tag leaves the label empty
	 * and no field set.
	 */
	private View createTabView(final Context context, final String text, final int resId, final String tag) {
		View view = LayoutInflater.from(context).inflate(R.layout.activity_home_tab_view, null);
		ImageView bgImg = (ImageView) view.findViewById(R.id.tab_widget_icon);
		bgImg.setImageResource(resId);
		if (tag == "home") {
			tv0 = (TextView) view.findViewById(R.id.tab_widget_content);
			tv0.setText(text);
		} else if (tag == "xinwen") {
			tv1 = (TextView) view.findViewById(R.id.tab_widget_content);
			tv1.setText(text);
		} else if (tag == "share") {
			tv2 = (TextView) view.findViewById(R.id.tab_widget_content);
			tv2.setText(text);
		} else if (tag == "account") {
			tv3 = (TextView) view.findViewById(R.id.tab_widget_content);
			tv3.setText(text);
		} else if (tag == "message") {
			tv4 = (TextView) view.findViewById(R.id.tab_widget_content);
			tv4.setText(text);
		}
		return view;
	}

	/**
	 * Null checks cover labels whose tab views have not been created yet.
	 */
	private void resetTabBg() {
		if (tv0 != null) {
			tv0.setTextColor(Color.parseColor("#999999"));
		}
		if (tv1 != null) {
			tv1.setTextColor(Color.parseColor("#999999"));
		}
		if (tv2 != null) {
			tv2.setTextColor(Color.parseColor("#999999"));
		}
		if (tv3 != null) {
			tv3.setTextColor(Color.parseColor("#999999"));
		}
		if (tv4 != null) {
			tv4.setTextColor(Color.parseColor("#999999"));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle item selection
		switch (item.getItemId()) {
		// Finishes this activity when the action bar home item is selected.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	/**
	 * 监听返回事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// mExitTime starts at 0, so the first press always shows the Toast. A second press
			// within 2000 ms finishes; e.g. presses 1500 ms apart finish, while 2500 ms apart show
			// the Toast again.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				mToast.show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			// Returning true keeps the default back handling from also finishing the activity.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the exit hint from staying on screen after the activity leaves the foreground.
		mToast.cancel();
	}

}
