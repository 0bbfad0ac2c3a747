/*
 * Filters a list of DrugInHosShequ entries by hospital name and reports the user's choice over
 * EventBus. onCreate reads the Key, Value, SQPrice and isMZ extras. initData loads the list and
 * seeds empty suggestion and result lists, then initViews sets the title and wires the search
 * view. Typing refreshes suggestions, capped at hintSize. Submitting shows a community-price
 * dialog when SQPrice is present, and otherwise posts an AddHospitalEvent or a SearchDrugEvent.
 * Tapping a suggestion either shows that dialog or posts a YouhuaHosEvent.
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
import com.norvania.ybtappcal.adapter.YouhuaHosAdapter;
import com.norvania.ybtappcal.bean.DrugInHosShequ;
import com.norvania.ybtappcal.bean.Event.AddHospitalEvent;
import com.norvania.ybtappcal.bean.Event.SearchDrugEvent;
import com.norvania.ybtappcal.bean.Event.YouhuaHosEvent;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.view.searchView.SearchYouhuaHosView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchActivitySearchActivity extends AppCompatActivity {

    private SearchYouhuaHosView searchView;
    private YouhuaHosAdapter autoCompleteAdapter;
    private YouhuaHosAdapter mSearchHistoryAdapter;
    private ListView lvResults;
    private Toolbar mToolbar;
    private TextView mTitleTx;

    private List<DrugInHosShequ> autoCompleteData;
    private List<DrugInHosShequ> resultData;
    private List<DrugInHosShequ> dbData;
    private ArrayList<String> mHospital;
    /**
     * hintSize is static, so a value set through setHintSize holds for every instance created
     * afterwards. It caps how many suggestions a query keeps.
     */
    private static int DEFAULT_HINT_SIZE = 100;
    private static int hintSize = DEFAULT_HINT_SIZE;
    private String Key,Value;
    private String ismz;
    public static void setHintSize(int hintSize) {
        SearchActivitySearchActivity.hintSize = hintSize;
    }

    private String SQPrice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hossearch);
        Key = getIntent().getStringExtra("Key");
        Value = getIntent().getStringExtra("Value");
        SQPrice = getIntent().getStringExtra("SQPrice");
        ismz = getIntent().getStringExtra("isMZ");
        // initData must run first: it creates autoCompleteAdapter, which initViews hands to the
        // search view; in the other order a null adapter would be passed.
        initData();
        initViews();
    }

    private void initViews() {
        //设置toolbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        //设置是否显示APP名字
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置自定义的toolbar
        mTitleTx = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.drawable.back1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Key "addhos" gives the find-hospital title, "DrugInHos" the hospital-list title, and any
        // other value, including null, the find-drug title.
        if (Key != null&&Key.equals("addhos")){
            mTitleTx.setText("查找医院");
        }else if (Key != null&&Key.equals("DrugInHos")){
            mTitleTx.setText("医院列表");
        }else {
            mTitleTx.setText("查找药品");
        }
        lvResults = (ListView) findViewById(R.id.main_lv_search_results);
        searchView = (SearchYouhuaHosView) findViewById(R.id.main_search_layout);
        // 注册搜索View的监听
        searchView.setSearchViewListener(new SearchYouhuaHosView.SearchViewListener() {
            /**
             * 搜索结果列表view 根据输入框输入值的改变来过滤搜索
             * @param text
             */
            @Override
            public void onRefreshAutoComplete(String text) {
                // 更新搜索匹配后的结果
                getAutoCompleteData(text);
            }

            /**
             * 点击搜索键时edit text触发的回调
             * @param text
             */
            @Override
            public void onSearch(String text) {
                //更新result数据
                getResultData(text);
                // The results list is shown on the first search only.
                if (lvResults.getVisibility() !=  View.VISIBLE){
                    lvResults.setVisibility(View.VISIBLE);
                }
                // The adapter is attached once; later searches refill the same resultData list in
                // place, so a notify is enough.
                if (lvResults.getAdapter() ==null) {
                    //第一次获取结果 设置适配器
                    lvResults.setAdapter(mSearchHistoryAdapter);
                } else {
                    //更新搜索数据
                    mSearchHistoryAdapter.notifyDataSetChanged();
                }
                //有社区价格时提示，否则发出搜索事件
                if (SQPrice != null){
                    AppDialog.showOKDialog(SearchActivitySearchActivity.this,"本药社区价格为"+SQPrice+", 如果涉及报销请去门诊医保查询");
                }else {
                    if (Key != null&&Key.equals("addhos")){
                        AddHospitalEvent addHospitalEvent = new AddHospitalEvent(text,Value);
                        EventBus.getDefault().post(addHospitalEvent);
                    }else {
                        SearchDrugEvent searchDrugEvent = new SearchDrugEvent();
                        searchDrugEvent.setDrugs_title(text);
                        EventBus.getDefault().post(searchDrugEvent);
                    }
                    // After posting, the screen closes unless Key is "DrugInHos"; a null Key also
                    // leaves it open, since the null check fails first.
                    if (Key != null&&!Key.equals("DrugInHos")){
                        finish();}
                }
            }

            @Override
            public void onTipsItemClick(DrugInHosShequ text) {
                // isMZ "search" shows the community-price dialog instead of posting any event.
                if ("search".equals(ismz)){
                    AppDialog.showOKDialog(SearchActivitySearchActivity.this,"本药社区价格为"+SQPrice+", 如果涉及报销请去门诊医保查询");
                }else {
                    // With any other isMZ value, only Key "DrugInHos" acts on the tap; other keys
                    // ignore it.
                    if (Key != null&&Key.equals("DrugInHos")){
                        // Posts the chosen place as the stockists' lists do ("社区" for a
                        // community row, "SQ0", else "非社区") with Key, then closes this screen.
                        EventBus.getDefault().post(new YouhuaHosEvent(text, "SQ0".equals(text.getType()) ? "社区" : "非社区", Key));
                        finish();
                        Hos_Shequ_ListTotalActivity hos_shequ_listTotalActivity = new Hos_Shequ_ListTotalActivity();
                        hos_shequ_listTotalActivity.activity.finish();
                        }
                    }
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
        dbData = new ArrayList<>();

        // Only Key "DrugInHos" replaces the empty list with the serialized "list" extra; for other
        // keys every search matches nothing.
        if (Key!=null&&Key.equals("DrugInHos")){
            dbData = (List<DrugInHosShequ>) getIntent().getSerializableExtra("list");
        }
        Logger.e(dbData.toString());
        // 初始化autoComplete数据
        getAutoCompleteData(null);
        // 初始化Results数据
        getResultData(null);
    }

    // ----------------------------------------- 数据获取 ------------------------------------------------------

    /**
     * 获取自动补全数据
     *
     * @param text
     */
    private void getAutoCompleteData(String text) {
        // The first call, from initData with null text, only allocates the list, so text is never
        // read on that path.
        if (autoCompleteData == null) {
            // 初始化
            autoCompleteData = new ArrayList<>(hintSize);
        } else {
            // 根据text 获取auto data
            autoCompleteData.clear();
            // 循环遍历填充数据到autoData中
            int count = 0;
            // Scans in list order and stops at the cap; with hintSize 100 and 120 matching names,
            // the first 100 are kept and the loop breaks on the next entry.
            for (int i = 0; i < dbData.size(); i++) {
                if (count < hintSize) {
                    // Plain substring match on the trimmed text, case-sensitive; blank input trims
                    // to empty, which every name contains.
                    if (dbData.get(i).getHosName().contains(text.trim())) {
                        autoCompleteData.add(dbData.get(i));
                        count++;
                    }
                } else {
                    break;
                }
            }
        }
        // One adapter wraps the same list for its whole life, so refills only need a notify.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new YouhuaHosAdapter(this,autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 根据text 过滤获取搜索结果数据
     *
     * @param text
     */
    private void getResultData(String text) {
        // Like the suggestions, the first call only creates the empty list; unlike them, later
        // calls keep every match with no cap.
        if (resultData == null) {
            // 初始化
            resultData = new ArrayList<>();
        } else {
            resultData.clear();

            for (int i = 0; i < dbData.size(); i++) {
                if (dbData.get(i).getHosName().contains(text.trim())) {
                    resultData.add(dbData.get(i));
                }
            }
        }
        if (mSearchHistoryAdapter == null) {
            // This adapter gets the application context, while the suggestion adapter gets the
            // activity.
            mSearchHistoryAdapter = new YouhuaHosAdapter(getApplicationContext(), resultData);
        } else {
            mSearchHistoryAdapter.notifyDataSetChanged();
        }
    }

}
