package com.norvania.ybtappcal.activity.payment.order;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;

/**
 * 药品下单页：显示传入的药品DKID
 */
public class OrderbyActivity extends BaseActivity {

    @BindView(R.id.tv_goods_name)
    TextView tvGoods;

    @Override
    public int getContentViewId() {
        return R.layout.activity_orderby;
    }

    @Override
    protected void init() {
        setTitleName("药品购买");
        setPageStateView();
        String dkId = getIntent().getStringExtra("DKID");
        if (TextUtils.isEmpty(dkId)) {
            showEmpty("未找到该药品", R.mipmap.image_cache_drug);
        } else {
            tvGoods.setText("药品编号：" + dkId);
            showContent();
        }
    }
}
