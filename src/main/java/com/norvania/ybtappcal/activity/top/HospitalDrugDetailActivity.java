/*
 * Shows one drug's price at one hospital or community clinic, taken from two serialized extras,
 * "key.hospitalbean" and "key.placeddatabean". init reads both extras directly, so both are
 * required.
 */
package com.norvania.ybtappcal.activity.top;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.bean.HospitalBean;
import com.norvania.ybtappcal.bean.PlacedDataBean;
import com.norvania.ybtappcal.view.StarBar;

import ybt.library.indicator.indicator.PageIndicatorView;

/**
 * 某医院(社区)里的这一药品：药名、该院价格、医院名称和距离
 */
public class HospitalDrugDetailActivity extends BaseActivity {
    TextView tv_drugs_detail_drugname;
    TextView tv_drugs_detail_scanname;
    TextView tv_drugs_detail_drug_pay;
    TextView tv_drugs_detail_hospital;
    TextView tv_drugs_detail_hospital_level;
    TextView tv_drugs_detail_hospital_distance;
    TextView tv_drugs_detail_hospital_commonitypoint;
    TextView tv_drugs_detail_hospital_star;
    StarBar hc_fuwutaidu_comment_star_first;
    LinearLayout detail_vp_bottom_linear;
    ViewPager detail_vp;
    PageIndicatorView detail_vp_indicator;

    @Override
    public int getContentViewId() {
        return R.layout.activity_detail_hospitaldrug;
    }

    @Override
    protected void init() {
        setTitleName("药品价格");
        HospitalBean hospital = (HospitalBean) getIntent().getSerializableExtra("key.hospitalbean");
        PlacedDataBean drug = (PlacedDataBean) getIntent().getSerializableExtra("key.placeddatabean");
        // The goods name is preferred, and the generic name is used when it is empty. The generic
        // name and spec follow on the next line, separated by two spaces.
        tv_drugs_detail_drugname.setText(TextUtils.isEmpty(drug.getGoodsName()) ? drug.getName() : drug.getGoodsName());
        tv_drugs_detail_scanname.setText(drug.getName() + "  " + drug.getSpecifications());
        tv_drugs_detail_drug_pay.setText("¥" + hospital.getPrice());
        tv_drugs_detail_hospital.setText(hospital.getName());
        // typeAddress 0 is labelled hospital, and every other value is labelled community.
        tv_drugs_detail_hospital_level.setText(hospital.getTypeAddress() == 0 ? "医院" : "社区");
        // The distance string is parsed, divided by 1000 and shown to one decimal, e.g. "3400"
        // becomes "3.4km". The decimal separator follows the default locale, and a non-numeric
        // string throws NumberFormatException.
        tv_drugs_detail_hospital_distance.setText(String.format("%.1fkm", Double.parseDouble(hospital.getDistance()) / 1000));
    }

    public void onViewClicked(View view) {
        // Only the close icon finishes the page.
        if (view.getId() == R.id.iv_drugs_detail_finash) {
            finish();
        }
    }
}
