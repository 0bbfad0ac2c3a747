/*
 * Drug picker for outpatient drugs. A background AsyncTask loads DrugMZ rows from the local table
 * while a progress dialog is shown. If the table is empty, the rows are requested under
 * "DrugsSearchForOutpatient" and stored. Typing filters dbData on drug name or goods name into the
 * auto-complete list, and submitting fills a separate result list. Tapping a suggestion posts a
 * NoScanHomeDrugEvent when a Type extra was given, or the DrugMZ itself otherwise, then closes
 * with a custom exit transition. dbData is assigned by the task or the network callback, and each
 * filter reads whichever list is current.
 */
package com.norvania.ybtappcal.ui;

import android.os.AsyncTask;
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
import com.norvania.ybtappcal.bean.Event.NoScanHomeDrugEvent;
import com.norvania.ybtappcal.greendao.DrugMZ;
import com.norvania.ybtappcal.sql.DrugMZSQLUtils;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.HuanCunParser;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.norvania.ybtappcal.view.searchView.SearchDrugsView;
import com.norvania.ybtappcal.view.searchView.SearchViewDrugAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;


public class SearchHomeDurgsActivity extends AppCompatActivity {

    private List<DrugMZ> dbData;  //数据库数据
    private List<DrugMZ> resultData;


    private static int DEFAULT_HINT_SIZE = 100;  //提示自动补全数量
    private static int hintSize = DEFAULT_HINT_SIZE;

    private SearchDrugsView searchView;
    private ListView lvResults;

    private List<DrugMZ> autoCompleteData;  //自动补全数据
    private SearchViewDrugAdapter autoCompleteAdapter;

    private Toolbar mToolbar;
    private TextView mTitleTx;

    /**
     * Key only picks the title; a non-null Type makes a tapped suggestion go out as a
     * NoScanHomeDrugEvent.
     */
    private String Key,Value,Type;
    private MyProgressDialog myProgressDialog;

    public static void setHintSize(int hintSize) {
        SearchHomeDurgsActivity.hintSize = hintSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_drugs);
        Key = getIntent().getStringExtra("Key");
        Value = getIntent().getStringExtra("Value");
        Type = getIntent().getStringExtra("Type");
        // Created before initData because the task's onPreExecute shows it.
        myProgressDialog=new MyProgressDialog(this,"加载中...");

        // initData creates autoCompleteAdapter, which initViews hands to the search view, so it
        // must run first.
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

