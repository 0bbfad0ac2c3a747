/*
 * Lets the user enter one drug by hand and add it to the home drug list with a medical-insurance
 * rule attached. An AsyncTask reads the local outpatient drug list, or asks the server to fill it
 * when it is empty, and then getDrug posts the drug's name and ID to fetch its detail rows. The
 * vendor wheel narrows those rows to one vendor and builds the spec labels, and the spec wheel
 * fills in the price. The finish button then runs getRule, whose dialogs post an AddHomeDrugEvent.
 * The field pos, written by whichever wheel was last open, indexes list_drug_new and guigeValue,
 * so a vendor must be picked before a spec.
 */
package com.norvania.ybtappcal.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.bean.DrugDetailsBean;
import com.norvania.ybtappcal.bean.DrugsCalBean;
import com.norvania.ybtappcal.bean.Event.AddHomeDrugEvent;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.commons.Constants;
import com.norvania.ybtappcal.greendao.DrugMZ;
import com.norvania.ybtappcal.sql.DrugMZSQLUtils;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.HuanCunParser;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.utils.network.YibaoRuleParser;
import com.norvania.ybtappcal.view.AlertDialog;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.norvania.ybtappcal.widget.wheelview.OnWheelChangedListener;
import com.norvania.ybtappcal.widget.wheelview.WheelView;
import com.norvania.ybtappcal.widget.wheelview.adapters.ArrayWheelAdapter;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手动输入药品
 */
public class AddDurgsScanActivity extends ActionBarActivity implements OnWheelChangedListener {

    private ImageView back;
    /**
     * Root layout that both wheel popups are anchored to, at the bottom of the screen.
     */
    private LinearLayout main_liner;
    private EditText ed_drugs_num;
    private TextView tv_title, tv_next;
    /**
     * Selected row of the wheel that was last open. It is reset to 0 when a popup opens and
     * updated only when the wheel scrolls. After a spec is chosen it indexes list_drug_new and
     * guigeValue, which are built in the same order.
     */
    private int pos;
    //滚轮
    private WheelView pop_wheelview;
    //弹出框
    private PopupWindow mPop;
    //取消按钮
    private TextView tv_cancel;
    //确定按钮
    private TextView tv_ok;
    //药品厂家
    private EditText ed_drugs_changshang;
    /**
     * Opens the vendor wheel, whose choice rebuilds the spec list through getPriceList.
     */
    private ImageView more_drugschangshang;

    //下一个
    private ImageView add_nextdrugs;
    //返回药品信息
    private List<DrugDetailsBean> detailsBeanList;
    //名称
    private String Name;
    //价格
    private EditText ed_drugs_price;
    //点击下一步
    private Button finishDrugs;
    /**
     * Opens the spec wheel, which only works once a vendor has filled guigeValue.
     */
    private ImageView more_guige;
    /**
     * Spec labels for the chosen vendor, built in the same order as list_drug_new so one index
     * selects both. It stays null until a vendor is confirmed.
     */
    private String[] guigeValue;
    /**
     * Detail rows of detailsBeanList whose vendor equals the chosen one. It is cleared and
     * refilled each time a vendor is confirmed.
     */
    private List<DrugDetailsBean> list_drug_new;

    //药品名称
    private ArrayAdapter<String> adapter;
    //规格
    private EditText et_drugs_guige;
    private ImageView more_drugs_price;
    //药品厂家数组
    private String[] factoryValue;
    //进度条
    private MyProgressDialog myProgressDialog;
    //医保规则
    private YiBaoRuleBean yiBaoRuleBean;
    //定点医院级别
    private String hosLevel;
    /**
     * After onCreate this holds "FS0", "SQ0", or the raw null or empty extra. The spec wheel reads
     * it to choose between the two price getters.
     */
    private String hosType;
    //本地数据库
    private List<DrugMZ> dbData;
    //药品名称
    private AutoCompleteTextView auto_durgsname;
    //标题
    private LinearLayout lin_top;

