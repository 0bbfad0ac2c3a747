/*
 * Lets the user build a list of drugs and look up the insurance rule for each one. A drug comes
 * back from either the entry screen or the barcode scanner as an EventBus event tagged
 * "DrugSearch". When the screen starts, a background task loads the drug catalogue into dbData,
 * from the local table if it has rows and from the network if not. Each accepted drug is added to
 * drugs_list and list_yidi, and then its rule is fetched by DrugNameID. On success the rule goes
 * into rule_list, the list view refreshes and the detail screen opens; on failure the two entries
 * are removed again.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.HorizontalAdapter;
import com.norvania.ybtappcal.adapter.ScanDrugsAdapter;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.bean.Event.ScanDrugsEvent;
import com.norvania.ybtappcal.bean.Event.YidiDrugEvent;
import com.norvania.ybtappcal.bean.HeadItemCell;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.DrugSearchSQLUtils;
import com.norvania.ybtappcal.sql.PeopleSQLUtils;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.HuanCunParser;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.HorizontalListView;
import com.norvania.ybtappcal.view.MyListView;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import zxing.MipcaActivityCapture;

/**
 * Also receives row button clicks through onListIemClick, where flag is compared against view ids
 * to tell delete from search.
 */
public class DrugsSearchActivity extends AppCompatActivity implements ListItemClickHelp {

