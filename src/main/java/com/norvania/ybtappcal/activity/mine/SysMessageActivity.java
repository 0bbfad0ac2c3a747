/*
 * Lists the messages of one category, read from the intent's "msg_category" (default 0). The list
 * is requested with code 8001 on every onResume and on retry. done() passes the parsed "data" list
 * to the adapter and shows either the empty page or the content. error() shows the retryable error
 * page for network errors and the empty page with the server-error text for anything else. Item
 * clicks arrive through the adapter's listener and open different screens depending on the message
 * type.
 */
package com.norvania.ybtappcal.activity.mine;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.activity.payment.order.BuyAgainActivity;
import com.norvania.ybtappcal.activity.payment.order.OrderbyActivity;
import com.norvania.ybtappcal.activity.payment.order.PromotionActivity;
import com.norvania.ybtappcal.adapter.SysMessageAdapter;
import com.norvania.ybtappcal.bean.MessageBean;
import com.norvania.ybtappcal.constant.HttpConstant;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 某一分类下的消息列表（分类ID由msg_category传入）
 */
public class SysMessageActivity extends BaseActivity implements SysMessageAdapter.OnItemChildClickListener {

    @BindView(R.id.listview)
    ListView listView;

    private SysMessageAdapter mAdapter;
    private int category;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sys_message;
    }

    @Override
    protected void init() {
        setTitleName(getString(R.string.title_message));
        setPageStateView();
        // The loading page stays up until the first response. The request itself is sent from
        // onResume, which runs after creation.
        showLoading();
        category = getIntent().getIntExtra("msg_category", 0);
        mAdapter = new SysMessageAdapter(mContext);
        mAdapter.setOnItemChildClickListener(this);
        listView.setAdapter(mAdapter);
    }

    private void requestMessage() {
        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Ucenter");
        params.put(HttpConstant.PARAM_KEY_CLASS, "Message");
        params.put(HttpConstant.PARAM_KEY_SIGN, MD5ChangeUtile.Md5_32("UcenterMessageyibaotongapi"));
        // An empty uid is sent when nobody is logged in.
        params.put("UID", SharePreferenceUtil.get(mContext, "uid", "").toString());
        params.put("Category", String.valueOf(category));
        // The first page is always requested; no later page is asked for.
        params.put(HttpConstant.PARAM_KEY_PAGEINDEX, "0");
        request(params, 8001);
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        // TypeToken keeps the element type at runtime so the "data" array can be parsed into
        // MessageBean objects.
        Type type = new TypeToken<ArrayList<MessageBean>>() {}.getType();
        List<MessageBean> data = JsonUtil.getListModle(response.toString(), "data", type);
        mAdapter.addData(data);
        // A null or empty result shows the empty-message page; anything else shows the list.
        if (data == null || data.isEmpty()) {
            showEmpty("暂无消息", R.mipmap.image_empty_category);
        } else {
            showContent();
        }
    }

    @Override
    public void error(String errorMsg) {
        // The error text is parsed as an ErrorResponse. If it cannot be parsed, the result is null
        // and the server-error page is shown.
        ErrorResponse errorResponse = JsonUtil.getModle(errorMsg, ErrorResponse.class);
        if (errorResponse != null && errorResponse.isNetError()) {
            showError();
        } else {
            showEmpty(errorServer, R.mipmap.empty_error_net_server);
        }
    }

    @Override
    protected void onClickRetry() {
        // The loading page is shown again before resending, hiding the error page.
        showLoading();
        requestMessage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, e.g. after a message was
        // opened.
        requestMessage();
    }

    /**
     * 消息的MID只在未读时带上，打开的页面据此标记已读
     */
    private Bundle msgBundle(String mid, String params, String read) {
        Bundle bundle = new Bundle();
        // The "msg_id" key carries the category number, not the message id.
        bundle.putString("msg_id", String.valueOf(category));
        bundle.putString("msg_params", params);
        // The MID is added only when read is "0"; for example, read "1" leaves it out.
        if ("0".equals(read)) {
            bundle.putString("MID", mid);
        }
        return bundle;
    }

    @Override
    public void onTypeListener1(MessageBean bean) {
        Bundle bundle = new Bundle();
        // For this type, MID is always passed, together with the first image if there is one, and
        // the message's title and content.
        bundle.putString("MID", bean.getMID());
        if (bean.getImages() != null && !bean.getImages().isEmpty()) {
            bundle.putString("pharmacy_logo", bean.getImages().get(0));
        }
        bundle.putString("pharmacy_title_str", bean.getTitle());
        bundle.putString("pharmacy", bean.getContent());
        openActivity(MessagePopActivity.class, bundle);
    }

    @Override
    public void onTypeListener2(String mid, String params, String read) {
        Bundle bundle = msgBundle(mid, params, read);
        // The same params value goes both into "msg_params" and under the "DKID" key.
        bundle.putString("DKID", params);
        openActivity(OrderbyActivity.class, bundle);
    }

    @Override
    public void onTypeListener3(String mid, String params, String read) {
        openActivity(BuyAgainActivity.class, msgBundle(mid, params, read));
    }

    @Override
    public void onTypeListener4(String mid, String params, String read) {
        openActivity(PromotionActivity.class, msgBundle(mid, params, read));
    }

    @Override
    public void onItemChildLongLostener(int postion, String mid) {
    }
}
