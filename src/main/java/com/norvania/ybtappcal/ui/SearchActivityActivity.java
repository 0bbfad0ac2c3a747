/*
 * Lets the user pick a hospital or drug name by typing. A list of candidate strings (dbData) comes
 * either from an intent extra or from the local hospital table, which is downloaded and stored
 * first when it is empty. Each keystroke filters that list into the auto-complete list, and a
 * search fills the result list. onCreate reads the Key, Value and SQPrice extras. initData then
 * builds the data and both adapters before initViews hands the auto-complete adapter to the
 * SearchView, so that order matters. A search either shows a community-price dialog when SQPrice
 * is given, or posts an AddHospitalEvent (Key "addhos") or a SearchDrugEvent over EventBus and
 * closes the screen.
 */
package com.norvania.ybtappcal.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.bean.Event.AddHospitalEvent;
import com.norvania.ybtappcal.bean.Event.SearchDrugEvent;
import com.norvania.ybtappcal.greendao.HosSearch;
import com.norvania.ybtappcal.sql.HosSearchSQLUtils;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.HuanCunParser;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.view.searchView.SearchView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchActivityActivity extends AppCompatActivity {

    /**
     * Candidate strings that both filter methods search. They read it at call time, so names added
     * later by the network callback show up on the next keystroke.
     */
    private List<String> dbData;  //数据库数据
    private List<String> resultData;

    /**
     * Upper bound on how many matches getAutoCompleteData keeps, also used as the initial capacity
     * of the auto-complete list. It is static, so one value covers every instance of this screen.
     */
    private static int DEFAULT_HINT_SIZE = 100;  //提示自动补全数量
    private static int hintSize = DEFAULT_HINT_SIZE;

    private SearchView searchView;
    private ListView lvResults;
    private ArrayList<String> mHospital;

    private List<String> autoCompleteData;  //自动补全数据
    private ArrayAdapter<String> autoCompleteAdapter;
    private ArrayAdapter<String> mSearchHistoryAdapter;

    private Toolbar mToolbar;
    private TextView mTitleTx;

    /**
     * Key selects the mode: "addhos" for hospital lookup, "DrugInHos" for a hospital list from the
     * intent, anything else for drug search. Value is passed through in AddHospitalEvent, and a
     * non-null SQPrice turns a search into a price dialog instead of an event.
     */
    private String Key,Value,SQPrice;
    /**
     * Changes the shared cap; only filtering done after the call uses the new value.
     */
    public static void setHintSize(int hintSize) {
        SearchActivityActivity.hintSize = hintSize;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_string);

        Key = getIntent().getStringExtra("Key");
        Value = getIntent().getStringExtra("Value");
        SQPrice = getIntent().getStringExtra("SQPrice");
        // initData must run first: it creates autoCompleteAdapter, which initViews passes to the
        // SearchView; in the other order the view would receive null.
        initData();
        initViews();

    }

    private void initViews() {


        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去除自带的标题栏
        mTitleTx = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.drawable.back1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A null Key falls through to the drug search title.
        if (Key != null && Key.equals("addhos")) {
            mTitleTx.setText("查找医院");
        } else if (Key != null && Key.equals("DrugInHos")) {
            mTitleTx.setText("医院列表");
        } else {
            mTitleTx.setText("查找药品");
        }
        lvResults = (ListView) findViewById(R.id.main_lv_search_results);
        searchView = (SearchView) findViewById(R.id.main_search_layout);
        //设置搜索监听
        searchView.setSearchViewListener(new SearchView.SearchViewListener() {

            /**
             * 自动联想
             * @param str 输入内容
             */
            @Override
            public void onRefreshAutoComplete(String str) {
                getAutoCompleteData(str);

            }

            @Override
            public void onSearch(String str) {
                // Refilters resultData with the submitted text before the list is shown. The
                // adapter is attached on the first search and only notified afterwards, since it
                // wraps the same resultData list.
                getResultData(str);
                lvResults.setVisibility(View.VISIBLE);

                if (lvResults.getAdapter() == null) {
                    lvResults.setAdapter(mSearchHistoryAdapter);
                } else {
                    mSearchHistoryAdapter.notifyDataSetChanged();
                }

                // With a community price the screen stays open and only the dialog appears;
                // otherwise the chosen text is posted to whichever screen listens and this one
                // closes.
                if (SQPrice != null) {
                    AppDialog.showOKDialog(SearchActivityActivity.this,"本药社区价格为"+SQPrice+", 如果涉及报销请去门诊医保查询");
                }   else {
                    if (Key != null && Key.equals("addhos")) {
                        AddHospitalEvent addHospitalEvent = new AddHospitalEvent(str, Value);
                        EventBus.getDefault().post(addHospitalEvent);
                    } else {
                        SearchDrugEvent event = new SearchDrugEvent();
                        event.setDrugs_title(str);
                        EventBus.getDefault().post(event);
                    }

                    finish();
                }
            }
        });
        // autoCompleteAdapter already exists here because initData ran before initViews.
        searchView.setAutoCompleteAdapter(autoCompleteAdapter);

        //设置 结果列表Item
        lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

    }

    /**
     * 初始化数据
     */
    private void initData() {
        dbData = new ArrayList<>();
        // For "DrugInHos" the fresh list is replaced by the one carried in the extra "list", and
        // for "addhos" it is filled with hospital short names. For any other Key it stays empty,
        // so the filters find nothing.
        if (Key != null && Key.equals("DrugInHos")) {
            dbData = (List<String>) getIntent().getSerializableExtra("list");
        } else if (Key != null && Key.equals("addhos")) {
            getDbData();
        }

        // These first calls only create the empty lists and their adapters: both lists are still
        // null, so the branch that calls str.trim() is skipped and the null argument is never
        // read.
        getAutoCompleteData(null);
        getResultData(null);


    }

    /**
     * Fills dbData with hospital short names. When the local table is empty they are requested
     * under "Hospital", parsed with fastjson into HosSearch rows, saved to the table and then
     * added, so the next visit reads them straight from the table.
     */
    private void getDbData() {
        if (HosSearchSQLUtils.getInstance(SearchActivityActivity.this).isEmpty()) {
            final HuanCunParser parser = new HuanCunParser("Hospital");
            Network.httppost(SearchActivityActivity.this, parser, new HttpResponse(){

                @Override
                public void comeback(BaseEntity response) {
                    String result = parser.getResult();
                    List<HosSearch> lsit = JSON.parseArray(result, HosSearch.class);
                    HosSearchSQLUtils.getInstance(SearchActivityActivity.this).saveCanbaoLists(lsit);
                    // dbData starts empty here, so inserting at index i appends the names in
                    // response order.
                    for (int i = 0; i < lsit.size(); i++) {
                        dbData.add(i, lsit.get(i).getShortName());
                    }

                }

                @Override
                public void comeFail(BaseEntity resule) {
                    Toast.makeText(SearchActivityActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            List<HosSearch> list = HosSearchSQLUtils.getInstance(SearchActivityActivity.this).getAll();
            for (int i = 0; i < list.size(); i++) {
                dbData.add(i, list.get(i).getShortName());
            }
        }
    }

    /**
     * Resets dbData to an empty list and makes sure the "DrugsSearch" JSON array is in ACache: if
     * absent it is requested and stored, otherwise the cached array is only logged. dbData itself
     * is not filled here.
     */
    private void getYidiDrugs() {

        dbData = new ArrayList<>();
        if (ACache.get(this).getAsJSONArray("DrugsSearch") == null) {
            final HuanCunParser parser2 = new HuanCunParser("DrugsSearch");
            Network.httppost(SearchActivityActivity.this, parser2, new HttpResponse(){

                @Override
                public void comeback(BaseEntity response) {
                    // Cache lifetime passed to ACache.put: 60*60 = 3600, times 24 = 86400, times
                    // 30 = 2,592,000.
                    final int TIME_HOUR = 60 * 60;
                    final int i = TIME_HOUR * 24;
                    String respnose2 = parser2.getResult();
                    try {
                        JSONArray ja = new JSONArray(respnose2);
                        ACache.get(SearchActivityActivity.this).put("DrugsSearch", ja, i * 30);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void comeFail(BaseEntity resule) {
                    Toast.makeText(SearchActivityActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Logger.e("Yidi  ,DrugsSearch0", ACache.get(this).getAsJSONArray("DrugsSearch").toString());
        }

    }


    /**
     * 获取自动补全data
     *
     * @param str 输入内容
     */
    private void getAutoCompleteData(String str) {

        // Only the first call creates the list, so str may be null then. Later calls clear the
        // list in place and refill it; clearing rather than replacing keeps the adapter bound to
        // the same list object.
        if (autoCompleteData == null) {
            autoCompleteData = new ArrayList<>(hintSize);
        } else {
            autoCompleteData.clear();
            {//通过循环判断，把所有包含搜索词的字符串加入到data中
                int length = 0;
                // Keeps entries containing the trimmed input and stops after hintSize matches.
                // Example: with hintSize 100 and 250 names containing "医院", the first 100 in
                // dbData order are kept; input of only spaces trims to "" and matches every entry
                // up to the cap.
                for (int i = 0; i < dbData.size(); i++) {
                    if (length >= hintSize) {
                        break;
                    }
                    if (dbData.get(i).contains(str.trim())) {
                        autoCompleteData.add(dbData.get(i));
                        length++;
                    }
                }
            }

        }

        // The adapter is built once around autoCompleteData; later calls only notify it that the
        // list was refilled.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.activity_search_autotext_list2, autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 动态获取数据
     *
     * @param str 输入内容
     */
    private void getResultData(String str) {

        // Same pattern without the cap: the first call creates an empty list, and later calls
        // refill it in place with every entry containing the trimmed input.
        if (resultData == null) {
            resultData = new ArrayList<>();
        } else {
            resultData.clear();
            for (int i = 0; i < dbData.size(); i++) {
                if (dbData.get(i).contains(str.trim())) {
                    resultData.add(dbData.get(i));
                }
            }
        }


        // Built once around resultData; onSearch attaches it to lvResults on the first search.
        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.activity_search_autotext_list2, resultData);
        } else {
            mSearchHistoryAdapter.notifyDataSetChanged();
        }
    }


}