    /**
     * Reads the hospital level, hospital type and drug name passed by the caller, then builds the
     * screen and starts loading data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_durgs_twoscan);
        hosLevel = getIntent().getStringExtra("hosLevel");
        hosType = getIntent().getStringExtra("hosType");
        Name = getIntent().getStringExtra("Name");
        // Any non-empty type containing the character 非 becomes "FS0", and every other non-empty
        // type becomes "SQ0". For example, "非社区" gives "FS0" and "社区" gives "SQ0". A null or empty
        // type is left as it is.
        if (!TextUtil.isNull(hosType)) {
            hosType = hosType.contains("非") ? "FS0" : "SQ0";
        }
        findView();
    }


    /**
     * Starts the background load first, then finds the views and wires the three buttons. The
     * finish button depends on the vendor and spec choices having filled list_drug_new and pos.
     */
    private void findView() {
        // Created before the task runs because onPreExecute shows this dialog and getDrug's
        // callbacks close it.
        myProgressDialog = new MyProgressDialog(AddDurgsScanActivity.this, "正在加载...");
        MyAsyncTask mAsyncTask = new MyAsyncTask();
        mAsyncTask.execute();
        main_liner = (LinearLayout) findViewById(R.id.main_liner);
        auto_durgsname = (AutoCompleteTextView) findViewById(R.id.auto_drugs_name);
        et_drugs_guige = (EditText) findViewById(R.id.ed_drugs_guige);
        more_guige = (ImageView) findViewById(R.id.more_drugsguige);
        more_drugs_price = (ImageView) findViewById(R.id.more_drugs_price);
        ed_drugs_price = (EditText) findViewById(R.id.ed_drugs_price);
        ed_drugs_num = (EditText) findViewById(R.id.ed_drugs_num);
        add_nextdrugs = (ImageView) findViewById(R.id.add_nextdrugs);
        finishDrugs = (Button) findViewById(R.id.finishDrugs);
        ed_drugs_changshang = (EditText) findViewById(R.id.ed_drugs_changshang);
        more_drugschangshang = (ImageView) findViewById(R.id.more_drugschangshang);
        lin_top = (LinearLayout) findViewById(R.id.titlebar_ll);
        // Sets the title bar height to Constants.TitleBarHeight, converted from dip to pixels for
        // this screen's density.
        lin_top.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, ScreenSizeUtil.dip2px(
                this, Constants.TitleBarHeight)));
        tv_title = (TextView) findViewById(R.id.title_tv);
        tv_next = (TextView) findViewById(R.id.over);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("药品输入");
        tv_next.setTextSize(18);
        // Only fills the text box. The detail lookup in getDrug uses the Name field from the
        // intent, not what is typed here.
        auto_durgsname.setText(Name);

        //下一步按钮
        finishDrugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first empty field gets a toast. The rule lookup
                // starts only when all four fields are filled and drug details have arrived.
                if (TextUtil.isNull(auto_durgsname.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "药品不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(et_drugs_guige.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请选择规格", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(ed_drugs_price.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "单价不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(ed_drugs_num.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "数量不能为空", Toast.LENGTH_SHORT).show();
                } else if (detailsBeanList.size() > 0) {
                    // Writes the price as shown, possibly edited, back into the selected row, so
                    // the posted DrugsCalBean carries this price rather than the server's.
                    list_drug_new.get(pos).setPrice(ed_drugs_price.getText().toString());
                    // With isH false, a completed rule flow closes this screen instead of offering
                    // to add another drug.
                    getRule(list_drug_new.get(pos).getDrugNameID(),false);
                }
            }
        });

        //药品生产商
        more_drugschangshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detailsBeanList is empty until getDrug's response arrives, so clicking before
                // then shows the no-data dialog.
                if (detailsBeanList != null && detailsBeanList.size() > 0) {
                    // The wheel only reports scrolls, so pos must start at 0 for the case where
                    // the user confirms the first row without moving it.
                    pos = 0;
                    initPop(factoryValue,false);
                    mPop.showAtLocation(main_liner, Gravity.BOTTOM, 0, 0);
                    // A new vendor invalidates the spec and price picked for the previous one, so
                    // both boxes are emptied.
                    ed_drugs_price.setText("");
                    et_drugs_guige.setText("");
                } else {
                    AppDialog.showOKDialog(AddDurgsScanActivity.this, "暂无此药品信息");
                }
            }
        });
        //药品的规格
        more_guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = 0;
                // guigeValue is assigned only by getPriceList, which runs when a vendor is
                // confirmed. A null value therefore means no vendor has been chosen yet.
                if (detailsBeanList != null && detailsBeanList.size() > 0 && guigeValue == null) {
                    AppDialog.showOKDialog(AddDurgsScanActivity.this, "请先选择药品厂家");
                } else if (detailsBeanList != null && detailsBeanList.size() > 0) {
                    initPop(guigeValue,true);
                    mPop.showAtLocation(main_liner, Gravity.BOTTOM, 0, 0);
                    // Choosing a spec refills the price from the selected row, so the old price is
                    // cleared here.
                    ed_drugs_price.setText("");
                } else {
                    AppDialog.showOKDialog(AddDurgsScanActivity.this, "请先填写药品名称");
                }
            }
        });
    }

    /**
     * Keeps the detail rows whose vendor exactly equals the given name and turns each one into a
     * label of the form spec*conversion/unit. For example, spec "10mg", conversion "20" and unit
     * "盒" give "10mg*20/盒". Labels keep the row order, so guigeValue[i] describes
     * list_drug_new.get(i).
     */
    private void getPriceList(String factorer) {
        // The list is created once and then reused, so each new vendor replaces the previous
        // vendor's rows instead of adding to them.
        if (list_drug_new == null) {
            list_drug_new = new ArrayList<>();
        }
        list_drug_new.clear();
        List<String> list_guige = new ArrayList<>();
        //遍历查找数据
        for (DrugDetailsBean bean : detailsBeanList) {
            if (bean.getVender().equals(factorer)) {
                list_drug_new.add(bean);
            }
        }
        //遍历取出规格
        for (DrugDetailsBean b : list_drug_new) {
            list_guige.add(b.getSpecifications() + "*" + b.getConversion() + "/" + b.getUnit());
        }
        guigeValue = list_guige.toArray(new String[list_guige.size()]);
    }

    //获取药品详情
    private void getDrug(String name) {
        if (detailsBeanList != null && detailsBeanList.size() > 0) {
            detailsBeanList.clear();
        }

        String id = "";
        for (DrugMZ bean : dbData) {
            if (bean.getName().equals(name)) {
                id = bean.getDrugNameID();
                break;
            }
        }

        // A fresh empty list is in place while the request is pending, so the button handlers see
        // size 0 rather than null.
        detailsBeanList = new ArrayList<>();
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "Drugs");
        JsonUtils.AddJson(jo, "Name", name);
        JsonUtils.AddJson(jo, "DrugNameID", id);
        Logger.e("sendtext", jo.toString());
        OkHttpClientManager.postAsyn("http://app.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request only closes the progress dialog. The lists stay empty and
                // factoryValue keeps its previous value.
                myProgressDialog.closeProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Logger.e(response);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DrugDetailsBean>>() {
                    }.getType();
                    // Gson maps the JSON array directly into DrugDetailsBean objects.
                    detailsBeanList = gson.fromJson(response, type);
                    List<String> list_factoryer = new ArrayList<>();
                    if (detailsBeanList.size() > 0) {
                        for (DrugDetailsBean bean : detailsBeanList) {
                            list_factoryer.add(bean.getVender());
                        }
                    }
                    // array_unique builds a new de-duplicated list on each call, so both calls
                    // give the same contents. For example, vendors [A, B, A] give factoryValue [A,
                    // B], in first-seen order.
                    factoryValue = new String[array_unique(list_factoryer).size()];
                    array_unique(list_factoryer).toArray(factoryValue);
                }
                // Closed whether or not the response was null, ending the spinner shown in
                // onPreExecute.
                myProgressDialog.closeProgressDialog();
            }
        });

    }

    /**
     * Shows the progress dialog, reads the local drug list off the UI thread, then starts the
     * detail request for the intent's drug name back on the UI thread.
     */
    class MyAsyncTask extends AsyncTask<String, Integer, List<DrugMZ>> {

        @Override
        protected void onPreExecute() {
            myProgressDialog.showProgressDialog();
        }

        @Override
        protected List<DrugMZ> doInBackground(String... params) {
            getYidiDrugs();
            return dbData;
        }

        @Override
        protected void onPostExecute(List<DrugMZ> result) {
            // Uses the field Name from the intent. The dialog shown in onPreExecute is closed by
            // getDrug's callbacks.
            getDrug(Name);
        }

    }

    /**
     * Loads every locally stored DrugMZ row. If there are none, it requests the
     * "DrugsSearchForOutpatient" list, and the callback parses it with fastjson, stores it in the
     * local database and makes it dbData. Later calls then read the stored copy.
     */
    private void getYidiDrugs() {
        // Starts as an empty list and is replaced only when the database has rows or the network
        // callback runs. Until then, getDrug's name loop finds no match.
        dbData = new ArrayList<>();
        List<DrugMZ> lsit = DrugMZSQLUtils.getInstance(AddDurgsScanActivity.this).getAll();
        if (lsit.size() == 0) {
            final HuanCunParser parser2 = new HuanCunParser("DrugsSearchForOutpatient");
            Network.httppost(AddDurgsScanActivity.this, parser2, new HttpResponse() {

                @Override
                public void comeback(BaseEntity response) {
                    String result = parser2.getResult();
                    List<DrugMZ> lsit = JSON.parseArray(result, DrugMZ.class);
                    // Saving the downloaded list makes the next call take the database branch
                    // instead of the network.
                    DrugMZSQLUtils.getInstance(AddDurgsScanActivity.this).saveCanbaoLists(lsit);
                    dbData = lsit;
                }

                @Override
                public void comeFail(BaseEntity resule) {
                    Toast.makeText(AddDurgsScanActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            dbData=lsit;
        }
        // Logs the size at the moment this method returns. In the network branch that is before
        // the callback has replaced the list.
        Logger.e("dbDataSIZE",dbData.size()+"");
    }

    /**
     * Removes duplicates while keeping the first occurrence of each value in its original order,
     * using a contains check for every element. For example, [x, y, x, z] gives [x, y, z], and an
     * empty input gives an empty list.
     */
    private List array_unique(List<String> yuan_list) {
        List<String> list = new LinkedList<String>();
        for (int i = 0; i < yuan_list.size(); i++) {
            if (!list.contains(yuan_list.get(i))) {
                list.add(yuan_list.get(i));
            }
        }
        return list;
    }

    /**
     * Builds a new bottom popup holding a wheel over the given values each time it is called, and
     * stores it in mPop for the caller to show. isGUige decides what the confirm button does. In
     * spec mode it fills the spec and price; in vendor mode it fills the vendor and rebuilds the
     * spec list.
     */
    private void initPop(final String[] value,final boolean isGUige) {
        View menuView = LayoutInflater.from(AddDurgsScanActivity.this).inflate(R.layout.popwindow_wheel, null, false);
        // The content view is measured before the PopupWindow is built around it.
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPop = new PopupWindow(menuView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mPop.setAnimationStyle(R.style.PopupAnimation2);
        // Focusable so the popup takes input while it is open. Touches outside it do not dismiss
        // it, so the user must use cancel or confirm.
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPop.setBackgroundDrawable(dw);
        mPop.update();
        tv_cancel = (TextView) menuView.findViewById(R.id.tv_cancal);
        tv_ok = (TextView) menuView.findViewById(R.id.tv_ok);
        pop_wheelview = (WheelView) menuView.findViewById(R.id.pop_wheel);
        //滚轮显示的值
        pop_wheelview.setViewAdapter(new ArrayWheelAdapter(AddDurgsScanActivity.this, value));
        // Seven rows of the wheel are visible at once.
        pop_wheelview.setVisibleItems(7);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGUige){
                    Logger.e("hosType", hosType);
                    // pos is the spec wheel's row, and it matches both the label array and the
                    // detail rows because getPriceList builds them in the same order.
                    et_drugs_guige.setText(guigeValue[pos]);
                    // When the hospital type is "SQ0" the price comes from getzPrice; otherwise it
                    // comes from getPrice, including when the type is "FS0".
                    ed_drugs_price.setText(hosType.equals("SQ0") ? list_drug_new.get(pos).getzPrice() : list_drug_new.get(pos).getPrice());
                }else{
                    ed_drugs_changshang.setText(factoryValue[pos]);
                    // Rebuilding the spec list here is what lets the spec button work afterwards.
                    getPriceList(factoryValue[pos]);
                }
                mPop.dismiss();
            }
        });
        //滚轮滚动事件
        pop_wheelview.addChangingListener(new OnWheelChangedListener() {
            // 选定值
            @Override
            public void onChanged(final WheelView wheel, int oldValue,
                                  int newValue) {
                // This listener is the only place where scrolling updates pos, and it stores the
                // row index the wheel reports.
                pos = newValue;

            }
        });
    }

    //获取医保规则
    private void getRule(String DrugNameId, final boolean isH) {
        final YibaoRuleParser parser = new YibaoRuleParser("DrugsRules", DrugNameId);
        Network.httppost(AddDurgsScanActivity.this, parser, new HttpResponse() {

            @Override
            public void comeback(BaseEntity response) {
                try {
                    // If the reply is not a JSON array, or the array is empty so getJSONObject(0)
                    // throws, control goes to the catch block below.
                    JSONArray ja = new JSONArray(parser.getResult());
                    yiBaoRuleBean = JSON.parseObject(ja.getJSONObject(0).toString(), YiBaoRuleBean.class);
                    yiBaoRuleBean.setyType(ja.getJSONObject(0).getString("yType"));
                    yiBaoRuleBean.setsType(ja.getJSONObject(0).getString("sType"));

                    // When no hospital level was passed, none of the dialogs run and no event is
                    // posted. The screen stays open.
                    if (yiBaoRuleBean != null && !TextUtil.isNull(hosLevel)) {
                        //规则存在
                        if (!TextUtil.isNull(yiBaoRuleBean.getHospitalGrade())) {
                            //判定医院类型
                            Logger.e("hosLevel", hosLevel + "ssss" + hosLevel.compareTo(yiBaoRuleBean.getHospitalGrade()));
                            // compareTo is a lexicographic string comparison. For example, a level
                            // of "2" against a required grade of "3" gives a negative result, so
                            // the hospital counts as below the required grade.
                            if (hosLevel.compareTo(yiBaoRuleBean.getHospitalGrade()) < 0) {
                                //医院级别不足时 没有医院其他条件则不能使用
                                if (TextUtil.isNull(yiBaoRuleBean.getHospitalOther())) {
                                    AppDialog.showOKDialog(AddDurgsScanActivity.this, "就诊医院不满足该药品的医院限制条件");
                                    return;
                                }
                                // The yes answer is wired through setNegativeButton and the no
                                // answer through setPositiveButton. The method names don't match
                                // the labels.
                                new AlertDialog(AddDurgsScanActivity.this).builder().setTitle("是否满足以下条件之一").setMsg(
                                        yiBaoRuleBean.getHospitalOther()).setNegativeButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The event is posted as soon as the hospital conditions
                                        // are confirmed, before the disease question below is
                                        // shown.
                                        postDrug();
                                        if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                            new AlertDialog(AddDurgsScanActivity.this)
                                                    .builder()
                                                    .setTitle("是否满足以下条件之一")
                                                    .setMsg(yiBaoRuleBean.getDisease())
                                                    .setNegativeButton("是", new View.OnClickListener() {

                                                        @Override
                                                        public void onClick(View v) {
                                                            // The ratio is written only when the user answers
                                                            // this dialog. The dialogs do not block, so the
                                                            // AddHomeDrugEvent is posted with
                                                            // this bean before the answer arrives.
                                                            yiBaoRuleBean.setRatio("A");
                                                            if (isH) {
                                                                showDialog("添加成功，是否继续添加");
                                                            } else {
                                                                finish();
                                                            }
                                                        }
                                                    }).setPositiveButton("否", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    yiBaoRuleBean.setRatio("B");
                                                    if (isH) {
                                                        showDialog("添加成功，是否继续添加");
                                                    } else {
                                                        finish();
                                                    }
                                                }
                                            }).show();
                                        } else {
                                            if (isH) {
                                                showDialog("添加成功，是否继续添加");
                                            } else {
                                                finish();
                                            }
                                        }
                                    }

                                }).setPositiveButton("否", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Answering no only shows a message. No event is posted
                                        // and the screen stays open.
                                        AppDialog.showOKDialog(AddDurgsScanActivity.this, "您的定点医院不符合本药品适用医院等级");
                                    }
                                }).show();
                                // Returning here skips the event posted at the end of this block.
                                // In this branch the only post comes from postDrug on the yes
                                // answer.
                                return;

                            } else {
                                //应进入疾病判断
                                if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                    new AlertDialog(AddDurgsScanActivity.this)
                                            .builder()
                                            .setTitle("是否满足以下条件之一")
                                            .setMsg(yiBaoRuleBean.getDisease())
                                            .setNegativeButton("是", new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    yiBaoRuleBean.setRatio("A");
                                                    if (isH) {
                                                        showDialog("添加成功，是否继续添加");
                                                    } else {
                                                        finish();
                                                    }
                                                }
                                            }).setPositiveButton("否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            yiBaoRuleBean.setRatio("B");
                                            if (isH) {
                                                showDialog("添加成功，是否继续添加");
                                            } else {
                                                finish();
                                            }
                                        }
                                    }).show();

                                } else {
                                    if (isH) {
                                        showDialog("添加成功，是否继续添加");
                                    } else {
                                        finish();
                                    }
                                }
                            }
                        } else {
                            //医院类型不限
                            if (!TextUtil.isNull(yiBaoRuleBean.getHospitalOther())) {
                                new AlertDialog(AddDurgsScanActivity.this)
                                        .builder()
                                        .setTitle("是否满足以下条件之一")
                                        .setMsg(yiBaoRuleBean.getHospitalOther())
                                        .setNegativeButton("是", new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                postDrug();
                                                if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                                    new AlertDialog(AddDurgsScanActivity.this)
                                                            .builder()
                                                            .setTitle(
                                                                    "是否满足以下条件之一")
                                                            .setMsg(yiBaoRuleBean.getDisease())
                                                            .setNegativeButton("是", new View.OnClickListener() {

                                                                @Override
                                                                public void onClick(View v) {
                                                                    yiBaoRuleBean.setRatio("A");
                                                                    if (isH) {
                                                                        showDialog("添加成功，是否继续添加");
                                                                    } else {
                                                                        finish();
                                                                    }
                                                                }
                                                            }).setPositiveButton("否", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            yiBaoRuleBean.setRatio("B");
                                                            if (isH) {
                                                                showDialog("添加成功，是否继续添加");
                                                            } else {
                                                                finish();
                                                            }
                                                        }
                                                    }).show();
                                                } else {
                                                    if (isH) {
                                                        showDialog("添加成功，是否继续添加");
                                                    } else {
                                                        finish();
                                                    }
                                                }
                                            }

                                        }).setPositiveButton("否", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        AppDialog.showOKDialog(AddDurgsScanActivity.this,
                                                "您的定点医院不符合本药品适用医院等级");
                                    }
                                }).show();
                                // As in the below-grade branch, the event is posted only through
                                // postDrug when the answer is yes.
                                return;

                            } else {
                                if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                    new AlertDialog(AddDurgsScanActivity.this)
                                            .builder()
                                            .setTitle("是否满足以下条件之一")
                                            .setMsg(yiBaoRuleBean.getDisease())
                                            .setNegativeButton("是", new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    yiBaoRuleBean.setRatio("A");
                                                    if (isH) {
                                                        showDialog("添加成功，是否继续添加");
                                                    } else {
                                                        finish();
                                                    }
                                                }
                                            }).setPositiveButton("否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            yiBaoRuleBean.setRatio("B");
                                            if (isH) {
                                                showDialog("添加成功，是否继续添加");
                                            } else {
                                                finish();
                                            }
                                        }
                                    }).show();
                                } else {
                                    if (isH) {
                                        showDialog("添加成功，是否继续添加");
                                    } else {
                                        finish();
                                    }
                                }
                            }
                        }
                        // 发布消息
                        EventBus.getDefault().post(
                                new AddHomeDrugEvent(new DrugsCalBean(list_drug_new
                                        .get(pos), yiBaoRuleBean, Integer
                                        .parseInt(ed_drugs_num.getText().toString()))));
                    }
                } catch (JSONException e) {

                    /*
                     * 当无规则返回时，设定为个人支付
					 * 比例：个人
					 */
                    yiBaoRuleBean = new YiBaoRuleBean();
                    // With no rule returned, both types are set to 自费 and the drug is added
                    // straight away, with no dialogs.
                    yiBaoRuleBean.setyType("自费");
                    yiBaoRuleBean.setsType("自费");
                    EventBus.getDefault().post(
                            new AddHomeDrugEvent(new DrugsCalBean(list_drug_new
                                    .get(pos), yiBaoRuleBean, Integer
                                    .parseInt(ed_drugs_num.getText().toString()))));
                    if (isH) {
                        showDialog("添加成功，是否继续添加");
                    } else {
                        finish();
                    }
                }

            }

            // A failed rules request shows nothing and leaves the screen as it is.
            @Override
            public void comeFail(BaseEntity resule) {
            }
        });
    }


    //实现适配器类
    public class ImageListAdapter extends ArrayAdapter<String> {
        private int resource;

        public ImageListAdapter(Context context, int resourceId, List<String> objects) {
            super(context, resourceId, objects);
            resource = resourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String file = getItem(position);
            LinearLayout imageListView;
            // A new row gets a LinearLayout container, and the resource is inflated straight into
            // it. Reused rows are cast back to LinearLayout, so convertView must come from this
            // adapter.
            if (convertView == null) {
                imageListView = new LinearLayout(getContext());
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                inflater.inflate(resource, imageListView, true);
            } else {
                imageListView = (LinearLayout) convertView;
            }

            TextView textView = (TextView) imageListView.findViewById(R.id.title);
            textView.setText(file);

            return imageListView;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    /**
     * Adds the menu_add_durgs_two items to the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_durgs_two, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is reported as handled without doing anything else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the selected detail row, the current rule bean and the quantity. The quantity text
     * must parse as an int: "2" gives 2, while text such as "1.5" makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void postDrug() {
        EventBus.getDefault().post(
                new AddHomeDrugEvent(new DrugsCalBean(list_drug_new
                        .get(pos), yiBaoRuleBean, Integer
                        .parseInt(ed_drugs_num.getText().toString()))));
    }

    /**
     * "继续" clears the name, spec, price and quantity boxes and the drug details so a new drug can
     * be entered. "取消" closes the screen.
     */
    private void showDialog(String str) {
        new AlertDialog(AddDurgsScanActivity.this).builder()
                .setMsg(
                        str)
                .setNegativeButton("继续", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        auto_durgsname.setText("");
                        // With this list empty, the vendor and spec buttons fall back to their
                        // no-data dialogs, since they check its size.
                        detailsBeanList.clear();
                        et_drugs_guige.setText("");
                        ed_drugs_price.setText("");
                        ed_drugs_num.setText("");
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    /**
     * Yes/no prompt where "否" closes the screen and "是" only dismisses the dialog.
     */
    private void showDialog2(String str) {
        new AlertDialog(AddDurgsScanActivity.this).builder()
                .setMsg(
                        str)
                .setNegativeButton("是", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }
}
