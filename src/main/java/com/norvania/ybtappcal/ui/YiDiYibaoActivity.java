/*
 * Screen where the user picks an insured city, an insurance type, a visit city that must differ
 * from the insured city, and a hospital level, then adds drugs to see how each is covered. Picker
 * choices arrive as YidiSelectEvent, typed drugs as YidiDrugEvent, and scanned drugs as
 * ScanDrugsEvent, which are matched by name against a drug list kept in a local database. Each
 * drug is posted to the server by netWork, and for the 新农合 type a second lookup by visit city may
 * follow in netWork2. Result rows accumulate in list_details, which backs the list adapter, while
 * list_yidi records the drugs already queried so repeats are ignored. The footer's save button
 * posts every detail row separately and counts the replies down before it closes the progress
 * dialog.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.YidiYibaoAdapter;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.bean.Event.ScanDrugsEvent;
import com.norvania.ybtappcal.bean.Event.YidiDrugEvent;
import com.norvania.ybtappcal.bean.Event.YidiSelectEvent;
import com.norvania.ybtappcal.bean.YidiDrugsDetailsBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.DrugSearchSQLUtils;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.AppToast;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.TimerUtils;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.HuanCunParser;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.AlertDialog;
import com.norvania.ybtappcal.view.MyListView;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zxing.MipcaActivityCapture;

/**
 * Implements ListItemClickHelp so the adapter can report clicks on widgets inside a row to
 * onListIemClick.
 */
