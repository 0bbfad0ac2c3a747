/*
 * Shows a single-choice wheel picker for one of four lists, chosen by the "select_pos" extra: 1 is
 * insured city, 2 is insurance type, 3 is treatment city, and any other value is hospital level.
 * onCreate picks the insurance name and code arrays by the "city" extra, fills the wheel, and
 * shows its first item in tv_values. onChanged copies each new wheel selection into tv_values and,
 * for pos 2, keeps its index. The toolbar finish item posts a YidiSelectEvent with pos and the
 * shown text, plus the matching code for pos 2, then closes the screen.
 */
package com.norvania.ybtappcal.ui;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.YidiSelectEvent;
import com.norvania.ybtappcal.bean.ProvinceModel;
import com.norvania.ybtappcal.commons.utils.XmlParserHandler;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.widget.wheelview.OnWheelChangedListener;
import com.norvania.ybtappcal.widget.wheelview.WheelView;
import com.norvania.ybtappcal.widget.wheelview.adapters.ArrayWheelAdapter;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 城市、参保类型、医院等级单选
 */
public class YidiSelectActivity extends AppCompatActivity implements OnWheelChangedListener {

    private Toolbar mToolbar;
    private TextView mTitleTx;

    private WheelView wheelView;

    /**
     * 所有省的数据
     */
    private String[] mProvinceDatas;
    /**
     * Hospital levels are fixed in code rather than read from resources.
     */
    private String[] mHosLevel = {"一级医院", "二级医院", "三级医院"};
    /**
     * mCanbao and mCanbaoCode are parallel: index i of one pairs with index i of the other, so
     * each resource pair must match in order and length.
     */
    private String[] mCanbao;
    private String[] mCanbaoCode;

    private TextView tv_type;
    private TextView tv_values;

    /**
     * 当前省的名称
     */
    private String mCurrentProviceName;

    private int pos;
    /**
     * Index of the last insurance type chosen on the wheel; it starts at 0, matching the initial
     * mCanbao[0] text.
     */
    private int ybtype_code;

    private String city;

    /**
     * Handles the toolbar menu; only the finish item posts a result, and every item returns true
     * as handled.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.finish:
                    if (pos == 1) {
                        EventBus.getDefault().post(new YidiSelectEvent(pos, tv_values.getText().toString()));
                    } else if (pos == 2) {
                        // Sends the code paired with the shown type; with the wheel at index 2,
                        // mCanbao[2] and mCanbaoCode[2] are posted together.
                        EventBus.getDefault().post(new YidiSelectEvent(pos, tv_values.getText().toString(), mCanbaoCode[ybtype_code]));
                    } else if (pos == 3) {
                        EventBus.getDefault().post(new YidiSelectEvent(pos, tv_values.getText().toString()));
                    } else {
                        EventBus.getDefault().post(new YidiSelectEvent(pos, tv_values.getText().toString()));
                    }
                    // finish is overridden below, so this exit also plays the closing animation.
                    finish();
                    break;
            }
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yidi_select);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTx = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.drawable.back1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置工具栏右侧菜单点击事件
        mToolbar.setOnMenuItemClickListener(onMenuItemClick);
        // A missing extra gives -1, which falls to the hospital-level branch.
        pos = getIntent().getIntExtra("select_pos", -1);
        city = getIntent().getStringExtra("city");
        // A null city or "北京市" uses the first name and code arrays; any other city uses the
        // alternate pair.
        if (city == null || city.equals("北京市")) {
            mCanbao = getResources().getStringArray(R.array.canbaoleixing);
            mCanbaoCode = getResources().getStringArray(R.array.canbaoleixingcode);
        } else {
            mCanbao = getResources().getStringArray(R.array.canbaoleixing3);
            mCanbaoCode = getResources().getStringArray(R.array.canbaoleixingcode3);
        }
        mProvinceDatas = getResources().getStringArray(R.array.canbao_city);
        //初始化视图
        tv_type = (TextView) findViewById(R.id.tv_select_type);
        tv_values = (TextView) findViewById(R.id.tv_select_value);
        wheelView = (WheelView) findViewById(R.id.id_province);
        wheelView.addChangingListener(this);
        String title = "";
        if (pos == 1) {
            title = "参保城市";
            // The initial text is set by hand because onChanged fires only when the wheel moves,
            // so an untouched wheel would otherwise post empty text.
            tv_values.setText(mProvinceDatas[0]);
            wheelView.setViewAdapter(new ArrayWheelAdapter<String>(this, mProvinceDatas));
        } else if (pos == 2) {
            title = "参保类型";
            tv_values.setText(mCanbao[0]);
            wheelView.setViewAdapter(new ArrayWheelAdapter<String>(this, mCanbao));
        } else if (pos == 3) {
            title = "就诊城市";
            tv_values.setText(mProvinceDatas[0]);
            wheelView.setViewAdapter(new ArrayWheelAdapter<String>(this, mProvinceDatas));
        } else {
            title = "医院等级";
            tv_values.setText(mHosLevel[0]);
            wheelView.setViewAdapter(new ArrayWheelAdapter<String>(this, mHosLevel));
        }
        tv_type.setText(title);
        mTitleTx.setText(title);
        // 设置可见条目数量
        wheelView.setVisibleItems(7);

    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Branches mirror those in onCreate, so newValue indexes the same array the wheel
        // displays.
        if (pos == 1) {
            tv_values.setText(mProvinceDatas[newValue]);
        } else if (pos == 2) {
            tv_values.setText(mCanbao[newValue]);
            ybtype_code = newValue;
        } else if (pos == 3) {
            tv_values.setText(mProvinceDatas[newValue]);
        } else {
            tv_values.setText(mHosLevel[newValue]);
        }
    }

    /**
     * 解析省市区的XML数据
     */

    private void initProvinceDatas() {
        // Reads province_data.xml from assets with a SAX parser and XmlParserHandler, fills
        // mProvinceDatas with each province name in file order, and sets mCurrentProviceName to
        // the first; any Throwable is printed and leaves the fields as they were.
        List<ProvinceModel> provinceList = null;
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            provinceList = handler.getDataList();
            // 初始化默认选中的省
            if (provinceList != null && !provinceList.isEmpty()) {
                mCurrentProviceName = provinceList.get(0).getName();
            }
            mProvinceDatas = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinceList.get(i).getName();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_yidi_select, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttp requests tagged with this activity so their callbacks do not run after it
        // is destroyed.
        OkHttpClientManager.cancelTag(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the closing animation on every finish path, both back navigation and the menu
        // finish item.
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }
}
