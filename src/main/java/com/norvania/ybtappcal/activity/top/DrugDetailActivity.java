/*
 * Fetches one drug with the Home/Results request and shows its names, spec, insurance category and
 * reimbursement notes. resultsParams is static and reads the drugNameID, specificationsID and
 * venderID extras from whatever activity it is given. ConfirmActivity and
 * ReimbursementDetailsActivity reuse it the same way. done parses data.PlacedData and shows a
 * toast when the reply lacks it.
 */
package com.norvania.ybtappcal.activity.top;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.PlacedDataBean;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药品详情：按传入的drugNameID、specificationsID、venderID取该药(Home/Results)，显示名称、规格、医保类别和报销说明
 */
@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_drug_detail, isFull = false, isTitle = false)
public class DrugDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_drug_detail_name)
    private TextView tv_drug_detail_name;
    @InjectView(R.id.tv_drug_detail_nickname)
    private TextView tv_drug_detail_nickname;
    @InjectView(R.id.tv_drug_detail_spec)
    private TextView tv_drug_detail_spec;
    @InjectView(R.id.tv_drug_detail_level)
    private TextView tv_drug_detail_level;
    @InjectView(R.id.tv_drug_detail_info)
    private TextView tv_drug_detail_info;

    @Override
    public void init() {
        super.init();
        setTitleName("药品详情");
        // Request code 23 is the same code the other Home/Results callers use.
        request(resultsParams(this), 23);
    }

    /** 按传入的drugNameID、specificationsID、venderID取该药的Home/Results参数，没有传入的id按空串发送 */
    public static Map<String, String> resultsParams(Activity activity) {
        Intent intent = activity.getIntent();
        Map<String, String> params = new HashMap<>();
        params.put("app", "Home");
        params.put("class", "Results");
        // The sign is the 32-character MD5 of a fixed string, so it is the same on every call.
        params.put("sign", MD5ChangeUtile.Md5_32("HomeResultsYOUR_API_SECRET"));
        params.put("code", "");
        params.put("DrugNameID", extra(intent, "drugNameID"));
        params.put("VenderID", extra(intent, "venderID"));
        params.put("SpecificationsID", extra(intent, "specificationsID"));
        params.put("pageIndex", "0");
        // ybtype comes from the stored "typejob" preference and defaults to
        // ScanResultActivity.VAL_DEFAULT_TYPE_JOB. phone defaults to an empty string.
        params.put("ybtype", (String) SharePreferenceUtil.get(activity, "typejob", ScanResultActivity.VAL_DEFAULT_TYPE_JOB));
        params.put("phone", (String) SharePreferenceUtil.get(activity, "phone", ""));
        return params;
    }

    private static String extra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        // A null extra becomes "", so every id key is always present in the request.
        return value == null ? "" : value;
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        // super.done runs before parsing, so the base handling happens even when parsing fails.
        super.done(msg, what, response);
        try {
            PlacedDataBean drug = JsonUtil.getModle(response.getJSONObject("data").getJSONObject("PlacedData").toString(),
                    PlacedDataBean.class);
            // The goods name is the title, falling back to the generic name when it is empty. The
            // generic name is also shown on the next line.
            tv_drug_detail_name.setText(TextUtils.isEmpty(drug.getGoodsName()) ? drug.getName() : drug.getGoodsName());
            tv_drug_detail_nickname.setText(drug.getName());
            tv_drug_detail_spec.setText("规格:" + drug.getSpecifications());
            tv_drug_detail_level.setText("医保类别:" + drug.getDrugType());
            tv_drug_detail_info.setText(drug.getBaoxiao());
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "获取药品详情失败", Toast.LENGTH_SHORT).show();
        }
    }
}
