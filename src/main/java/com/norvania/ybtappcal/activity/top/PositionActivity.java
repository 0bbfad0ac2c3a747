/*
 * Shows the current city, a located address and the address chosen as current, all read through
 * SharePreferenceUtil, and lets the user adopt the located address as the current one.
 * settingTextToContent fills the three text views and runs from init and again from every
 * onResume, so stored values changed while another screen was open show when this one returns.
 * Tapping the located address copies its stored coordinates into the "latitude" and "longitude"
 * keys and its text into "address.current.choose". The right button opens SelectPositionActivity.
 */
package com.norvania.ybtappcal.activity.top;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.AddressAdapter;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.UsedPositionBean;
import com.norvania.ybtappcal.util.SharePreferenceUtil;

import java.util.ArrayList;

/**
 * 定位
 */
@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_position, isFull = false, isTitle = false)
public class PositionActivity extends BaseActivity {
    @InjectView(R.id.tv_position_title)
    private TextView tv_position_title;// 当前城市名称
    @InjectView(R.id.tv_position_address)
    private TextView tv_position_address;// 地址
    @InjectView(R.id.tv_position_address_current)
    private TextView tv_position_address_current;// 当前地址
    /**
     * city is read from "cityopenois" only while it is empty, so once a non-empty value is loaded,
     * later onResume calls keep showing that first value even if the stored one changes.
     */
    private String city = null;
    private ArrayList<UsedPositionBean> mList;
    private String phone;
    private AddressAdapter adapter;
    private String addressCurrentChoose;

    @Override
    public void init() {
        super.init();
        // The base title bar is hidden because this layout has its own left and right buttons,
        // ib_position_left and ib_position_right, handled in onBtnClick.
        hideTop();
        initLv();
    }

    /**
     * 设置获取的位置到显示区域
     */
    private void initLv() {
        settingTextToContent();
    }

    private void settingTextToContent() {
        // 当前城市
        if (TextUtils.isEmpty(city)) {
            city = (String) SharePreferenceUtil.get(this, "cityopenois", "");
        }
        tv_position_title.setText(city);
        // 获取的地址
        String address = (String) SharePreferenceUtil.get(this, "positionaddress", "");
        tv_position_address.setText("" + address);
        // 当前地址
        addressCurrentChoose = (String) SharePreferenceUtil.get(this, "address.current.choose", address);
        tv_position_address_current.setText("" + addressCurrentChoose);
    }

    @Override
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.ib_position_left:
                finish();
                break;
            case R.id.ib_position_right:
                openActivity(SelectPositionActivity.class);
                break;
            case R.id.tv_position_address:
                // 取出存储的地址信息并赋值
                final String ss = (String) SharePreferenceUtil.get(this, "positionaddress", "");
                // Coordinates come from the located-position keys, so the current choice always
                // pairs the located address with its own latitude and longitude.
                String la = (String) SharePreferenceUtil.get(this, "positionlat", "");
                String lo = (String) SharePreferenceUtil.get(this, "positionlng", "");
                SharePreferenceUtil.put(this, "latitude", la);
                SharePreferenceUtil.put(this, "longitude", lo);
                // Storing the choice here is what makes settingTextToContent show the same address
                // on the next resume.
                SharePreferenceUtil.put(this, "address.current.choose", ss);
                tv_position_address_current.setText(ss);
                break;
            default:
                super.onBtnClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every return picks up any city or address saved while
        // SelectPositionActivity or another screen was in front.
        settingTextToContent();
    }
}