public class YiDiYibaoActivity extends Base2Activity implements ListItemClickHelp{
    @Bind(R.id.chexk_menzhen)
    CheckBox chexkMenzhen;
    @Bind(R.id.chexk_hos)
    CheckBox chexkHos;
    @Bind(R.id.liner_titlebar)
    LinearLayout linerTitlebar;
    @Bind(R.id.my_listview)
    MyListView myListview;
    /**
     * Selector labels: each shows its placeholder text after a reset and the chosen value once a
     * YidiSelectEvent for its position arrives.
     */
    private TextView tv_select_canbaotype,tv_jz_city,hos_level;
    /**
     * Drugs already queried. Typed drugs are checked against it by name and scanned drugs by
     * DrugNameID, so the same drug is not added twice; an entry is removed again when its query
     * fails.
     */
    private List<DrugMoHu> list_yidi;
    /**
     * The drug currently being queried; netWork and netWork2 read its DrugNameID and name, so it
     * is set before either is called.
     */
    private DrugMoHu beans;
    private YidiYibaoAdapter adaper;
    private TextView tv_reset,tv_save;
    private MyProgressDialog myProgressDialog;
    private People mPeople;
    /**
     * Number of save requests still awaiting a reply; saveDrugs raises it and onSaveDone lowers
     * it.
     */
    private int showDiaPos;
    /**
     * Set when any request in the current save batch fails, and reset when a new batch starts.
     */
    private boolean saveFailed;
    /**
     * A scan that arrived while the drug list was still downloading; getYidiDrugs replays it once
     * the data comes back.
     */
    private ScanDrugsEvent pendingScan;
    private AlertDialog dialog;
    private TextView tv_select_city;
    /**
     * Rows shown in the list and posted on save; it is created lazily by the first drug event or
     * scan event.
     */
    private List<YidiDrugsDetailsBean> list_details;
    private boolean isFind;
    /**
     * Selected values. The click handlers treat a value as not yet chosen when TextUtil.isNull
     * reports it, and the reset button sets all four back to empty strings.
     */
    private  String canbao_city,yb_type,jz_city,hos_levels;
    private String yb_code;
    private final String types="YDYB";
    private PopupWindow mPop;
    /**
     * Drug entries used to match scanned names, filled by getYidiDrugs.
     */
    private List<DrugMoHu> dbData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_di_yibao);
        // Views must be bound before the listeners below use chexkMenzhen and the other bound
        // fields.
        ButterKnife.bind(this);
        // Registers the three onEvent methods; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        mTitleTx.setText("异地医保");
        // Logged-in user read from the cache; saveDrugs sends this user's phone with every row.
        mPeople = (People) ACache.get(this).getAsObject("login");
        // Checking one box unchecks the other and makes itself unclickable, so the pair acts like
        // radio buttons: a checked box can only be cleared by checking its partner.
        chexkMenzhen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    isMenzhen=true;
                    chexkHos.setChecked(false);
                    chexkHos.setClickable(true);
                    chexkMenzhen.setClickable(false);
                }
            }
        });
        chexkHos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isMenzhen = false;
                    chexkMenzhen.setChecked(false);
                    chexkMenzhen.setClickable(true);
                    chexkHos.setClickable(false);
                }
            }
        });
        myProgressDialog=new MyProgressDialog(this,"正在保存...");
        list_yidi=new ArrayList<>();
        tv_select_city= (TextView) findViewById(R.id.canbao_city);
        tv_select_canbaotype= (TextView) findViewById(R.id.canbao_type);
        tv_jz_city= (TextView) findViewById(R.id.jiuzhen_city);
        hos_level= (TextView) findViewById(R.id.hos_level);
        // The footer is inflated with the list as parent but not attached, so its layout params
        // fit the list. addFooterView comes before any setAdapter call, because older Android
        // versions reject a footer added after the adapter is set.
        LinearLayout footer=(LinearLayout)LayoutInflater.from(YiDiYibaoActivity.this).inflate(R.layout.yidi_yibao_listfooter,myListview,false);
       myListview.addFooterView(footer);
        tv_reset= (TextView) footer.findViewById(R.id.tv_reset);
        tv_save= (TextView) footer.findViewById(R.id.tv_save);
                // Clears every selection and both drug lists, restores the placeholder labels and
                // hides the list; adaper is still null here if no drug was ever queried.
                tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                canbao_city="";
                yb_type="";
                jz_city="";
                hos_levels="";
                if (list_details != null) list_details.clear();
                list_yidi.clear();
                if (adaper != null) adaper.notifyDataSetChanged();
                tv_select_city.setText("选择城市");
                tv_select_canbaotype.setText("选择类型");
                tv_jz_city.setText("选择城市");
                hos_level.setText("选择等级");
                linerTitlebar.setVisibility(View.GONE);
                myListview.setVisibility(View.GONE);
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing to save, returning here avoids opening a progress dialog that no
                // reply would ever close.
                if (list_details == null || list_details.isEmpty()) return;
                // The counter and the failure flag are reset for each batch. Each saveDrugs call
                // raises the counter, so three rows send three posts and the dialog closes after
                // the third reply.
                showDiaPos = 0;
                saveFailed = false;
                myProgressDialog.showProgressDialog();
                for (YidiDrugsDetailsBean bean : list_details) {
                    saveDrugs(bean.getName(),bean.getDrugNameID(),bean.getyType(),bean.getOther(),bean.getDrugType(),bean.getProvince());
                }
            }
        });

        TextView tv_write = (TextView) findViewById(R.id.writedrugs);
        TextView tv_scandurgs = (TextView) findViewById(R.id.scan_drugs);
        tv_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding a drug by hand needs the insured city, the type and the visit city,
                // checked in that order so the first missing one is reported; the hospital level
                // is not required.
                if (TextUtil.isNull(canbao_city)){
                    AppDialog.showOKDialog(YiDiYibaoActivity.this,"请选择参保城市");
                }else if (TextUtil.isNull(yb_type)){
                    AppDialog.showOKDialog(YiDiYibaoActivity.this,"请选择参保类型");
                }else if (TextUtil.isNull(jz_city)){
                    AppDialog.showOKDialog(YiDiYibaoActivity.this,"请选择就诊城市");
                }else {
                    Intent inetent = new Intent(YiDiYibaoActivity.this, YidiDrugsAddActivity.class);
                    inetent.putExtra("type", "YDYB");
                    startActivity(inetent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        });
        tv_scandurgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner has the same prerequisites as manual entry; the type extra YDYB
                // matches the type that onEvent(ScanDrugsEvent) filters on.
                if (TextUtil.isNull(canbao_city)){
                    AppDialog.showOKDialog(YiDiYibaoActivity.this,"请选择参保城市");
                }else if (TextUtil.isNull(yb_type)){
                    AppDialog.showOKDialog(YiDiYibaoActivity.this,"请选择参保类型");
                }else if (TextUtil.isNull(jz_city)){
                    AppDialog.showOKDialog(YiDiYibaoActivity.this,"请选择就诊城市");
                }else {
                    Intent inetent = new Intent(YiDiYibaoActivity.this, MipcaActivityCapture.class);
                    inetent.putExtra("type", "YDYB");
                    startActivity(inetent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        });
        tv_select_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // select_pos tells YidiSelectActivity which value to pick and matches the
                // positions 1 to 4 handled in onEvent(YidiSelectEvent).
                Intent intent=new Intent(YiDiYibaoActivity.this,YidiSelectActivity.class);
                intent.putExtra("select_pos",1);
                startActivity(intent);
            }
        });
        tv_select_canbaotype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The insurance type choices depend on the insured city, which is passed along as
                // the city extra.
                if (TextUtil.isNull(canbao_city)){
                    AppDialog.showOKDialog(YiDiYibaoActivity.this,"请选择参保城市");
                }else {
                    Intent intent = new Intent(YiDiYibaoActivity.this, YidiSelectActivity.class);
                    intent.putExtra("select_pos", 2);
                    intent.putExtra("city",canbao_city);
                    startActivity(intent);
                }
            }
        });
        tv_jz_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pickers form a chain: the visit city needs a type, and the hospital level
                // below needs a visit city.
                if (TextUtil.isNull(yb_type)){
                    AppDialog.showOKDialog(YiDiYibaoActivity.this,"请选择参保类型");
                }else {
                    Intent intent = new Intent(YiDiYibaoActivity.this, YidiSelectActivity.class);
                    intent.putExtra("select_pos", 3);
                    startActivity(intent);
                }
            }
        });
        hos_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtil.isNull(jz_city)){
                    AppDialog.showOKDialog(YiDiYibaoActivity.this,"请选择就诊城市");
                }else {
                    Intent intent = new Intent(YiDiYibaoActivity.this, YidiSelectActivity.class);
                    intent.putExtra("select_pos", 4);
                    startActivity(intent);
                }
            }
        });
        myListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
        // Built once and reused by onSaveDone, which shows it only when it is not already visible.
        dialog=new  AlertDialog(this).builder().setMsg("保存成功").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    @Override
    public void onListIemClick(View item, View widget, int position, int which) {
        // which is the ID of the clicked widget inside the row at position, as the adapter reports
        // it through ListItemClickHelp.
        switch (which) {
            case R.id.tv_yibao:
                Intent inte = new Intent(this, ShuomingActivity.class);
                startActivity(inte);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.beizhu:
                Intent intes = new Intent(this, ShuomingActivity.class);
                // Passes that row's Other text to the explanation screen; the tv_yibao case above
                // opens the same screen with no extra.
                intes.putExtra("other",list_details.get(position).getOther());
                startActivity(intes);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.relative_del:
                // Removes the entry at the same index from both list_details and list_yidi; the
                // guard only checks that list_details is not empty.
                if (list_details.size()>0)
                {
                    list_details.remove(position);
                    list_yidi.remove(position);
                    adaper.notifyDataSetChanged();
                }
                break;

        }
    }

    private boolean isMenzhen=true;
    /**
     * Applies a picker result by position: 1 is the insured city, 2 the insurance type plus its
     * code, 3 the visit city plus a code, and 4 the hospital level. Each case updates both the
     * field and its label.
     */
    public void onEvent(YidiSelectEvent event){
        if (event!=null){
            if (event.getPos()==1) {
                canbao_city=event.getValues();
                tv_select_city.setText(event.getValues());
            }
            if (event.getPos()==2){
                yb_code=event.getCanbaoCode();
                yb_type=event.getValues();
                tv_select_canbaotype.setText(event.getValues());
            }
            if (event.getPos()==3){
                // A visit city equal to the insured city is rejected before anything is stored, so
                // jz_city keeps its previous value.
                if (event.getValues().equals(canbao_city)){
                    AppDialog.showOKDialog(YiDiYibaoActivity.this,"就诊城市与参保城市一样了，请重新选择就诊城市");
                    return;
                }
                jz_city=event.getValues();
                yb_code=event.getCanbaoCode();
                tv_jz_city.setText(event.getValues());
            }
            if (event.getPos()==4){
                hos_levels=event.getValues();
                hos_level.setText(event.getValues());
            }
        }
    }
    /**
     * Handles a typed drug; only events whose type is "1" are used.
     */
    public void onEvent(YidiDrugEvent bean){
        if (bean!=null&&bean.getType().equals("1")){
            Logger.e("Yidiyibao",bean.toString());
            if (list_details==null) {
                list_details = new ArrayList<>();
            }
            // Duplicates are detected by name here, while the scan path compares DrugNameID
            // instead.
            if (list_yidi.size()>0) {
                for (int i = 0; i < list_yidi.size(); i++) {
                    if (list_yidi.get(i).getName().equals(bean.getBean().getName())) {
                        Logger.e("Same");
                        return;
                    }
                }
            }
            // The drug is recorded in list_yidi before the query, so a second event for it during
            // the request is ignored; the request's error handler removes it again.
            beans = bean.getBean();
            list_yidi.add(bean.getBean());
            // For 新农合 the first query uses the VillageDrugs class; every other type queries
            // YiDiDrugs directly.
            if (yb_type.equals("新农合")){
                netWork("VillageDrugs");
            }else {
                netWork("YiDiDrugs");
            }

        }
    }

    /**
     * Posts Class, DrugNameID and the insured city as Province, then turns the reply into rows in
     * list_details.
     */
    private void netWork(final String className) {
        // Captures the drug at call time so the error handler removes exactly this entry from
        // list_yidi.
        final DrugMoHu drug = beans;
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", className);
        JsonUtils.AddJson(jo, "DrugNameID", beans.getDrugNameID());
        JsonUtils.AddJson(jo, "Province", canbao_city);
        Logger.e("h", jo.toString());
        OkHttpClientManager.postAsyn("http://app.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Without this removal the drug would stay in list_yidi and be skipped as a
                // duplicate when the user tries again.
                list_yidi.remove(drug);
                AppDialog.showOKDialog(YiDiYibaoActivity.this, "查询失败，请重试");
            }
            @Override
            public void onResponse(String response) {
                if (response!=null){
                    Logger.e("response",response);
                    try {
                        // throws when the response is not a JSON array
                        new JSONArray(response);
                        Gson gson=new Gson();
                        Type type = new TypeToken<List<YidiDrugsDetailsBean>>() {
                        }.getType();
                        // Gson maps the whole array, and only rows whose name equals the queried
                        // drug's name are kept.
                        List<YidiDrugsDetailsBean> list_beans = gson.fromJson(response, type);
                        // list_details already holds rows for earlier drugs, so rows added by this
                        // reply are detected by comparing the list size against this count.
                        int sizeBefore = list_details.size();
                        if (list_beans != null && list_beans.size() > 0){
                            for (YidiDrugsDetailsBean yidiDrugsDetailsBean : list_beans) {
                                if (yidiDrugsDetailsBean.getName().equals(beans.getName())){
                                    list_details.add(yidiDrugsDetailsBean);
                                }
                            }
                        }else {
                            if (yb_type.equals("新农合")){
                                netWork2("YiDiDrugs");
                                // Returning here stops the size check below from starting netWork2
                                // a second time for the same empty reply.
                                return;
                            }else {
                                // For other types, an empty reply adds a placeholder row named
                                // after the drug with yType 自费. That raises the size, so the check
                                // below rebuilds the adapter once more.
                                linerTitlebar.setVisibility(View.VISIBLE);
                                myListview.setVisibility(View.VISIBLE);
                                YidiDrugsDetailsBean DetailsBean = new YidiDrugsDetailsBean();
                                DetailsBean.setName(beans.getName());
                                DetailsBean.setyType("自费");
                                list_details.add(DetailsBean);
                                adaper = new YidiYibaoAdapter(YiDiYibaoActivity.this, list_details, YiDiYibaoActivity.this);
                                myListview.setAdapter(adaper);
                            }
                        }
                            // For example, list_details holds 2 rows and the reply has 3 entries,
                            // 1 of which matches the name. The size becomes 3, above sizeBefore,
                            // so the list is shown with a new adapter. If nothing matches, 新农合
                            // falls back to the visit-city lookup and other types get the 自费
                            // placeholder.
                            if (list_details.size() > sizeBefore) {
                                linerTitlebar.setVisibility(View.VISIBLE);
                                myListview.setVisibility(View.VISIBLE);
                                adaper = new YidiYibaoAdapter(YiDiYibaoActivity.this, list_details, YiDiYibaoActivity.this);
                                myListview.setAdapter(adaper);
                            }else {
                                if (yb_type.equals("新农合")){
                                    netWork2("YiDiDrugs");
                                }else {
                                    linerTitlebar.setVisibility(View.VISIBLE);
                                    myListview.setVisibility(View.VISIBLE);
                                    YidiDrugsDetailsBean DetailsBean = new YidiDrugsDetailsBean();
                                    DetailsBean.setName(beans.getName());
                                    DetailsBean.setyType("自费");
                                    list_details.add(DetailsBean);
                                    adaper = new YidiYibaoAdapter(YiDiYibaoActivity.this, list_details, YiDiYibaoActivity.this);
                                    myListview.setAdapter(adaper);
                                }
                            }
                    } catch (JSONException e) {
                        // A reply that is not a JSON array gets the same fallback as a reply in
                        // which no row matches.
                        e.printStackTrace();
                        if (yb_type.equals("新农合")){
                            netWork2("YiDiDrugs");
                        }else {
                                linerTitlebar.setVisibility(View.VISIBLE);
                                myListview.setVisibility(View.VISIBLE);
                                YidiDrugsDetailsBean DetailsBean = new YidiDrugsDetailsBean();
                                DetailsBean.setName(beans.getName());
                                DetailsBean.setyType("自费");
                                list_details.add(DetailsBean);
                            adaper = new YidiYibaoAdapter(YiDiYibaoActivity.this,list_details,YiDiYibaoActivity.this );
                                myListview.setAdapter(adaper);
                        }

                    }
                }
            }
        });
    }
    /**
     * Second lookup for 新农合. It sends the same request as netWork but with the visit city as
     * Province, and it uses only the first array element.
     */
    private void netWork2(final String className) {
        final DrugMoHu drug = beans;
        if (list_details==null){
            list_details=new ArrayList<>();
        }
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", className);
        JsonUtils.AddJson(jo, "DrugNameID", beans.getDrugNameID());
        JsonUtils.AddJson(jo, "Province", jz_city);
        Logger.e("h", jo.toString());
        OkHttpClientManager.postAsyn("http://app.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                list_yidi.remove(drug);
                AppDialog.showOKDialog(YiDiYibaoActivity.this, "查询失败，请重试");
            }

            @Override
            public void onResponse(String response) {
                if (response!=null){
                    Logger.e("response",response);
                    try {
                        JSONArray json_bean = new JSONArray(response);
                        Gson gson=new Gson();
                        Type type = new TypeToken<YidiDrugsDetailsBean>() {
                        }.getType();
                        // This local beans shadows the field only inside the try; the catch block
                        // below reads the field, which is the drug being queried.
                        YidiDrugsDetailsBean beans = gson.fromJson(json_bean.getJSONObject(0).toString(), type);
                        // The first element is added whatever its name, unlike the name filter in
                        // netWork.
                        list_details.add(beans);
                        if (list_details.size()>0) {
                            linerTitlebar.setVisibility(View.VISIBLE);
                            myListview.setVisibility(View.VISIBLE);
                            adaper = new YidiYibaoAdapter(YiDiYibaoActivity.this, list_details, YiDiYibaoActivity.this);
                            myListview.setAdapter(adaper);
                        }else {
                            linerTitlebar.setVisibility(View.VISIBLE);
                            myListview.setVisibility(View.VISIBLE);
                            YidiDrugsDetailsBean DetailsBean = new YidiDrugsDetailsBean();
                            DetailsBean.setName(beans.getName());
                            DetailsBean.setyType("自费");
                            list_details.add(DetailsBean);
                            adaper = new YidiYibaoAdapter(YiDiYibaoActivity.this,list_details,YiDiYibaoActivity.this );
                            myListview.setAdapter(adaper);
                        }
                    } catch (JSONException e) {
                        // An empty array makes getJSONObject(0) throw JSONException, so both a
                        // non-array reply and [] end up here with the 自费 placeholder.
                        e.printStackTrace();
                            linerTitlebar.setVisibility(View.VISIBLE);
                            myListview.setVisibility(View.VISIBLE);
                            YidiDrugsDetailsBean DetailsBean = new YidiDrugsDetailsBean();
                            DetailsBean.setName(beans.getName());
                            DetailsBean.setyType("自费");
                            list_details.add(DetailsBean);
                            adaper = new YidiYibaoAdapter(YiDiYibaoActivity.this,list_details,YiDiYibaoActivity.this );
                            myListview.setAdapter(adaper);
                    }
                }
            }
        });
    }

    /**
     * Posts one detail row as a YiDiDocmentAdd record, together with the user's phone, the row's
     * own fields, the current date and the three selections.
     */
    private void saveDrugs(String name,String DrugNameID,String yType,String other,String DrugType,String Province) {
        // Raised before the asynchronous post so onSaveDone knows how many replies are still
        // outstanding.
        showDiaPos++;
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "YiDiDocmentAdd");
        JsonUtils.AddJson(jo, "Personphone", mPeople.getPhone());
        JsonUtils.AddJson(jo, "Name", name);
        JsonUtils.AddJson(jo, "DrugNameID", DrugNameID);
        JsonUtils.AddJson(jo, "yType", yType);
        JsonUtils .AddJson(jo,"Other",other);
        JsonUtils.AddJson(jo,"DrugType",DrugType);
        JsonUtils.AddJson(jo,"Province",Province);
        JsonUtils.AddJson(jo,"Date", TimerUtils.getStringDate2());
        JsonUtils.AddJson(jo,"YbCity",canbao_city);
        JsonUtils.AddJson(jo,"YbType",yb_type);
        JsonUtils.AddJson(jo,"JZCity",jz_city);
        OkHttpClientManager.postAsyn("http://app.example", jo.toString(),
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        onSaveDone(false);
                    }

                    @Override
                    public void onResponse(String response) {
                        // A reply counts as a success only when it is a JSON object whose Result
                        // is "1". A null reply, a non-JSON reply or one without Result leaves ok
                        // false, because getString throws on a missing key.
                        boolean ok = false;
                        if (response != null) {
                            try {
                                JSONObject json = new JSONObject(response);
                                String result = json.getString("Result");
                                ok = result.equals("1");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        onSaveDone(ok);
                    }
                });
    }
    /**
     * Called once per save reply. With two rows the counter starts at 2: the first reply lowers it
     * to 1 and returns, and the second lowers it to 0, closes the progress dialog, and shows the
     * failure message if either reply failed or the success dialog otherwise.
     */
    private void onSaveDone(boolean ok) {
        if (!ok) saveFailed = true;
        if (--showDiaPos > 0) return;
        myProgressDialog.closeProgressDialog();
        if (saveFailed) {
            AppDialog.showOKDialog(YiDiYibaoActivity.this, "保存失败，请重试");
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * Matches a scanned drug name against the drug list and queries the match the same way as a
     * typed drug.
     */
    public void onEvent(ScanDrugsEvent searchEvent) {
        if (searchEvent != null&&searchEvent.getType().equals("YDYB")) {
            isFind=false;
            getYidiDrugs();
            // An empty dbData means getYidiDrugs had to start a download, so the scan is parked
            // and replayed when the data arrives.
            if (dbData.isEmpty()) {
                pendingScan = searchEvent;
                return;
            }
            if (list_details==null){
                list_details=new ArrayList<>();
            }
            // The loop does not stop at the first match: each entry whose name matches becomes
            // beans and is queried unless its DrugNameID is already in list_yidi.
            for (DrugMoHu bean : dbData) {
                if (bean.getName().equals(searchEvent.getDrugsname())) {
                    isFind=true;
                    beans = bean;
                    if (list_yidi.size()>0) {
                        for (int i = 0; i < list_yidi.size(); i++) {
                            // A duplicate ends the whole handler without any message.
                            if (list_yidi.get(i).getDrugNameID().equals(beans.getDrugNameID())) {
                                Logger.e("Same");
                                return;
                            }
                        }
                    }
                    list_yidi.add(beans);
                    if (yb_type.equals("新农合")){
                        netWork("VillageDrugs");
                    }else {
                        netWork("YiDiDrugs");
                    }

                }
            }
            // When no entry has the scanned name, the drug is reported as not supported.
            if (!isFind){
                AppDialog.showOKDialog(this,"该药品暂不支持查询");
            }
        }
    }
    /**
     * Fills dbData from the local database when it has rows. Otherwise it starts a DrugsSearch
     * download and leaves dbData empty until the reply arrives, which is the condition
     * onEvent(ScanDrugsEvent) tests.
     */
    private void getYidiDrugs() {
        dbData = new ArrayList<>();
        if (DrugSearchSQLUtils.getInstance(this).getAll().size() == 0) {
            HuanCunParser parser2 = new HuanCunParser("DrugsSearch");
            Network.httppost(this, parser2, new HttpResponse() {
                @Override
                public void comeback(BaseEntity response) {
                    String result = parser2.getResult();
                    // The reply is parsed with fastjson and stored in the database through
                    // saveCanbaoLists; from then on getYidiDrugs takes the branch that reads the
                    // list from the database.
                    dbData = JSON.parseArray(result, DrugMoHu.class);
                    DrugSearchSQLUtils.getInstance(YiDiYibaoActivity.this).saveCanbaoLists(dbData);
                    if (pendingScan != null) {
                        // The pending scan is taken and cleared before the replay, so each
                        // download replays it once; a null or empty list ends it with the
                        // not-supported message instead.
                        ScanDrugsEvent scan = pendingScan;
                        pendingScan = null;
                        if (dbData != null && !dbData.isEmpty()) {
                            onEvent(scan);
                        } else {
                            AppDialog.showOKDialog(YiDiYibaoActivity.this, "该药品暂不支持查询");
                        }
                    }
                }

                // On failure only a toast is shown, and pendingScan is left in place.
                @Override
                public void comeFail(BaseEntity resule) {
                    Toast.makeText(YiDiYibaoActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            dbData =DrugSearchSQLUtils.getInstance(this).getAll();
        }
    }
    /**
     * Shows a short toast with the title of the action_settings item; every item is reported as
     * handled.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_settings:
                    AppToast.showShortText(getApplicationContext(), menuItem.getTitle());
                    break;
            }
            return true;
        }
    };
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_yi_di_yibao, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // action_settings is consumed here with no further action; other items go to the base
        // class.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Row delete handler tied to a fixed index; it removes that index from both lists, like the
     * relative_del case in onListIemClick.
     */
    class DelOnclickListener implements View.OnClickListener {
        private int index;
        public DelOnclickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            if (list_details.size()>0)
            {list_details.remove(index);
                list_yidi.remove(index);
                adaper.notifyDataSetChanged();
            }
        }
    }
    /**
     * Opens the explanation screen with the Other text of the row at pos, like the beizhu case in
     * onListIemClick.
     */
    private class beizhuClick implements View.OnClickListener {
        private int pos;
        public beizhuClick(int pos) {
            this.pos=pos;
        }

        @Override
        public void onClick(View view) {
            Intent inte = new Intent(YiDiYibaoActivity.this, ShuomingActivity.class);
            inte.putExtra("other",list_details.get(pos).getOther());
            startActivity(inte);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops delivering events to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
