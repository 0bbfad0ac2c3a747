/*
 * Confirms a scanned drug by fetching it with the shared Home/Results parameters and showing name,
 * generic name, spec and price. showBlock keeps one of the loading, error and content blocks
 * visible. requestDrug shows loading, and done shows the content, or the error block on a
 * malformed reply. error picks a block by the kind of failure. Tapping net_setting reruns
 * requestDrug, and tapping tv_confirm_num closes the page.
 */
package com.norvania.ybtappcal.activity.top;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.bean.PlacedDataBean;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认药品：按传入的drugNameID、specificationsID、venderID取该药(Home/Results)，显示名称、规格和价格；
 * 取数时显示加载块，网络错误时显示错误块(点击重试)，确认后回到扫码结果页
 */
public class ConfirmActivity extends BaseActivity {
    TextView tv_confirm_name;
    TextView tv_confirm_namefu;
    ImageView tv_title_first;
    TextView tv_confirm_spec;
    TextView tv_confirm_foctory;
    TextView tv_confirm_price;
    TextView tv_confirm_oprice;
    TextView tv_confirm_num;
    XYbtRefreshListView lv_confirm;
    LinearLayout linear_drug;
    LinearLayout linear_loading;
    LinearLayout linear_confirm;
    ImageView loading_image_iv;
    LinearLayout net_error_linear;
    TextView net_setting;

    @Override
    public int getContentViewId() {
        return R.layout.activity_confirm;
    }

    @Override
    protected void init() {
        setTitleName("确认药品");
        net_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the same request after switching back to the loading block.
                requestDrug();
            }
        });
        requestDrug();
    }

    private void requestDrug() {
        showBlock(linear_loading);
        request(DrugDetailActivity.resultsParams(this), 23);
    }

    /** 加载块、错误块、药品信息三者只显示一个 */
    private void showBlock(View block) {
        // The check compares references, so passing any view other than the three blocks hides all
        // of them.
        linear_loading.setVisibility(block == linear_loading ? View.VISIBLE : View.GONE);
        net_error_linear.setVisibility(block == net_error_linear ? View.VISIBLE : View.GONE);
        linear_confirm.setVisibility(block == linear_confirm ? View.VISIBLE : View.GONE);
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        try {
            // A missing data or PlacedData object throws JSONException, which leads to the error
            // block.
            PlacedDataBean drug = JsonUtil.getModle(response.getJSONObject("data").getJSONObject("PlacedData").toString(),
                    PlacedDataBean.class);
            tv_confirm_name.setText(TextUtils.isEmpty(drug.getGoodsName()) ? drug.getName() : drug.getGoodsName());
            tv_confirm_namefu.setText(drug.getName());
            tv_confirm_spec.setText("规格:" + drug.getSpecifications());
            tv_confirm_price.setText("¥" + drug.getPrice());
            showBlock(linear_confirm);
        } catch (JSONException e) {
            e.printStackTrace();
            showBlock(net_error_linear);
        }
    }

    @Override
    public void error(String errorMsg) {
        ErrorResponse response = JsonUtil.getModle(errorMsg, ErrorResponse.class);
        // Network failures show the retry block. Server-side errors still show the content block
        // and toast the server's message.
        if (response.isNetError()) {
            showBlock(net_error_linear);
        } else {
            showBlock(linear_confirm);
            showToast(response.getMsg());
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm_num) {
            finish();
        }
    }
}