    private Toolbar mToolbar;
    private TextView mTitleTx;
    private HorizontalListView horizontalListView;
    private ImageView img_addPeo;
    private HorizontalAdapter horizontalAdapter;
    private TextView scan_drugs,writedrugs;
    private LinearLayout linearlayout_head;
    private MyListView myListView;
    /**
     * Rows shown in the list view, one per accepted drug. The adapter is built over this same
     * list, which is only assigned in findView and is changed in place after that.
     */
    private List<ScanDrugsEvent> drugs_list;
    private ScanDrugsAdapter scanDrugsAdapter;
    /**
     * Catalogue entries of the accepted drugs, in the same order as drugs_list. Both onEvent
     * handlers check its DrugNameIDs to reject duplicates.
     */
    private List<DrugMoHu> list_yidi;
    private People mPeople;
    private List<People> list_people;
    /**
     * Position of the insured person last tapped in the horizontal list; it starts at 0.
     */
    private int canbaoIndex;
    private boolean isFind;//模糊查询是否有结果
    private List<DrugMoHu> list_drugMH;
    private CanbaoBaoxiaoBean shequ_baoxiao, hos_baoxiao;
    /**
     * Whole drug catalogue; scan results are matched against it by exact name. getYidiDrugs fills
     * it.
     */
    private List<DrugMoHu> dbData;
    /**
     * Sent with both launch intents and required on incoming events, so events meant for other
     * screens are ignored.
     */
    private final String type = "DrugSearch";
    private MyProgressDialog myProgressDialog;
    /**
     * Catalogue entry of the drug matched most recently, passed on to getDrugRules.
     */
    private DrugMoHu beans;
    /**
     * Registers with EventBus before the views are built so add and scan results can arrive. The
     * login person read from ACache is only used for the menu title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugs_query);
        EventBus.getDefault().register(this);
        mPeople = (People) ACache.get(this).getAsObject("login");
        findView();
    }

    private void findView() {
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
        mToolbar.setOnMenuItemClickListener(onMenuItemClick);
        mTitleTx.setText("药品查询");

        horizontalListView = (HorizontalListView) findViewById(R.id.horizontallistview1);
        img_addPeo = (ImageView) findViewById(R.id.add_people);
        scan_drugs = (TextView) findViewById(R.id.scan_drugs);
        writedrugs = (TextView) findViewById(R.id.writedrugs);
        linearlayout_head= (LinearLayout) findViewById(R.id.linearlayout_head);
        myListView = (MyListView) findViewById(R.id.drug_lisview);
        myProgressDialog = new MyProgressDialog(this,"正在加载...");
        drugs_list = new ArrayList<>();
        list_yidi= new ArrayList<>();
        //获取数据库中医保使用人
        list_people = PeopleSQLUtils.getInstance(DrugsSearchActivity.this).getPeople();

        // Adapter over the insured people read from the local table.
        horizontalAdapter = new HorizontalAdapter(this, list_people);
        horizontalListView.setAdapter(horizontalAdapter);

        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectOne marks the tapped person, and canbaoIndex remembers the position.
                horizontalAdapter.selectOne(position);
                canbaoIndex = position;
            }
        });

        writedrugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both add paths need at least one insured person in the local table; otherwise a
                // toast asks the user to add one.
                if (list_people == null || list_people.size() == 0) {
                    Toast.makeText(getApplicationContext(), "请添加参保人信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent inetent = new Intent(DrugsSearchActivity.this, YidiDrugsAddActivity.class);
                inetent.putExtra("type", type);
                startActivity(inetent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });

        scan_drugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list_people == null || list_people.size() == 0) {
                    Toast.makeText(getApplicationContext(), "请添加参保人信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(DrugsSearchActivity.this, MipcaActivityCapture.class);
                intent.putExtra("type", type);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        // Loads dbData off the UI thread behind the progress dialog.
        new MyAsyncTask().execute();
    }

    @Override
    public void onListIemClick(View parentV, View v, int position, int flag) {
        // flag is the id of the view tapped inside the row at position.
        switch (flag){
            case R.id.del:
                // Removes the same index from all three lists, because a row position is used as
                // the index into each of them.
                drugs_list.remove(position);
                list_yidi.remove(position);
                rule_list.remove(position);
                scanDrugsAdapter.notifyDataSetChanged();
                break;
            case R.id.search_tv:
                // Reopens the detail screen for a row with the same three extras that getDrugRules
                // sends after a fetch.
                Intent intent = new Intent(DrugsSearchActivity.this,DrugSearchDetailsActivity.class);
                intent.putExtra("drugs", rule_list.get(position));
                intent.putExtra("item",drugs_list.get(position));
                intent.putExtra("drug_id", list_yidi.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }
    }

    public void onEvent(YidiDrugEvent bean) {
        // Accepts only events with type "1" whose type2 addresses this screen.
        if (bean != null && bean.getType().equals("1") && type.equals(bean.getType2())) {
            // Drops a drug whose DrugNameID is already listed, so the same drug is never added
            // twice.
            if (list_yidi.size() > 0) {
                for (int i = 0; i < list_yidi.size(); i++) {
                    if (list_yidi.get(i).getDrugNameID().equals(bean.getBean().getDrugNameID())) {
                        return;
                    }
                }
            }
            beans = bean.getBean();
            // A drug chosen by hand gets a new row, and the only field set on it here is the name.
            ScanDrugsEvent searchEvent = new ScanDrugsEvent();
            searchEvent.setDrugsname(bean.getBean().getName());
            drugs_list.add(searchEvent);
            list_yidi.add(bean.getBean());

            getDrugRules(bean.getBean().getDrugNameID(),searchEvent,beans);
        }
    }

    /**
     * Rule for each accepted drug, in the same order as drugs_list. It is created on the first
     * fetch and only grows in onResponse.
     */
    private List<YiBaoRuleBean> rule_list;
    public void onEvent(ScanDrugsEvent searchEvent) {
        if (searchEvent != null && searchEvent.getType().equals(type)) {
            // Takes the first catalogue entry whose name exactly equals the scanned name, and
            // isFind records the match.
            for (DrugMoHu bean : dbData) {
                if (bean.getName().equals(searchEvent.getDrugsname())) {
                    //模糊查询有结果
                    isFind = true;
                    beans = bean;
                    Logger.e("beans",beans.toString());
                    // A match that is already listed clears isFind and returns without a dialog,
                    // so rescanning a listed drug does nothing.
                    if (list_yidi.size() > 0) {
                        for (int i = 0; i < list_yidi.size(); i++) {
                            if (list_yidi.get(i).getDrugNameID().equals(bean.getDrugNameID())) {
                                isFind = false;
                                return;
                            }
                        }
                    }
                    list_yidi.add(bean);
                    break;
                }
            }
            // With no match, isFind stays false, a "not supported" dialog is shown and nothing is
            // added.
            if (!isFind) {
                AppDialog.showOKDialog(this, "该药品暂不支持查询");
                return;
            }
            drugs_list.add(searchEvent);
            getDrugRules(beans.getDrugNameID(),searchEvent,beans);
            // Reset so the next scan starts from false.
            isFind = false;
        }

    }

