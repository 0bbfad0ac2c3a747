/*
 * Shows a drug passed as "key.drugbean" with its insurance category, then fetches its price and
 * manufacturer with the same Home/Results request that DrugDetailActivity builds. resultsParams
 * reads the ids from this activity's intent, so init first copies the drug's ids into that intent.
 * done fills price and vendor from data.PlacedData when it is present. onViewClicked closes the
 * page or toggles the conditions text.
 */
package com.norvania.ybtappcal.activity.remoteReimbursement;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.activity.top.DrugDetailActivity;
import com.norvania.ybtappcal.bean.DrugBean;
import com.norvania.ybtappcal.bean.PlacedDataBean;
import com.norvania.ybtappcal.constant.ReimbursementConstant;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.view.WaveProgressView;
import com.norvania.ybtappcal.widget.RiseNumberTextView;

import org.json.JSONObject;

/**
 * 北京参保的异地报销详情：显示传入的药品（key.drugbean）及其医保类别，价格和厂家按药品详情(Home/Results)取
 */
public class ReimbursementDetailsActivity extends BaseActivity {
    ScrollView scrollAll;
    ImageButton sresultTitlebarLeft;
    TextView sresultTitlebarContent;
    ImageView sresultTitlebarContentIv;
    ImageButton sresultTitlebarRight;
    RelativeLayout sresultTitlebarRelative;
    ImageView imgDrug, imgDrugType, imgZifei, imgYy, roundLeftYy, roundRightYy, imgSq, roundLeftSq, roundRightSq;
    TextView tvDrugName, tvPrice, tvVender, tvBaoxiao, tvBalanceOldYy, tvBalanceNewYy, tvBalanceOldSq, tvBalanceNewSq;
    WaveProgressView waveHosiptal, waveCommunity;
    RiseNumberTextView tvReturnYy, tvReturnSq;
    FrameLayout frameYy, frameSq;
    LinearLayout linHosptial, linShequ, linConditions, popLinearTop;
    TextView tvConditionsVisibility, tvConditions, tvMore, tvSeeHospital;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reimbursement_details;
    }

    @Override
    protected void init() {
        setTitleName("报销详情");
        sresultTitlebarContent.setText(ReimbursementConstant.CITY_REIM_INSURANCE);
        DrugBean drugBean = (DrugBean) getIntent().getSerializableExtra("key.drugbean");
        if (drugBean != null) {
            // The goods name is preferred, and the generic name is used only when the goods name
            // is empty.
            tvDrugName.setText(TextUtils.isEmpty(drugBean.getGoodsName()) ? drugBean.getName() : drugBean.getGoodsName());
            tvBaoxiao.setText("医保类别:" + drugBean.getyType());
            // These extras must be set before resultsParams runs, because it builds DrugNameID,
            // SpecificationsID and VenderID from this intent. Ids left null are sent as empty
            // strings.
            getIntent().putExtra("drugNameID", drugBean.getDrugNameID()).putExtra("specificationsID", drugBean.getSpecificationsID())
                    .putExtra("venderID", drugBean.getVenderID());
            // Without a drug extra no request is sent, so price and vendor keep their layout text.
            request(DrugDetailActivity.resultsParams(this), 23);
        }
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        JSONObject placedData = data == null ? null : data.optJSONObject("PlacedData");
        // A reply without data or data.PlacedData leaves price and vendor unchanged instead of
        // failing.
        if (placedData == null) {
            return;
        }
        PlacedDataBean drug = JsonUtil.getModle(placedData.toString(), PlacedDataBean.class);
        tvPrice.setText("¥" + drug.getPrice());
        tvVender.setText(drug.getVender());
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_more:
                // Each tap on "more" flips the conditions text between visible and gone.
                tvConditions.setVisibility(tvConditions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
