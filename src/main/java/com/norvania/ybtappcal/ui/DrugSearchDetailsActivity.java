/*
 * Shows one drug's search results. The header text comes from the "item" extra, and the list of
 * entries is fetched from the server using the name and DrugNameID in the "drug_id" extra, then
 * shown through SearchDrugsAdapter. Three filter controls (acceptance, price and insurance class)
 * re-sort or filter that fetched list and install a new adapter on each tap. Row taps come back
 * through onListIemClick and open the leaflet, the maker's web page or the list of adopting
 * hospitals. detailsBeanList stays null until the first response arrives, and each filter click
 * returns early until then.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.SearchDrugsAdapter;
import com.norvania.ybtappcal.bean.DrugDetailsBean;
import com.norvania.ybtappcal.bean.DrugShuomingShuBean;
import com.norvania.ybtappcal.bean.Event.ScanDrugsEvent;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.Info;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.norvania.ybtappcal.view.ShaixuanView;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements ListItemClickHelp so the adapter can report which child view of a row was tapped,
 * through onListIemClick.
 */
public class DrugSearchDetailsActivity extends AppCompatActivity implements ListItemClickHelp{

    /**toolbar*/
    private Toolbar mToolbar;
    /**添加toolbar标题*/
    private TextView mTitleTx;
    /**加载进度条*/
    private MyProgressDialog myProgressDialog;
    /**实例化ListView*/
    private ListView shaixuan;
    /**登录用户*/
    private People mPeople;
    /**实例化适配器*/
    private SearchDrugsAdapter adapter;
    /**实例化进入页面所需实体类*/
    private YiBaoRuleBean drug_bean;
    /**查询详情网络请求回调实体类*/
    private List<DrugDetailsBean> detailsBeanList;
    /**通用名*/
    private TextView drugs_name;
    /**规格*/
    private TextView drugs_guige;
    /**厂商*/
    private TextView drug_factory;
    /**医保筛选*/
    private TextView shaixuan_yibao;
    /**药品说明*/
    private TextView tv_shuoming;
    /**医保筛选状态*/
    private int yibao_value;
    /**
     * Supplies the header text (generic name, spec, maker) that initView writes once.
     */
    private ScanDrugsEvent item_bean;
    /**排序状态,点击一下切换一次升降序*/
    private boolean isRenkeH2l=true;
    /**
     * Starts false, so the first price tap sorts from low to high; each tap flips it.
     */
    private boolean isPriceH2L;
    /**
     * Supplies the name and DrugNameID sent in the initial "Drugs" request.
     */
    private DrugMoHu list_yidi;
    private ShaixuanView shaixuan_price;
    private ShaixuanView shaixuan_renke;
    //定义Toolbar的item点击按钮
    private Toolbar.OnMenuItemClickListener onMenuItemClick=new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The id is read but nothing is done with it; returning true marks every toolbar item
            // click as handled.
            item.getItemId();
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_search_details);
        // 强制显示menu
        Info.setOverflowShowingAlways(this);
        // drug_bean's yType is passed to every adapter this screen builds, and its name and
        // DrugNameID fill the placeholder row used when the search comes back empty.
        drug_bean=(YiBaoRuleBean) getIntent().getSerializableExtra("drugs");
        item_bean= (ScanDrugsEvent) getIntent().getSerializableExtra("item");
        list_yidi= (DrugMoHu) getIntent().getSerializableExtra("drug_id");
        // The cached login user can be null when nobody is logged in; onCreateOptionsMenu checks
        // for that.
        mPeople= (People) ACache.get(this).getAsObject("login");
        // initView must run first, because initData shows myProgressDialog and its callback uses
        // views that initView looks up.
        initView();
        initData();
        // Calling toString here requires the "drugs" extra to be present.
        Logger.e("myProgressDialog",drug_bean.toString());
    }
    /**
     * 控件初始化
     * **/
    private void initView() {
        myProgressDialog=new MyProgressDialog(this,"加载中...");
        //初始化toolbar的回退按钮和顶部的item
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // 隐藏标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTx = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.drawable.back1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置右上角的填充菜单
        mToolbar.setOnMenuItemClickListener(onMenuItemClick);
        mTitleTx.setText("药品查询");
        shaixuan= (ListView) findViewById(R.id.list_drugs);
        //筛选-医保
        shaixuan_yibao= (TextView) findViewById(R.id.shaixuan_yibao);
        //筛选-认可度
        shaixuan_renke= (ShaixuanView)findViewById(R.id.shaixuan_renkedu);
        //筛选-价格
        shaixuan_price= (ShaixuanView) findViewById(R.id.shaixuan_price);
        // Each ShaixuanView gets its visible label here; the arrow state is set later by setUp and
        // resetSanjiao.
        shaixuan_renke.addValue("认可度");
        shaixuan_price.addValue("价格");


        //医保筛选加下划线
        shaixuan_yibao.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //药品名字显示
        drugs_name= (TextView) findViewById(R.id.drugs_name);
        //药品规格显示
        drugs_guige= (TextView) findViewById(R.id.drugs_guige);
        //药品厂家显示
        drug_factory= (TextView) findViewById(R.id.drug_factory);
        //药品说明
        tv_shuoming= (TextView) findViewById(R.id.tv_shuoming);
        // Kept hidden until initData's response turns out to be empty.
        tv_shuoming.setVisibility(View.GONE);

        // The maker and spec rows are hidden rather than showing a bare label when the value is
        // empty.
        if (TextUtil.isNull(item_bean.getDrugsFactoer())){
            drug_factory.setVisibility(View.GONE);
        }else{
            drug_factory.setText("厂商 ："+item_bean.getDrugsFactoer());

        }
        if (TextUtil.isNull(item_bean.getDrugsGuige())){
            drugs_guige.setVisibility(View.GONE);
        }else {

            drugs_guige.setText("规格："+item_bean.getDrugsGuige());
        }

        drugs_name.setText("通用名："+item_bean.getDrugsname());
        shaixuan_renke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early while the first request is still pending, since there is nothing
                // to sort yet.
                if (detailsBeanList == null) return;
                // Clears the highlight on the other controls so only the tapped one looks active.
                reset();
                // isRenkeH2l starts true, so the first tap sorts by HosNum from high to low and
                // the arrow shows that direction; the flag then flips so the next tap reverses the
                // order.
                if (isRenkeH2l){
                    //传入箭头状态 
                    shaixuan_renke.setUp(isRenkeH2l);
                    // sortByRenkedu reorders detailsBeanList in place, so later price or insurance
                    // taps start from this order.
                    adapter = new SearchDrugsAdapter(DrugSearchDetailsActivity.this,
                            sortByRenkedu(detailsBeanList,isRenkeH2l), drug_bean.getyType(),DrugSearchDetailsActivity.this);
                    //设置适配器
                    shaixuan.setAdapter(adapter);
                    isRenkeH2l=false;
                }else {
                    shaixuan_renke.setUp(isRenkeH2l);
                    adapter = new SearchDrugsAdapter(DrugSearchDetailsActivity.this,
                            sortByRenkedu(detailsBeanList,isRenkeH2l), drug_bean.getyType(),DrugSearchDetailsActivity.this);
                    //设置适配器
                    shaixuan.setAdapter(adapter);
                    isRenkeH2l=true;
                }

            }
        });
        shaixuan_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsBeanList == null) return;
                reset();
                // Mirrors the acceptance toggle, but because isPriceH2L starts false the first tap
                // gives ascending prices.
                if (isPriceH2L){
                    //传入箭头状态
                    shaixuan_price.setUp(isPriceH2L);
                    adapter = new SearchDrugsAdapter(DrugSearchDetailsActivity.this,
                            sortByPrice(detailsBeanList,isPriceH2L), drug_bean.getyType(),DrugSearchDetailsActivity.this);
                    //设置适配器
                    shaixuan.setAdapter(adapter);
                    isPriceH2L=false;
                }else {
                    shaixuan_price.setUp(isPriceH2L);
                    //传入列表,由价格低到高的顺序 false
                    adapter = new SearchDrugsAdapter(DrugSearchDetailsActivity.this,
                            sortByPrice(detailsBeanList,isPriceH2L),drug_bean.getyType(),DrugSearchDetailsActivity.this);
                    //设置适配器
                    shaixuan.setAdapter(adapter);
                    isPriceH2L=true;
                }
            }
        });
        shaixuan_yibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsBeanList == null) return;
                reset();
                // Orange marks the insurance filter as active; reset turns it back to grey on the
                // next tap of any control.
                shaixuan_yibao.setTextColor(Color.parseColor("#FF5000"));
                // yibao_value holds which filter the next tap applies: 0 applies code 1 (甲类), 1
                // applies code 2 (乙类), 2 applies code 3 (自费), then it wraps back to 0. The
                // filtered list is sorted by price in the current isPriceH2L direction without
                // flipping that flag.
                if (yibao_value==0){
                    shaixuan_yibao.setText("医保甲");
                    adapter = new SearchDrugsAdapter(DrugSearchDetailsActivity.this,
                            sortByPrice(shaixuan_yibao(1),isPriceH2L),drug_bean.getyType(),DrugSearchDetailsActivity.this);
                    //设置适配器
                    shaixuan.setAdapter(adapter);
                    yibao_value=1;
                }else if (yibao_value==1){
                    shaixuan_yibao.setText("医保(乙)");
                    adapter = new SearchDrugsAdapter(DrugSearchDetailsActivity.this,
                            sortByPrice(shaixuan_yibao(2),isPriceH2L),drug_bean.getyType(),DrugSearchDetailsActivity.this);
                    //设置适配器
                    shaixuan.setAdapter(adapter);
                    yibao_value=2;
                }else if (yibao_value==2){
                    shaixuan_yibao.setText("自费");
                    adapter = new SearchDrugsAdapter(DrugSearchDetailsActivity.this,
                            sortByPrice(shaixuan_yibao(3),isPriceH2L),drug_bean.getyType(),DrugSearchDetailsActivity.this);
                    //设置适配器
                    shaixuan.setAdapter(adapter);
                    yibao_value=0;
                }
            }
        });
    }
    @Override
    public void onListIemClick(View parent, View view, int position, int res) {
        // position indexes the current adapter, which holds whichever sorted or filtered list was
        // installed last, so the bean matches the row the user sees.
        DrugDetailsBean bean= (DrugDetailsBean) adapter.getItem(position);
        // res is the id of the tapped child view; ids other than the three handled here are
        // ignored.
        switch (res){
            case R.id.drugs_name:
                DrugShuomingOnclick(bean);
                break;
            case R.id.drugs_factory:
                FactorerOnclick(bean);
                break;
            case R.id.caina_num:

                CainaOnclick(bean);
                break;
        }

    }

    /**
     * 进入药品说明书
     * **/
    private void DrugShuomingOnclick(DrugDetailsBean bean) {
        // The dialog is shown before the VenderID check, so the empty branch has to close it
        // itself.
        myProgressDialog.showProgressDialog();

        JSONObject jo=new JSONObject();
        JsonUtils.AddJson(jo,"Class", "DrugDetail");
        JsonUtils.AddJson(jo,"DrugNameID", bean.getDrugNameID());
        if (TextUtil.isNull(bean.getVenderID())){
            myProgressDialog.closeProgressDialog();
            AppDialog.showOKDialog(this,"抱歉，数据库未搜索到此药品说明书");
        }else {
            JsonUtils.AddJson(jo,"VenderID", bean.getVenderID());
            // The leaflet lookup sends the "DrugDetail" class with both DrugNameID and VenderID.
            OkHttpClientManager.postAsyn("http://app.medsearch.example",jo.toString(), new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed request only closes the dialog; no message is shown.
                            myProgressDialog.closeProgressDialog();
                        }
                        @Override
                        public void onResponse(String response) {
                            Logger.e("asdasdsad", response);
                            Gson gson=new Gson();
                            Type type = new TypeToken<List<DrugShuomingShuBean>>(){}.getType();
                            // The response is parsed as a JSON array of leaflet entries.
                            List<DrugShuomingShuBean> shuomingShuBeanList = gson.fromJson(response, type);
                            myProgressDialog.closeProgressDialog();
                            // An empty array gets the same "not found" dialog as a missing
                            // VenderID.
                            if (shuomingShuBeanList.size()==0){
                                AppDialog.showOKDialog(DrugSearchDetailsActivity.this,"抱歉，数据库未搜索到此药品说明书");
                            }else{
                                Intent intent=new Intent(DrugSearchDetailsActivity.this,WebActivity.class);
                                // Only the first entry's url is used; it is appended to the
                                // leaflet path on the server.
                                intent.putExtra("url","http://app.medsearch.example/sms/"+shuomingShuBeanList.get(0).getUrl());
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            }

                        }
                    });

        }
    }

    /**
     * 进入药品厂商
     * **/
    private void FactorerOnclick(DrugDetailsBean bean) {
        JSONObject jo=new JSONObject();
        JsonUtils.AddJson(jo,"Class", "VenderDetail");
        if (TextUtil.isNull(bean.getVenderID())){
            AppDialog.showOKDialog(this,"抱歉，数据库未搜索到该厂商");
        }else {
            //跳转厂商页面
            Intent intent=new Intent(this,WebActivity.class);
            // The maker page opens directly in WebActivity with VenderID as the query parameter;
            // no request is sent first.
            intent.putExtra("url","http://www.medsearch.example/search/vender.php?venderid="+bean.getVenderID());
            startActivity(intent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        }

    }
    /**
     * 药品被采纳信息HOSNUM
     * **/
    private void CainaOnclick(DrugDetailsBean bean) {
        Logger.e("DrugDetailsBean",bean.toString());
        // Without a DrugHostopID there is nothing to list, so only the dialog is shown.
        if (TextUtil.isNull(bean.getDrugHostopID())){
            AppDialog.showOKDialog(this,"抱歉，数据库未搜索到该药品被采纳的医院社区");
        }else{
        Intent intent=new Intent(this,Hos_Shequ_ListTotalActivity.class);
        intent.putExtra("DrugHostopID",bean.getDrugHostopID());
        // The entry's zPrice is forwarded as SQPrice together with its DrugHostopID.
        intent.putExtra("SQPrice",bean.getzPrice());
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);}
    }


    /**
     * 初始化网络请求
     * **/
    private void initData() {
        // The dialog is closed in onError, or in onResponse only when the response is non-null.
        myProgressDialog.showProgressDialog();
        JSONObject jo=new JSONObject();
        JsonUtils.AddJson(jo,"Class", "Drugs");
        // The search sends the "Drugs" class with the name and DrugNameID taken from list_yidi.
        JsonUtils.AddJson(jo,"Name", list_yidi.getName());

        JsonUtils.AddJson(jo,"DrugNameID", list_yidi.getDrugNameID());
        Logger.e("sssss",list_yidi.toString());

        OkHttpClientManager.postAsyn("http://app.medsearch.example",jo.toString(), new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                myProgressDialog.closeProgressDialog();
            }
            @Override
            public void onResponse(String response) {
                if (response !=null ){
                    Logger.e("response",response);
                    Gson gson=new Gson();
                    Type type = new TypeToken<List<DrugDetailsBean>>(){}.getType();
                    // Gson turns the JSON array into a new list that replaces detailsBeanList;
                    // from this point the filter clicks stop returning early.
                    detailsBeanList= gson.fromJson(response, type);
                    tv_shuoming.setVisibility(View.GONE);
                    // An empty result gets one placeholder row built from drug_bean, with HosNum
                    // "0" and Zy "否", so the list is never blank; tv_shuoming is then shown. The
                    // placeholder's DrugHostopID is drug_bean's DrugNameID, so tapping its count
                    // opens the hospital list with that ID.
                    if(detailsBeanList.size()==0){
                        DrugDetailsBean emptBean=new DrugDetailsBean();
                        emptBean.setName(drug_bean.getName());
                        emptBean.setDrugHostopID(drug_bean.getDrugNameID());
                        emptBean.setHosNum("0");
                        emptBean.setZy("否");
                        detailsBeanList.add(emptBean);
                        tv_shuoming.setVisibility(View.VISIBLE);
                    }
                    // The first response creates and installs the adapter; if an adapter already
                    // exists, it is only told to refresh.
                    if (adapter == null){

                        adapter=new SearchDrugsAdapter(
                                DrugSearchDetailsActivity.this,detailsBeanList,drug_bean.getyType(),DrugSearchDetailsActivity.this);
                        shaixuan.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    myProgressDialog.closeProgressDialog();
                }
            }
        });
    }
    /**
     * Returns the insurance text to grey #636363 and clears both arrows; every filter click calls
     * it before applying its own state.
     */
    private void reset() {
        shaixuan_yibao.setTextColor(Color.parseColor("#636363"));
        shaixuan_renke.resetSanjiao();
        shaixuan_price.resetSanjiao();
    }


    /**
     * 医保筛选结果
     * **/
    private List<DrugDetailsBean> yibao_drug;
    /**
     * Builds a fresh list on each call, mapping code 1 to "甲类", 2 to "乙类" and 3 to "自费", and
     * compares that text with drug_bean's yType. detailsBeanList itself is left unchanged, so
     * sorting the result does not reorder the main list.
     */
    private List<DrugDetailsBean> shaixuan_yibao(int yibao){
        yibao_drug=new ArrayList<>();
        if (yibao_drug.size()>0){
            yibao_drug.clear();
        }
        for (DrugDetailsBean bean:detailsBeanList){
            if (yibao==1&&!TextUtil.isNull(drug_bean.getyType())&&drug_bean.getyType().equals("甲类")){
                yibao_drug.add(bean);
            }else if (yibao==2&&!TextUtil.isNull(drug_bean.getyType())&&drug_bean.getyType().equals("乙类")) {
                yibao_drug.add(bean);
            }else if (yibao==3&&!TextUtil.isNull(drug_bean.getyType())&&drug_bean.getyType().equals("自费")){
                yibao_drug.add(bean);
            }
        }
        return yibao_drug;
    }
    /**
     * 关闭时使用退出动画
     */
    @Override
    public void finish(){
        // Overriding finish makes every close, including the toolbar back arrow, play the
        // slide-to-the-right exit.
        super.finish();
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_drug_search_details, menu);
        //未登录时不设置城市
        if (mPeople != null) {
            // The first menu item shows the logged-in user's city; without a login it keeps the
            // title from the menu resource.
            menu.getItem(0).setTitle(mPeople.getCity());
        }
        return true;
    }
    /**
     * 按照价格排序
     */

