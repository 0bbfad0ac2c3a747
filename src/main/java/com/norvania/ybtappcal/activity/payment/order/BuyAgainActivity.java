/*
 * Shows a list of drugs to buy again for a message and lets the user add all of them to the cart
 * with one tap. init reads the message ids from the intent, marks the message read when an MID is
 * given, and requests the list; onResume asks for the list again each time the page shows.
 * Responses return through done and failures through error, both keyed by the action code passed
 * to request. Only codes 105 (list) and 106 (batch add) have cases there. A list response fills
 * the adapter, collects the item DKIDs and shows or hides the buy bar.
 */
package com.norvania.ybtappcal.activity.payment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.ShoppingCartActivity;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.adapter.BuyAgainAdapter;
import com.norvania.ybtappcal.bean.GoodsListBean;
import com.norvania.ybtappcal.constant.HttpConstant;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.NetworkUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 再购药品页
 */
public class BuyAgainActivity extends BaseActivity {
    /**
     * Page name passed to MobclickAgent when the page starts and ends.
     */
    private final static String TAG = BuyAgainActivity.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lin_buy)
    LinearLayout linBuy;
    @BindView(R.id.tv_shadow)
    TextView tvShadow;
    private BuyAgainAdapter mAdapter;
    /**
     * DKIDs from the last list response, rebuilt on each one and passed to the cart page as
     * "cart_ids".
     */
    private ArrayList<String> mDataIDS = new ArrayList<>();
    private String UID;
    private String MID;
    private String categoryId;
    /**
     * Comes from the "msg_params" extra and is sent as IDS in both the list request and the batch
     * add request; it stays null when the extra is missing or empty.
     */
    private String paramsID;
    private List<GoodsListBean> mData = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_buy_again;
    }

    @Override
    protected void init() {
        setTitleName("再购药品");
        setPageStateView();
        // The loading state stays on screen until done or error replaces it.
        showLoading();

        if (!TextUtils.isEmpty(getIntent().getStringExtra("msg_id"))) {
            categoryId = getIntent().getStringExtra("msg_id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("msg_params"))) {
            paramsID = getIntent().getStringExtra("msg_params");
        }
        // The stored uid defaults to "", so UID is never null here.
        UID = SharePreferenceUtil.get(mContext, "uid", "").toString();
        MID = getIntent().getStringExtra("MID");

        // The read receipt is sent only when the intent carries an MID.
        if (!TextUtils.isEmpty(MID)) {
            requestReadMessage(UID, MID);
        }
        requestMsgDrugList(UID);
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new BuyAgainAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tapping an item opens OrderbyActivity for that item's DKID.
        mAdapter.setOnBuyAgainListener(new BuyAgainAdapter.BuyAgainListener() {
            @Override
            public void onItem(String dkID) {
                Bundle bundle = new Bundle();
                bundle.putString("DKID", dkID);
                openActivity(OrderbyActivity.class, bundle);
            }
        });
    }

    @OnClick(R.id.lin_buy)
    public void onViewClicked() {
        requestShopCartBatchAdd();
    }

    //消息已读
    private void requestReadMessage(String id, String mid) {

        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Ucenter");
        params.put(HttpConstant.PARAM_KEY_CLASS, "ReadMessage");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.UCENTER_MESSAGE_READ_SIGN);
        params.put("UID", id);
        params.put("MID", mid);
        // Code 8005 has no case in done or error, so nothing on this page reacts to its result.
        request(params, 8005);
    }

    //再购药品
    private void requestMsgDrugList(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Ucenter");
        params.put(HttpConstant.PARAM_KEY_CLASS, "MessageDrugList");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.SHOP_MESSAGE_DRUG_LIST_SIGN);
        params.put("UID", uid);
        params.put("IDS", paramsID);
        params.put(HttpConstant.PARAM_KEY_TYPE2, "3");
        request(params, 105);
        Log.e("lxx", "78-->>" + params);
    }

    //一键加入购物车
    private void requestShopCartBatchAdd() {
        // When offline, only a toast is shown and no request is sent.
        if (!NetworkUtil.CheckConnection(mContext)) {
            showToast(getResources().getString(R.string.error_net_toast));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(HttpConstant.PARAM_KEY_APP, "Shop");
            params.put(HttpConstant.PARAM_KEY_CLASS, "ShopingCartBatchAdd");
            params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.SHOP_CART_BATCH_SIGN);
            params.put("UID", SharePreferenceUtil.get(mContext, "uid", "").toString());
            params.put("IDS", paramsID);
            request(params, 106);
        }
    }

    @Override
    public void done(String response, int action, JSONObject jsonObject) {
        // The base handler runs first for every action before the action-specific branch.
        super.done(response, action, jsonObject);
        Bundle bundle;
        switch (action) {
            case 106:
                bundle = new Bundle();
                // The cart opens with the DKIDs from the most recent list load; if none has
                // finished yet, the list is empty.
                bundle.putStringArrayList("cart_ids", mDataIDS);
                openActivity(ShoppingCartActivity.class, bundle);
                break;
            case 105:
                Log.e("lxx", "94-->" + jsonObject.toString());
                try {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Type type = new TypeToken<ArrayList<GoodsListBean>>() {
                    }.getType();
                    // Parses the "list" array inside "data" into GoodsListBean objects and
                    // replaces mData with it.
                    mData = JsonUtil.getListModle(data.toString(), "list", type);
                    mAdapter.updata(mData);
                    // The limited values are joined into one string and searched for a '0'. For
                    // example, items with limited 1 and 0 give "10", so the buy bar shows; if
                    // every value is 1, the result is "11" and the bar is hidden.
                    String limited = "";
                    mDataIDS.clear();
                    for (GoodsListBean g : mData) {
                        limited += g.getLimited();
                        mDataIDS.add(String.valueOf(g.getDKID()));
                    }
                    Boolean ishave = limited.contains("0");
                    // The buy bar and its shadow always change visibility together.
                    linBuy.setVisibility(ishave? View.VISIBLE : View.GONE);
                    tvShadow.setVisibility(ishave? View.VISIBLE : View.GONE);
                    showContent();
                } catch (Exception e) {
                    e.printStackTrace();
                    showEmpty(errorServer, R.mipmap.empty_error_net_server);
                }
                break;
        }
    }
    @Override
    protected void onClickRetry() {
        // Retry shows loading again and reloads only the list.
        super.onClickRetry();
        showLoading();
        requestMsgDrugList(UID);
    }

    @Override
    public void error(String errorMsg) {
        try {
            // The error text is JSON for an ErrorResponse, and getWhat returns the action code of
            // the failed request.
            ErrorResponse errorResponse = JsonUtil.getModle(errorMsg, ErrorResponse.class);

            switch (errorResponse.getWhat()) {
                // A failed list load shows the error page on a network error and a toast with the
                // server's message otherwise.
                case 105:
                    if (errorResponse.isNetError()) {
                        showEmpty(errorServer, R.mipmap.empty_error_net_server);
                    } else {
                        showToast(errorResponse.getMsg());
                    }
                    break;
                // A failed batch add only shows a toast, so the loaded list stays on screen.
                case 106:
                    if (errorResponse.isNetError()) {
                        showToast(getResources().getString(R.string.error_net_toast));
                    } else {
                        showToast(errorResponse.getMsg());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showEmpty(errorServer, R.mipmap.empty_error_net_server);
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(TAG);
        super.onResume();
        // The list reloads on every resume, so it refreshes when the user returns from the cart;
        // on first launch this sends a second list request after the one from init.
        requestMsgDrugList(UID);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        super.onPause();
    }
}
