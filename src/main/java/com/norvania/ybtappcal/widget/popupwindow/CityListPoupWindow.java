/*
 * Shows a screen-wide drop-down window that lists cities loaded from a remote service and reports
 * the city the user picks. The constructor builds the view and at once posts the city-list
 * request. The answer comes back through done, which passes the parsed cities to reload; reload
 * rebuilds the list and sets up item clicks. Picking one fixed city updates views that belong to
 * the host activity and calls the refresh listener. Any other pick is returned to the host
 * activity as its result, and the activity finishes. Either way, the chosen name is also stored in
 * a shared static field.
 */
package com.norvania.ybtappcal.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.functionModule.citylist.ContactItemInterface;
import com.norvania.ybtappcal.activity.functionModule.citylist.ContactListAdapter;
import com.norvania.ybtappcal.activity.functionModule.citylist.ContactListViewImpl;
import com.norvania.ybtappcal.activity.functionModule.citylist.pinyin.PinYin;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.bean.CityBean;
import com.norvania.ybtappcal.constant.ReimbursementConstant;
import com.norvania.ybtappcal.inter.OnRefreshListener;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.LogUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.view.progressbar.LoadingProgressBar;
import com.norvania.ybtappcal.volley.BaseService;
import com.norvania.ybtappcal.volley.ServiceResponseCallback;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.norvania.ybtappcal.widget.dialog.ProDialoging;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The window is its own service callback, so both the success path (done) and the failure path
 * (error) come back to this object.
 */
public class CityListPoupWindow extends PopupWindow implements View.OnClickListener, ServiceResponseCallback {
	private Activity mContext;
	private View conentView;
	private LoadingProgressBar toastDialog;
	private ProDialoging progressDialog;
	private LinearLayout titleLinearLayout;
	private LinearLayout cityLinearLayout;
	private TextView addressTextView;
	public BaseService httpRequest;
	private String city ;
	/**接口回调监听 */
	private OnRefreshListener listener;
	private TextView cityTextView;


