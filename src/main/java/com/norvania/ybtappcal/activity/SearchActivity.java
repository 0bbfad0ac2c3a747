/*
 * Runs a drug search screen whose behavior depends on a source-page code read from the launching
 * intent. Each text change sends a fuzzy lookup whose reply fills a suggestion list. A picked
 * suggestion, history entry or hot keyword, or the search button, sends a full query instead: a
 * local search for the top-scan source, or a province-scoped search for the reimbursement source.
 * Replies arrive in done(), keyed by the integer flag each request passes, and each reload method
 * refills its list and chooses which panel is visible: history with the hot-search header,
 * suggestions, or paged results. The static Contants.isHistory, set just before setText, tells the
 * text watcher to run a full query rather than a fuzzy one.
 */
package com.norvania.ybtappcal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pc.ioc.image.OnScrollLoaderListener;
import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.remoteReimbursement.FieldReimbursementDetailsActivity;
import com.norvania.ybtappcal.activity.remoteReimbursement.ReimbursementDetailsActivity;
import com.norvania.ybtappcal.activity.top.ScanResultActivity;
import com.norvania.ybtappcal.adapter.DrugsHistorysAdapter;
import com.norvania.ybtappcal.adapter.DrugsListAdapter;
import com.norvania.ybtappcal.adapter.DrugsSearchTopAdapter;
import com.norvania.ybtappcal.adapter.SearchHotAdapter;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.DrugBean;
import com.norvania.ybtappcal.bean.HistorySearch;
import com.norvania.ybtappcal.bean.HotBean;
import com.norvania.ybtappcal.constant.HttpConstant;
import com.norvania.ybtappcal.constant.ReimbursementConstant;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.KeyBoardUtils;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.NetworkUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.view.progressbar.LoadingProgressBar;
import com.norvania.ybtappcal.widget.ClearEditTextView;
import com.norvania.ybtappcal.widget.CustomGridView;
import com.norvania.ybtappcal.widget.popupwindow.BasePopupWindow;
import com.norvania.ybtappcal.widget.popupwindow.PopupWindowTwoButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药品查询页面
 */
@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_search, isTitle = false,isFull = false)
public class SearchActivity extends BaseActivity {
    private static final int STATTUS_ET_EMPTY = 0;
    private static final int STATTUS_ET_MORE = 1;

    private View celearView;
    /** 头部 */
    private View headView = null;
    /**
     * Sent as the page index. It is reset to 0 by every text change, the search button and a hot
     * keyword tap, and a pull-up increments it.
     */
    private int page; // 请求药品Page
    /**
     * Highest page already merged for lastKey. It starts at -1 so that page 0 still passes the
     * page > cPage test in reloadLocalList.
     */
    private int cPage = -1; // 已加载的页码
    /**
     * Search text at the time the last local reply was merged. reloadLocalList compares it with
     * the current text to tell paging apart from a new search.
     */
    private String lastKey; // 上次查询条件

    private BasePopupWindow popupClear;

    /** 热门搜索历史 */
    @InjectView(R.id.ll_search_drugs_history)
    private LinearLayout historyLinear;
    @InjectView(R.id.activity_drugs_history_listView)
    private ListView historyListView; // 历史记录
    private DrugsHistorysAdapter historyAdapter;
    private ArrayList<HistorySearch> historyList;
    private boolean isHistory = false;

    private TextView tvHotKeyword = null;
    private TextView tv_search_remove_history; // 清空历史记录

    /** 顶部搜索 */
    @InjectView(R.id.lv_search_druglist)
    private ListView searchListView;
    private DrugsSearchTopAdapter searchAdapter;
    private ArrayList<DrugBean> searchList;

    private DrugsListAdapter drugsListAdapter; // 药品自定义adapter
    /** 本地药品 */
    @InjectView(R.id.ptlv_search_druglist)
    private PullToRefreshListView drugsListView; // 药品列表 PullToRefreshListView
    private ArrayList<DrugBean> drugBeanList; // 药品数据
    /**
     * Read from the "key.page.search" extra. It chooses the history storage key, which request a
     * full query sends, how a suggestion tap is handled and which screen a chosen drug opens.
     */
    private int typePage; // 用于判断来源页面

