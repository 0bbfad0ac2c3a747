/*
 * Shows a list of DrugInHosShequ entries passed in the intent, read from the extra "list" only
 * when Key is "Youhua", and lets the user narrow it by hospital name. The chosen entry is posted
 * with Value as a DrugInHosShequEvent2 and the screen closes. Unlike the string search screen,
 * initViews runs before initData, because initData attaches an adapter to lvResults. Each
 * keystroke rebuilds the list's adapter over the filtered autoCompleteData. The item click reads
 * from that list or from dbData, depending on which one is showing.
 */
package com.norvania.ybtappcal.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.DrugsInHosAdapter;
import com.norvania.ybtappcal.bean.DrugInHosShequ;
import com.norvania.ybtappcal.bean.Event.DrugInHosShequEvent2;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.view.searchView.SearchYouhuaAdapter;
import com.norvania.ybtappcal.view.searchView.SearchYouhuaView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;


public class SearchActivityActivity2 extends AppCompatActivity {

    private List<DrugInHosShequ> dbData;  //数据库数据
    private List<DrugInHosShequ> resultData;

    private static int DEFAULT_HINT_SIZE = 100;  //提示自动补全数量
    private static int hintSize = DEFAULT_HINT_SIZE;

    private SearchYouhuaView searchView;
    private ListView lvResults;
    private ArrayList<String> mHospital;

    private List<DrugInHosShequ> autoCompleteData;  //自动补全数据
    private SearchYouhuaAdapter autoCompleteAdapter;

    private Toolbar mToolbar;
    private TextView mTitleTx;

    /**
     * Key decides whether the intent list is loaded; Value is passed back unchanged in every
     * DrugInHosShequEvent2.
     */
    private String Key,Value;
    public static void setHintSize(int hintSize) {
        SearchActivityActivity2.hintSize = hintSize;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_youhu);

        Key = getIntent().getStringExtra("Key");
        Value = getIntent().getStringExtra("Value");
        // lvResults must exist before initData sets its adapter, so the views are built first.
        initViews();
        initData();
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

        mTitleTx.setText("医院列表");

        lvResults = (ListView) findViewById(R.id.main_lv_search_results);
        searchView = (SearchYouhuaView) findViewById(R.id.main_search_layout);
        //设置搜索监听
        searchView.setSearchViewListener(new SearchYouhuaView.SearchViewListener() {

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

            }

            @Override
            public void onTipsItemClick(DrugInHosShequ item) {
                // Picking a suggestion in the search view posts it with Value and closes, like a
                // tap on the list.
                DrugInHosShequEvent2 drugInHosShequEvent2 = new DrugInHosShequEvent2(item, Value);
                EventBus.getDefault().post(drugInHosShequEvent2);
                finish();
            }
        });
        searchView.setAutoCompleteAdapter(autoCompleteAdapter);

        //设置 结果列表Item
        lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i refers to whichever list the adapter was last built on: once a filter
                // has produced matches that is autoCompleteData, before any filter it is the full
                // dbData. Example: five hospitals, input "协和" matching two, tap position 1, giving
                // autoCompleteData.get(1).
                if (autoCompleteData != null && autoCompleteData.size() > 0) {
                    DrugInHosShequEvent2 drugInHosShequEvent2 = new DrugInHosShequEvent2(autoCompleteData.get(i), Value);
                    EventBus.getDefault().post(drugInHosShequEvent2);
                } else {
                    DrugInHosShequEvent2 drugInHosShequEvent2 = new DrugInHosShequEvent2(dbData.get(i), Value);
                    EventBus.getDefault().post(drugInHosShequEvent2);
                }
                finish();

            }
        });

    }

    /**
     * 初始化数据
     */
    private void initData() {
        dbData = new ArrayList<>();
        // Only Key "Youhua" loads the intent list; other keys leave dbData empty. A missing extra
        // leaves it null, and then no adapter is attached.
        if (Key != null && Key.equals("Youhua")) {
            dbData = (List<DrugInHosShequ>) getIntent().getSerializableExtra("list");
        }
        lvResults.setVisibility(View.VISIBLE);
        if (dbData != null) {
            lvResults.setAdapter(new DrugsInHosAdapter(this, dbData));
        }
        // Created here so getAutoCompleteData can clear and fill it on every keystroke.
        autoCompleteData = new ArrayList<>(hintSize);

    }


    /**
     * 获取自动补全data
     *
     * @param str 输入内容
     */
    private void getAutoCompleteData(String str) {
        Logger.e("onRefreshAutoComplete", str);
        // Matches on hospital name only, capped at hintSize; input of blanks trims to "" so every
        // entry matches up to the cap.
        if (autoCompleteData != null) {
            autoCompleteData.clear();
        }

            {//通过循环判断，把医院名包含搜索词的数据加入到data中
                int length = 0;
                for (int i = 0; i < dbData.size(); i++) {
                    if (length >= hintSize) {
                        break;
                    }
                    if (dbData.get(i).getHosName().contains(str.trim())) {
                        autoCompleteData.add(dbData.get(i));
                        length++;
                    }
                }
            }

        // A new adapter is built per keystroke over the refilled list, so no notify is needed.
        lvResults.setAdapter(new DrugsInHosAdapter(this, autoCompleteData));

    }

    /**
     * 动态获取数据
     *
     * @param str 输入内容
     */
    private void getResultData(String str) {

        // The first call only creates the empty list; later calls keep every entry whose hospital
        // name contains the trimmed input, with no cap, and show them through a new adapter.
        if (resultData == null) {
            resultData = new ArrayList<>();
        } else {
            resultData.clear();
            for (int i = 0; i < dbData.size(); i++) {
                if (dbData.get(i).getHosName().contains(str.trim())) {
                    resultData.add(dbData.get(i));
                }
            }
        }

        lvResults.setAdapter(new DrugsInHosAdapter(this, resultData));


    }


}
