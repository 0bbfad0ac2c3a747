/*
 * Shows the hospitals for the drug passed in the fragment arguments as a paged list, fetched with
 * the nearest-results query. refresh resets paging and the adapter and requests page 0. done
 * parses the "data" array and hands it to reloadLeft, which applies only a page newer than the
 * last one applied. Scrolling to the footer posts messages to mHandler that add a loading row,
 * bump rightPage and request the next page; the row is removed after a result or an error. A tap
 * opens HospitalDrugDetailActivity under a transparent popup, and isDonePlan blocks further taps
 * until onResume dismisses that popup.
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

public class ScanDistanceTabFragment extends BaseFragment {
	// 默认的类型 综合分类
	public static final String VAL_DEFAULT_TYPE_JOB = "ZZ00";
	
	// listview左边列表消息的定义
	private static final int MSG_LISTVIEW_LOADDING_ADD_TYPE_DISTANCE = 1011;
	/**
	 * Posted at once after a failed load-more, or TIME_LODDING_COUNT_REMOVE milliseconds after a
	 * result; it removes the loading row at leftIndex and enables the list again.
	 */
	private static final int MSG_LISTVIEW_LOADDING_REMOVE_TYPE_DISTANCE = 1021;
	/**
	 * Handled by incrementing rightPage and calling requestDictance; it is only sent after the
	 * loading row has been added.
	 */
	private static final int MSG_LISTVIEW_TYPE_DATA_ADD_DISTANCE = 1031;

	/**
	 * Handler_Inject.injectFragment in onCreateView fills these views from the inflated layout,
	 * and this class reads v only after that call.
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
	 * Adapter over rightList that also carries the temporary loading row added by addLoadding.
	 */
	private HospitalListLeftAdapter mAdapter;

	private ArrayAdapter<String> adapter;

	/**
	 * Footer row whose arrival at the list end triggers load-more; it is removed when an empty
	 * page arrives, which ends paging.
	 */
	private View footerView;
	private BasePopupWindow popTransparency;
	/**
	 * Adapter position of the loading row, recorded when the row is added so that the remove
	 * message deletes that same row.
	 */
	private int leftIndex;
	private PlacedDataBean placedDataBean;
	private String lat;
	private String lng;
	/**
	 * Backing list of mAdapter: refresh creates it, and reloadLeft clears it for page 0 and
	 * appends later pages.
	 */
	private ArrayList<HospitalBean> rightList;

	// 右分页标示
	private int rightPage = 0;

	/**
	 * Set when a load-more starts; once it is set, reloadLeft and error schedule the removal of
	 * the loading row.
	 */
	private boolean isReshLeft = false;
	/**
	 * Last page applied to rightList; -1 means none yet, so page 0 is accepted first.
	 */
	private int crightPage = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_tab_scan, container, false);
		// Must run before initView, which reads the list and empty view from v.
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
					// The footer sits at position mAdapter.getCount(), so this matches only when
					// the footer is the last visible row: with 10 hospitals the footer is position
					// 10. Once the footer is removed, the last position can reach only 9, so
					// load-more stops.
					if (mAdapter.getCount() == v.fragment_scan_lv
							.getLastVisiblePosition()) {
						mHandler.sendEmptyMessage(MSG_LISTVIEW_LOADDING_ADD_TYPE_DISTANCE);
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
				// isDonePlan keeps repeated taps from opening several detail screens before
				// onResume clears it.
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
		// requestDictance reads the drug, vendor and specification IDs from this bean, so the
		// arguments must carry it.
		placedDataBean = (PlacedDataBean) getArguments().getSerializable(
				"key.placeddatabean");
		// Resetting both counters lets page 0 pass the rightPage > crightPage test in reloadLeft.
		rightPage = 0;
		crightPage = -1;
		rightList = new ArrayList<HospitalBean>();

		mAdapter = new HospitalListLeftAdapter(mContext, rightList,
				R.layout.item_hispital_left);
		v.fragment_scan_lv.setAdapter(mAdapter);

		requestDictance();

	}

	@Override
	public void onResume() {
		super.onResume();
		// A popup left here means a tap launched the detail screen; returning dismisses it and
		// allows taps again.
		if (popTransparency != null) {
			popTransparency.dismiss();
			popTransparency = null;
			isDonePlan = false;
		}
	}

	/**
	 * 请求网络数据
	 */
	private void requestDictance() {
		// Location, type and phone are read from shared preferences on every request, so each page
		// uses the values stored at that moment.
		lat = (String)SharePreferenceUtil.get(mContext, "latitude", "");
		lng = (String)SharePreferenceUtil.get(mContext, "longitude", "");
		String ybType = 
				(String) SharePreferenceUtil.get(mContext, "typejob", VAL_DEFAULT_TYPE_JOB);
		String phone = (String) SharePreferenceUtil.get(mContext, "phone", "");
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("app", "Home");
		params.put("class", "ResultsNearest");
		// The sign is the 32-character MD5 of a fixed string that begins with the app and class
		// values sent here.
		String sign = MD5ChangeUtile.Md5_32("HomeResultsNearestYOUR_API_SECRET");
		params.put("sign", sign);
		params.put("code", "");
		params.put("DrugNameID", placedDataBean.getDrugNameID());
		params.put("VenderID", placedDataBean.getVenderID());
		params.put("SpecificationsID", placedDataBean.getSpecificationsID());
		// 处理分页标示位置
		params.put("pageIndex", rightPage + "");
		params.put("phone", phone);
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("ybtype", ybType);
		
		request(params, 25);
	}

	@Override
	public void done(String msg, int what, JSONObject response) {
		super.done(msg, what, response);
		// Records the currently stored typejob in the shared Contants.oldType whenever a response
		// arrives.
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
		// Only a load-more is rolled back: the page steps back so that the next scroll requests it
		// again, e.g. a failed page 3 returns rightPage to 2 and the next load-more asks for 3.
		// The loading row is removed at once, without the delay.
		if (isReshLeft) {
			rightPage--;
			mHandler.sendEmptyMessage(MSG_LISTVIEW_LOADDING_REMOVE_TYPE_DISTANCE);
		}
	}

	/**
	 * 给左边分类加载数据
	 * 
	 * @param list
	 */
	private void reloadLeft(List<HospitalBean> list) {
		if (isReshLeft) {
			// The delay keeps the loading row on screen for a second before it is removed.
			mHandler.sendEmptyMessageDelayed(
					MSG_LISTVIEW_LOADDING_REMOVE_TYPE_DISTANCE,
					TIME_LODDING_COUNT_REMOVE);
		}
		
		// Each page is applied once; a response for a page at or below crightPage changes no rows.
		if(rightPage > crightPage) {
			// An empty page means there are no more results: dropping the footer stops the scroll
			// trigger.
			if (list.isEmpty()) {
				v.fragment_scan_lv.removeFooterView(footerView);
				// 列表加载完成
				ToastUtil.showShort(mContext,"\u5217\u8868\u52a0\u8f7d\u5b8c\u6210");
			}
			
			crightPage = rightPage;
			// Page 0 replaces any earlier rows; later pages are appended.
			if(rightPage == 0 && !rightList.isEmpty()) {
				rightList.clear();
			}
			rightList.addAll(list);
			mAdapter.notifyDataSetChanged();
		}
		v.fragment_scan_lv.setEmptyView(v.emtyview_scan_result);
	}
	
	private boolean isDonePlan = false;

	/**
	 * 切换到医院药品详情页面
	 */
	private void switchToHospitalDrugDetailActivity(HospitalBean hospitalBean) {
		// The popup is shown first; when data is missing it is dismissed again and taps are
		// allowed once more.
		popTransparency();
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
	 * Shows a popup 30dp narrower than the screen and full height, centred over the list, and
	 * marks a tap as in progress.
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

		// Messages run one at a time on the handler's thread, so the add step has inserted the row
		// and recorded leftIndex before the data step requests the next page.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_LISTVIEW_LOADDING_ADD_TYPE_DISTANCE:
				// The list stays disabled from here until the remove message enables it again.
				v.fragment_scan_lv.setEnabled(false);
				// 添加尾部的loadding对象
				mAdapter.addLoadding();
				isReshLeft = true;
				// 记录loadding对象的位置
				leftIndex = mAdapter.getCount() - 1;
				mHandler.sendEmptyMessage(MSG_LISTVIEW_TYPE_DATA_ADD_DISTANCE);
				break;

			case MSG_LISTVIEW_LOADDING_REMOVE_TYPE_DISTANCE:
				// 移除loadding
				mAdapter.removeLoadding(leftIndex);
				v.fragment_scan_lv.setEnabled(true);
				break;

			case MSG_LISTVIEW_TYPE_DATA_ADD_DISTANCE:
				rightPage++;
				requestDictance();
				break;

			}
		};
	};

}
