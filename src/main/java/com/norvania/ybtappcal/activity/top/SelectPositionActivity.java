/*
 * Lets the user pick a location on a Baidu map and saves it as the chosen address. A location
 * client sends fixes to MyLocationListenner. The first fix centers the map and triggers a reverse
 * geocode. Taps on the map or on a POI, and text searches, also go through the shared GeoCoder.
 * Each successful geocode or reverse-geocode callback replaces the marker and overwrites address,
 * lat and lng, which the confirm button writes to shared preferences before finishing. onDestroy
 * tears down the location client, geocoder and map, and nulls mMapView so that later location
 * callbacks are ignored.
 */
package com.norvania.ybtappcal.activity.top;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.constant.ReimbursementConstant;
import com.norvania.ybtappcal.util.LogUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;

import org.json.JSONObject;

@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_select_position, isFull = false, isTitle = false)
public class SelectPositionActivity extends BaseActivity {

	@InjectView(R.id.mv_select_search)
	private MapView mMapView;
	/**
	 * The field initializer runs before init, so the listener already exists when it is registered
	 * with mLocClient.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();
	private String phone;
	@InjectView(R.id.tv_hospital)
	private TextView tv_hospital;
	@InjectView(R.id.et_select)
	private EditText et_select;
	private BaiduMap mBaiduMap;
	private GeoCoder mSearch = null; // 搜索模块
	/**
	 * Only the geocoder callbacks set these, as text. They stay null until the first successful
	 * result, and the confirm button checks for that.
	 */
	private String address, lat, lng;

	@Override
	public void init() {
		super.init();
		hideTop();
		phone = (String) SharePreferenceUtil.get(this, "phone", "");
		mMapView.showZoomControls(false);// 隐藏zoom键
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(1);
		// 地图点击事件处理
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			/**
			 * 地图单击事件回调函数
			 * 
			 * @param point
			 *            点击的地理坐标
			 */
			public void onMapClick(LatLng point) {
				// Clearing first keeps a single marker on the map. The reverse-geocode result
				// clears again and places the marker at the returned location.
				mBaiduMap.clear();
				OverlayOptions overlayOptions = new MarkerOptions().position(point)
						.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));
				mBaiduMap.addOverlay(overlayOptions);
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
				ReverseGeoCodeOption nameOption = new ReverseGeoCodeOption();
				nameOption.location(point);
				// The asynchronous reply arrives in onGetReverseGeoCodeResult, which fills
				// address, lat and lng.
				mSearch.reverseGeoCode(nameOption);
			}

			/**
			 * 地图内 Poi 单击事件回调函数
			 * 
			 * @param poi
			 *            点击的 poi 信息
			 */
			public boolean onMapPoiClick(MapPoi poi) {
				mBaiduMap.clear();
				LatLng posi = poi.getPosition();
				OverlayOptions overlayOptions = new MarkerOptions().position(posi).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));
				mBaiduMap.addOverlay(overlayOptions);
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(posi));
				ReverseGeoCodeOption nameOption = new ReverseGeoCodeOption();
				nameOption.location(posi);
				mSearch.reverseGeoCode(nameOption);
				// Returning true reports the POI tap as handled.
				return true;
			}
		});

		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 定位初始化
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Requests a fix about every 1000 ms. Each fix updates the location dot, but only the
		// first triggers a lookup, through isFirstLoc.
		option.setScanSpan(1000);
		mLocClient.setLocOption(option);
		mLocClient.start();
		// 初始化搜索模块，注册搜索事件监听
		mSearch = GeoCoder.newInstance();
		/**
		 * 搜索结果回调接口
		 */
		OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

			public void onGetGeoCodeResult(GeoCodeResult result) {
				// On failure a toast is shown and the previous address, lat and lng are kept, so
				// an earlier selection survives a failed search.
				if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
					Toast.makeText(SelectPositionActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
					return;
				}
				// 获取地理编码结果
				mBaiduMap.clear();
				mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
						.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding)));
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
				address = result.getAddress();
				// Concatenation turns the double into text, so 39.915 becomes "39.915". The
				// confirm button saves these strings.
				lat = result.getLocation().latitude + "";
				lng = result.getLocation().longitude + "";
				tv_hospital.setText(address);
			}

			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
				if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
					Toast.makeText(SelectPositionActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
					return;
				}
				// 获取反向地理编码结果
				mBaiduMap.clear();
				mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
						.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding)));
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
				address = result.getAddress();
				lat = result.getLocation().latitude + "";
				lng = result.getLocation().longitude + "";
				tv_hospital.setText(address);
			}
		};
		// One listener handles both kinds of result: forward results from the search button, and
		// reverse results from taps and the first fix.
		mSearch.setOnGetGeoCodeResultListener(listener);
	}

	@Override
	public void onBtnClick(View v) {
		switch (v.getId()) {
		case R.id.ib_select_left:
			finish();
			break;
		case R.id.bt_hospital:
			LogUtil.e("main", "###" + address + "###" + lat + "###" + lng);
			// The callbacks assign all three fields together, so non-null means at least one
			// lookup has succeeded.
			if (address != null && lat != null && lng != null) {
				SharePreferenceUtil.put(this, "latitude", lat);
				SharePreferenceUtil.put(this, "longitude", lng);
				SharePreferenceUtil.put(this, "address.current.choose", address);
				finish();
			} else {
				showToast("请等地图加载好了再选择地址");
			}
			break;
		case R.id.tv_select_search:
			String add = et_select.getText().toString();
			if (!TextUtils.isEmpty(add)) {
				// The empty city string leaves the search unrestricted by city name. The result
				// arrives in onGetGeoCodeResult.
				mSearch.geocode(new GeoCodeOption().city("").address(add));
			} else {
				ToastUtil.showShort(SelectPositionActivity.this, "地址不能为空");
			}

			break;
		default:
			super.onBtnClick(v);
			break;
		}
	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					.direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);
			// The flag makes the zoom to level 18 and the reverse lookup happen only once, so
			// later fixes do not override a spot the user has picked.
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatus.Builder builder = new MapStatus.Builder();
				builder.target(ll).zoom(18.0f);
				mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
				ReverseGeoCodeOption nameOption = new ReverseGeoCodeOption();
				nameOption.location(ll);
				mSearch.reverseGeoCode(nameOption);
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	LocationClient mLocClient;
	boolean isFirstLoc = true;// 是否首次定位

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onDestroy() {
		// 退出时停止定位并销毁搜索模块和地图
		mLocClient.unRegisterLocationListener(myListener);
		mLocClient.stop();
		mSearch.destroy();
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
		super.onDestroy();
	}

	@Override
	public void done(String tag, int code, JSONObject json) {
		super.done(tag, code, json);
		switch (code) {
		// For code 73 from the base class callback, the current address is copied into
		// ReimbursementConstant.ADDRESS before the screen closes. A null address is copied as it
		// is.
		case 73:
			ReimbursementConstant.ADDRESS = address;
			finish();
			break;
		}
	}
}
