/*
 * Shows a paged list of earning records for the stored user, with the running total and a help
 * popup above it. Requests go out through the base class's request(params, what), and results come
 * back to done or error, which branch on the code passed in: 9101 loads the list, 9102 deletes and
 * 9103 claims. pageIndex is shared state. It is reset to 0 for a full reload, raised by one for
 * load-more, and rolled back when a later page is empty or fails. Claims and deletes change the
 * local list first and then send the request.
 */
package com.norvania.ybtappcal.activity.uploadKit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.common_dialogs.view.ProgressUtils;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.adapter.MakeMoneyAdapter;
import com.norvania.ybtappcal.bean.MakeMoneyBean;
import com.norvania.ybtappcal.constant.HttpConstant;
import com.norvania.ybtappcal.listener.OnYbtRefreshListener;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.view.progressbar.LoadingProgressBar;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.norvania.ybtappcal.widget.popupwindow.PopMakeMoneyHelpWindow;
import com.norvania.ybtappcal.widget.popupwindow.PopupWindowTwoButton;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赚钱记录
 */
public class MakeMoneyRecordActivity extends BaseActivity implements OnYbtRefreshListener, MakeMoneyAdapter.OnMakeMoneyChangeListener {
    /**
     * Page name passed to MobclickAgent in onResume and onPause.
     */
    private static final String TAG = MakeMoneyRecordActivity.class.getSimpleName();

    @BindView(R.id.make_money_text)
    TextView makeMoneyText;
    @BindView(R.id.listview)
    XYbtRefreshListView mListView;

    private MakeMoneyAdapter adapter;
    private List<MakeMoneyBean> listData;

    /**
     * Zero-based. When a response arrives, 0 means the list is replaced; any higher value means
     * rows are appended.
     */
    private int pageIndex = 0;//页码
    private LoadingProgressBar mLoadingProgressBar;
    private String uid;
    /**
     * Total as a string. It is set from each list response's "Total" and raised locally on each
     * claim.
     */
    private String money;
    /**
     * Rules text taken from the last list response, shown by the title help button.
     */
    private String help;

    @Override
    public int getContentViewId() {
        return R.layout.activity_make_money_record;
    }

