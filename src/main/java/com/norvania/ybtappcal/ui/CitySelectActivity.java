/*
 * Lets the user choose an insured city on a wheel filled from R.array.canbao_city. The label above
 * the wheel follows its current item, and the button reads that label. If the "gr" extra is
 * present, the city goes back through an AddCityEvent and the screen closes. Otherwise the
 * registration extras are forwarded to SelectCanBaoClassActivity with the chosen city.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.AddCityEvent;
import com.norvania.ybtappcal.commons.Constants;
import com.norvania.ybtappcal.utils.AppManager;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.widget.wheelview.OnWheelChangedListener;
import com.norvania.ybtappcal.widget.wheelview.WheelView;
import com.norvania.ybtappcal.widget.wheelview.adapters.ArrayWheelAdapter;

import de.greenrobot.event.EventBus;

/**
 * 选择参保城市：有"gr"时把城市通过AddCityEvent带回个人中心，否则带着注册信息进入参保类型
 */
public class CitySelectActivity extends ActionBarActivity implements OnWheelChangedListener {
    private TextView tv_city;
    private WheelView wheel_city;
    private String[] mCity;
    /**
     * Only its presence matters: non-null selects the return-city mode.
     */
    private String gr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        AppManager.getAppManager().addActivity(this);
        gr = getIntent().getStringExtra("gr");
        mCity = getResources().getStringArray(R.array.canbao_city);

        LinearLayout lin_top = (LinearLayout) findViewById(R.id.titlebar_ll);
        // Sets the title bar height to Constants.TitleBarHeight in dp, converted to pixels for
        // this screen.
        lin_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenSizeUtil.dip2px(this, Constants.TitleBarHeight)));
        TextView tv_title = (TextView) findViewById(R.id.title_tv);
        TextView tv_next = (TextView) findViewById(R.id.over);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("参保城市");
        // The same button reads "完成" in return mode and "下一步" in registration mode.
        tv_next.setText(gr != null ? "完成" : "下一步");
        tv_next.setTextSize(18f);

        tv_city = (TextView) findViewById(R.id.tv_city);
        // Before any scroll the label shows the first entry, so pressing the button at once
        // submits that city.
        tv_city.setText(mCity[0]);
        wheel_city = (WheelView) findViewById(R.id.id_city);
        // The listener is added before the adapter and visible count are set; each change updates
        // the label through onChanged.
        wheel_city.addChangingListener(this);
        wheel_city.setViewAdapter(new ArrayWheelAdapter<String>(this, mCity));
        wheel_city.setVisibleItems(7);

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city is read from the label rather than the wheel, so it is whatever
                // onChanged last wrote.
                String city = tv_city.getText().toString().trim();
                if (gr != null) {
                    // Subscribers of AddCityEvent get the city, and this screen closes with the
                    // exit animation from finish.
                    EventBus.getDefault().post(new AddCityEvent(city));
                    finish();
                } else {
                    // This screen stays open, so back from the next step returns here.
                    Intent intent = new Intent(CitySelectActivity.this, SelectCanBaoClassActivity.class);
                    // Passes on the SEX, YEAR, phonenum, password and nickName extras received
                    // from the previous step, and adds CITY.
                    intent.putExtra("SEX", getIntent().getStringExtra("SEX"));
                    intent.putExtra("YEAR", getIntent().getStringExtra("YEAR"));
                    intent.putExtra("CITY", city);
                    intent.putExtra("phonenum", getIntent().getStringExtra("phonenum"));
                    intent.putExtra("password", getIntent().getStringExtra("password"));
                    intent.putExtra("nickName", getIntent().getStringExtra("nickName"));
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        });
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the current item from wheel_city rather than newValue; it is the only wheel with
        // this listener, so both give the same index.
        tv_city.setText(mCity[wheel_city.getCurrentItem()]);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the toolbar back and the return-city path, uses this slide-out
        // animation.
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }
}
