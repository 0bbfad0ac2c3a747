/*
 * Shows either the general reimbursement notes or, when an "other" extra is given, that text under
 * the title "备注".
 */
package com.norvania.ybtappcal.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.utils.TextUtil;

/**
 * 医保说明：带"other"时显示该药品的备注，否则显示报销类别的说明
 */
public class ShuomingActivity extends Base2Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuoming);
        String other = getIntent().getStringExtra("other");
        TextView tv_shuoming = (TextView) findViewById(R.id.tv_shuoming);
        // If "other" is missing or empty by TextUtil.isNull, the fixed string resource is shown.
        if (TextUtil.isNull(other)) {
            mTitleTx.setText("医保说明");
            tv_shuoming.setText(R.string.yibao_shuoming);
        } else {
            mTitleTx.setText("备注");
            tv_shuoming.setText(other);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The same exit animation as CitySelectActivity.
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }
}
