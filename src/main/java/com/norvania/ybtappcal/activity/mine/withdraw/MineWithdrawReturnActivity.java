/*
 * Shows the cash-back screen. init sets the title, labels the balance by the "type" extra, shows
 * an empty-records notice and gives the list a vertical layout.
 */
package com.norvania.ybtappcal.activity.mine.withdraw;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;

/**
 * 返现余额与返现记录；type为2时是扫码赚钱的奖励
 */
public class MineWithdrawReturnActivity extends BaseActivity {

    RecyclerView recyclerview;
    TextView tvType;
    TextView tvReturnBalanceRise;
    TextView tvReturnBalance;
    TextView tvReturnNotice;
    RelativeLayout relTop;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_withdraw_return;
    }

    @Override
    protected void init() {
        setTitleName("我的返现");
        int type = getIntent().getIntExtra("type", 0);
        // Only type 2 picks the scan-to-earn label. A missing extra reads as 0 and, like any other
        // value, shows the purchase cash-back label.
        tvType.setText(type == 2 ? "扫码赚钱奖励" : "购药返现");
        tvReturnNotice.setText("暂无返现记录");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
