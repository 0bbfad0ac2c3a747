/*
 * Lets the user pick a hospital for remote reimbursement and hands the choice back to the calling
 * screen as an activity result. init wires the views and reads the saved latitude and longitude,
 * and a city popup opens the first time the window gains focus. Every search, pull-to-refresh and
 * page load goes through requestDrug, whose reply arrives in done and is appended to dList by
 * reload. Hospital search only runs while the shared static
 * ReimbursementConstant.CITY_REIM_INSURANCE equals "北京市"; otherwise the screen shows a toast. The
 * list contents depend on page and dList being reset together before each fresh query.
 */
package com.norvania.ybtappcal.activity.remoteReimbursement;

import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.HospitalAdapter;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.HospitalSearchBean;
import com.norvania.ybtappcal.constant.ReimbursementConstant;
import com.norvania.ybtappcal.inter.OnRefreshListener;
import com.norvania.ybtappcal.util.FinishRefresh;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.widget.popupwindow.CityListPoupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@InjectLayer(isTitle = false, isFull = false, value = R.layout.choose_hospital, parent = R.id.ll_content)
public class ChooseHospitalActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2, OnRefreshListener {

	@InjectView(R.id.choose_hospital_city)
	private LinearLayout cityLinearLayout;
	@InjectView(R.id.choose_hospital_city_title)
	private LinearLayout titleLinearLayout;
	@InjectView(R.id.choose_hospital_city_text)
	private TextView hospitalText;
	@InjectView(R.id.choose_hospital_address_button)
	private TextView addressTextView;
	@InjectView(R.id.choose_hospital_search_button)
	private TextView searchTextView;
	@InjectView(R.id.choose_hospital_search_editText)
	private EditText hospitalEditText;
	@InjectView(R.id.choose_hospital_list)
	private PullToRefreshListView listView;
	@InjectView(R.id.ib_left)
	private ImageView back;

	private HospitalAdapter hospitalAdapter;
	/**
	 * Zero-based page index sent as pageIndex; reset to 0 for each fresh query and advanced only
	 * by pull-up.
	 */
	private int page;

	/**
	 * Backing list shared with hospitalAdapter, so changes must be followed by
	 * notifyDataSetChanged to show.
	 */
	private ArrayList<HospitalSearchBean> dList;

	/**
	 * Stays null until the first onWindowFocusChanged creates it, which keeps the popup from being
	 * shown more than once by that path.
	 */
	private CityListPoupWindow cityListPoupWindow = null;

	private String lat;
	private String lng;
	/**
	 * City name passed in by the caller; the back button returns it unchanged.
	 */
	private String hospital;// 传入 的位置

	@Override
	public void init() {
		super.init();

		setTitleName("选择城市");
		hospital = getIntent().getStringExtra("key.city.current");
		hospitalText.setText(hospital);

		// Empty strings when no location has been saved; they are then sent as-is in every search.
		lat = (String) SharePreferenceUtil.get(this,
				"latitude", "");
		lng = (String) SharePreferenceUtil.get(this,
				"longitude", "");

		dList = new ArrayList<HospitalSearchBean>();
		hospitalAdapter = new HospitalAdapter(this, dList,
				R.layout.item_hospital_search);

		listView.setAdapter(hospitalAdapter);
		listView.setOnItemClickListener(this);

		// BOTH enables pull-down (restart from page 0) and pull-up (next page), handled by the two
		// OnRefreshListener2 callbacks below.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		refresh(listView);
		listView.setOnRefreshListener(this);

		searchTextView.setOnClickListener(this);
		addressTextView.setOnClickListener(this);
		cityLinearLayout.setOnClickListener(this);
		back.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.choose_hospital_address_button:
			// This local shadows the field of the same name, so each button tap builds and shows a
			// fresh popup without touching the field.
			CityListPoupWindow cityListPoupWindow = new CityListPoupWindow(
					ChooseHospitalActivity.this, addressTextView,
					cityLinearLayout, titleLinearLayout,
					ReimbursementConstant.CITY_REIM_INSURANCE);
			cityListPoupWindow.setListener(ChooseHospitalActivity.this);
			cityListPoupWindow.showPopupWindow(addressTextView);
			break;
		// 模糊搜索
		case R.id.choose_hospital_search_button:

			if (ReimbursementConstant.CITY_REIM_INSURANCE
					.equals("北京市")) {
				cityLinearLayout.setVisibility(View.GONE);
				titleLinearLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);

				// 清除原来数据避免重复
				if (!dList.isEmpty()) {
					dList.clear();
				}

				// Page and list are reset together so the reply fills the list from the start
				// instead of after stale rows.
				page = 0;
				requestDrug(hospitalEditText.getText().toString(), page);

				Log.i("dingdList", dList.size() + "");
			} else {
				ToastUtil.show(ChooseHospitalActivity.this, "如需搜索医院请选择北京市", 0);
			}

			break;
		case R.id.choose_hospital_city:
			Intent intent = getIntent();
			// Returns the city currently shown in the header rather than the one passed in.
			intent.putExtra("key.city.current", hospitalText.getText());
			setResult(Contants.MSG_RESULT_CODE_CITY_CURRENT, intent);
			finish();
			break;

		case R.id.ib_left:
			ToastUtil.showShort(this, "关闭");
			Intent intent1 = new Intent();
			intent1.putExtra("key.city.current", hospital);
			setResult(Contants.MSG_RESULT_CODE_CITY_CURRENT, intent1);
			finish();
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs after init on every return to the screen, so the city label and list reflect any
		// change made to the shared city meanwhile.
		addressTextView.setText(ReimbursementConstant.CITY_REIM_INSURANCE);

