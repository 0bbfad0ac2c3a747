/*
 * Shows one DrugBean from the launching intent: its name, goods name and insurance category go
 * into three TextViews that @InjectView binds from the layout, and init needs them in place before
 * it runs.
 */
package com.norvania.ybtappcal.activity.remoteReimbursement;

import android.widget.TextView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.DrugBean;

/**
 * 非北京参保的异地报销详情：显示传入的药品（key.drugbean）及其在参保省的医保类别
 */
@InjectLayer(parent = R.id.ll_content, value = R.layout.field_activity_reimbursement_utils, isTitle = false, isFull = false)
public class FieldReimbursementDetailsActivity extends BaseActivity {
    @InjectView(R.id.activity_reimbursement_utils_drugs_name)
    private TextView nameTextView;
    @InjectView(R.id.activity_reimbursement_utils_brand)
    private TextView brandTextView;
    @InjectView(R.id.activity_reimbursement_utils_drugs_reimbursement)
    private TextView reimbursementTextView;

    @Override
    public void init() {
        super.init();
        setTitleName("报销详情");
        // getSerializableExtra gives null when the intent has no "key.drugbean" extra, and an
        // extra of another type fails this cast.
        DrugBean drugBean = (DrugBean) getIntent().getSerializableExtra("key.drugbean");
        if (drugBean != null) {
            nameTextView.setText(drugBean.getName());
            brandTextView.setText(drugBean.getGoodsName());
            // String concatenation turns a null category into the text "null" after the label.
            reimbursementTextView.setText("医保类别:" + drugBean.getyType());
        }
    }
}
