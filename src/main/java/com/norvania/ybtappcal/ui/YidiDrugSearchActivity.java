/*
 * Provides a drug search screen that loads a list of DrugMoHu records and filters it by substring
 * match on name and goods name. The records come from the local table through DrugSearchSQLUtils,
 * or from a network request whose parsed result is then saved to that table. onCreate first runs
 * initData, which starts MyAsyncTask to load dbData behind a progress dialog and seeds empty
 * auto-complete and result lists. It then runs initViews, which wires the search view so typing
 * refreshes autoCompleteData, searching fills resultData for the ListView, and picking a tip posts
 * a type "0" YidiDrugEvent on EventBus and closes the screen.
 */
package com.norvania.ybtappcal.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.YidiDrugsAdapter;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.bean.Event.YidiDrugEvent;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.sql.DrugSearchSQLUtils;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.HuanCunParser;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.norvania.ybtappcal.view.searchView.SearchView2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YidiDrugSearchActivity extends Base2Activity {
    private static int DEFAULT_HINT_SIZE = 1000;
    //匹配 数据
    private List<DrugMoHu> autoCompleteData;
    private MyProgressDialog myProgressDialog;
    private SearchView2 searchView;
    private ListView lvResults;
    //Adapter
    private YidiDrugsAdapter autoCompleteAdapter;
    //搜索结果 总数据
    private List<DrugMoHu> resultData;
    //设置tips显示数量
    private int hintSize;
    /**
     * Full record list loaded by getYidiDrugs; both filter methods scan it in order.
     */
    private List<DrugMoHu> dbData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_drug);
        // Created before initData because MyAsyncTask.onPreExecute shows this dialog.
        myProgressDialog = new MyProgressDialog(this, "加载中...");
        // initData must run before initViews, since getAutoCompleteData creates
        // autoCompleteAdapter, which initViews hands to the search view.
        initData();
        initViews();
    }

    private void initViews() {
        lvResults = (ListView) findViewById(R.id.main_lv_search_results);//搜索结果
        searchView = (SearchView2) findViewById(R.id.main_search_layout);

        searchView.setSearchViewListener(new SearchView2.SearchViewListener() {

            /**
             * 当搜索框 文本改变时 触发的回调 ,更新自动补全数据
             *
             * @param text
             */
            @Override
            public void onRefreshAutoComplete(String text) {
                getAutoCompleteData(text);
            }

            /**
             * 点击搜索键时edit text触发的回调
             *
             * @param text
             */
            @Override
            public void onSearch(String text) {
                getResultData(text);//更新搜索结果数据
                lvResults.setVisibility(View.VISIBLE);
                // The result adapter is built once around resultData; later searches refill that
                // same list in place and only notify the adapter.
                if (lvResults.getAdapter() == null) {
                    lvResults.setAdapter(new YidiDrugsAdapter(YidiDrugSearchActivity.this, resultData));//更新
                } else {
                    ((YidiDrugsAdapter) lvResults.getAdapter()).notifyDataSetChanged();
                }
            }

            @Override
            public void onTipsItemClick(DrugMoHu text) {
                // Type "0" marks a picked drug; YidiDrugsAddActivity.onEvent accepts only this
                // type and shows the drug's name.
                EventBus.getDefault().post(new YidiDrugEvent(text, "0"));
                finish();
            }
        });
        searchView.setAutoCompleteAdapter(autoCompleteAdapter);

        lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initData() {
        new MyAsyncTask().execute();
        // On the first call autoCompleteData is still null, so this only allocates an empty list
        // and builds the adapter, and the null text is never trimmed.
        getAutoCompleteData(null);//初始化自动输入数据
        // Same as above for resultData: the first call only allocates the list, so null text is
        // not read.
        getResultData(null);//初始化搜索结果
    }

    private void getYidiDrugs() {
        dbData = new ArrayList<>();
        // An empty table means nothing is cached yet, so the records are requested with the
        // "DrugsSearch" key, parsed from a JSON array into DrugMoHu objects, and saved; otherwise
        // they are read from the table.
        if (DrugSearchSQLUtils.getInstance(this).getAll().size() == 0) {
            final HuanCunParser parser2 = new HuanCunParser("DrugsSearch");
            Network.httppost(this, parser2, new HttpResponse() {
                @Override
                public void comeback(BaseEntity response) {
                    String result = parser2.getResult();
                    dbData = JSON.parseArray(result, DrugMoHu.class);
                    hintSize = dbData.size();
                    DrugSearchSQLUtils.getInstance(YidiDrugSearchActivity.this).saveCanbaoLists(dbData);
                }

                @Override
                public void comeFail(BaseEntity resule) {
                    Toast.makeText(YidiDrugSearchActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            dbData = DrugSearchSQLUtils.getInstance(this).getAll();
        }

        //设置循环次数
        hintSize = dbData.size();

        // Only logs records whose name or goods name contains the given text; count is never
        // raised, so the loop is bounded by dbData.size().
        for (int i = 0, count = 0; i < dbData.size() && count < hintSize; i++) {
            if ((dbData.get(i).getName().contains("非洛地") || dbData.get(i).getGoodsName().contains("非洛地")))
                Logger.e("dbData", dbData.get(i).toString());
        }
        Logger.e("dbData", dbData.size() + "  ' ");
    }

    /**
     * 获取自动补全数据
     */
    private void getAutoCompleteData(String text) {
        if (autoCompleteData == null) {
            autoCompleteData = new ArrayList<>(hintSize);
        } else {
            autoCompleteData.clear();
            // Stops once count reaches hintSize; with hintSize 3 and five matches, the first three
            // in dbData order are kept.
            for (int i = 0, count = 0; i < dbData.size() && count < hintSize; i++) {
                // Matching is a case-sensitive contains on the trimmed text; an empty string is
                // contained in every string, so blank input matches every record.
                if ((dbData.get(i).getName().contains(text.trim()) || dbData.get(i).getGoodsName().contains(text.trim()))) {
                    autoCompleteData.add(dbData.get(i));
                    count++;
                }
            }
        }
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new YidiDrugsAdapter(this, autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 获取搜索结果
     *
     * @param text
     */
    private void getResultData(String text) {
        if (resultData == null) {
            resultData = new ArrayList<>();
        } else {
            resultData.clear();
            // Unlike auto-complete, results have no cap: every record whose name or goods name
            // contains the trimmed text is added.
            for (int i = 0; i < dbData.size(); i++) {
                if (dbData.get(i).getName().contains(text.trim()) || dbData.get(i).getGoodsName().contains(text.trim()))
                    resultData.add(dbData.get(i));
            }
        }
        // Refreshes the auto-complete adapter; the result list's own adapter is notified in
        // onSearch.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new YidiDrugsAdapter(this, autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs getYidiDrugs off the main thread between showing and closing the progress dialog.
     */
    class MyAsyncTask extends AsyncTask<String, Integer, List<DrugMoHu>> {
        @Override
        protected void onPreExecute() {
            myProgressDialog.showProgressDialog();
        }

        @Override
        protected List<DrugMoHu> doInBackground(String... params) {
            getYidiDrugs();
            // onPostExecute ignores this returned list and only closes the dialog; callers read
            // dbData directly.
            return dbData;
        }

        @Override
        protected void onPostExecute(List<DrugMoHu> result) {
            myProgressDialog.closeProgressDialog();
        }
    }

}
