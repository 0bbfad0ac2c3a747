/*
 * Drives the remote-reimbursement tab, where the user sets an insured city and a treatment city
 * and then searches for or scans a drug. Choices are kept in the static fields of
 * ReimbursementConstant and mirrored in SharePreferenceUtil under "city_selected", "ybcity" and
 * "province.choose". Creating the view starts a region-list request, and its reply fills the two
 * picker lists read by initPopupCity. A scan returns through onActivityResult to requestDrug,
 * whose reply arrives in done. From there reloadSearch opens one of two detail screens depending
 * on whether the insured city is Beijing.
 */
package com.norvania.ybtappcal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.pc.ioc.inject.InjectAll;
import com.android.pc.ioc.inject.InjectBinder;
import com.android.pc.ioc.view.listener.OnClick;
import com.android.pc.util.Handler_Inject;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.ChooseCityActivity;
import com.norvania.ybtappcal.activity.SearchActivity;
import com.norvania.ybtappcal.activity.remoteReimbursement.FieldReimbursementDetailsActivity;
import com.norvania.ybtappcal.activity.remoteReimbursement.ReimbursementDetailsActivity;
import com.norvania.ybtappcal.adapter.ReimbursementAdapter;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseFragment;
import com.norvania.ybtappcal.bean.CityBean;
import com.norvania.ybtappcal.bean.DrugBean;
import com.norvania.ybtappcal.bean.HospitalSearchBean;
import com.norvania.ybtappcal.bean.ProvinceBean;
import com.norvania.ybtappcal.bean.RecommendBean;
import com.norvania.ybtappcal.constant.ReimbursementConstant;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.NetworkUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.zxing.activity.CaptureActivity;
import com.pickerview.OptionsPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReimbursementFragment extends BaseFragment {

	protected static final String TAG = ReimbursementFragment.class.getSimpleName();
	/**
	 * Filled by the injectFragment call in onCreateView; every view access in this class happens
	 * after that call.
	 */
	@InjectAll
	protected Views v;

	private boolean isback = false;

	private int cPage = -1;
	private String lat;
	private String lng;
	private String city;
	private String province;
	private ReimbursementAdapter adapter;
	private List<HospitalSearchBean> hList;
	private ArrayList<RecommendBean> mList;
	/**
	 * Index i here holds a province name, and index i of options2Items holds that province's city
	 * names; the picker and its select listener both index by that pairing.
	 */
	private ArrayList<String> options1Items;
	private ArrayList<ArrayList<String>> options2Items;
	private int page;
	private String locationId, locationProvince;// 默认定位城市
	private ArrayList<DrugBean> dList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_brand, null);
		Handler_Inject.injectFragment(this, view);

		// 纬度，经度信息
		lat = (String) SharePreferenceUtil.get(getActivity(), "latitude", "");
		lng = (String) SharePreferenceUtil.get(getActivity(), "longitude", "");
		// 先取已选择的省份，没有则用定位省份
		locationProvince = (String) SharePreferenceUtil.get(getActivity(), "province.choose", "");
		// Falls back to the located province when the user has never picked one.
		if (locationProvince.isEmpty()) {
			locationProvince = (String) SharePreferenceUtil.get(mContext, "province", "");
			
			SharePreferenceUtil.put(mContext, "province", locationProvince);
			
		}

		mList = new ArrayList<>();
		dList = new ArrayList<>();
		// 医保城市更新
		options1Items = new ArrayList<String>();
		options2Items = new ArrayList<ArrayList<String>>();

		// The stored treatment city wins; if none is stored, the located "city" is used and saved
		// under "city_selected" so that later reads find it.
		ReimbursementConstant.CITY_REIM_SELECTED = (String) SharePreferenceUtil.get(mContext, "city_selected", ReimbursementConstant.CITY_REIM_SELECTED);
		if (TextUtils.isEmpty(ReimbursementConstant.CITY_REIM_SELECTED)) {
			ReimbursementConstant.CITY_REIM_SELECTED = (String) SharePreferenceUtil.get(mContext, "city", ReimbursementConstant.CITY_REIM_SELECTED);
			SharePreferenceUtil.put(mContext, "city_selected", ReimbursementConstant.CITY_REIM_SELECTED);
		}
		v.fragment_brand_hospital_address.setText("" + ReimbursementConstant.CITY_REIM_SELECTED);
		// Asks for the region list with region_id "0"; the reply comes back to done as code 42 and
		// fills the picker lists before the user opens the picker.
		requestCity("0");
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page that onResume starts under the same name, so each visible period
		// is counted once.
		MobclickAgent.onPageEnd("MainActivityReimbursement");

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainActivityReimbursement");
		// Re-read on every resume so that a city stored by another screen shows up here.
		ReimbursementConstant.CITY_REIM_SELECTED = (String) SharePreferenceUtil.get(mContext, "city_selected", ReimbursementConstant.CITY_REIM_SELECTED);
		// 选定医保城市
		ReimbursementConstant.CITY_REIM_INSURANCE = (String) SharePreferenceUtil.get(mContext, "ybcity", ReimbursementConstant.CITY_REIM_INSURANCE);
		// With no insured city chosen yet, the located city is used instead.
		if (TextUtils.isEmpty(ReimbursementConstant.CITY_REIM_INSURANCE)) {
			ReimbursementConstant.CITY_REIM_INSURANCE = (String) SharePreferenceUtil.get(getActivity(), "city", "");
		}
		// Later Beijing checks compare against "北京市", so a located "北京" is turned into that form;
		// otherwise a Beijing user would take the non-Beijing path.
		if (ReimbursementConstant.CITY_REIM_INSURANCE.equals("北京")) {
			ReimbursementConstant.CITY_REIM_INSURANCE = "北京市";
		}
		v.tv_fg_brand_city.setText("" + ReimbursementConstant.CITY_REIM_INSURANCE);

		locationProvince = (String) SharePreferenceUtil.get(getActivity(), "province.choose", "");
		if (locationProvince.isEmpty()) {
			locationProvince = (String) SharePreferenceUtil.get(mContext, "province", "");
			SharePreferenceUtil.put(mContext, "province", locationProvince);
		}
		
		
		
		// Saving the resolved province makes it count as the chosen province on later resumes.
		SharePreferenceUtil.put(mContext, "province.choose", locationProvince);
		// Only filled when it is empty, so a province already chosen in the picker during this
		// process is not replaced by the stored one.
		if (TextUtils.isEmpty(ReimbursementConstant.YIBAOPROVICE)) {
			ReimbursementConstant.YIBAOPROVICE = locationProvince;
		}
	}

	/**
	 * The four views that carry InjectBinder send their clicks to onClick; the two TextViews and
	 * reimbu_linear are only written to or used for placement.
	 */
	class Views {
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		private ImageView iv_fg_brand_scan;
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		private LinearLayout linear_fg_brand_city;
		private TextView tv_fg_brand_city;
		private LinearLayout reimbu_linear;
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		private RelativeLayout rl_where_in_hospital;

		private TextView fragment_brand_hospital_address;
		@InjectBinder(listeners = OnClick.class, method = "onClick")
		private LinearLayout fragment_brand_search_layout;
	}

	/**
	 * Every clickable view is blocked while offline, and the user sees the network dialog instead.
	 */
	public void onClick(View view) {
		// 无网络点击
		if (!NetworkUtil.CheckConnection(mContext)) {
			showNetDialog();
			return;
		}
		Bundle mBundle;

		switch (view.getId()) {
		case R.id.rl_where_in_hospital:
			String cityCurrent = v.fragment_brand_hospital_address.getText().toString();
			Intent intent = new Intent(mContext, ChooseCityActivity.class);
			intent.putExtra("key.city.current", cityCurrent);
			intent.putExtra("key.page.city.choose", Contants.VAL_PAGE_CITY_CHOOSE_REIMBURSEMENT);
			// Request code 1000 is handled in onActivityResult, which stores the returned
			// treatment city.
			startActivityForResult(intent, 1000);

			break;
		case R.id.linear_fg_brand_city:
			// 城市切换
			initPopupCity();
			break;
		case R.id.fragment_brand_search_layout:
			// 参保城市与就医城市相同时不允许搜索
			ReimbursementConstant.CITY_REIM_SELECTED = (String) SharePreferenceUtil.get(mContext,
					"city_selected", ReimbursementConstant.CITY_REIM_SELECTED);
			ReimbursementConstant.CITY_REIM_INSURANCE = (String) SharePreferenceUtil.get(mContext,
					"ybcity", ReimbursementConstant.CITY_REIM_INSURANCE);
			if (ReimbursementConstant.CITY_REIM_SELECTED.equals(ReimbursementConstant.CITY_REIM_INSURANCE)) {
				showPrompt(v.tv_fg_brand_city, "请确定参保城市和当前选定城市不相同");
				return;
			}
			mBundle = new Bundle();
			mBundle.putInt("key.page.search", Contants.VAL_PAGE_SEARCH_REIMBURSEMENT);
			openActivity(SearchActivity.class, mBundle);
			break;
		case R.id.iv_fg_brand_scan:
			ReimbursementConstant.CITY_REIM_SELECTED = (String) SharePreferenceUtil.get(mContext,
					"city_selected", ReimbursementConstant.CITY_REIM_SELECTED);
			ReimbursementConstant.CITY_REIM_INSURANCE = (String) SharePreferenceUtil.get(mContext,
					"ybcity", ReimbursementConstant.CITY_REIM_INSURANCE);
			if (ReimbursementConstant.CITY_REIM_SELECTED.equals(ReimbursementConstant.CITY_REIM_INSURANCE)) {
				showPrompt(v.tv_fg_brand_city, "请确定参保城市和当前选定城市不相同");
				return;
			}
			// Request code 0 sends the scanned code back to onActivityResult.
			Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
			openCameraIntent.putExtra("type", "reimburse");
			startActivityForResult(openCameraIntent, 0);
			break;

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are processed; a cancelled return leaves all city state
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				if (data != null) {
					// 是否从extras取，是否为空
					String scanResult;
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						scanResult = bundle.getString("result");
						// Beijing sends the city name; other cities send YIBAOPROVICE, which the
						// picker sets and onResume restores from "province.choose".
						if (ReimbursementConstant.CITY_REIM_INSURANCE.equals("北京市")) {
							requestDrug(scanResult, ReimbursementConstant.CITY_REIM_INSURANCE);
						} else {
							requestDrug(scanResult, ReimbursementConstant.YIBAOPROVICE);
						}

					}

				}
				break;
			case 1000:
				// An empty returned city keeps the previous treatment city and shows it again.
				String city = data.getStringExtra("key.city.current");
				if (!TextUtils.isEmpty(city)) {
					ReimbursementConstant.CITY_REIM_SELECTED = city;
					SharePreferenceUtil.put(mContext, "city_selected", city);
					v.fragment_brand_hospital_address.setText(city);
				} else {
					v.fragment_brand_hospital_address.setText(ReimbursementConstant.CITY_REIM_SELECTED);
				}
				isback = true;
				break;
			default:
				break;
			}
		}

	}
	
	@Override
	public void done(String msg, int what, JSONObject response) {
		super.done(msg, what, response);
		switch (what) {
		case 40:
			Type type1 = new TypeToken<ArrayList<RecommendBean>>() {}.getType();

			JsonUtil.getListModle(response.toString(), "data", type1);
			break;
		case 42:
			Type type2 = new TypeToken<ArrayList<ProvinceBean>>() {
			}.getType();
			List<ProvinceBean> cList = JsonUtil.getListModle(response.toString(), "data", type2);
			// Turns the province and city tree into the picker's two parallel lists.
			reloadCity(cList);
			break;
		case 45:
			// 商品搜索
			Type type3 = new TypeToken<ArrayList<DrugBean>>() {
			}.getType();
			List<DrugBean> sList = JsonUtil.getListModle(response.toString(), "data", type3);
			reloadSearch(sList);
			break;
		default:
			break;
		}
	}

	// 扫描搜索

	public void requestDrug(String code, String YbPrivince) {
		Map<String, String> params = new HashMap<String, String>();
		
		params.put("app", "Yidi");
		params.put("class", "ScanDrugsSearch");
		// The sign is the 32-character MD5 of the app and class values followed by a fixed key
		// string; requestCity builds its sign the same way.
		String sign =MD5ChangeUtile.Md5_32("YidiScanDrugsSearchYOUR_API_SECRET");
		params.put("sign", sign);
		params.put("Yyid", "");
		params.put("Ybcity", YbPrivince);
		params.put("code", code);
		params.put("pageIndex", "0");
		params.put("phone", (String) SharePreferenceUtil.get(getActivity(), "phone", ""));
		request(params, 45);
	}

	/**
	 * Region-list request answered in done as code 42.
	 */
	public void requestCity(String region_id) {
		Map<String, String> params = new HashMap<>();
		params.put("app", "User");
		params.put("class", "RegionList");
		String sing =MD5ChangeUtile.Md5_32("UserRegionListYOUR_API_SECRET");
		params.put("sign", sing);
		params.put("region_id", region_id);
		// 请求解析地址
		request(params, 42);
	}

	/***
	 * 重新适配数据
	 * 
	 * @param list
	 */
	private void reloadSearch(List<DrugBean> list) {
		// An empty result only shows a toast; otherwise just the first drug is used, with yType
		// set to "1" before it is passed to the detail screen under "key.drugbean".
		if (list.isEmpty()) {
			ToastUtil.show(getActivity(), "未查询到数据", Toast.LENGTH_SHORT);
		} else if (ReimbursementConstant.CITY_REIM_INSURANCE.equals("北京市")) {
			// 北京城市，跳转一种界面
			DrugBean drugBean = list.get(0);
			drugBean.setyType("1");
			Bundle bundle = new Bundle();
			bundle.putSerializable("key.drugbean", drugBean);
			openActivity(ReimbursementDetailsActivity.class, bundle);
		} else {
			// 其他城市，跳转另一种界面
			DrugBean drugBean = list.get(0);
			drugBean.setyType("1");
			Bundle bundle = new Bundle();
			bundle.putSerializable("key.drugbean", drugBean);
			openActivity(FieldReimbursementDetailsActivity.class, bundle);
		}

	}

	/***
	 * 省市联动改变
	 * 
	 * @param list
	 */
	private void reloadCity(List<ProvinceBean> list) {
		// Example starting from empty lists: the input [{广东, [广州, 深圳]}] gives options1Items [广东]
		// and options2Items [[广州, 深圳]].
		if (!options1Items.isEmpty()) {
			options1Items.clear();
		}
		for (int i = 0; i < list.size(); i++) {
			// 遍历省份
			ProvinceBean provinceBean = list.get(i);
			options1Items.add(provinceBean.getRegion_name());
			List<CityBean> cityBeanList = provinceBean.getRegion();
			ArrayList<String> arrayList = new ArrayList<String>();
			for (int j = 0; j < cityBeanList.size(); j++) {
				arrayList.add(cityBeanList.get(j).getRegion_name());
			}
			options2Items.add(arrayList);
		}
	}

	/***
	 * 初始化设置地点
	 */
	private void initPopupCity() {
		// Two-level picker; passing true to setPicker links the city column to the selected
		// province.
		OptionsPopupWindow popupAge = new OptionsPopupWindow(getActivity());
		// 三级联动 去掉options3Items,
		popupAge.setPicker(options1Items, options2Items, true);
		popupAge.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {

				// options1 selects the province, and option2 selects a city within that province's
				// list; options3 is unused because the picker has only two levels.
				province = options1Items.get(options1);
				city = options2Items.get(options1).get(option2);

				// The province goes to "province.choose" and the city to "ybcity", so onResume
				// restores both; YIBAOPROVICE is updated in memory for the next scan request.
				SharePreferenceUtil.put(getActivity(), "province.choose", province);
				v.tv_fg_brand_city.setText("" + city);

				ReimbursementConstant.CITY_REIM_INSURANCE = city;
				SharePreferenceUtil.put(getActivity(), "ybcity", city);
				
				ReimbursementConstant.YIBAOPROVICE = province;

			}
		});
		// Placed at window x 0 and y equal to reimbu_linear's current height.
		popupAge.showAtLocation(v.reimbu_linear, Gravity.NO_GRAVITY, 0, v.reimbu_linear.getHeight());
	}
}
