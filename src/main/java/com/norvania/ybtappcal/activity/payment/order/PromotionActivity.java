/*
 * Shows an upcoming promotion as a banner image, a coloured date label and a two-column grid of
 * goods. init reads message ids from the intent, sends a read receipt (request 8005) when a
 * message id is present, builds the grid and requests the goods list (request 105). onResume and
 * the retry button request the list again, so a first start sends it twice. done parses the one
 * response into both the banner data and the goods list, and error handles failures of request 105
 * only. Tapping a goods item opens OrderbyActivity with that item's id.
 */
package com.norvania.ybtappcal.activity.payment.order;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.adapter.PromotionAdapter;
import com.norvania.ybtappcal.bean.GoodsListBean;
import com.norvania.ybtappcal.bean.PromotionListBean;
import com.norvania.ybtappcal.constant.HttpConstant;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.TimeUtil;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PromotionActivity extends BaseActivity {

    private static final String TAG = PromotionActivity.class.getSimpleName();

    @BindView(R.id.tv_shadow)
    TextView tvShadow;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    private PromotionAdapter mAdapter;
    /**
     * Replaced, not appended to, by each successful 105 response.
     */
    private List<GoodsListBean> mData=new ArrayList<>();
    private String categoryId;
    /**
     * Sent as IDS; it stays null when the intent has no msg_params extra.
     */
    private String paramsID;
    private String UID,MID;
    /**
     * Banner header data from the latest 105 response.
     */
    private PromotionListBean bean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void init() {
        setTitleName("下期预告");
        setPageStateView();
        showLoading();
        if(!TextUtils.isEmpty(getIntent().getStringExtra("msg_id"))){
            categoryId =   getIntent().getStringExtra("msg_id");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("msg_params"))){
            paramsID =   getIntent().getStringExtra("msg_params");
        }
        // The stored value comes back as an Object, and the "" default makes UID an empty string
        // when no uid is saved.
        UID = SharePreferenceUtil.get(mContext,"uid","").toString();
        MID = getIntent().getStringExtra("MID");
        if(!TextUtils.isEmpty(MID)) requestReadMessage(UID,MID);
        // The adapter must exist before the list request, because done writes the result into
        // mAdapter.
        initRecycler();
        requestMsgDrugList();
    }

    private void initBanner(PromotionListBean bean) {
        String color = "",bgColor="";
        // Each colour field is "hex,alpha". An alpha of 99 or less is zero-padded to two digits
        // and put in front of the hex as its alpha byte, so "FF0000,50" becomes "50FF0000". With
        // no alpha, or an alpha above 99, the hex is used alone, so "FF0000,150" gives "FF0000".
        try {
            String[] colors = bean.getColor().split(",");
            int alpha;
            if(colors.length>1 && (alpha = Integer.parseInt(colors[1]))<=99){
                color = String.format("%02d", alpha)+colors[0];
            }else {
                color = colors[0];
            }

            String[] bgColors = bean.getBgcolor().split(",");
            if(bgColors.length>1 && (alpha = Integer.parseInt(bgColors[1]))<=99){
                bgColor = String.format("%02d", alpha)+bgColors[0];
            }else {
                bgColor = bgColors[0];
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        tvDate.setTextColor(Color.parseColor("#" + color));
        // The cast requires the label's background in the layout to be a GradientDrawable; the
        // colour is set on that shape.
        GradientDrawable drawable = (GradientDrawable) tvDate.getBackground();
        drawable.setColor(Color.parseColor("#" + bgColor));
        String startTime="", endTime="";
        // Only the date part before the space is kept, and it is split on "-", so "Y-M-D hh:mm"
        // becomes "Y年M月D日". The value needs three dash parts or the indexing throws.
        if (!TextUtils.isEmpty(bean.getStime())) {
            bean.setStime(bean.getStime().split(" ")[0]);
            String[] sTimes = bean.getStime().split("-");
            String sYear = sTimes[0] + "年";
            String sMonth = sTimes[1] + "月";
            String sDay = sTimes[2] + "日";
            startTime = sYear + sMonth + sDay;
        }
        if(!TextUtils.isEmpty(bean.getEtime())){
            long eminus = TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), bean.getEtime());
            // When the value returned for the current time and the end time is zero or less, the
            // shadow overlay is shown over the banner.
            if((0)>=eminus){
                tvShadow.setVisibility(View.VISIBLE);
            }else {
                tvShadow.setVisibility(View.GONE);
            }
            // The end time is cut to its date only after the comparison above, so that comparison
            // still sees the full timestamp.
            bean.setEtime(bean.getEtime().split(" ")[0]);
            String[] eTimes = bean.getEtime().split("-");
           String eYear = eTimes[0] + "年";
            String eMonth = eTimes[1] + "月";
            String eDay = eTimes[2] + "日";
            endTime = eYear + eMonth + eDay;
        }

        // With no end time the label reads the start date plus "正式开抢"; otherwise it reads
        // "start-end".
        String s =TextUtils.isEmpty(bean.getEtime())? (startTime + "正式开抢") : startTime + "-" + endTime;
        tvDate.setText(s);
        // An empty banner URL is passed as null, so only the fallback promotion image is shown.
        Picasso.with(mContext).load(TextUtils.isEmpty(bean.getBanner()) ? null : bean.getBanner()).error(R.mipmap.icon_promotion_empty).placeholder(R.mipmap.icon_promotion_empty).into(imgBanner);

    }

    private void initRecycler() {
        mAdapter = new PromotionAdapter(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // A tapped item's id is passed to the order screen under the key "DKID".
        mAdapter.setOnPromotionListener(new PromotionAdapter.PromotionListener() {
            @Override
            public void onItem(String dkID) {
                Bundle bundle = new Bundle();
                bundle.putString("DKID",dkID);
                openActivity(OrderbyActivity.class,bundle);
            }
        });

    }
    private void requestReadMessage(String id,String mid) {
        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Ucenter");
        params.put(HttpConstant.PARAM_KEY_CLASS, "ReadMessage");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.UCENTER_MESSAGE_READ_SIGN);
        params.put("UID", id);
        params.put("MID", mid);
        // The 8005 reply is only logged in done.
        request(params, 8005);
    }

    private void requestMsgDrugList() {
        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Ucenter");
        params.put(HttpConstant.PARAM_KEY_CLASS, "MessageDrugList");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.SHOP_MESSAGE_DRUG_LIST_SIGN);
        params.put("UID", UID);
        params.put("IDS", paramsID);
        // The type value is fixed at "4" for this list.
        params.put(HttpConstant.PARAM_KEY_TYPE2,"4");
        // Request code 105 is what done and error switch on for this call.
        request(params, 105);
        Log.e("lxx","PromotionActivity78-->>"+params);
    }
    @Override
    public void done(String msg, int what, JSONObject response) {
        switch (what) {
            case 105:   //下期预告
                Log.e("lxx","PromotionActivity71-->"+response.toString());

                    try {
                        JSONObject data = response.getJSONObject("data");
                        // The same data object is parsed twice: whole into the banner bean, and
                        // its "list" array into the goods items.
                        bean = new Gson().fromJson(data.toString(), PromotionListBean.class);
                        Type type = new TypeToken<ArrayList<GoodsListBean>>() {}.getType();
                        mData =  JsonUtil.getListModle(data.toString(),"list",type);
                        mAdapter.updata(mData);
                        initBanner(bean);
                        // Reached only if parsing and the banner both succeed; otherwise the
                        // server error page is shown.
                        showContent();
                    }catch (Exception e) {
                        e.printStackTrace();
                        showEmpty(errorServer,R.mipmap.empty_error_net_server);
                    }
                break;

            case 8005:  // 消息已读
                Log.e("lxx","211-->"+response.toString());
                break;
            default:
                break;
        }

    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Retry shows the loader again and repeats only the list request, not the read receipt.
        showLoading();
        requestMsgDrugList();
    }
    @Override
    public void error(String errorMsg) {
        try {
            ErrorResponse errorResponse = JsonUtil.getModle(errorMsg,ErrorResponse.class);
            // Only request 105 is handled. A network failure shows the server error page, and any
            // other failure shows the server message as a toast. A reply that cannot be parsed
            // also ends on the error page.
            switch (errorResponse.getWhat()){
                case 105:
                    if (errorResponse.isNetError()){
                        showEmpty(errorServer,R.mipmap.empty_error_net_server);
                    }else{
                        showToast(errorResponse.getMsg());
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showEmpty(errorServer,R.mipmap.empty_error_net_server);
        }
    }

    @Override
    protected void onResume() {
        // Page tracking starts here and is closed by onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);
        super.onResume();
        // The list is requested again on every resume, so the promotion data refreshes each time
        // the screen returns.
        requestMsgDrugList();

    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        super.onPause();
    }

}
