/*
 * Loads one drug for ordering by the "DKID" extra and shows its name, spec, price and image. init
 * sends the goods request (what 105). When a "MID" extra is present it also sends a mark-read
 * request (what 8005). done ignores the mark-read reply and renders the first goods item. error
 * shows the server-error state only until a goods reply has been handled. goodsParams and goods
 * are static, so other pages can build the same request and parse its reply.
 */
package com.norvania.ybtappcal.activity.payment.order;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.bean.GoodsListBean;
import com.norvania.ybtappcal.constant.HttpConstant;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 药品下单页：显示传入DKID的药品（名称、规格、价格、图片），支付不在此页
 */
public class OrderbyActivity extends BaseActivity {

    @BindView(R.id.img_drug)
    ImageView imgDrug;
    @BindView(R.id.tv_goods_name)
    TextView tvGoods;
    @BindView(R.id.tv_goods_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private String dkId;
    /**
     * Set once any reply other than 8005 reaches done. After that, error callbacks no longer
     * replace the page.
     */
    private boolean goodsHandled;

    @Override
    public int getContentViewId() {
        return R.layout.activity_orderby;
    }

    @Override
    protected void init() {
        setTitleName("药品购买");
        setPageStateView();
        dkId = getIntent().getStringExtra("DKID");
        // An empty or missing DKID skips the network and shows the not-found state straight away.
        if (TextUtils.isEmpty(dkId)) {
            showEmpty("未找到该药品", R.mipmap.image_cache_drug);
        } else {
            showLoading();
            request(goodsParams(mContext, dkId), 105);
        }
        // 从用药提醒打开时带有未读消息的MID，与再次购买页同样标记已读
        String mid = getIntent().getStringExtra("MID");
        // The mark-read request runs independently of the goods request, and done drops its reply.
        if (!TextUtils.isEmpty(mid)) {
            Map<String, String> params = new HashMap<>();
            params.put(HttpConstant.PARAM_KEY_APP, "Ucenter");
            params.put(HttpConstant.PARAM_KEY_CLASS, "ReadMessage");
            params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.UCENTER_MESSAGE_READ_SIGN);
            params.put("UID", SharePreferenceUtil.get(mContext, "uid", "").toString());
            params.put("MID", mid);
            request(params, 8005);
        }
    }

    /** 按DKID（逗号分隔）取药品，与再次购买的药品列表同一请求 */
    public static Map<String, String> goodsParams(Context context, String ids) {
        // IDS carries the ids as given, so "12,15" asks for two drugs. UID falls back to an empty
        // string when no uid is stored.
        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Ucenter");
        params.put(HttpConstant.PARAM_KEY_CLASS, "MessageDrugList");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.SHOP_MESSAGE_DRUG_LIST_SIGN);
        params.put("UID", SharePreferenceUtil.get(context, "uid", "").toString());
        params.put("IDS", ids);
        params.put(HttpConstant.PARAM_KEY_TYPE2, "3");
        return params;
    }

    /**
     * Parses the "list" array under "data" into GoodsListBean items. done treats a null or empty
     * result as not found.
     */
    public static List<GoodsListBean> goods(JSONObject response) {
        return JsonUtil.getListModle(String.valueOf(response.optJSONObject("data")), "list",
                new TypeToken<ArrayList<GoodsListBean>>() {}.getType());
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        if (what == 8005) return;
        goodsHandled = true;
        // Only the first item is shown, so with IDS "12,15" the page displays whichever drug the
        // server lists first.
        List<GoodsListBean> data = goods(response);
        if (data == null || data.isEmpty()) {
            showEmpty("未找到该药品", R.mipmap.image_cache_drug);
            return;
        }
        GoodsListBean bean = data.get(0);
        tvGoods.setText(bean.getName());
        tvSpec.setText(bean.getGoodsName());
        tvPrice.setText("¥" + bean.getDeKaiPrice());
        // Picasso loads the image asynchronously into imgDrug.
        Picasso.with(mContext).load(bean.getImage()).into(imgDrug);
        showContent();
    }

    @Override
    public void error(String errorMsg) {
        if (goodsHandled) return;
        showEmpty(errorServer, R.mipmap.empty_error_net_server);
    }
}
