/*
 * Runs a drug search screen with three list modes switched by visibility: saved search history
 * while the box is empty, keyword suggestions while typing, and paged full results after a submit
 * or after a suggestion or history row is picked. Text changes, the search button, list taps and
 * pull gestures call requestDimDrug or requestDrug. Their replies come back through done under
 * codes 28 and 45, and reloadKey or reload merges each reply into sList or dList. Both pull lists
 * share one page counter, so page must be reset to 0 before a fresh search for the reply to
 * replace the list instead of being appended to it. History is kept in a ten-slot ring in the
 * "save" preferences file.
 */
package com.norvania.ybtappcal.activity.remoteReimbursement;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.android.pc.ioc.view.listener.OnTextChanged;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.DrugsHistorysAdapter;
import com.norvania.ybtappcal.adapter.DrugsSearchTopAdapter;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.DrugBean;
import com.norvania.ybtappcal.bean.HistorySearch;
import com.norvania.ybtappcal.constant.ReimbursementConstant;
import com.norvania.ybtappcal.util.FinishRefresh;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.KeyBoardUtils;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药品搜索界面
 */
@InjectLayer(parent =R.id.ll_content, value = R.layout.activity_drugs_search,isTitle = false,isFull = false)
public class DrugsSearchActivity extends BaseActivity {

    @InjectView(value = R.id.activity_drugs_search_drugs_listView)
    private PullToRefreshListView drugsListView;
    @InjectView(R.id.activity_drugs_history_listView)
    private ListView historyListView;
    /**
     * Suggestion list filled by requestDimDrug replies; shown only while the user is typing a
     * keyword that did not come from a history or suggestion tap.
     */
    @InjectView(value = R.id.activity_drugs_search_lianxiang_listView)
    private PullToRefreshListView searchListView;

    @InjectView(value = R.id.activity_drugs_search_write)
    private EditText searchEditText;
    @InjectView(value = R.id.activity_drugs_search_remove_history)
    private TextView activity_drugs_search_remove_history;
    @InjectView(value = R.id.activity_drugs_search_drugs_num)
    private TextView drugsNumTextView;
    /**
     * Header row for the history list; it is shown and hidden together with historyListView.
     */
    @InjectView(value = R.id.activity_drugs_history_text)
    private LinearLayout historyTextView;

    private DrugsSearchTopAdapter adapter;
    private DrugsHistorysAdapter historysAdapter;
    private DrugsSearchTopAdapter searchAdapter;

    /**
     * dList, sList and hList are handed to their adapters once. Afterwards they are only cleared
     * or appended in place and followed by notifyDataSetChanged, so reassigning these fields would
     * detach them from the adapters.
     */
    private ArrayList<DrugBean> dList;
    private ArrayList<DrugBean> sList;
    private ArrayList<HistorySearch> hList;
    private String phone;

    /**
     * Single page index shared by both pull lists and both request methods. At 0 a reply replaces
     * the list; above 0 it is appended.
     */
    private int page = 0;
    /**
     * Scratch result of the duplicate check that runs before writing a keyword to history.
     */
    private boolean flag = false;
    /**
     * Set to true just before a programmatic setText so that the next afterTextChanged runs a full
     * search instead of a suggestion lookup. That handler resets it, so it applies to one change
     * only.
     */
    private boolean isHistory = false;
    /**
     * Total hit count taken from the last full-search reply. A value of exactly 1 opens the detail
     * screen directly.
     */
    private int count;

    /**
     * May be null if the intent lacks the extra; requestDrug then sends an empty Yyid.
     */
    private String hospitalid;