    @Override
    protected void init() {
        setPageStateView();
        showLoading();
        setTitleName("赚钱记录");
        setTitleRightBtnResources(R.mipmap.icon_make_money_rule_help);
        mLoadingProgressBar = new LoadingProgressBar(this);

        // Falls back to "" when no uid is stored; the value is sent unchanged as "UID".
        uid = (String) SharePreferenceUtil.get(this, "uid", "");

        mTitleRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PopMakeMoneyHelpWindow(MakeMoneyRecordActivity.this, mListView, "扫码赚钱规则", help);
            }
        });

        // No request is made here; onResume calls onDownPullRefresh, which loads page 0.
        pageIndex = 0;
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setOnRefreshListener(this);
        listData = new ArrayList<>();
        adapter = new MakeMoneyAdapter(mContext, R.layout.make_money_item, listData, this);
        mListView.setAdapter(adapter);
        onItemClick();
    }

    /**
     * Shows money with two decimals in large dark gray text and then the unit. For example, "12.5"
     * parses to 12.5f and formats to "12.50". Input other than "0" must parse as a float.
     */
    private void initText(String money) {
        String s;
        if (!money.equals("0")) {
            float moneys = Float.parseFloat(money);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            s = decimalFormat.format(moneys);//format 返回的是字符串
        } else {
            s = "0.00";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(ProgressUtils.sp2px(mContext, 27));
        // The exclusive-exclusive flags keep the size and colour from spreading to the "(元)"
        // appended after s.
        ssb.setSpan(textSize, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("(元)");
        makeMoneyText.setText(ssb);
    }


    private void onItemClick() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Position 0 is treated as a row ahead of the data, so tapped position 1 maps to
                // listData index 0.
                bundle.putString("id", listData.get(position - 1).getID());
                openActivity(MakeMoneyDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void done(String tag, int what, JSONObject response) {
        super.done(tag, what, response);
        switch (what) {
            case 9101:
                try {
                    Type type = new TypeToken<ArrayList<MakeMoneyBean>>() {
                    }.getType();
                    // "data" holds a JSON string. It is parsed once here for Total and Help, and
                    // again by JsonUtil for its "List" array.
                    String list = response.getString("data");
                    JSONObject json = new JSONObject(list);

                    money = json.getString("Total");
                    help = json.getString("Help");
                    initText(money);
                    List<MakeMoneyBean> listDatas = JsonUtil.getListModle(list, "List", type);

                    // For page 0 the old rows are replaced. For a later page an empty result steps
                    // pageIndex back, so the next load-more asks for the same page again: after an
                    // empty page 2, pageIndex is 1 and the next request is for page 2.
                    if (pageIndex == 0) {
                        listData.clear();
                        listData.addAll(listDatas);
                        adapter.notifyDataSetChanged();
                        mListView.stopRefresh();
                    } else {
                        if (listDatas.size() == 0) {
                            ToastUtil.showToastCenter(mContext, "没有更多数据了");
                            pageIndex--;
                        } else {
                            listData.addAll(listDatas);
                            adapter.notifyDataSetChanged();
                        }
                        mListView.stopLoadMore();
                    }

                    // The empty or content state is chosen after the merge, so it reflects all
                    // loaded rows.
                    if (listData.size() == 0) {
                        showEmpty("您还没有赚钱记录哦!", R.mipmap.empty_shopping_cart);
                    } else {
                        showContent();
                    }
                    mLoadingProgressBar.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Delete and claim have already changed the local list, so a success only hides the
            // progress bar.
            case 9102:
                mLoadingProgressBar.dismiss();
                break;
            case 9103:
                mLoadingProgressBar.dismiss();
                break;
        }
    }

    @Override
    public void error(String error) {
        super.error(error);
        // The error string carries the request code, which chooses the branch below.
        ErrorResponse errorResponse = JsonUtil.getModle(error, ErrorResponse.class);
        switch (errorResponse.getWhat()) {
            case 9101:
                mLoadingProgressBar.dismiss();
                // With no rows loaded, the full error page is shown, and onClickRetry reloads from
                // there. Otherwise rows stay visible and a failed load-more step is undone, so the
                // same page is requested next time.
                if (adapter.getCount() == 0) {
                    showError();
                } else {
                    showToast("网络不给力");
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                    mListView.onRefreshComplete();
                }
                break;
            case 9102:
                mLoadingProgressBar.dismiss();
                // Reloading page 0 discards the local removal or state change made before the
                // request failed.
                showToast("删除失败");
                onDownPullRefresh();
                break;
            case 9103:
                mLoadingProgressBar.dismiss();
                showToast("领取失败");
                onDownPullRefresh();
                break;
        }
    }

    /**
     * 记录列表
     */
    public void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Drugs");
        params.put(HttpConstant.PARAM_KEY_CLASS, "UploadScanCodeList");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.MAKE_MONEY_LIST_SIGN);
        params.put("UID", uid);
        // Sends whatever pageIndex holds, so callers set it first.
        params.put(HttpConstant.PARAM_KEY_PAGEINDEX, "" + pageIndex);
        request(params, 9101);
    }

    public void requestAddData(String id) {
        mLoadingProgressBar.show();
        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Drugs");
        params.put(HttpConstant.PARAM_KEY_CLASS, "UploadScanCodeGet");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.MAKE_MONEY_ADD_LIST_SIGN);
        params.put("ID", id);
        request(params, 9103);
    }

    public void requestDelData(String id) {
        mLoadingProgressBar.show();
        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Drugs");
        params.put(HttpConstant.PARAM_KEY_CLASS, "UploadScanCodeDel");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.MAKE_MONEY_DEL_LIST_SIGN);
        params.put("ID", id);
        request(params, 9102);
    }


    @Override
    public void onDownPullRefresh() {
        pageIndex = 0;
        requestData();
    }

    @Override
    public void onLoadingMore() {
        // Raised before the request. done or error lowers it again when the page is empty or the
        // request fails.
        pageIndex = pageIndex + 1;
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        showLoading();
        onDownPullRefresh();
    }

    @Override
    protected void onClickRetry() {
        showLoading();
        onDownPullRefresh();
    }

    @Override
    public void onMakeMoneyChangeListener(String code, int position, String addMoney) {
        // The row is marked "2" and the total is raised before the claim request is sent. For
        // example, money "10.5" plus addMoney "2" gives "12.5", shown as "12.50". money must
        // already hold a value from a list response.
        listData.get(position).setState("2");
        float moneys = Float.parseFloat(money);
        float addMoneys = Float.parseFloat(addMoney);
        money = String.valueOf(moneys + addMoneys);
        initText(money);
        requestAddData(code);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMakeMoneyDeleteChangeListener(final String id,final int position) {

        final PopupWindowTwoButton popLoginButtons = new PopupWindowTwoButton(this);
        popLoginButtons.getTv_content().setText("确认删除该条记录？");
        popLoginButtons.getTvOk().setText("确认");
        popLoginButtons.getTvCancel().setText("取消");
        popLoginButtons.getTvOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is removed only after the user confirms. position was captured when the
                // dialog was built.
                listData.remove(position);
                adapter.notifyDataSetChanged();
                requestDelData(id);
                popLoginButtons.dismiss();
            }
        });
        popLoginButtons.getTvCancel().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popLoginButtons.dismiss();
            }
        });
        popLoginButtons.showPopupWindow(mListView, Gravity.CENTER);

    }
}
