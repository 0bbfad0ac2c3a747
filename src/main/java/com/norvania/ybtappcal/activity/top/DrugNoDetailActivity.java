/*
 * Shows a drug that has no catalog details, using the name, goods name and barcode of the DrugBean
 * passed under "drugBean". Any click that reaches onViewClicked closes the page.
 */
package com.norvania.ybtappcal.activity.top;

import android.view.View;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.bean.DrugBean;

/**
 * 医保目录里查不到详情的药品：显示扫码查到的名称和条码，可返回重新扫码
 */
public class DrugNoDetailActivity extends BaseActivity {
    TextView tv_drug_detail_name;
    TextView tv_drug_detail_nickname;
    TextView tv_drug_detail_vender;
    TextView tv_desc_drug;
    TextView empty_drug_recomment;

    @Override
    public int getContentViewId() {
        return R.layout.activity_drug_no_detail;
    }

    @Override
    protected void init() {
        setTitleName("药品信息");
        // The caller must pass this extra, because its fields are read directly without a null
        // check.
        DrugBean drugBean = (DrugBean) getIntent().getSerializableExtra("drugBean");
        tv_drug_detail_name.setText(drugBean.getName());
        tv_drug_detail_nickname.setText(drugBean.getGoodsName());
        tv_drug_detail_vender.setText("条形码:" + drugBean.getCode());
    }

    public void onViewClicked(View view) {
        finish();
    }
}