    @Override
    public void init() {
        super.init();
        hideTop();

        hospitalid = getIntent().getStringExtra("hospitalid");
        phone = (String) SharePreferenceUtil.get(DrugsSearchActivity.this, "phone", "");
        hList = new ArrayList<HistorySearch>();
        sList = new ArrayList<DrugBean>();
        dList = new ArrayList<DrugBean>();
        // The empty list allocated above is replaced here by the stored history, newest first. The
        // clear-history label is only revealed when at least one entry exists.
        hList = readHistory();
        if(hList.size()>0){
            activity_drugs_search_remove_history.setVisibility(View.VISIBLE);
        }
        historysAdapter = new DrugsHistorysAdapter(DrugsSearchActivity.this, hList, R.layout.item_drugs_history);
        historyListView.setAdapter(historysAdapter);
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The history list is a plain ListView with no header row, so position indexes
                // hList directly. setText then fires the watcher, and because isHistory is true
                // this runs a full search.
                isHistory = true;
                searchEditText.setText(hList.get(position).getContent());
            }
        });
        // Both pull lists start hidden, so history is what appears until text is entered.
        searchListView.setVisibility(View.GONE);
        drugsListView.setVisibility(View.GONE);
        searchAdapter = new DrugsSearchTopAdapter(DrugsSearchActivity.this, sList, R.layout.item_drugs_history, Contants.VAL_PAGE_SEARCH_TOP);
        searchListView.setAdapter(searchAdapter);
        // BOTH enables pull-down to reload page 0 and pull-up to fetch the next page.
        searchListView.setMode(PullToRefreshBase.Mode.BOTH);
        refresh(searchListView);
        searchListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_YEAR
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                searchListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pull-down on suggestions empties sList and restarts at page 0.
                // notifyDataSetChanged runs before the reply arrives, so the list shows empty
                // until reloadKey fills it.
                if (!sList.isEmpty()) {
                    sList.clear();
                }
                page = 0;
                requestDimDrug(searchEditText.getText().toString());
                searchAdapter.notifyDataSetChanged();
                new FinishRefresh(searchListView).execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page. Because page is above 0, reloadKey appends the
                // reply.
                page = page + 1;
                requestDimDrug(searchEditText.getText().toString());
                searchAdapter.notifyDataSetChanged();
                new FinishRefresh(searchListView).execute();
            }
        });

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String key="";
                // The pull-to-refresh list counts its loading header as row 0, so position minus
                // one indexes sList.
                String goodsName = sList.get(position-1).getGoodsName();
                // goodsName is preferred as the search key; name is the fallback when it is null
                // or empty.
                if(!TextUtils.isEmpty(goodsName)){
                    key = goodsName;
                }else {
                    key = sList.get(position-1).getName();
                }
                flag = false;
                // Each readHistory call re-reads preferences. The key is written only when no
                // stored entry has equal content, so repeat picks do not add duplicates.
                if (readHistory().size() != 0) {
                    for (int j = 0; j < readHistory().size(); j++) {
                        if (key.equals(readHistory().get(j).getContent())) {
                            flag = true;
                        }
                    }
                    if (!flag) {
                        writeHistory(key);
                    }
                } else {
                    writeHistory(key);
                }
                // Marks the next text change as a picked keyword, so setText triggers a full drug
                // search rather than another suggestion request.
                isHistory = true;
                searchEditText.setText(key);
            }
        });

        adapter = new DrugsSearchTopAdapter(DrugsSearchActivity.this, dList, R.layout.item_drugs_history, Contants.VAL_PAGE_SEARCH_TOP);
        drugsListView.setAdapter(adapter);

        drugsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Same header offset as the suggestion list, so position minus one indexes dList.
                DrugBean drugBean = dList.get(position - 1);
                if (drugBean != null) {
                    // The city constant picks the detail screen. An exact match on the fixed city
                    // name goes to ReimbursementDetailsActivity and anything else goes to
                    // FieldReimbursementDetailsActivity. Both receive the bean under
                    // "key.drugbean".
                    if (ReimbursementConstant.CITY_REIM_INSURANCE.equals("北京市")) {
                        Intent intent = new Intent(DrugsSearchActivity.this, ReimbursementDetailsActivity.class);
                        intent.putExtra("key.drugbean", drugBean);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(DrugsSearchActivity.this, FieldReimbursementDetailsActivity.class);
                        intent.putExtra("key.drugbean", drugBean);
                        startActivity(intent);
                    }

                }
            }
        });
        drugsListView.setMode(PullToRefreshBase.Mode.BOTH);
        refresh(drugsListView);
        drugsListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_YEAR
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                drugsListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pull-down on results restarts at page 0. Unlike the suggestion list there is no
                // immediate notify, so the old rows stay visible until reload runs.
                if (!dList.isEmpty()) {
                    dList.clear();
                }
                page = 0;
                requestDrug(searchEditText.getText().toString(), hospitalid, ReimbursementConstant.YIBAOPROVICE,String.valueOf(page));
                new FinishRefresh(drugsListView).execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page. Because page is above 0, reload appends the
                // reply to dList.
                page = page + 1;
                requestDrug(searchEditText.getText().toString(), getIntent().getStringExtra("hospitalid"),
                        ReimbursementConstant.YIBAOPROVICE,String.valueOf(page));
                new FinishRefresh(drugsListView).execute();
            }
        });

        searchEditText.addTextChangedListener(new OnTextChanged() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts paging, so the reply to whichever request follows replaces
                // its list.
                page = 0;

                final String keyword = searchEditText.getText().toString();

                // Empty box: back to history mode, with both pull lists and the result count
                // hidden.
                if (TextUtils.isEmpty(keyword)) {
                    historyTextView.setVisibility(View.VISIBLE);//历史搜索textViwe

                    historyListView.setVisibility(View.VISIBLE);//历史纪录列表
                    searchListView.setVisibility(View.GONE);//联想下拉搜索列表
                    activity_drugs_search_remove_history.setVisibility(View.VISIBLE);//清空历史纪录
                    drugsListView.setVisibility(View.GONE);//搜索到的药品列表
                    drugsNumTextView.setVisibility(View.GONE);//搜索药品个数
                } else {
                    // A keyword set from a history or suggestion tap: switch to result mode and
                    // run a full search. dList is not cleared here, but reload clears it on the
                    // reply because page is 0.
                    if (isHistory) {
                        isHistory = false;
                        activity_drugs_search_remove_history.setVisibility(View.GONE);
                        searchListView.setVisibility(View.GONE);
                        historyListView.setVisibility(View.GONE);
                        historyTextView.setVisibility(View.GONE);

                        drugsListView.setVisibility(View.VISIBLE);
                        drugsNumTextView.setVisibility(View.VISIBLE);

                        requestDrug(keyword, hospitalid, ReimbursementConstant.YIBAOPROVICE,String.valueOf(page));
                    } else {
                        activity_drugs_search_remove_history.setVisibility(View.GONE);
                        searchListView.setVisibility(View.VISIBLE);
                        drugsNumTextView.setVisibility(View.GONE);
                        drugsListView.setVisibility(View.GONE);

                        historyListView.setVisibility(View.GONE);
                        historyTextView.setVisibility(View.GONE);
                        requestDimDrug(keyword);
                    }
                }

            }
        });

        historyListView.setFocusable(false);
        searchListView.setFocusable(false);
        drugsListView.setFocusable(false);

        // Gaining focus opens the soft keyboard and losing it closes it. done clears focus after a
        // full-search reply, which closes the keyboard.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    KeyBoardUtils.openKeybord(searchEditText, DrugsSearchActivity.this);
                }else {
                    KeyBoardUtils.closeKeybord(searchEditText, DrugsSearchActivity.this);
                }
            }
        });

        // Requesting focus at startup triggers the listener above, so the keyboard opens as soon
        // as the screen appears.
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();


    }

    @Override
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_drugs_search_back:// 返回
                this.finish();
                break;
            case R.id.activity_drugs_search_text:
                // Search button: an empty keyword only shows a toast. Anything else switches to
                // result mode, runs a page 0 search and records the keyword in history.
                final String keyword = searchEditText.getText().toString();
                if (keyword.equals("")) {
                    ToastUtil.show(DrugsSearchActivity.this, "药品名称不能为空", 0);
                } else {
                    activity_drugs_search_remove_history.setVisibility(View.GONE);
                    searchListView.setVisibility(View.GONE);
                    historyListView.setVisibility(View.GONE);
                    historyTextView.setVisibility(View.GONE);
                    drugsListView.setVisibility(View.VISIBLE);
                    drugsNumTextView.setVisibility(View.VISIBLE);
                    // dList is cleared and page reset before the request, so the old results
                    // disappear and the reply starts a new list.
                    if (!dList.isEmpty()) {
                        dList.clear();
                    }
                    page = 0;
                    requestDrug(keyword, hospitalid, ReimbursementConstant.YIBAOPROVICE,String.valueOf(page));
                    // Same duplicate check as for suggestion taps. The keyword is written only if
                    // no stored entry has identical content.
                    flag = false;
                    if (readHistory().size() != 0) {
                        for (int i = 0; i < readHistory().size(); i++) {
                            if (keyword.equals(readHistory().get(i).getContent())) {
                                flag = true;
                            }

                        }
                        if (!flag) {
                            writeHistory(keyword);
                        }
                    } else {
                        writeHistory(keyword);
                    }
                }

                break;
            case R.id.activity_drugs_search_remove_history:
                // clearHistory wipes the whole "save" file. Clearing hList in place and notifying
                // empties the visible history at once.
                activity_drugs_search_remove_history.setVisibility(View.GONE);
                clearHistory();
                hList.clear();
                historysAdapter.notifyDataSetChanged();
                break;
            default:
                super.onBtnClick(view);
                break;
        }
    }

    /**
     * 搜索药品(联想)
     *
     * @param keyword
     */
    public void requestDimDrug(String keyword) {
        // The sign is the 32-character MD5 of the app name, class name and a fixed suffix, so it
        // is the same for every suggestion request. Request code 28 routes the reply to the
        // matching case in done.
        Map<String, String> params = new HashMap<>();
        params.put("app", "Home");
        params.put("class", "DimSearch");
        String sign = "Home" + "DimSearch" + "yibaotongapi";
        sign = MD5ChangeUtile.Md5_32(sign);
        params.put("sign", sign);
        params.put("keyword", keyword);
        params.put("pageIndex", String.valueOf(page));
        requestNoProgress(params, 28);

    }

    /**
     * 搜索药品
     *
     * @param keyword
     */
    public void requestDrug(String keyword, String Yyid, String Ybcity, String pageIndex) {
        // Same signing scheme as requestDimDrug, here with the Yidi and DrugsSearch names. Code 45
        // routes the reply to the full-search case in done.
        Map<String, String> params = new HashMap<>();
        params.put("app", "Yidi");
        params.put("class", "DrugsSearch");
        String sign = "Yidi" + "DrugsSearch" + "yibaotongapi";
        sign = MD5ChangeUtile.Md5_32(sign);
        params.put("sign", sign);
        // A null hospital id is sent as an empty Yyid instead.
        if(Yyid == null){
            params.put("Yyid", "");
        }else {
            params.put("Yyid", Yyid);
        }

        params.put("Ybcity", Ybcity);
        params.put("keyword", keyword);
        params.put("pageIndex", pageIndex);
        // phone comes from preferences in init and defaults to an empty string when none is
        // stored.
        params.put("phone", phone);

        requestNoProgress(params, 45);

    }


    @Override
    public void done(String msg, int what, JSONObject response) {
        // The base class handles the reply first. Then the request code chooses how data is
        // parsed.
        super.done(msg, what, response);
        switch (what) {
            //搜索药品
            case 45:
                try {
                    // Dropping focus from the search box closes the keyboard through the focus
                    // listener.
                    searchEditText.clearFocus();
                    Type type = new TypeToken<ArrayList<DrugBean>>() {
                    }.getType();
                    // A missing data object or count throws JSONException, which is caught below.
                    // In that case the list and count label stay as they were.
                    JSONObject data = response.getJSONObject("data");
                    count = data.getInt("count");
                    drugsNumTextView.setText("共搜索到" + count + "条药品");
                    List<DrugBean> list = JsonUtil.getListModle(data.toString(), "info", type);

                    reload(list);

                    // count is the total reported by the reply, not the size of dList. When it is
                    // exactly 1 and a first row exists, that drug's detail screen opens without a
                    // tap, using the same city branch as a list tap.
                    DrugBean drugBean = dList.isEmpty() ? null : dList.get(0);
                    if (drugBean != null) {
                        if (count == 1) {
                            if (ReimbursementConstant.CITY_REIM_INSURANCE.equals("北京市")) {
                                Intent intent = new Intent(DrugsSearchActivity.this, ReimbursementDetailsActivity.class);
                                intent.putExtra("key.drugbean", drugBean);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(DrugsSearchActivity.this, FieldReimbursementDetailsActivity.class);
                                intent.putExtra("key.drugbean", drugBean);
                                startActivity(intent);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            //搜索联想
            case 28:
                try {
                    Type type = new TypeToken<ArrayList<DrugBean>>() {
                    }.getType();
                    JSONObject data = response.getJSONObject("data");
                    // Suggestions are parsed from the same info array as full results but are not
                    // given a count.
                    List<DrugBean> list = JsonUtil.getListModle(data.toString(), "info", type);
                    reloadKey(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

        }

    }

    private void reloadKey(List<DrugBean> list) {
        // The empty-data toast appears even for a later page. For example, page 0 returns 10 items
        // and sList holds 10, page 1 returns 10 and it holds 20, and an empty page 2 shows the
        // toast while the list keeps its 20.
        if (list.isEmpty()) {
            ToastUtil.showShort(this, "暂无数据");
        }
        if (page == 0) {
            if (!sList.isEmpty()) {
                sList.clear();
            }
        }
        if (!list.isEmpty()) {
            this.sList.addAll(list);
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Same merge rule as reloadKey, applied to dList and the results adapter.
     */
    private void reload(List<DrugBean> list) {
        if (list.isEmpty()) {
            ToastUtil.showShort(this, "暂无数据");
        }
        if (page == 0) {
            if (!dList.isEmpty()) {
                dList.clear();
            }
        }
        if (!list.isEmpty()) {
            this.dList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the history list from preferences on every call, starting at the newest slot (the one
     * before point) and walking backward.
     */
    public ArrayList<HistorySearch> readHistory() {
        ArrayList<HistorySearch> list = new ArrayList<HistorySearch>();
        SharedPreferences SAVE = getSharedPreferences("save", MODE_PRIVATE);

        int point = SAVE.getInt("point", 0);
        // (point + 9) % 10 is the slot just before point, which is the newest write. For example,
        // point=0 starts at slot 9.
        int n = (point + 9) % 10;
        // Ten reads stepping backward through keys modulo 10, skipping slots with no stored
        // path. For example, point=2 reads path1, path0, path9, path8, … path3, path2.
        for (int i = 0; i < 10; i++) {
            String path = SAVE.getString("path" + n, null);
            // A slot that was never written returns a null path and is skipped. After three writes
            // to a fresh file the list holds three entries, newest first.
            long time = SAVE.getLong("time" + n, 0);
            if (path != null) {
                HistorySearch hs = new HistorySearch();
                hs.setContent(path);
                hs.setCreateTime(time);
                list.add(hs);
            }
            if (n > 0) {
                n--;
            } else {
                // Stepping below slot 0 wraps to 9, so all ten slots are visited exactly once.
                n--;
                n = (n + 10) % 10;
            }
        }
        return list;
    }

    /**
     * Stores path in slot point, then advances point modulo 10, so the eleventh write overwrites
     * slot 0.
     */
    public void writeHistory(String path) {
        // No duplicate check happens here; callers compare against readHistory before calling.
        SharedPreferences SAVE = getSharedPreferences("save", MODE_PRIVATE);
        int n = SAVE.getInt("point", 0);
        SharedPreferences.Editor editor = SAVE.edit();
        editor.putString("path" + n, path);
        editor.putInt("point", (n + 1) % 10);
        editor.putLong("time" + n, System.currentTimeMillis());
        // commit writes synchronously, so a readHistory right after this call already sees the new
        // entry.
        editor.commit();
    }

    public void clearHistory() {
        // Clears every key in "save", including point, so the next writeHistory starts again at
        // slot 0.
        SharedPreferences SAVE = getSharedPreferences("save", MODE_PRIVATE);
        // 清除数据
        SharedPreferences.Editor editor = SAVE.edit();
        editor.clear();
        // 最后提交
        editor.commit();
    }
    /**
     * Sets labels separately for the top (pull-down) and bottom (pull-up) loading layouts. It is
     * applied to both pull lists in init.
     */
    private void refresh(PullToRefreshListView listView) {
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示
        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
    }
}