//实现List的sort方法进行排序
    //首先构造比较器对象comp,comp的作用是将传入的对象转换成各自的参数
    public List<DrugDetailsBean> sortByPrice(List<DrugDetailsBean> drug_list,boolean isHighTolow){
        // An empty price counts as 0. When price1 < price2 the comparator returns 1 in high-to-low
        // mode, so the higher price comes first. Example: prices "3" and "5" with isHighTolow true
        // give 1, so "5" sorts before "3"; with false they give -1, so "3" comes first. Equal
        // prices return 0 and, because Collections.sort is stable, keep their previous order.
        Comparator comp=new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                DrugDetailsBean p1=(DrugDetailsBean) lhs;//将lhs对象强转为Bean对象
                DrugDetailsBean p2=(DrugDetailsBean) rhs;//将rhs对象强转为Bean对象
                double price1,price2;
                //按照bean对象中的price变量进行比较
                if(TextUtil.isNull(p1.getPrice())){
                    price1=0;
                }else{
                    price1=TextUtil.strToDouble(p1.getPrice());}
                if(TextUtil.isNull(p2.getPrice())){
                    price2=0;
                }else{
                    price2=TextUtil.strToDouble(p2.getPrice());}
                if(price1 < price2){return isHighTolow?1:-1;}//如果price1小于price2,isHightTolow?1:-1返回1或-1
                if(price1 == price2){return 0;}//如果price1==price2，返回0
                if(price1 > price2){return isHighTolow?-1:1;}
                return 0;
            }
        };
        //根据指定的比较器（comp）对指定的列表进行排序
        Collections.sort(drug_list, comp);
        // Returns the same list object it sorted in place, not a copy.
        return drug_list;
    }

    /**
     * Uses the same comparison as sortByPrice, but applies it to HosNum parsed as a number, with
     * an empty value counted as 0.
     */
    public List<DrugDetailsBean> sortByRenkedu(List<DrugDetailsBean> drug_list,boolean isHighTolow){
        Comparator comp=new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                DrugDetailsBean p1=(DrugDetailsBean) lhs;//将lhs对象强转为Bean对象
                DrugDetailsBean p2=(DrugDetailsBean) rhs;//将rhs对象强转为Bean对象
                double price1,price2;
                //按照bean对象中的HosNum变量进行比较
                if(TextUtil.isNull(p1.getHosNum())){
                    price1=0;
                }else{
                    price1=TextUtil.strToDouble(p1.getHosNum());}
                if(TextUtil.isNull(p2.getHosNum())){
                    price2=0;
                }else{
                    price2=TextUtil.strToDouble(p2.getHosNum());}
                if(price1 < price2){return isHighTolow?1:-1;}//如果price1小于price2,isHightTolow?1:-1返回1或-1
                if(price1 == price2){return 0;}//如果price1==price2，返回0
                if(price1 > price2){return isHighTolow?-1:1;}
                return 0;
            }
        };
        //根据指定的比较器（comp）对指定的列表进行排序
        Collections.sort(drug_list, comp);
        return drug_list;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed with no action; any other item goes to the default handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