		if (ReimbursementConstant.CITY_REIM_INSURANCE
				.equals("北京市")) {
			cityLinearLayout.setVisibility(View.GONE);
			titleLinearLayout.setVisibility(View.VISIBLE);

			// Clears and redraws before requesting, so a non-empty old list never shows with the
			// new results appended after it.
			dList.clear();
			hospitalAdapter.notifyDataSetChanged();
			page = 0;
			requestDrug("", page);
		} else {
			cityLinearLayout.setVisibility(View.GONE);
			titleLinearLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent();

		// The pull-to-refresh list counts one header row before the data, so item position 1 maps
		// to dList index 0.
		intent.putExtra("hospital", dList.get(position - 1).getShortName()); // 传递医院名称
		intent.putExtra("hospitalid", dList.get(position - 1).getYyid()); // 传递医院ID
		// Uses result code 100 for a chosen hospital, unlike the city-result code used by the back
		// and city actions.
		setResult(100, intent);

		this.finish();
	}

	/**
	 * 模糊搜索医院
	 */
	public void requestDrug(String keyword, int pageindex) {
		Map<String, String> params = new HashMap<String, String>();

		// The sign is the 32-character MD5 of the app and class values joined with a key string,
		// and it travels with every search.
		params.put("app", "Yidi");
		params.put("class", "HospitalSearch");

		String sign = MD5ChangeUtile.Md5_32("YidiHospitalSearch"
				+ "API_KEY_PLACEHOLDER");
		params.put("sign", sign);

		params.put("keyword", keyword);
		params.put("pageIndex", pageindex + "");
		params.put("lat", lat);
		params.put("lng", lng);

		// Request code 44 is the one done switches on to parse the reply.
		request(params, 44);
	}

	@Override
	public void done(String flag, int requestCode, JSONObject result) {
		super.done(flag, requestCode, result);

		switch (requestCode) {
		case 44:
			// TypeToken keeps the generic element type so the "data" array is parsed into
			// HospitalSearchBean objects.
			Type type = new TypeToken<ArrayList<HospitalSearchBean>>() {
			}.getType();

			List<HospitalSearchBean> hospitalSearch = JsonUtil.getListModle(
					result.toString(), "data", type);

			reload(hospitalSearch);

			break;
		}
	}

	/**
	 * Appends rather than replaces, so callers clear dList first when they want fresh results. An
	 * empty page adds nothing to the list.
	 */
	private void reload(List<HospitalSearchBean> hospitalSearch) {
		if (!hospitalSearch.isEmpty()) {
			dList.addAll(hospitalSearch);
			Log.i("dingl", hospitalSearch.size() + "");
		}
		// Called even for an empty page so a list cleared earlier still redraws as empty.
		hospitalAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		if (ReimbursementConstant.CITY_REIM_INSURANCE
				.equals("北京市")) {
			// Label is the current time with date, year and abbreviated names, shown as the
			// last-updated text.
			String label = DateUtils.formatDateTime(getApplicationContext(),
					System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME
							| DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_SHOW_YEAR
							| DateUtils.FORMAT_ABBREV_ALL);
			listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

			// 清除原来数据避免重复
			if (!dList.isEmpty()) {
				dList.clear();
			}

			page = 0;
			requestDrug(hospitalEditText.getText().toString(), page);
			hospitalAdapter.notifyDataSetChanged();
			// Ends the refresh animation; it runs right after the request is sent, not after done
			// appends the results.
			new FinishRefresh(listView).execute();
		} else {
			ToastUtil.show(ChooseHospitalActivity.this, "如需选择医院请选择北京市",
					0);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if (ReimbursementConstant.CITY_REIM_INSURANCE
				.equals("北京市")) {
			// page starts at 0; pull-up advances it and pull-down starts again from 0.
			++page;
			requestDrug(hospitalEditText.getText().toString(), page);

			hospitalAdapter.notifyDataSetChanged();
			new FinishRefresh(listView).execute();
		} else {
			ToastUtil.show(ChooseHospitalActivity.this, "如需选择医院请选择北京市",
					0);
		}

	}

	private void refresh(PullToRefreshListView mPullToRefreshListView) {
		// The first proxy has header-only labels for pull-down and the second has footer-only
		// labels for pull-up.
		ILoadingLayout startLabels = mPullToRefreshListView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		ILoadingLayout endLabels = mPullToRefreshListView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");
	}

	@Override
	public void onRefresh() {
		addressTextView.setText(ReimbursementConstant.CITY_REIM_INSURANCE);

		if (ReimbursementConstant.CITY_REIM_INSURANCE
				.equals("北京市")) {
			cityLinearLayout.setVisibility(View.GONE);
			titleLinearLayout.setVisibility(View.VISIBLE);

			dList.clear();
			hospitalAdapter.notifyDataSetChanged();
			page = 0;
			requestDrug("", page);
		} else {
			cityLinearLayout.setVisibility(View.GONE);
			titleLinearLayout.setVisibility(View.GONE);

		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The field check makes the popup open automatically only on the first focus change after
		// the activity starts.
		super.onWindowFocusChanged(hasFocus);
		if (cityListPoupWindow == null) {
			cityListPoupWindow = new CityListPoupWindow(
					ChooseHospitalActivity.this, addressTextView,
					cityLinearLayout, titleLinearLayout,
					ReimbursementConstant.CITY_REIM_INSURANCE);
			cityListPoupWindow.setListener(ChooseHospitalActivity.this);
			cityListPoupWindow.showPopupWindow(addressTextView);
		}
	}
}
