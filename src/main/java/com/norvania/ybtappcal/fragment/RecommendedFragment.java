/*
 * Shows recommended items in a pull-to-refresh list that is loaded one page at a time over the
 * network. onResume, a pull-down and the retry button all reset currentPage to 0 and call
 * request(), while a pull-up moves it forward first. done() either replaces or extends the
 * adapter's rows depending on currentPage, and error() takes back a pull-up's step. Tapping a row
 * opens RecommendActivity and passes the tapped item's fields as extras.
 */
package com.norvania.ybtappcal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.pc.ioc.inject.InjectAll;
import com.android.pc.ioc.inject.InjectBinder;
import com.android.pc.ioc.view.listener.OnClick;
import com.android.pc.util.Handler_Inject;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.top.RecommendActivity;
import com.norvania.ybtappcal.adapter.ReimbursementAdapter;
import com.norvania.ybtappcal.base.BaseFragment;
import com.norvania.ybtappcal.bean.RecommendBean;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.NetworkUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * OnRefreshListener2 delivers pull-down and pull-up as separate callbacks, which reset or advance
 * the page.
 */
public class RecommendedFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {
	@InjectAll
	private Views v;
	/**
	 * Zero-based page index sent as pageIndex; done() and error() read it to choose between
	 * replacing, appending or rolling back.
	 */
	private int currentPage = 0;
	private ReimbursementAdapter mAdapter;
	/**
	 * Starts as the adapter's initial empty list, then is reassigned in done() to hold only the
	 * most recently parsed page.
	 */
	private List<RecommendBean> listData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_type, null);
		Handler_Inject.injectFragment(this, view);
		v.lv_fg_type.setMode(PullToRefreshBase.Mode.BOTH);
		v.lv_fg_type.setOnRefreshListener(this);
		listData = new ArrayList<>();
		mAdapter = new ReimbursementAdapter(mContext, listData, R.layout.item_frag_recomment);
		v.lv_fg_type.setAdapter(mAdapter);
		v.lv_fg_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RecommendBean recommendBean = (RecommendBean) parent.getItemAtPosition(position);
				Intent intent = new Intent(getActivity(),RecommendActivity.class);
				// Each field goes in under its own string key, so these keys must match the ones
				// the opened screen reads.
				intent.putExtra("url", recommendBean.getUrl());
				intent.putExtra("id", recommendBean.getId());
				intent.putExtra("img", recommendBean.getImages());
				intent.putExtra("intro", recommendBean.getIntro());
				intent.putExtra("title", recommendBean.getTitle());
				intent.putExtra("time", recommendBean.getCtime());
				startActivity(intent);
			}
		});
		return view;
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainActivityRecommended");
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainActivityRecommended");
		// Every resume reloads from the first page, so any pages appended by pull-ups are
		// replaced.
		currentPage=0;
		request();
	}

	public void request() {
		Map<String,String> params = new HashMap<String,String>();
		params.put("app", "Home");
		params.put("class", "Recommend");
		// The sign is a hash of a fixed string, so it is the same for every page.
		String sign = MD5ChangeUtile.Md5_32("HomeRecommendyibaotongapi");
		params.put("sign", sign);
		params.put("pageIndex", "" + currentPage);
		// The request below is sent in both branches; this only switches between the error panel
		// and the list.
		if (!NetworkUtil.CheckConnection(mContext)) //检测网络
        {
			v.net_error.setVisibility(View.VISIBLE);
			v.lv_fg_type.setVisibility(View.GONE);
			v.net_pb.setVisibility(View.GONE);
        }else{
			v.net_error.setVisibility(View.GONE);
			v.lv_fg_type.setVisibility(View.VISIBLE);
			v.net_pb.setVisibility(View.GONE);
        }
		// 60 is the request code that done() matches.
		request(params, 60);
	}

	@Override
	public void done(String msg, int what, JSONObject response) {
		super.done(msg, what, response);
		// The progress bar is hidden for every response code before the switch.
		v.net_pb.setVisibility(View.GONE);
		switch (what) {
		case 60:
			Type type = new TypeToken<ArrayList<RecommendBean>>() {
			}.getType();
			// Page 0 replaces the adapter contents and later pages are appended. An empty later
			// page shows a toast and steps currentPage back, so the next pull-up asks for it again.
			listData = JsonUtil.getListModle(response.toString(), "data", type);
			if (currentPage == 0) {
				mAdapter.setList(listData);
			} else {
				if (listData.size() == 0) {
					ToastUtil.showShort(mContext, "暂无更多数据！");
					currentPage--;
				} else {
					mAdapter.addList(listData);
				}
			}
			// Ends the pull indicator; this runs only for code 60.
			v.lv_fg_type.onRefreshComplete();
			break;
		default:
			break;
		}
	}

	/**
	 * Widgets filled by the injectFragment call in onCreateView; a tap on net_setting is routed to
	 * onClick.
	 */
	class Views {
		@InjectBinder(listeners = { OnClick.class }, method = "onClick")
		Button net_setting;
		LinearLayout net_error;
		PullToRefreshListView lv_fg_type;
		private ProgressBar net_pb;
	}

	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		currentPage = 0;
		request();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Incremented before request() so the next page index is sent; done() or error() may step
		// it back.
		currentPage++;
		request();
	}

	/**
	 * The parameter hides the field of the same name, so the widgets are reached through this.v.
	 */
	public void onClick(View v) {
		if (!NetworkUtil.CheckConnection(mContext)) //检测网络
		{
			showNetDialog(); //弹出网络提示窗口
			return;
		} else {
			switch (v.getId()) {
			case R.id.net_setting:
				this.v.net_pb.setVisibility(View.VISIBLE);
				currentPage=0;
				request();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void error(String errorMsg) {
		super.error(errorMsg);
		v.net_pb.setVisibility(View.GONE);
		// Takes back a failed pull-up, for example 3 back to 2; the guard keeps a failed
		// first-page load at 0.
		if (currentPage > 0) {
			currentPage--;
		}
		v.lv_fg_type.onRefreshComplete();
	}
}
