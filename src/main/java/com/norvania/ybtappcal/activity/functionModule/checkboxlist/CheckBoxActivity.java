/*
 * Builds a demo multi-select list screen. Init fills forty rows, each holding the same image
 * address and a text with its row number, then gives them to CheckBoxListAdapter and attaches that
 * adapter to the list view. The two buttons then read the adapter's checked state and show, in a
 * long toast, either the checked row indices or the checked count.
 */
package com.norvania.ybtappcal.activity.functionModule.checkboxlist;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@InjectLayer(value = R.layout.simple_checkboxlist_main, parent = R.id.ll_content)
public class CheckBoxActivity extends BaseActivity {

    @InjectView
    private ListView checkboxlist_listview;
    @InjectView
    private Button checkboxlist_button_checkList, checkboxlist_button_checkAllNum;

    private CheckBoxListAdapter adapter;

    @Override
    public void init() {
        super.init();
        initData();
    }

    private void initData() {
        List<Map<String, String>> mDatas = new ArrayList<Map<String, String>>();
        for (int i = 0; i < 40; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("uri", "http://d.hiphotos.baidu.com/image/pic/item/c9fcc3cec3fdfc0389d07a7ed13f8794a5c2264f.jpg");
            map.put("content", "我是第" + i + "行");
            mDatas.add(map);
        }

        // The adapter builds its per-row check state from this list when it is constructed, so all
        // forty rows are added before this call.
        adapter = new CheckBoxListAdapter(this, mDatas, R.layout.simple_checkboxlist_view);
        checkboxlist_listview.setAdapter(adapter);
    }

    @Override
    public void onBtnClick(View view) {
        // Only the two list buttons are handled here; any other id falls through to BaseActivity's
        // own handling.
        switch (view.getId()) {
            case R.id.checkboxlist_button_checkList:
                // getCheckIn returns the indices as strings, so with rows 0 and 3 checked the
                // toast text ends in [0, 3].
                ToastUtil.showLong(this, "选中的列表行号:" + adapter.getCheckIn().toString());
                break;
            case R.id.checkboxlist_button_checkAllNum:
                ToastUtil.showLong(this, "选中总数：" + adapter.getCheckNum());
                break;

            default:
                super.onBtnClick(view);
                break;
        }
    }
}