    /**
     * Set by switchResultActivity and cleared in onResume. Until then it stops the result list and
     * the single-result auto-open from launching a second screen.
     */
    private boolean isDone = false;
    private LoadingProgressBar mLoadingProgressBar;

    /** 精确查询个数 */
    @InjectView(R.id.tv_search)
    private TextView tv_search;
    @InjectView(R.id.linear_tv_search)
    private LinearLayout linear_tv_search;
    /**整合搜索框-只有x*/
    @InjectView(R.id.activity_drugs_search_write)
    private ClearEditTextView searchEditText;
    /** 条码 */
    private String code;
    @InjectView(R.id.tv_search_line)
    private View tv_search_line;
    @InjectView(R.id.emty_tv_search_remove_history)
    private TextView emty_tv_search_remove_history;
    /**header里的一根线*/
    private View header_his_line;
    private TextView tv_search_title;

    @Override
    public void init() {
        super.init();
        hideTop();
        hideBottom();
        // Shown by the hot-search request and dismissed when that reply builds the header, or at
        // once when offline.
        mLoadingProgressBar = new LoadingProgressBar(this);
        // 热门搜索返回前(或失败时)页头的标题和分隔线先用占位View
        tv_search_title = new TextView(this);
        header_his_line = new View(this);
        // Must run before the history read and adapter setup below, since both branch on typePage
        // and code.
        initData();//获取页面来源
        // The reply returns later through done() with flag 20, which builds the header view.
        requeHotSearchList();
        initFooterView();//加上页尾
        // 历史数据
        historyList = new ArrayList<HistorySearch>();
        // For the barcode source this also writes the intent code into the search box. The text
        // watcher is not attached yet, so no request is sent here.
        readeHistoryList();

        historyAdapter = new DrugsHistorysAdapter(this, historyList,
                R.layout.item_drugs_history);
        historyListView.setAdapter(historyAdapter);
        // Any change in the history list's scroll state hides the soft keyboard.
        historyListView.setOnScrollListener(new OnScrollLoaderListener() {
            @Override
            public void onScrollStateChange(AbsListView absListView, int i) {
                KeyBoardUtils.closeKeybord(searchEditText, SearchActivity.this);
            }

            @Override
            public void onScrollListener(AbsListView absListView, int i,
                                         int i1, int i2) {
            }
        });
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
                // getItemAtPosition resolves through any header view, so the cast gets the
                // HistorySearch behind the tapped row.
                HistorySearch hs = (HistorySearch) adapterView.getItemAtPosition(position);
                String keyword = hs.getContent();
                // Set before setText so that afterTextChanged sends a full query through
                // requestDrug rather than a fuzzy lookup.
                Contants.isHistory = true;
                searchEditText.setText(keyword);
                searchEditText.setSelection(keyword.length());
                // The position counts any header view added to the list. A tap at position 0 hides
                // the header divider, and any other tap shows it.
                if (position == 0)
                    header_his_line.setVisibility(View.GONE);
                else
                    header_his_line.setVisibility(View.VISIBLE);
            }
        });

        searchList = new ArrayList<DrugBean>(); // 自动联想Adapter
        // The adapter also gets typePage, so suggestions can render per source.
        searchAdapter = new DrugsSearchTopAdapter(this, searchList,
                R.layout.item_drugs_history, typePage);
        searchListView.setAdapter(searchAdapter);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                DrugBean drugBean = (DrugBean) adapterView.getItemAtPosition(position);
                String goodsName = drugBean.getGoodsName();
                String keyword;
                // Uses the goods name when it is non-empty, otherwise the plain name.
                // switchResultActivity applies the same choice.
                if (!TextUtils.isEmpty(goodsName)) {
                    keyword = goodsName;
                } else {
                    keyword = searchList.get(position).getName();
                }
                // Empties only the in-memory history list. The stored history is untouched until
                // clearHistory runs.
                if (!historyList.isEmpty()) { // 清空数据
                    historyList.clear();
                }
                // Top source: the name goes into the box with the flag set, so the watcher runs
                // the full local search. Reimbursement and barcode sources open the result
                // directly. Any other typePage does nothing.
                switch (typePage) {
                    case Contants.VAL_PAGE_SEARCH_TOP: // 扫码搜索结果
                        Contants.isHistory = true;
                        searchEditText.setText(keyword);
                        searchEditText.setSelection(keyword.length());
                        break;
                    case Contants.VAL_PAGE_SEARCH_REIMBURSEMENT: // 报销搜索结果
                    case Contants.VAL_PAGE_SEARCH_BARCOE: // 条形码的药品
                        switchResultActivity(drugBean);
                        break;
                }
            }
        });

        drugBeanList = new ArrayList<DrugBean>();
        drugsListAdapter = new DrugsListAdapter(SearchActivity.this,
                drugBeanList, R.layout.item_drugs_search);
        drugsListView.setAdapter(drugsListAdapter);
        drugsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                DrugBean drugBean = (DrugBean) adapterView.getItemAtPosition(position);
                // Guards against a second tap opening another screen before onResume resets
                // isDone.
                if (!isDone) {
                    switchResultActivity(drugBean);
                }
            }
        });
        // Only pulling from the end is enabled, so loading more goes through onPullUpToRefresh.
        drugsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        drugsListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                String key = searchEditText.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showShort(SearchActivity.this, "关键字不能为空");
                } else {
                    requestDrug(key);
                }
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // The page is incremented before sending. Example: after page 0 has loaded, a
                // pull-up sends page 1, and reloadLocalList appends it because 1 > cPage 0.
                page++;
                String key = searchEditText.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showShort(SearchActivity.this, "关键字不能为空");
                } else {
                    requestDrug(key);
                }
            }
        });
        KeyBoardUtils.openKeybord(searchEditText, this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i,
                                          int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i,
                                      int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit restarts paging at page 0.
                page = 0;
                String keyword = searchEditText.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    // Clearing the text returns to the history panel and drops any pending
                    // full-query flag.
                    showHistoryPage();
                    Contants.isHistory = false;
                } else {
                    if (Contants.isHistory) {
                        Contants.isHistory = false;
                        requestDrug(keyword);
                    } else {
                        // Sets the highlight span for the typed text, then sends the fuzzy lookup,
                        // whose reply is handled as flag 28.
                        searchAdapter.setKeyworldSpan(keyword);
                        requestDimDrug(keyword);
                    }
                }
            }
        });
        // A non-empty intent code fills the box, and the watcher, now attached, reacts to it.
        // Otherwise code becomes "", so requestLocalDrug always sends a non-null code parameter.
        if (!TextUtils.isEmpty(code)) {
            searchEditText.setText(code);
        } else {
            code = "";
        }

        // The three lists are made non-focusable so the search box keeps focus and the keyboard
        // stays bound to it.
        historyListView.setFocusable(false);
        searchListView.setFocusable(false);
        drugsListView.setFocusable(false);

        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyBoardUtils.openKeybord(searchEditText, SearchActivity.this);
                } else {
                    KeyBoardUtils.closeKeybord(searchEditText, SearchActivity.this);
                }
            }
        });
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
    }

    private void initData() {
        // The launching intent must carry extras. A missing "key.page.search" int reads as 0.
        typePage = getIntent().getExtras().getInt("key.page.search");
        code = getIntent().getStringExtra("code");
    }

    private void initFooterView() {
        View footerView = View.inflate(this, R.layout.footer_search_history_clear, null);
        tv_search_remove_history = (TextView) footerView.findViewById(R.id.tv_search_remove_history);
        // The footer is added as non-selectable, so tapping it does not fire the history item
        // listener. Only its text view reacts, by opening the clear dialog.
        historyListView.addFooterView(footerView, null, false);
        tv_search_remove_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClearHistory();
            }
        });
    }

    private void popupClearHistory() {
        final PopupWindowTwoButton twoButton = new PopupWindowTwoButton(this);
        // The dialog's labels are swapped against the view names: tv_cancel is labelled as confirm
        // and runs the clear, and tv_ok is labelled as cancel and only dismisses.
        twoButton.getTv_ok().setVisibility(View.VISIBLE);
        twoButton.getTv_title().setText("清空");
        twoButton.getTv_content().setText("你确定要清空历史记录吗?");
        twoButton.getTv_cancel().setText("确定");
        twoButton.getTv_cancel().setTextColor(Color.parseColor("#3E6398"));
        twoButton.getTv_ok().setText("取消");
        twoButton.getTv_ok().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButton.dismiss();
            }
        });
        twoButton.getTv_cancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the stored history first, then empties the adapter, then switches the
                // footer and header into the empty state that showHistoryPage would also produce.
                clearHistory();//清空缓存里的历史记录
                historyAdapter.clear();//清空列表

                tv_search_title.setVisibility(View.VISIBLE);
                header_his_line.setVisibility(View.GONE);
                emty_tv_search_remove_history.setVisibility(View.VISIBLE);
                tv_search_remove_history.setVisibility(View.GONE);

                tv_search_remove_history.setEnabled(false);
                twoButton.dismiss();
            }
        });
        twoButton.showPopupWindow(historyLinear, Gravity.CENTER);
    }

    /** 清空历史纪录 */
    public void clearHistory() {
        // The barcode source has no stored history, so nothing is cleared for it.
        switch (typePage) {
            case Contants.VAL_PAGE_SEARCH_TOP: // 扫码搜索结果
                SharePreferenceUtil.clearHistory(this, "space.hoistory.search.top");
                break;
            case Contants.VAL_PAGE_SEARCH_REIMBURSEMENT: // 报销搜索结果
                SharePreferenceUtil.clearHistory(this, "space.hoistory.search.reimbursement");
                break;
        }
    }

    /**
     * Runs only when the hot-search reply (flag 20) arrives; it replaces the placeholder
     * tv_search_title and header_his_line with the header's own views.
     */
    private void initHeaderView(List<HotBean> listHot) {
        // The progress bar shown by requeHotSearchList is dismissed here once the reply is parsed.
        mLoadingProgressBar.dismiss();
        headView = View.inflate(this, R.layout.header_activity_search, null);
        tv_search_title = (TextView) headView.findViewById(R.id.search_title);
        header_his_line = headView.findViewById(R.id.header_his_line);
        tv_search_title.setVisibility(View.VISIBLE);
        CustomGridView mHotGridView = (CustomGridView) headView.findViewById(R.id.header_search_hot_gv);
        SearchHotAdapter hotAdapter = new SearchHotAdapter(
                this, listHot, R.layout.item_search_hot);
        mHotGridView.setAdapter(hotAdapter);
        mHotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                HotBean hotBean = (HotBean) adapterView
                        .getItemAtPosition(position);
                Contants.isHistory = true;
                String key = hotBean.getDrug_name();
                searchEditText.setText(key);
                searchEditText.setSelection(key.length());
                page = 0;
            }
        });
        // Added as non-selectable, so only the grid inside the header handles taps.
        historyListView.addHeaderView(headView, null, false); // 添加热门搜索历史
        // Re-applies the panel state so the new header views get the right visibility.
        showHistoryPage();
    }

    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_drugs_search_back: // 返回
                // Back first returns to the history panel when the header exists and the history
                // list is hidden. Otherwise it clears focus, hides the keyboard and closes the
                // screen.
                if (headView != null && historyListView.getVisibility() == View.GONE) {
                    showHistoryPage();
                } else {
                    searchEditText.clearFocus();
                    KeyBoardUtils.closeKeybord(searchEditText, SearchActivity.this);
                    finish();
                }
                break;
            case R.id.activity_drugs_search_text: // 搜索
                String key = searchEditText.getText().toString();
                // The search button always starts again at page 0. requestDrug is called even when
                // the text is empty.
                page = 0; // 清零
                requestDrug(key);
                break;
            default:
                super.onBtnClick(view);
                break;
        }
    }

    /** 热门搜索 */
    private void requeHotSearchList() {
        mLoadingProgressBar.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put(HttpConstant.PARAM_KEY_APP, HttpConstant.PARAM_VALUE_APP_HOME);
        params.put(HttpConstant.PARAM_KEY_CLASS, HttpConstant.PARAM_VALUE_CLASS_DRUG_SEARCH_HOT);
        // The sign is the MD5 of the app value, the class value and a fixed suffix concatenated.
        // The other requests build their sign the same way.
        String sign = MD5ChangeUtile.Md5_32(HttpConstant.PARAM_VALUE_APP_HOME
                + HttpConstant.PARAM_VALUE_CLASS_DRUG_SEARCH_HOT + "API_SIGN_KEY");
        params.put(HttpConstant.PARAM_KEY_SIGN, sign);
        // When offline, only the progress bar is dismissed. The request is still passed on to
        // requestNoProgress.
        if (!NetworkUtil.CheckConnection(this)) {
            mLoadingProgressBar.dismiss();
        }
        requestNoProgress(params, 20);
    }

    /** 实时查询 */
    public void requestDimDrug(String keyword) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(HttpConstant.PARAM_KEY_APP, HttpConstant.PARAM_VALUE_APP_HOME);
        params.put(HttpConstant.PARAM_KEY_CLASS, "DimSearch");
        String sign = MD5ChangeUtile.Md5_32("HomeDimSearchAPI_SIGN_KEY");
        params.put(HttpConstant.PARAM_KEY_SIGN, sign);
        params.put(HttpConstant.PARAM_KEY_KEYWORD, keyword);
        // Sends the current page, which the text watcher has just reset to 0.
        params.put(HttpConstant.PARAM_KEY_PAGEINDEX, "" + page);
        requestNoProgress(params, 28);
    }

    public void requestDrug(String keyword) {
        // The barcode source has no case here, so a full query sends nothing for it.
        switch (typePage) {
            case Contants.VAL_PAGE_SEARCH_TOP: // 扫码搜索结果
                drugsListAdapter.setKeyworldSpan(keyword);
                requestLocalDrug(keyword);
                break;
            case Contants.VAL_PAGE_SEARCH_REIMBURSEMENT: // 报销搜索指定的药品
                searchAdapter.setKeyworldSpan(keyword);
                requestYidiDrug(keyword);
                break;
        }
    }

    /** 查询本地药品 */
    private void requestLocalDrug(String keyword) {
        // Clears and hides the suggestion list so the coming local results are not covered by
        // stale suggestions.
        if (searchList != null) {
            searchList.clear();
            searchAdapter.notifyDataSetChanged();
        }
        if (searchListView.getVisibility() == View.VISIBLE) {
            searchListView.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put(HttpConstant.PARAM_KEY_APP, HttpConstant.PARAM_VALUE_APP_HOME);
        params.put(HttpConstant.PARAM_KEY_CLASS, "Search");
        String sign = MD5ChangeUtile.Md5_32("HomeSearchAPI_SIGN_KEY");
        params.put(HttpConstant.PARAM_KEY_SIGN, sign);
        // code is "" unless the launching intent supplied one.
        params.put(HttpConstant.PARAM_KEY_CODE, code);
        params.put(HttpConstant.PARAM_KEY_KEYWORD, keyword);
        params.put(HttpConstant.PARAM_KEY_PAGEINDEX, "" + page);
        requestNoProgress(params, 22);
    }

    /** 查询指定城市药品 */
    public void requestYidiDrug(String keyword) {
        // Reads the chosen province from preferences, falling back to the current static value,
        // and stores the result back in that static before it is sent as Ybcity.
        ReimbursementConstant.YIBAOPROVICE = (String) SharePreferenceUtil.get(this,
                "province.choose", ReimbursementConstant.YIBAOPROVICE);
        Map<String, String> params = new HashMap<String, String>();
        params.put(HttpConstant.PARAM_KEY_APP, "Yidi");
        params.put(HttpConstant.PARAM_KEY_CLASS, "DrugsSearch");
        String sign = MD5ChangeUtile.Md5_32("YidiDrugsSearchAPI_SIGN_KEY");
        params.put(HttpConstant.PARAM_KEY_SIGN, sign);
        params.put("Yyid", "");
        params.put("Ybcity", ReimbursementConstant.YIBAOPROVICE);
        params.put(HttpConstant.PARAM_KEY_KEYWORD, keyword);
        // The page index sent here is always 0, whatever the page field holds.
        params.put(HttpConstant.PARAM_KEY_PAGEINDEX, "" + 0);
        requestNoProgress(params, 21);
    }

    @Override
    public void done(String tag, int flag, JSONObject object) {
        super.done(tag, flag, object);
        switch (flag) {
            case 20:
                // Flag 20 is the hot-search reply. Its "data" array becomes the hot keyword grid
                // in the header.
                Type type = new TypeToken<ArrayList<HotBean>>() {
                }.getType();
                List<HotBean> listHot = JsonUtil.getListModle(object.toString(), "data", type);
                initHeaderView(listHot);
                break;
            case 28:
                try {
                    // Flag 28 is the fuzzy-lookup reply. A parse failure only prints the trace and
                    // leaves the suggestion list unchanged.
                    type = new TypeToken<ArrayList<DrugBean>>() {
                    }.getType();
                    JSONObject data = object.getJSONObject("data");
                    List<DrugBean> list = JsonUtil.getListModle(
                            data.toString(), "info", type);
                    reloadSearchList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                try {
                    // Clearing focus makes the focus listener hide the keyboard before the results
                    // are shown.
                    searchEditText.clearFocus();
                    type = new TypeToken<ArrayList<DrugBean>>() {
                    }.getType();
                    JSONObject datas = object.getJSONObject("data");
                    // The total match count from the reply is shown in tv_search, which
                    // showLocalDrugListView makes visible.
                    int count = datas.getInt("count");
                    tv_search.setText(count + "");
                    List<DrugBean> list = JsonUtil.getListModle(datas.toString(), "info", type);
                    reloadLocalList(list);
                } catch (JSONException e) {
                    // On a parse failure the pull-up spinner is stopped, since reloadLocalList
                    // would otherwise do it, and a no-data toast is shown.
                    e.printStackTrace();
                    drugsListView.onRefreshComplete();
                    ToastUtil.showShort(this, "暂无数据");
                }
                break;
            case 21:
                try {
                    // Flag 21 is the province-scoped reply. The count is shown in tv_search and
                    // the list goes to reloadYidiDrugListSearch.
                    type = new TypeToken<ArrayList<DrugBean>>() {
                    }.getType();
                    JSONObject jsonObject = object.getJSONObject("data");
                    List<DrugBean> list = JsonUtil.getListModle(
                            jsonObject.toString(), "info", type);
                    int count = jsonObject.getInt("count");
                    tv_search.setText(count + "");
                    reloadYidiDrugListSearch(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a result screen allows the next selection, and the full-query flag is
        // dropped.
        isDone = false; // 列表项是否被点击
        Contants.isHistory = false;
        // Re-reads the stored history, which switchResultActivity may have added to, and hands the
        // new list to the adapter.
        if (historyList != null) {
            readeHistoryList();
            historyAdapter.setList(historyList);
        }
    }

    /** 显示搜索结果 */
    private void showSearchListView() {
        searchListView.setVisibility(View.VISIBLE);
        tv_search.setVisibility(View.GONE);
        tv_search_line.setVisibility(View.GONE);
        linear_tv_search.setVisibility(View.GONE);
        drugsListView.setVisibility(View.GONE);
        historyListView.setVisibility(View.GONE);
        historyLinear.setVisibility(View.GONE);
    }

    /** 显示历史纪录列表 */
    private void showHistoryPage() {
        // Shows the history panel and hides the suggestion and result panels. The branch below
        // then picks between the empty state and the filled state.
        historyLinear.setVisibility(View.VISIBLE);
        header_his_line.setVisibility(View.VISIBLE);
        historyListView.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.GONE);
        drugsListView.setVisibility(View.GONE);
        tv_search.setVisibility(View.GONE);
        tv_search_line.setVisibility(View.GONE);
        linear_tv_search.setVisibility(View.GONE);
        tv_search_remove_history.setVisibility(View.VISIBLE);

        // The empty state applies when the source is barcode and the box is empty, or when no
        // history is stored. Because of short-circuit evaluation, readeHistoryList is not called
        // in the first case. When it is called, it also replaces the historyList field.
        if ((typePage == Contants.VAL_PAGE_SEARCH_BARCOE && searchEditText.length() == 0) || readeHistoryList().size() == 0) {
            tv_search_remove_history.setEnabled(false);
            emty_tv_search_remove_history.setVisibility(View.VISIBLE);
            tv_search_remove_history.setVisibility(View.GONE);//footer
            emty_tv_search_remove_history.setVisibility(View.VISIBLE);//footer
            header_his_line.setVisibility(View.GONE);//header
        } else {
            tv_search_title.setVisibility(View.VISIBLE);//热门搜索
            tv_search_remove_history.setText("清空历史记录");
            tv_search_remove_history.setEnabled(true);
            header_his_line.setVisibility(View.VISIBLE);
            emty_tv_search_remove_history.setVisibility(View.GONE);
        }
    }

    /** 显示药品列表标记 */
    private void showLocalDrugListView() {
        // Shows the count and the pull-to-refresh results, and hides both history views and the
        // suggestions.
        tv_search.setVisibility(View.VISIBLE);
        tv_search_line.setVisibility(View.GONE);
        linear_tv_search.setVisibility(View.VISIBLE);
        drugsListView.setVisibility(View.VISIBLE);
        historyLinear.setVisibility(View.GONE);
        searchListView.setVisibility(View.GONE);
        historyListView.setVisibility(View.GONE);
        historyLinear.setVisibility(View.GONE);
    }

    /**
     * 显示药品列表
     */
    private void showYidiDrugList() {
        // The province-scoped results reuse searchListView and searchList, together with the count
        // row.
        searchListView.setVisibility(View.VISIBLE);
        tv_search.setVisibility(View.VISIBLE);
        searchAdapter.notifyDataSetChanged();
        historyListView.setVisibility(View.GONE);
        historyLinear.setVisibility(View.GONE);
        tv_search_line.setVisibility(View.GONE);
        linear_tv_search.setVisibility(View.VISIBLE);
        drugsListView.setVisibility(View.GONE);
        historyListView.setVisibility(View.GONE);
    }

    /** 搜索指定药品 **/
    private void reloadYidiDrugListSearch(List<DrugBean> list) {
        // An empty reply shows a toast, but the panel is still switched to show the current list.
        if (list.isEmpty()) {
            ToastUtil.showShort(SearchActivity.this, "暂无数据");
        }
        // On page 0 the list is replaced. On any other page the reply is appended.
        if (page == 0) {
            if (!searchList.isEmpty()) {
                searchList.clear();
            }
        }
        if (!list.isEmpty()) {
            searchList.addAll(list);
        }
        showYidiDrugList(); // 显示异地药品列表
    }

    /**
     * Merges a local search reply. With a new key the list is replaced. With the same key, a reply
     * is merged only if page is greater than cPage, and page 0 clears first. Example: the first
     * search for "a" replaces the list and sets cPage to 0. A pull-up then sends page 1, and since
     * 1 > 0 it appends and sets cPage to 1. A late duplicate reply for page 1 is then ignored.
     */
    private void reloadLocalList(List<DrugBean> list) {
        // An empty reply still runs the merge below, so a new key with no results empties the
        // list.
        if (list.isEmpty()) {
            ToastUtil.showShort(this, "暂无数据");
        }
        String key = searchEditText.getText().toString();
        if (key.equals(lastKey)) { // 如果是重复查询
            if (page > cPage) {
                if (page == 0) {
                    if (!drugBeanList.isEmpty()) {
                        drugBeanList.clear();
                    }
                }
                cPage = page;
                drugBeanList.addAll(list);
            }
        } else { // 如果不是重复查询
            cPage = page;
            if (!drugBeanList.isEmpty()) {
                drugBeanList.clear();
            }
            if (!list.isEmpty()) {
                drugBeanList.addAll(list);
            }
        }
        drugsListAdapter.notifyDataSetChanged();
        drugsListView.onRefreshComplete();
        lastKey = key;
        // A merged list of exactly one drug opens that drug at once, unless a screen was already
        // opened. Otherwise the results panel is shown.
        if (drugBeanList.size() == 1) {
            DrugBean drugBean = drugBeanList.get(0);
            if (!isDone) {
                switchResultActivity(drugBean);
            }
        } else {
            showLocalDrugListView(); // 显示本地药品列表
        }
    }

    /**
     * Each fuzzy reply fully replaces the suggestions and switches to the suggestion panel. There
     * is no paging or key check.
     */
    private void reloadSearchList(List<DrugBean> list) {
        if (!searchList.isEmpty())
            searchList.clear();
        if (!list.isEmpty())
            searchList.addAll(list);
        searchAdapter.notifyDataSetChanged();
        showSearchListView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing focus on pause makes the focus listener hide the keyboard.
        searchEditText.clearFocus();
    }

    /** 跳转药品结果页面 */
    private void switchResultActivity(DrugBean drugBean) {
        // Set first, so taps arriving before onResume are ignored.
        isDone = true;
        String goodname = drugBean.getGoodsName();
        String drugName;
        if (!TextUtils.isEmpty(goodname)) {
            drugName = goodname;
        } else {
            drugName = drugBean.getName();
        }
        // The name is saved to history before leaving. The barcode source writes nothing.
        writeHistory(drugName);
        switch (typePage) {
            case Contants.VAL_PAGE_SEARCH_TOP: // 扫描页面
            case Contants.VAL_PAGE_SEARCH_BARCOE:
                switchScanResultActivity(drugBean);
                break;
            case Contants.VAL_PAGE_SEARCH_REIMBURSEMENT:
                switchReimbursementActivity(drugBean);
                break;
            default:
                showToast("error:没有页面跳转");
                break;
        }
    }

    private void switchScanResultActivity(DrugBean drugBean) {
        Intent intent = new Intent(SearchActivity.this, ScanResultActivity.class);
        // The result screen gets the code, name and the three id values taken from the chosen
        // bean.
        intent.putExtra("code", drugBean.getCode());
        intent.putExtra("name", drugBean.getName());
        intent.putExtra("drugNameID", drugBean.getDrugNameID());
        intent.putExtra("venderID", drugBean.getVenderID());
        intent.putExtra("specificationsID", drugBean.getSpecificationsID());
        startActivity(intent);
    }

    private void switchReimbursementActivity(DrugBean drugBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key.drugbean", drugBean);
        bundle.putInt("key.page.drug", Contants.VAL_PAGE_SEARCH_REIMBURSEMENT);
        // The detail screen is chosen by comparing the static insurance city with a fixed city
        // name. The drug and source page travel in the bundle.
        if (ReimbursementConstant.CITY_REIM_INSURANCE.equals("北京市")) {
            openActivity(ReimbursementDetailsActivity.class, bundle);
        } else {
            openActivity(FieldReimbursementDetailsActivity.class, bundle);
        }
    }

    /**
     * 写入历史药品名字
     */
    public void writeHistory(String content) {
        // Replaces the field with a new empty list. onResume later re-reads the stored history and
        // passes it to the adapter.
        historyList = new ArrayList<HistorySearch>();
        switch (typePage) {
            case Contants.VAL_PAGE_SEARCH_TOP:
                SharePreferenceUtil.writeHistory(
                        this, "space.hoistory.search.top", content);
                break;
            case Contants.VAL_PAGE_SEARCH_REIMBURSEMENT:
                SharePreferenceUtil.writeHistory(
                        this, "space.hoistory.search.reimbursement", content);
                break;
            case Contants.VAL_PAGE_SEARCH_BARCOE:
                break;
            default:
                showToast("error:页面来源不明");
                break;
        }
    }

    /**
     * 读取历史药品名字
     */
    private ArrayList<HistorySearch> readeHistoryList() {
        // This default empty list is what the barcode source returns. readHistory replaces it for
        // the other two sources.
        historyList = new ArrayList<HistorySearch>();
        switch (typePage) {
            case Contants.VAL_PAGE_SEARCH_TOP:
                historyList = SharePreferenceUtil
                        .readHistory(this, "space.hoistory.search.top");
                break;
            case Contants.VAL_PAGE_SEARCH_REIMBURSEMENT:
                historyList = SharePreferenceUtil
                        .readHistory(this, "space.hoistory.search.reimbursement");
                break;
            case Contants.VAL_PAGE_SEARCH_BARCOE:
                // For the barcode source, reading history instead writes the intent code into the
                // box. The code must be non-null, or length() throws.
                String resultCode = getIntent().getStringExtra("code");
                searchEditText.setText(resultCode);
                searchEditText.setSelection(resultCode.length());
                break;
            default:
                showToast("error:页面来源不明");
                break;
        }
        return historyList;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button in onBtnClick: return to the history panel when the header
        // exists and the history list is hidden, otherwise do the default back action.
        if (headView != null && historyListView.getVisibility() == View.GONE) {
            showHistoryPage();
        } else {
            super.onBackPressed();
        }
    }
}
