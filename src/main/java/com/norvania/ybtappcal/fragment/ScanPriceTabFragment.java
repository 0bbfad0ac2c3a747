/*
 * Shows the hospitals for the drug passed in the fragment arguments as a paged list, fetched with
 * the price-results query. refresh resets leftPage, cLeftPage and the adapter, then requests page
 * 0. done parses the response's "data" array into HospitalBean objects for reloadLeft, which
 * accepts a page only when it is newer than cLeftPage. Scrolling until the footer is the last
 * visible row drives mHandler through three steps: add a loading row, increment leftPage and
 * request, then remove the row after a result or an error. A tapped hospital opens
 * HospitalDrugDetailActivity behind a transparent popup, and isDonePlan blocks further taps until
 * onResume dismisses it.
 */
package com.norvania.ybtappcal.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.pc.ioc.inject.InjectAll;
import com.android.pc.util.Handler_Inject;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.top.HospitalDrugDetailActivity;
import com.norvania.ybtappcal.adapter.HospitalListLeftAdapter;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseFragment;
import com.norvania.ybtappcal.bean.HospitalBean;
import com.norvania.ybtappcal.bean.PlacedDataBean;
import com.norvania.ybtappcal.util.DensityUtils;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.ScreenUtils;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.widget.popupwindow.BasePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ScanPriceTabFragment extends BaseFragment {
	// 默认的类型 综合分类
	public static final String VAL_DEFAULT_TYPE_JOB = "ZZ00";
	
	// listview左边列表消息的定义
	private static final int MSG_LISTVIEW_LOADDING_ADD_TYPE_PRICE = 1010;
	private static final int MSG_LISTVIEW_LOADDING_ADD_TYPE_DISTANCE = 1011;
	/**
	 * Removes the loading row at leftIndex and enables the list again; sent from reloadLeft after
	 * a delay and from error at once.
	 */
	private static final int MSG_LISTVIEW_LOADDING_REMOVE_TYPE_PRICE = 1020;
	private static final int MSG_LISTVIEW_LOADDING_REMOVE_TYPE_DISTANCE = 1021;
	/**
	 * Increments leftPage and sends the request for it; posted only right after the loading row is
	 * added.
	 */
	private static final int MSG_LISTVIEW_TYPE_DATA_ADD_PRICE = 1030;
	private static final int MSG_LISTVIEW_TYPE_DATA_ADD_DISTANCE = 1031;

	/**
	 * Filled by Handler_Inject.injectFragment in onCreateView; initView reads these views only
	 * after that.
	 */
	@InjectAll
	private Views v;

	class Views {
		private ListView fragment_scan_lv;
		/**
		 * 没有数据时的消息提示
		 */
		private RelativeLayout emtyview_scan_result;
	}

	// 移除加载项前的延迟(毫秒)
	private static final int TIME_LODDING_COUNT_REMOVE = 1000;
	/**
	 * Adapter over leftList, which also holds the temporary loading row from addLoadding.
	 */
	private HospitalListLeftAdapter mAdapter;
	// 左分页标示
	private int leftPage = 0;

	private ArrayAdapter<String> adapter;

	/**
	 * Rows shown in the list: created by refresh, cleared when page 0 arrives again, and extended
	 * with each later page.
	 */
	private ArrayList<HospitalBean> leftList;
	/**
	 * While this footer is attached, seeing it at the end of the list starts a load-more;
	 * reloadLeft removes it on an empty page.
	 */
	private View footerView;
	private BasePopupWindow popTransparency;
	/**
	 * Position of the loading row, taken as the adapter count minus one right after the row is
	 * added.
	 */
	private int leftIndex;
	private PlacedDataBean placedDataBean;
	private String lat;
	private String lng;

	/**
	 * Becomes true at the first load-more, after which results and errors remove the loading row.
	 */
	private boolean isReshLeft = false;
	/**
	 * Last page copied into leftList; starting at -1 lets page 0 through first.
	 */
	private int cLeftPage = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_tab_scan, container, false);
		// Injection has to happen before initView touches v.
		Handler_Inject.injectFragment(this, view);
		initView();
		return view;
	}

	private void initView() {
		refresh();
		// 添加listview的点击事件 和 滚动监听逻辑
		footerView = View
				.inflate(mContext, R.layout.footer_listview_scanresult, null);
		v.fragment_scan_lv.addFooterView(footerView);
		v.fragment_scan_lv.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// mAdapter.getCount() equals the footer's position, so this fires only when
					// the footer is the last row on screen: 20 hospitals put the footer at 20.
					// Without the footer, positions end at 19 and this never matches.
					if (mAdapter.getCount() == v.fragment_scan_lv
							.getLastVisiblePosition()) {
						mHandler.sendEmptyMessage(MSG_LISTVIEW_LOADDING_ADD_TYPE_PRICE);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		v.fragment_scan_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				HospitalBean hospitalBean = (HospitalBean) parent
						.getItemAtPosition(position);
				// Only the first tap gets through until onResume or a missing-data path resets
				// isDonePlan.
				if (!isDonePlan) {
					isDonePlan = true;
					switchToHospitalDrugDetailActivity(hospitalBean);
				}
			}
		});

	}

	/**
	 * 初始化默认的左右列表数据
	 */
	private void refresh() {
		// requestPrice builds its query from this bean, so it must be in the arguments.
		placedDataBean = (PlacedDataBean) getArguments().getSerializable(
				"key.placeddatabean");
		// Both counters start over so that page 0 is newer than cLeftPage.
		leftPage = 0;
		cLeftPage = -1;
		leftList = new ArrayList<HospitalBean>();

		
		mAdapter = new HospitalListLeftAdapter(mContext, leftList,
				R.layout.item_hispital_left);
		v.fragment_scan_lv.setAdapter(mAdapter);

		requestPrice();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The popup exists only while a tap is being handled; coming back from the detail screen
		// clears it and re-enables taps.
		if (popTransparency != null) {
			popTransparency.dismiss();
			popTransparency = null;
			isDonePlan = false;
		}
	}

	/**
	 * 请求网络数据
	 */
	private void requestPrice() {
		// Read fresh for every page, so a changed stored location or type applies to the next
		// request.
		lat = (String)SharePreferenceUtil.get(mContext, "latitude", "");
		lng = (String)SharePreferenceUtil.get(mContext, "longitude", "");
		String ybType = 
				(String) SharePreferenceUtil.get(mContext, "typejob", VAL_DEFAULT_TYPE_JOB);
		String phone = (String) SharePreferenceUtil.get(mContext, "phone", "");
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("app", "Home");
		params.put("class", "ResultsPrice");
		// MD5 of a fixed string starting with the app and class values, sent as the sign
		// parameter.
		String sign = MD5ChangeUtile.Md5_32("HomeResultsPriceYOUR_API_SECRET");
		params.put("sign", sign);
		params.put("code", "");
		params.put("DrugNameID", placedDataBean.getDrugNameID());
		params.put("VenderID", placedDataBean.getVenderID());
		params.put("SpecificationsID", placedDataBean.getSpecificationsID());
		// 处理分页标示位置
		params.put("pageIndex", leftPage + "");
		params.put("phone", phone);
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("ybtype", ybType);
		
		request(params, 24);
	}

	@Override
	public void done(String msg, int what, JSONObject response) {
		super.done(msg, what, response);
		// Copies the stored typejob into the shared Contants.oldType each time a response is
		// parsed.
		Contants.oldType = (String) SharePreferenceUtil.get(mContext,
				"typejob", VAL_DEFAULT_TYPE_JOB);
		List<HospitalBean> lList = JsonUtil.getListModle(
				response.toString(), "data",
				new TypeToken<ArrayList<HospitalBean>>() {

				}.getType());
		// 设置数据
		reloadLeft(lList);
	}

	@Override
	public void error(String errorMsg) {
		super.error(errorMsg);
		mLoadingProgressBar.dismiss();
		// A failed load-more drops its loading row and keeps the page for the next attempt.
		if (isReshLeft && leftPage > cLeftPage) {
			// Returning to cLeftPage instead of decrementing keeps the page in line with what is
			// shown: with cLeftPage 1 and a failed page 2, leftPage goes back to 1 and the next
			// scroll asks for 2 again. A failed page 0 is left alone because isReshLeft is still
			// false.
			leftPage = cLeftPage;
			mHandler.sendEmptyMessage(MSG_LISTVIEW_LOADDING_REMOVE_TYPE_PRICE);
		}
	}

	/**
	 * 给左边分类加载数据
	 * 
	 * @param list
	 */
	private void reloadLeft(List<HospitalBean> list) {
		if (isReshLeft) {
			// The loading row stays for a further second before it is removed.
			mHandler.sendEmptyMessageDelayed(
					MSG_LISTVIEW_LOADDING_REMOVE_TYPE_PRICE,
					TIME_LODDING_COUNT_REMOVE);
		}
		
		// A page no newer than cLeftPage leaves the rows unchanged.
		if(leftPage > cLeftPage) {
			// An empty page ends paging: with the footer gone, the scroll check can no longer
			// match.
			if (list.isEmpty()) {
				v.fragment_scan_lv.removeFooterView(footerView);
				// 列表加载完成
				ToastUtil.showShort(mContext,"\u5217\u8868\u52a0\u8f7d\u5b8c\u6210");
			}
			
			cLeftPage = leftPage;
			// Page 0 replaces existing rows; later pages add to them.
			if(leftPage == 0 && !leftList.isEmpty()) {
				leftList.clear();
			}
			leftList.addAll(list);
			mAdapter.notifyDataSetChanged();
		}
		v.fragment_scan_lv.setEmptyView(v.emtyview_scan_result);
	}
	
	private boolean isDonePlan = false;

	/**
	 * 切换到医院药品详情页面
	 */
	private void switchToHospitalDrugDetailActivity(HospitalBean hospitalBean) {
		popTransparency();
		// Missing data undoes the popup and the tap lock so that another row can be chosen.
		if (hospitalBean == null || placedDataBean == null) {
			ToastUtil.showShort(mContext,"\u836f\u54c1\u4fe1\u606f\u4e3a\u7a7a\uff01");
			if (popTransparency != null) {
				popTransparency.dismiss();
				popTransparency = null;
				isDonePlan = false;
			}
		} else {
			Intent intent = new Intent(mContext,
					HospitalDrugDetailActivity.class);
			intent.putExtra("key.hospitalbean", hospitalBean);
			intent.putExtra("key.placeddatabean", placedDataBean);
			startActivity(intent);
		}
	}

	/**
	 * Sizes the popup to the screen width less 30dp at full height, centres it over the list and
	 * holds the tap lock.
	 */
	private void popTransparency() {
		isDonePlan = true;
		int w = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(30);
		popTransparency = new BasePopupWindow(getActivity(),
				R.layout.pop_transparency, w, ViewGroup.LayoutParams.MATCH_PARENT);

		isDonePlan = true;
		popTransparency.showPopupWindow(v.fragment_scan_lv, Gravity.CENTER);

	}

	/**
	 * 自定义消息队列的目的：因为无论是OnItemClick 还是 onScroll每一次触发函数 都会执行多次 用来执行消息的添加加载的过程
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		// Handled in order on one thread, so the add step records leftIndex before the data step
		// sends the request.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_LISTVIEW_LOADDING_ADD_TYPE_PRICE:
				// Taps stay off while the next page loads, until the remove message turns the list
				// back on.
				v.fragment_scan_lv.setEnabled(false);
				// 添加尾部的loadding对象
				mAdapter.addLoadding();
				isReshLeft = true;
				// 记录loadding对象的位置
				leftIndex = mAdapter.getCount() - 1;
				mHandler.sendEmptyMessage(MSG_LISTVIEW_TYPE_DATA_ADD_PRICE);
				break;

			case MSG_LISTVIEW_LOADDING_REMOVE_TYPE_PRICE:
				// 移除loadding
				mAdapter.removeLoadding(leftIndex);
				v.fragment_scan_lv.setEnabled(true);
				break;

			case MSG_LISTVIEW_TYPE_DATA_ADD_PRICE:
				leftPage++;
				requestPrice();
				break;

			}
		};
	};

}