	/**
	 * 接口回调监听
	 * 
	 * @param listener
	 */
	public void setListener(OnRefreshListener listener) {
		this.listener = listener;
	}
	/**
	 * The three views passed in belong to the host screen and are changed only when the fixed city
	 * is picked. city is shown at the top of the list as the current city.
	 */
	public CityListPoupWindow(Activity context,TextView addressTextView,LinearLayout cityLinearLayout,LinearLayout titleLinearLayout,String city) {
		super();
		mContext = context;
		if (null == this.httpRequest) {
			this.httpRequest = new BaseService();
		}
		this.cityLinearLayout = cityLinearLayout;
		this.titleLinearLayout = titleLinearLayout;
		this.addressTextView = addressTextView;
		this.city = city;
		
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(
				R.layout.poupwindow_city_list, null);
		context.getWindowManager().getDefaultDisplay().getHeight();
		// The width comes from the default display so the window spans the screen. The height
		// follows the content.
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		this.setContentView(conentView);
		
		this.setWidth(w);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		
		ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.white));
		this.setBackgroundDrawable(dw);
		progressDialog = new ProDialoging(context);
		toastDialog = new LoadingProgressBar(context);
		
		// dList must exist before the request is sent, because reload clears and refills it when
		// the answer arrives.
		dList=new ArrayList<CityBean>();
		requestHospital();
		
		cityTextView = (TextView) conentView.findViewById(R.id.tv_city);
		cityTextView.setText(city);
		
	}   
	public void showToast(String msg) {
		ToastUtil.showShort(mContext, msg);
	}
	/**
	 * Every request goes to the same endpoint. what is passed back to done, so each answer can be
	 * routed by its request code.
	 */
	public void request(Map<String, String> params, int what) {
        LogUtil.showLog("AppURL：http://api.service.example/api");
        LogUtil.showLog("Params：" + params.toString());
        httpRequest.postMap("http://api.service.example/api", this, params, what);
    }
	
	/**
	 * Calling this while the window is showing dismisses it instead. The x offset is half the
	 * anchor's layout width: for example, a width of 200 moves the window 100 right and 18 down. A
	 * WRAP_CONTENT anchor (-2) gives -1.
	 */
	public void showPopupWindow(View parent) {
		 if (!this.isShowing()) {
	            this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 18);
	        } else {
	            this.dismiss();
	        }		
	}
	@Override
	public void onClick(View v) {
	}
    /**
     * Adapts a city name to a list row. The name is the display text, and its pinyin is the index
     * key.
     */
    public class CityItem implements ContactItemInterface {
        private String nickName;
        private String fullName;

        public CityItem(String nickName, String fullName) {
            this.nickName = nickName;
            this.setFullName(fullName);
        }

        @Override
        public String getItemForIndex() {
            return fullName;
        }

        @Override
        public String getDisplayInfo() {
            return nickName;
        }
        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }
    
    /**
     * Rebuilt on each reload. Click positions index into this list, so it must match the adapter's
     * data.
     */
    List<ContactItemInterface> contactList;
    
    /*
     * Builds the list items from the loaded cities, indexed by pinyin.
     */
    public List<ContactItemInterface>getSampleContactList() {
        // Makes one item per bean, in the order the service returned them; nothing is sorted here.
        List<ContactItemInterface> list = new ArrayList<>();
        for (int i = 0; i < dList.size(); i++) {
        	CityBean cityBean =dList.get(i);
        	String regionName=cityBean.getRegion_name();
			list.add(new CityItem(regionName, PinYin.getPinYin(regionName)));
		}
        return list;
    }
	List<CityBean> dList;
	@Override
	public void done(String msg, int what, JSONObject response) {
		toastDialog.dismiss();
		if(TextUtils.isEmpty(response.toString())){
			this.showToast("网络加载失败");
		}else{
			switch (what) {
			case 43:
				Type type = new TypeToken<ArrayList<CityBean>>() {
				}.getType();
				// Reads the response's data array as CityBean objects.
				List<CityBean> list = JsonUtil.getListModle(response.toString(), "data", type);
				reload(list);
				toastDialog.dismiss();
				break;
			}
			Log.i("devlog", ""+response);
		}
	}
	
	private void reload(List<CityBean> list) {
		// An empty result leaves the previous list and adapter unchanged.
		if(!list.isEmpty()){
			if(!dList.isEmpty()){
				dList.clear();
			}
			
			dList.addAll(list);
			contactList = getSampleContactList();
			final ContactListAdapter adapter = new ContactListAdapter(mContext,R.layout.simple_citylist_item,contactList);
			final ContactListViewImpl lv_city = (ContactListViewImpl) conentView.findViewById(R.id.lv_city);
			lv_city.setFastScrollEnabled(true);
			lv_city.setAdapter(adapter);
			lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView parent, View v, int position, long id) {
					// position maps straight into contactList because the adapter was built from
					// that list.
					String displayInfo = contactList.get(position).getDisplayInfo();
					ReimbursementConstant.CITY_REIM_INSURANCE = displayInfo;
					// The fixed city keeps the user on the current screen: the host views become
					// visible and listener is notified. This means setListener must be called
					// before any click.
					if(displayInfo.equals("北京市")){
						addressTextView.setText(displayInfo);
						cityLinearLayout.setVisibility(View.VISIBLE);
						titleLinearLayout.setVisibility(View.VISIBLE);
						listener.onRefresh();
					}else{
						// Any other city is sent back to the host activity under key.city.current
						// with the city result code, and the activity is closed.
						Intent intent=new Intent();
						intent.putExtra("key.city.current", displayInfo);
						mContext.setResult(Contants.MSG_RESULT_CODE_CITY_CURRENT, intent);
						mContext.finish();
					}
					dismiss();
				}
			});
			
		}
	}
	
	

	/**
	 * Builds the city-list request. sign is Md5_32 applied to the app and class values joined
	 * together, followed by a fixed key.
	 */
	public void requestHospital() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("app", "User");
		params.put("class", "CityList");
		String uuid = "UserCityList"+"YOUR_API_SECRET";
		uuid = MD5ChangeUtile.Md5_32(uuid);
		params.put("sign", uuid);
		request(params, 43);
	}
	@Override
	public void error(String errorMsg) {
		toastDialog.dismiss();
		this.showToast(JsonUtil.getModle(errorMsg, ErrorResponse.class).getMsg());
	}
	 
}