    /**
     * Posts {"Class":"DrugsRules","DrugNameID":Id} and handles the reply in callbacks. The caller
     * has already added searchEvent and drugMoHu_bean, and this method either keeps them or takes
     * them back out.
     */
    private void getDrugRules(String Id,final ScanDrugsEvent searchEvent,final DrugMoHu drugMoHu_bean){
        myProgressDialog.showProgressDialog();
        if (rule_list==null){
            rule_list = new ArrayList<>();
        }
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class","DrugsRules");
        JsonUtils.AddJson(jo, "DrugNameID",Id);
        Logger.e("YibaoRule",jo.toString());
        OkHttpClientManager.postAsyn("http://backend.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Removes by object rather than by index, undoing the caller's additions so these
                // lists match rule_list, which gained nothing.
                drugs_list.remove(searchEvent);
                list_yidi.remove(drugMoHu_bean);
                if (scanDrugsAdapter != null) {
                    scanDrugsAdapter.notifyDataSetChanged();
                }
                Toast.makeText(getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                myProgressDialog.closeProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response!=null) {
                    Logger.e("response", response);
                    Gson gson = new Gson();
                    // This local Type shadows the String field type inside the callback.
                    Type type = new TypeToken<List<YiBaoRuleBean>>(){}.getType();
                    List<YiBaoRuleBean> rule_list_new = gson.fromJson(response, type);
                    Intent intent = new Intent(DrugsSearchActivity.this,DrugSearchDetailsActivity.class);
                    // Only the first rule in the reply is kept. For example, a reply with three
                    // rules adds just the first, and an empty array goes to the else branch.
                    if (rule_list_new.size()>0){
                        rule_list.add(rule_list_new.get(0));
                        intent.putExtra("drugs",rule_list_new.get(0));
                    }else {
                        // An empty rule list still adds one entry, built from drugMoHu_bean with an empty
                        // yType, so rule_list grows by one for each drug and the detail screen
                        // always gets a "drugs" extra.
                        List<YiBaoRuleBean> rule_list_nu = new ArrayList<>();
                        YiBaoRuleBean ban = new YiBaoRuleBean();
                        ban.setDrugNameID(drugMoHu_bean.getDrugNameID());
                        ban.setName(drugMoHu_bean.getName());
                        ban.setyType("");
                        rule_list_nu.add(ban);
                        rule_list.addAll(rule_list_nu);
                        intent.putExtra("drugs",ban);
                    }
                    // Adds the "药品名称" and "厂商" column headers to linearlayout_head, once.
                    if (linearlayout_head.getChildCount() == 0) addData();
                    // The adapter is created over drugs_list itself on the first successful fetch;
                    // later fetches only notify it.
                    if (scanDrugsAdapter==null){
                        scanDrugsAdapter = new ScanDrugsAdapter(DrugsSearchActivity.this,drugs_list,DrugsSearchActivity.this);
                        myListView.setAdapter(scanDrugsAdapter);
                    }else {
                        scanDrugsAdapter.notifyDataSetChanged();
                    }
                    // The detail screen opens right after each drug is added.
                    intent.putExtra("item",searchEvent);
                    intent.putExtra("drug_id", drugMoHu_bean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                // The dialog closes whether or not the response was null.
                myProgressDialog.closeProgressDialog();

            }
        });

    }

