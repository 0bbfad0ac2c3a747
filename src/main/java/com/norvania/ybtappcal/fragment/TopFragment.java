/*
 * Runs the top screen, which shows the current city label, a search entry, a sliding panel and a
 * popup for choosing a city. On creation it requests the server's city lists and measures how far
 * the panel slides. done() stores the opened and not-yet-opened lists and records in cityOpenedIs
 * whether the current city (the static ReimbursementConstant.TOPCITY) is one of the opened ones.
 * Search and iv_fg_top open other screens only when cityOpenedIs equals TOPCITY; otherwise they
 * show the city popup. popupCityList builds both grids from the server lists, or from string-array
 * resources if a list has not arrived, and picking an opened city updates TOPCITY, cityOpenedIs
 * and the "cityopenois" preference.
 */
package com.norvania.ybtappcal.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectAll;
import com.android.pc.ioc.inject.InjectBinder;
import com.android.pc.ioc.view.listener.OnClick;
import com.android.pc.util.Handler_Inject;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.LoddingSleepActivity;
import com.norvania.ybtappcal.activity.SearchActivity;
import com.norvania.ybtappcal.adapter.CityListOpenIsAdapter;
import com.norvania.ybtappcal.adapter.CityListOpenNotAdapter;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseFragment;
import com.norvania.ybtappcal.bean.CityBean;
import com.norvania.ybtappcal.constant.ReimbursementConstant;
import com.norvania.ybtappcal.util.AnimaUtil;
import com.norvania.ybtappcal.util.DensityUtils;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.NetworkUtil;
import com.norvania.ybtappcal.util.ScreenUtils;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.widget.popupwindow.BasePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopFragment extends BaseFragment {
	@InjectAll
	protected Views v;
	protected static final String TAG = TopFragment.class.getSimpleName();
	/**
	 * Passed to popupCityList: POSITION shows the pop_typecity_rel_isopen2 layout and the outside
	 * view, and any other value shows pop_typecity_linear_isopen1.
	 */
	private static final int FLAG_POPUPCITY_SHOW_POSITION = 100;
	private static final int FLAG_POPUPCITY_SHOW_OTHER = 200;
	/**
	 * Non-null while the popup is open; dismissPopupCityList sets it back to null, and onClick
	 * tests it to toggle the popup.
	 */
	private BasePopupWindow popCity = null;
	/**
	 * Both lists stay null until the city-list response is parsed, and popupCityList falls back to
	 * resources while they are null.
	 */
	private List<String> didListCity;
	private List<String> doingingListCity;
	/**
	 * Empty means the current city has not been matched to an opened city; the search and
	 * iv_fg_top taps compare it with TOPCITY.
	 */
	private String cityOpenedIs = "";
	/**
	 * When true, the next iv_start tap runs the left-to-right animation; each tap flips it.
	 */
	private boolean startAnim = true;
	private boolean isFrist = true;
	private boolean toLeft = false;
	/**
	 * Computed once in onGlobalLayout and passed to both AnimaUtil slide calls.
	 */
	private int moveWindth;
	private int LinearLayoutWidth;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_top, container, false);
		Handler_Inject.injectFragment(this, view);
		// Sent before the view is shown; if the popup opens before the reply, it uses the resource
		// arrays.
		requestClityList();
		initBeginAnimAndMeasureMovewidth();
		return view;
	}

	private void initBeginAnimAndMeasureMovewidth() {
		v.rl_anima.setVisibility(View.VISIBLE);
		v.rl_anima.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			// removeOnGlobalLayoutListener was added in API level 16, which is why the method is
			// marked for that level.
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
			public void onGlobalLayout() {
				DisplayMetrics dm = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
				int screenWindth = dm.widthPixels;
				LinearLayoutWidth = v.rl_anima.getWidth();
				int imageviewWidth = v.iv_start.getWidth();
				moveWindth = screenWindth - LinearLayoutWidth;
				// The screen width cancels out, leaving panel width minus image width minus 7dp;
				// for example 900 - 120 - 21 (7dp at density 3) = 759 px.
				moveWindth = screenWindth - (moveWindth + imageviewWidth + dip2px(getActivity(), 7));
				ObjectAnimator animator = ObjectAnimator.ofFloat(v.rl_anima, "TranslationX", 0, -moveWindth);
				ObjectAnimator animator1 = ObjectAnimator.ofFloat(v.iv_start, "alpha", 0.6f, 1.0f);
				AnimatorSet animSetXY = new AnimatorSet();
				animSetXY.play(animator).with(animator1);
				// A 10 ms duration makes the first slide look immediate, while iv_start fades from
				// 0.6 to full opacity.
				animSetXY.setDuration(10);
				animSetXY.start();
				//注意： 尽量要在合适的时候移除监听器， onGlobalLayout 可能会被执行多次
				v.rl_anima.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel; for example 7dp at density 2.75
	 * gives 19.25 + 0.5 = 19.75, which becomes 19.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	public void onClick(View v) {
		// The offline check runs before every id, so no action below runs without a connection.
		if (!NetworkUtil.CheckConnection(mContext)) //检测网络
		{
			showNetDialog(); //弹出网络提示窗口
			return;
		} else {
			switch (v.getId()) {
			case R.id.tv_fg_top_position://当前城市
				// The same label both opens and closes the popup, depending on whether popCity is
				// null.
				if (popCity == null)
					popupCityList(FLAG_POPUPCITY_SHOW_POSITION);
				else
					dismissPopupCityList();
				break;
			case R.id.tv_fg_top_search:// 搜索
				// The search screen opens only when the selected city equals the current city;
				// otherwise the popup opens in the mode without the outside view.
				if (ReimbursementConstant.TOPCITY.equals(cityOpenedIs)) {//如果当前城市已开通
					Bundle mBundle = new Bundle();
					mBundle.putInt("key.page.search", Contants.VAL_PAGE_SEARCH_TOP);
					openActivity(SearchActivity.class, mBundle);
				} else {//如果当前城市未开通
					popupCityList(FLAG_POPUPCITY_SHOW_OTHER);
				}
				break;
			case R.id.iv_fg_top:
				if (ReimbursementConstant.TOPCITY.equals(cityOpenedIs)) {//如果当前城市已开通
					Bundle mBundle = new Bundle();
					mBundle.putInt("key.page.search", Contants.VAL_PAGE_SEARCH_TOP);
					openActivity(LoddingSleepActivity.class, mBundle);
				} else {//如果当前城市未开通
					popupCityList(FLAG_POPUPCITY_SHOW_OTHER);
				}
				break;
			case R.id.iv_start:
				// Both directions use the same measured distance, so the panel returns to where it
				// started.
				if (startAnim) {
					AnimaUtil.startAnimScreenLeftToRight(getActivity(), this.v.rl_anima, this.v.iv_start, moveWindth);
					startAnim = false;
				} else {
					AnimaUtil.startAnimaScreenRightToLeft(getActivity(), this.v.rl_anima, this.v.iv_start, moveWindth);
					startAnim = true;
				}
				break;
			default:
				break;
			}
		}
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainActivityTOP");
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainActivityTOP");
		if (TextUtils.isEmpty(ReimbursementConstant.TOPCITY)) {
			ReimbursementConstant.TOPCITY = (String) SharePreferenceUtil.get(mContext, "city", "北京市");
		}
		// When no opened city is recorded, TOPCITY is reloaded from the "city" preference even if
		// it was already set, and the label shows it.
		if (!cityOpenedIs.isEmpty()) {
			v.tv_fg_top_position.setText(cityOpenedIs);//如果已经开通，则为选中的城市
		} else {
			ReimbursementConstant.TOPCITY = (String) SharePreferenceUtil.get(mContext, "city", "北京市");
			v.tv_fg_top_position.setText(ReimbursementConstant.TOPCITY);//回复默认城市
		}
		// Written even when empty, which replaces any earlier stored value.
		SharePreferenceUtil.put(mContext, "cityopenois", cityOpenedIs);

	}

	/*************************************** 网络请求 ****************************************/
	/*---------------------------- 获取城市列表 -------------------------*/
	public void requestClityList() {
		Map<String,String> params = new HashMap<String,String>();
		params.put("app", "Wap");
		params.put("class", "GetCity");
		String sign = MD5ChangeUtile.Md5_32("WapGetCityyibaotongapi");
		params.put("sign", sign);
		// 32 is the request code that done() matches.
		TopFragment.this.request(params, 32);
	}

	@Override
	public void done(String msg, int what, JSONObject response) {
		super.done(msg, what, response);
		switch (what) {
		// 请求获取城市列表
		case 32:
			try {
				Type type = new TypeToken<ArrayList<String>>() {
				}.getType();
				JSONObject data = response.getJSONObject("data");
				didListCity = JsonUtil.getListModle(data.toString(), "didCity", type);//得到开通城市
				// If TOPCITY is not in the list, cityOpenedIs keeps whatever value it had before.
				for (String city : didListCity) {//判断当前所在的城市是否已开通，如果是，就保存在cityopenois中
					if (city.equals(ReimbursementConstant.TOPCITY)) {
						cityOpenedIs = city;
						SharePreferenceUtil.put(mContext, "cityopenois", city);
					}
				}
				// If reading "data" throws, neither list is assigned, so both keep their previous
				// values.
				doingingListCity = JsonUtil.getListModle(data.toString(), "doingCity", type);//得到还未开通的城市
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	private void dismissPopupCityList() {
		// Assumes the popup is open; every caller runs only while popCity is non-null.
		popCity.dismiss();
		popCity = null;
	}

	// 城市切换界面弹出
	private void popupCityList(final int flag) {
		int width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(60);
		// Each call creates a new popup and replaces the reference in popCity.
		popCity = new BasePopupWindow(getActivity(), R.layout.popup_type_city, -1, -1);
		View conentView = popCity.getConentView();
		RelativeLayout pop_typecity_rel_isopen2 = (RelativeLayout) conentView.findViewById(R.id.pop_typecity_rel_isopen2);
		LinearLayout pop_typecity_linear_isopen1 = (LinearLayout) conentView.findViewById(R.id.pop_typecity_linear_isopen1);
		final GridView gvOpenIs = (GridView) conentView.findViewById(R.id.pop_typecity_gv_isopen);
		GridView gvOpenNot = (GridView) conentView.findViewById(R.id.pop_typecity_gv_notopen);
		ImageButton ibCloce1 = (ImageButton) conentView.findViewById(R.id.pop_typecity_iv_close1);
		ImageButton ibCloce2 = (ImageButton) conentView.findViewById(R.id.pop_typecity_iv_close2);
		popCity.showDropPopLeft(v.tv_fg_top_position, Gravity.CENTER);
		ibCloce1.setOnClickListener(popClickListener);
		ibCloce2.setOnClickListener(popClickListener);
		/* OPENED CITY */
		List<CityBean> listIs = new ArrayList<CityBean>();
		String[] typeCityIs = getResources().getStringArray(R.array.type_city_isopen);
		// Any city equal to cityOpenedIs or TOPCITY is marked selected, becomes cityOpenedIs and
		// is saved at once.
		if (didListCity == null) {
			for (String city : typeCityIs) {
				CityBean cityBean = new CityBean();
				if (city.equals(cityOpenedIs) || city.equals(ReimbursementConstant.TOPCITY)) {
					cityOpenedIs = city;
					SharePreferenceUtil.put(mContext, "cityopenois", cityOpenedIs);
					cityBean.setSelected(true);
				} else {
					cityBean.setSelected(false);
				}
				cityBean.setRegion_name(city);
				listIs.add(cityBean);
			}
		} else {
			for (String city : didListCity) {
				CityBean cityBean = new CityBean();
				if (city.equals(cityOpenedIs) || city.equals(ReimbursementConstant.TOPCITY)) {
					cityOpenedIs = city;
					SharePreferenceUtil.put(mContext, "cityopenois", cityOpenedIs);
					cityBean.setSelected(true);
				} else {
					cityBean.setSelected(false);
				}
				cityBean.setRegion_name(city);
				listIs.add(cityBean);
			}
		}
		final CityListOpenIsAdapter cityListAdapterIs = new CityListOpenIsAdapter(mContext, listIs, R.layout.item_pop_type_citylist_isopen);
		gvOpenIs.setAdapter(cityListAdapterIs);
		gvOpenIs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Selecting a city sets the label, closes the popup, and then updates TOPCITY and
				// the stored preference.
				CityBean ct = (CityBean) parent.getItemAtPosition(position);
				ct.setSelected(true);
				cityListAdapterIs.updateItem(position, ct);
				cityOpenedIs = ct.getRegion_name();
				v.tv_fg_top_position.setText(""+ct.getRegion_name());
				dismissPopupCityList();
				ReimbursementConstant.TOPCITY = ct.getRegion_name();
				SharePreferenceUtil.put(mContext, "cityopenois", cityOpenedIs);
			}
		});
		/* NOT OPEN CITY */
		List<CityBean> listNot = new ArrayList<CityBean>();
		String[] typeCityNot = getResources().getStringArray(R.array.type_city_notopen);
		if (doingingListCity == null) {
			for (String city : typeCityNot) {
				CityBean cityBean = new CityBean();
				cityBean.setRegion_name(city);
				// The current city is moved to the front of the not-yet-opened grid; for example
				// [A, B, C] with TOPCITY C becomes [C, A, B].
				if (city.equals(ReimbursementConstant.TOPCITY)) {
					listNot.add(0, cityBean);
				} else {
					listNot.add(cityBean);
				}
			}
		} else {
			for (String city : doingingListCity) {
				CityBean cityBean = new CityBean();
				cityBean.setRegion_name(city);
				if (city.equals(ReimbursementConstant.TOPCITY)) {
					listNot.add(0, cityBean);
				} else {
					listNot.add(cityBean);
				}
			}
		}
		final CityListOpenNotAdapter cityListAdapterNot = new CityListOpenNotAdapter(mContext, listNot, R.layout.item_pop_type_citylist_notopen);
		gvOpenNot.setAdapter(cityListAdapterNot);
		if (FLAG_POPUPCITY_SHOW_POSITION == flag) {
			pop_typecity_rel_isopen2.setVisibility(View.VISIBLE);
			pop_typecity_linear_isopen1.setVisibility(View.GONE);
			View iv_outside = conentView.findViewById(R.id.pop_typecity_gv_isopen_out);
			iv_outside.setVisibility(View.VISIBLE);
		} else {
			pop_typecity_rel_isopen2.setVisibility(View.GONE);
			pop_typecity_linear_isopen1.setVisibility(View.VISIBLE);
			View iv_outside = conentView.findViewById(R.id.pop_typecity_gv_isopen_out);
			iv_outside.setVisibility(View.GONE);
		}
	}

	// popupwindow パブリッククリックイベント
	private View.OnClickListener popClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.pop_typecity_iv_close1:
			case R.id.pop_typecity_iv_close2:
				dismissPopupCityList();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Every widget is bound to onClick, which switches on the widget's id.
	 */
	class Views {
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		RelativeLayout top_tv_history;
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		RelativeLayout top_tv_save_money;
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		ImageView iv_start;
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		LinearLayout rl_anima;
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		TextView tv_fg_top_position;
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		TextView tv_fg_top_search;
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		TextView iv_fg_top;
	}
}
