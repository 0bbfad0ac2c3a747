/*
 * Lets the user find a hospital by filtering a locally cached hospital list, and hands the chosen
 * entry back through EventBus. On creation the list is read from the local table or, when that
 * table is empty, downloaded once and saved. Both filter methods then scan that list for entries
 * whose short name contains the text. The search view drives two paths: typed text refreshes a
 * capped suggestion list, and a submitted search fills an uncapped result list shown in the
 * ListView. Both lists start out empty and are later refilled in place.
 */
package com.norvania.ybtappcal.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.greendao.HosSearch;
import com.norvania.ybtappcal.sql.HosSearchSQLUtils;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.HuanCunParser;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.view.searchView.SearchHosAdapter;
import com.norvania.ybtappcal.view.searchView.SearchHosView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeHospitalActivity extends AppCompatActivity {
    private ListView lvResults;
    private SearchHosView searchView;

    /**
     * Shared by every instance: the cap on suggestions, 100 unless setHintSize changes it.
     */
    private static int DEFAULT_HINT_SIZE = 100;
    private static int hintSize = DEFAULT_HINT_SIZE;

    private List<HosSearch> autoCompleteData;
    private List<HosSearch> resultData;
    private List<HosSearch> dbData;
    private SearchHosAdapter autoCompleteAdapter;
    private SearchHosAdapter resultAdapter;
    private Toolbar mToolbar;
    private TextView mTitleTx;
    private String Key;
    private String Value;

    /**
     * Static, so the new limit applies to every later suggestion refresh in any instance. It also
     * sets the starting capacity of the suggestion list, but only for a list created after this
     * call.
     */
    public static void setHintSize(int hintSize) {
        SearchHomeHospitalActivity.hintSize = hintSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hos);
        Key = getIntent().getStringExtra("Key");
        Value = getIntent().getStringExtra("Value");
        // initData must run first, because it builds autoCompleteAdapter and resultAdapter, which
        // initViews then hands to the search view and the ListView.
        initData();
        initViews();
    }


    private void initViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTx = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.drawable.back1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleTx.setText("查找医院");

        lvResults = (ListView) findViewById(R.id.main_lv_search_results);
        searchView = (SearchHosView) findViewById(R.id.main_search_layout);
        searchView.setSearchViewListener(new SearchHosView.SearchViewListener() {
            @Override
            public void onRefreshAutoComplete(String text) {
                getAutoCompleteData(text);

            }

            @Override
            public void onSearch(String text) {
                //更新result数据
                getResultData(text);
                //第一次获取结果 还未配置适配器
                lvResults.setVisibility(View.VISIBLE);
                if (lvResults.getAdapter() == null) {
                    //获取搜索数据 设置适配器
                    lvResults.setAdapter(resultAdapter);
                } else {
                    //更新搜索数据
                    resultAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTipsItemClick(HosSearch text) {
                // The tapped suggestion is posted as a HosSearch event for whichever screen
                // subscribed to it, and this screen closes right after.
                EventBus.getDefault().post(text);
                finish();
            }
        });
        searchView.setAutoCompleteAdapter(autoCompleteAdapter);
        // The handler for taps on full search results has an empty body, so an entry can only be
        // chosen from the suggestion list.
        lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }


    private void initData() {
        dbData = new ArrayList<>();
        getDbData();
        getAutoCompleteData(null);
        getResultData(null);
    }

    /**
     * Fills dbData from the local hospital table. When the table is empty the list comes from a
     * network request instead and is assigned only in the success callback. Until that reply
     * arrives, dbData stays the empty list set in initData, and any filtering finds nothing.
     */
    private void getDbData() {
        if(HosSearchSQLUtils.getInstance(SearchHomeHospitalActivity.this).isEmpty()){
            HuanCunParser parser = new HuanCunParser("Hospital");
            Network.httppost(this, parser, new HttpResponse() {
                @Override
                public void comeback(BaseEntity response) {
                    String result = parser.getResult();
                    // The body is parsed as a JSON array of HosSearch and saved, so later openings
                    // read it from the table instead of the network.
                    List<HosSearch> lsit = JSON.parseArray(result,HosSearch.class);
                    HosSearchSQLUtils.getInstance(SearchHomeHospitalActivity.this).saveCanbaoLists(lsit);
                    dbData = lsit;
                }

                @Override
                public void comeFail(BaseEntity resule) {
                    // On failure the table stays empty, so the next opening of this screen
                    // requests the list again.
                    Toast.makeText(SearchHomeHospitalActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            List<HosSearch> list = HosSearchSQLUtils.getInstance(SearchHomeHospitalActivity.this).getAll();
            dbData = list;
        }
    }

    /**
     * 获取自动补全的内容
     */
    private void getAutoCompleteData(String text) {
        // The first call, made from initData with null text, only creates the empty list; text is
        // never read on that branch. Later calls keep the same list object, clearing and refilling
        // it, so the adapter only needs to be notified.
        if (autoCompleteData == null) {
            //初始化 自动补全数据
            autoCompleteData = new ArrayList<>(hintSize);
        } else {
            //根据text 获取auto数据
            autoCompleteData.clear();
            int count = 0;
            // Collects matches in dbData order and stops at hintSize. With hintSize 100 and 250
            // short names containing the trimmed text, only the first 100 are kept. The match is a
            // case-sensitive substring test on getShortName.
            for (int i = 0; i < dbData.size() && count < hintSize; i++) {
                if (dbData.get(i).getShortName().contains(text.trim())) {
                    autoCompleteData.add(dbData.get(i));
                    count++;
                }
            }
        }
        // initData calls this before getResultData, so the autocomplete adapter is created here over
        // autoCompleteData.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new SearchHosAdapter(getApplicationContext(),
                    autoCompleteData, R.layout.activity_search_autotext_list2);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取搜索结果
     */
    private void getResultData(String text) {
        // Uses the same filter as the suggestions but with no cap: every entry whose short name
        // contains the trimmed text is kept. The first call, with null text, only creates the list
        // and its adapter.
        if (resultData == null) {
            resultData = new ArrayList<>();
        } else {
            resultData.clear();
            for (int i = 0; i < dbData.size(); i++) {

                if (dbData.get(i).getShortName().contains(text.trim())) {
                    resultData.add(dbData.get(i));
                }
            }
        }
        if (resultAdapter == null) {
            resultAdapter = new SearchHosAdapter(getApplicationContext(),
                    resultData, R.layout.activity_search_autotext_list2);
        } else {
            resultAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void finish() {
        // The close animation is applied on every exit, including the toolbar back button and a
        // suggestion tap.
        super.finish();
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }
}