    private void addData(){
        // Two header cells are collected in insertion order, then turned into views.
        HashMap headMap = new HashMap();
        AddHead(headMap,"药品名称");
        AddHead(headMap, "厂商");
        addHead(headMap);
    }

    /**
     * Keys each cell by the map size before insertion, so the first header gets "0" and the second
     * "1", which is the order addHead reads them back.
     */
    private void AddHead(HashMap headMap,String headName){
        HeadItemCell itemCell = new HeadItemCell(headName,100);
        headMap.put(headMap.size() + "", itemCell);
    }

    /**
     * Each header is half the screen width, one half per column; a 1080-pixel-wide screen gives
     * two 540-pixel headers. The 100 stored in HeadItemCell is not used here.
     */
    private void addHead(HashMap headMap) {
        for (int i = 0; i < headMap.size(); i++) {
            HeadItemCell itemCell = (HeadItemCell) headMap.get(i + "");
            String name = itemCell.getCellValue();
            int width = ScreenSizeUtil.getScreenWidth(this) / 2;
            setHeadName(name, width);
        }
    }

    private void setHeadName(String name, int width) {
        // Inflated with no parent and then added to linearlayout_head; the name goes through
        // Html.fromHtml.
        TextView headView = (TextView) LayoutInflater.from(this).inflate(R.layout.atom_head_text_view, null);
        if (headView != null) {
            headView.setText(Html.fromHtml(name));
            headView.setWidth(width);
            linearlayout_head.addView(headView);
        }
    }

    /**
     * Runs inside doInBackground. It starts dbData as an empty list and reads the catalogue from
     * the local table when the table has rows. Otherwise it requests the catalogue with the
     * "DrugsSearch" parser, and the success callback replaces dbData with the parsed array and
     * saves it to the table, so later loads skip the network.
     */
    private void getYidiDrugs() {
        dbData = new ArrayList<>();
        if (DrugSearchSQLUtils.getInstance(DrugsSearchActivity.this).getAll().size() == 0) {
            final HuanCunParser parser2 = new HuanCunParser("DrugsSearch");
            Network.httppost(DrugsSearchActivity.this, parser2, new HttpResponse() {
                @Override
                public void comeback(BaseEntity response) {
                    String result = parser2.getResult();
                    dbData = JSON.parseArray(result, DrugMoHu.class);
                    DrugSearchSQLUtils.getInstance(DrugsSearchActivity.this).saveCanbaoLists(dbData);
                }

                @Override
                public void comeFail(BaseEntity resule) {
                    // On failure dbData stays the empty list, so every scan then shows the
                    // not-supported dialog.
                    Toast.makeText(DrugsSearchActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            dbData = DrugSearchSQLUtils.getInstance(DrugsSearchActivity.this).getAll();

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_drugs_search, menu);
        // The first menu item shows the logged-in person's city; without a login it keeps its
        // title from the layout.
        if (mPeople!=null){
            menu.getItem(0).setTitle(mPeople.getCity());
        }
        return true;
    }

    /**
     * Reports every item click as handled without acting on it.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            menuItem.getItemId();
            return true;
        }
    };

    /**
     * Only shows and hides the progress dialog around getYidiDrugs. The event handlers read the
     * dbData field directly, so the returned list is not used.
     */
    class MyAsyncTask extends AsyncTask<String, Integer, List<DrugMoHu>> {

        //该方法运行在UI线程当中,可以对UI控件进行设置
        @Override
        protected void onPreExecute() {
            myProgressDialog.showProgressDialog();
        }

        //该方法运行在后台线程中，因此不能在该线程中更新UI
        @Override
        protected List<DrugMoHu> doInBackground(String... params) {
            getYidiDrugs();
            return dbData;
        }

        //doInBackground执行完后触发，result就是doInBackground的返回值
        @Override
        protected void onPostExecute(List<DrugMoHu> result) {
            // Closes the dialog opened in onPreExecute once loading returns.
            myProgressDialog.closeProgressDialog();
        }

    }
}