        if (Key != null && Key.equals("addhos")) {
            mTitleTx.setText("查找医院");
        } else {
            mTitleTx.setText("查找药品");
        }
        lvResults = (ListView) findViewById(R.id.main_lv_search_results);
        searchView = (SearchDrugsView) findViewById(R.id.main_search_layout);
        //设置搜索监听
        searchView.setSearchViewListener(new SearchDrugsView.SearchViewListener() {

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
                getResultData(str);
                lvResults.setVisibility(View.VISIBLE);

                if (lvResults.getAdapter() == null) {
                    // The result adapter wraps resultData, which getResultData refills in place,
                    // so later searches only notify it.
                    lvResults.setAdapter(new SearchViewDrugAdapter(SearchHomeDurgsActivity.this, resultData, R.layout.activity_search_autotext_list));
                } else {
                    ((SearchViewDrugAdapter) lvResults.getAdapter()).notifyDataSetChanged();
                }
            }

            @Override
            public void onTipsItemClick(DrugMZ text) {
                // Without braces the else covers only the post of the DrugMZ itself; finish runs
                // in both branches.
                if (Type != null) {
                    Logger.e("texttexttexttext", text.toString());
                    EventBus.getDefault().post(new NoScanHomeDrugEvent(text.getId(),text.getName(),
                            text.getGoodsName(),text.getDrugNameID()));

                }else

                EventBus.getDefault().post(text);
                finish();
            }
        });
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
        // Loading runs off the main thread. The two calls below run right away and, since both
        // lists are still null, only create the empty lists and the adapter.
        MyAsyncTask myAsyncTask=new MyAsyncTask();
        myAsyncTask.execute();
        getAutoCompleteData(null);
        getResultData(null);


    }


    /**
     * Called from doInBackground. It uses the stored rows when the table has any. Otherwise it
     * requests them, and the callback saves the parsed list and makes it dbData, replacing the
     * empty list set at the start.
     */
    private void getYidiDrugs() {

        dbData = new ArrayList<>();



        Logger.e("HosSearchSQLUtils", DrugMZSQLUtils.getInstance(this).isEmpty() + "");
        List<DrugMZ> lsit = DrugMZSQLUtils.getInstance(this).getAll();
        if (lsit.size() == 0) {

            final HuanCunParser parser2 = new HuanCunParser("DrugsSearchForOutpatient");
            Network.httppost(this, parser2, new HttpResponse(){

                @Override
                public void comeback(BaseEntity response) {
                    String result = parser2.getResult();
                    List<DrugMZ> lsit = JSON.parseArray(result, DrugMZ.class);
                    DrugMZSQLUtils.getInstance(SearchHomeDurgsActivity.this).saveCanbaoLists(lsit);
                    dbData = lsit;

                }

                @Override
                public void comeFail(BaseEntity resule) {
                    Toast.makeText(SearchHomeDurgsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            dbData = lsit;
        }
        Logger.e("dbDataSIZE",""+dbData.size());

    }


    /**
     * 获取自动补全data
     *
     * @param str 输入内容
     */
    private void getAutoCompleteData(String str) {


        if (autoCompleteData == null) {
            autoCompleteData = new ArrayList<>(hintSize);
        } else {
            autoCompleteData.clear();
            {//通过循环判断，把药名或商品名包含搜索词的数据加入到data中
                int length = 0;
                // An entry matches if either its drug name or its goods name contains the trimmed
                // input, and at most hintSize are kept. For example, input " 阿莫 " searches for
                // "阿莫".
                for (int i = 0; i < dbData.size(); i++) {
                    if (length >= hintSize) {
                        break;
                    }
                    if (dbData.get(i).getName().contains(str.trim()) || dbData.get(i).getGoodsName().contains(str.trim())) {
                        autoCompleteData.add(dbData.get(i));
                        length++;
                    }
                }
            }

        }

        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new SearchViewDrugAdapter(this, autoCompleteData,R.layout.activity_search_autotext_list);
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

        // The first call only creates resultData; later calls refill it in place with every match,
        // with no cap.
        if (resultData == null) {
            resultData = new ArrayList<>();
        } else {
            resultData.clear();
            for (int i = 0; i < dbData.size(); i++) {
                if (dbData.get(i).getName().contains(str.trim()) || dbData.get(i).getGoodsName().contains(str.trim())) {
                    resultData.add(dbData.get(i));
                }
            }
        }


        // On the first run autoCompleteAdapter already exists, made by getAutoCompleteData, so
        // this only notifies it; the result list's own adapter is notified in onSearch.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new SearchViewDrugAdapter(this, resultData,R.layout.activity_search_autotext_list);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every close goes through here, including the toolbar back button and a tapped suggestion.
     * The anim_none / trans_center_2_right transition is set right after super.finish so it
     * applies to this close.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);

    }

    /**
     * 后台加载药品数据
     */
    class  MyAsyncTask extends AsyncTask<String,Integer,List<DrugMZ>> {
        //onPreExecute方法用于在执行后台任务前做一些UI操作
        @Override  protected void onPreExecute()
        { myProgressDialog.showProgressDialog();
         }
    //doInBackground方法内部执行后台任务,不可在此方法内修改UI
        @Override  protected List<DrugMZ> doInBackground(String... params)
        {
            // Runs on the worker thread; onPostExecute ignores the returned list and only hides
            // the dialog.
            getYidiDrugs();
            return dbData;
       }
    //onPostExecute方法在后台任务完成后关闭加载框
        @Override
        protected void onPostExecute(List<DrugMZ> result)
        {
            myProgressDialog.closeProgressDialog();
        }
    }
}
