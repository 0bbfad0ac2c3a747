/*
 * Collects one drug entry at a time (name, specification, unit price and count) and publishes it
 * on the EventBus with the insurance rule that the user's answers select. A DrugMZ delivered by
 * the EventBus fills the name and triggers a download of every packaging variant of that drug. Two
 * wheel popups then narrow the variants, first to one specification label and then to one price,
 * and leave pos pointing at the chosen variant in list_drug_new. Both submit buttons validate the
 * form, copy the price text into that variant and call getRule. getRule fetches the rule, walks
 * the hospital-grade and condition questions in dialogs and calls postDrug. The steps depend on
 * each other: the specification popup needs a finished download and the price popup needs a
 * specification.
 */
package com.norvania.ybtappcal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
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
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HttpResponse;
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
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnWheelChangedListener only through the empty onChanged below; wheel selections are
 * tracked by the listener that each popup registers in initPop.
 */
public class AddDurgsTwoActivity extends ActionBarActivity implements OnWheelChangedListener {
    private AutoCompleteTextView auto_durgsname;
    private EditText et_drugs_guige;
    private ImageView more_guige;
    private ImageView more_drugs_price;
    private ArrayAdapter<String> adapter;
    private PopupWindow mPop;
    private WheelView pop_wheelview;
    private TextView tv_cancel;
    private TextView tv_ok;
    private EditText ed_drugs_price;
    private EditText ed_drugs_num;
    private ImageView add_nextdrugs;
    private Button finishDrugs;
    private LinearLayout main_liner;
    /**
     * Distinct specification labels of detailsBeanList in first-seen order, each built as
     * specifications*conversion/unit; these are the rows of the specification popup.
     */
    private String[] guigeValue;
    /**
     * Prices of list_drug_new in the same order, so index i here and index i of list_drug_new
     * describe the same variant.
     */
    private String[] priceValue;
    private MyProgressDialog myProgressDialog;
    /**
     * Every variant returned for the current drug, across all specifications; replaced by each
     * download and emptied by the continue choice in showDialog.
     */
    private List<DrugDetailsBean> detailsBeanList;
    /**
     * Wheel index shared by both popups. The OK button of either popup writes it, and it indexes guigeValue,
     * priceValue and list_drug_new alike.
     */
    private int pos = 0;
    /**
     * Rule for the drug being submitted; each getRule response replaces it, and the dialog
     * handlers set its ratio before postDrug reads it.
     */
    private YiBaoRuleBean yiBaoRuleBean;
    private LinearLayout lin_top;
    private TextView tv_title;
    private ImageView back;
    private TextView tv_next;
    /**
     * Variants whose label equals the confirmed specification; null until a specification is first
     * confirmed.
     */
    private List<DrugDetailsBean> list_drug_new;
    /**
     * Hospital level from the launching intent; getRule compares it with the rule's grade as a
     * plain string.
     */
    private String hosLevel;
    /**
     * Normalised in onCreate to one of two codes; only SQ0 makes getPriceList offer zPrice instead
     * of price.
     */
    private String hosType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_durgs_two);
        hosLevel = getIntent().getStringExtra("hosLevel");
        hosType = getIntent().getStringExtra("hosType");

        // A null or empty extra is left as it is, which getPriceList treats like FS0 because only
        // an exact SQ0 selects zPrice; any other value containing 非 becomes FS0 and everything
        // else becomes SQ0.
        if (!TextUtil.isNull(hosType)) {
            if (hosType.contains("非")) {
                hosType = "FS0";
            } else {
                hosType = "SQ0";
            }
        }


        // Registration lets onEvent receive DrugMZ posts; onDestroy removes it again.
        EventBus.getDefault().register(this);
        findView();
    }

    private void findView() {
        // Shown while the drug details download runs and closed by either of its callbacks.
        myProgressDialog = new MyProgressDialog(this, "正在加载...");

        main_liner = (LinearLayout) findViewById(R.id.main_liner);
        auto_durgsname = (AutoCompleteTextView) findViewById(R.id.auto_drugs_name);
        et_drugs_guige = (EditText) findViewById(R.id.ed_drugs_guige);
        more_guige = (ImageView) findViewById(R.id.more_drugsguige);
        more_drugs_price = (ImageView) findViewById(R.id.more_drugs_price);
        ed_drugs_price = (EditText) findViewById(R.id.ed_drugs_price);
        ed_drugs_num = (EditText) findViewById(R.id.ed_drugs_num);
        add_nextdrugs = (ImageView) findViewById(R.id.add_nextdrugs);
        finishDrugs = (Button) findViewById(R.id.finishDrugs);


        lin_top = (LinearLayout) findViewById(R.id.titlebar_ll);
        // Forces the title bar to Constants.TitleBarHeight, given in dp and converted to pixels
        // for this screen.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenSizeUtil.dip2px(this, Constants.TitleBarHeight));
        lin_top.setLayoutParams(layoutparams);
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

        auto_durgsname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event is consumed, so the field never takes focus or opens a
                // keyboard and its text is filled only by onEvent; only ACTION_DOWN launches the
                // search, so one tap starts one activity.
                if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
                Intent intent = new Intent(AddDurgsTwoActivity.this, SearchHomeDurgsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

                return true;
            }
        });
        add_nextdrugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked top to bottom, and only the first empty one is reported.
                if (TextUtil.isNull(auto_durgsname.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "药品不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(et_drugs_guige.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请选择规格", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(ed_drugs_price.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "单价不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(ed_drugs_num.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "数量不能为空", Toast.LENGTH_SHORT).show();
                } else {


                    // The price field may have been typed rather than picked, so the variant's
                    // price is overwritten with the field text before the rule lookup; pos points
                    // at the variant chosen in the price popup, or 0 if that popup was never
                    // confirmed.
                    list_drug_new.get(pos).setPrice(ed_drugs_price.getText().toString());

                    // true tells getRule to offer another entry after posting instead of closing
                    // the screen.
                    getRule(list_drug_new.get(pos).getDrugNameID(), true);
                }
            }
        });
        finishDrugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtil.isNull(auto_durgsname.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "药品不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(et_drugs_guige.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请选择规格", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(ed_drugs_price.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "单价不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(ed_drugs_num.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "数量不能为空", Toast.LENGTH_SHORT).show();
                } else {


                    // With no downloaded variants nothing happens and no message is shown.
                    if (detailsBeanList.size() > 0) {
                        list_drug_new.get(pos).setPrice(ed_drugs_price.getText().toString());
                        // false makes getRule close the screen after posting.
                        getRule(list_drug_new.get(pos).getDrugNameID(), false);
                    }
                }

            }
        });

        more_guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a finished details download; detailsBeanList is empty while the request
                // is running, so until then the user is asked for a drug name.
                if (detailsBeanList != null && detailsBeanList.size() > 0) {
                    // Resetting pos and clearing the price forces a fresh price choice for
                    // whatever specification is picked next.
                    pos = 0;
                    initPop(guigeValue, true);
                    mPop.showAtLocation(main_liner, Gravity.BOTTOM, 0, 0);
                    ed_drugs_price.setText("");
                } else {
                    AppDialog.showOKDialog(AddDurgsTwoActivity.this, "请先填写药品名称");
                }
            }
        });
        more_drugs_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup's wheel starts at row 0 and pos only changes on OK, so confirming
                // without scrolling reads priceValue[0].
                if (TextUtil.isNull(et_drugs_guige.getText().toString().trim())) {
                    AppDialog.showOKDialog(AddDurgsTwoActivity.this, "请先选择药品规格，在选择价格");

                } else {
                    // priceValue was built from the last confirmed specification, so it matches
                    // what the specification field shows.
                    initPop(priceValue, false);
                    mPop.showAtLocation(main_liner, Gravity.BOTTOM, 0, 0);


                }

            }
        });
    }

    private void initPop(String[] value, final boolean isGUige) {
        // A new popup and wheel are built on every opening, so no wheel position carries over from
        // an earlier opening.
        View menuView = LayoutInflater.from(this).inflate(R.layout.popwindow_wheel, null, false);
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPop = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setAnimationStyle(R.style.PopupAnimation2);
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPop.setBackgroundDrawable(dw);
        mPop.update();
        tv_cancel = (TextView) menuView.findViewById(R.id.tv_cancal);
        tv_ok = (TextView) menuView.findViewById(R.id.tv_ok);
        pop_wheelview = (WheelView) menuView.findViewById(R.id.pop_wheel);
        // Seven rows are visible at a time; longer arrays scroll.
        pop_wheelview.setVisibleItems(7);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, value);
        pop_wheelview.setViewAdapter(adapter);
        // One-element array because the anonymous listeners can only capture effectively final
        // locals; it holds the wheel's latest index and starts at 0 because the wheel opens on its
        // first row.
        final int[] selected = {0};
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel leaves pos and the text fields as they were.
                mPop.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The specification wheel uses this index only to read guigeValue before resetting
                // it. The price wheel keeps it in pos, which the submit buttons then use to index
                // list_drug_new.
                pos = selected[0];
                if (isGUige) {
                    et_drugs_guige.setText(guigeValue[pos]);
                    getPriceList(guigeValue[pos]);
                    // Reset because the index just used belongs to guigeValue, not to the freshly
                    // rebuilt list_drug_new.
                    pos = 0;
                } else {

                    // Example: list_drug_new [A, C] with the wheel moved to row 1 sets pos 1 and
                    // shows C's price, so a later submit posts C. The price text can still be
                    // edited by hand afterwards.
                    ed_drugs_price.setText(priceValue[pos]);

                }
                mPop.dismiss();
            }
        });
        pop_wheelview.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Records every wheel movement; only the value present when OK is pressed is used.
                selected[0] = newValue;
            }
        });
    }

    /**
     * Rebuilds list_drug_new and priceValue in parallel from detailsBeanList. Example: variants A
     * (label X), B (label Y) and C (label X) with guige X give list_drug_new [A, C] and priceValue
     * [A's price, C's price].
     */
    private void getPriceList(String guige) {
        if (list_drug_new == null) {
            list_drug_new = new ArrayList<>();
        }
        // The list object is reused across specifications, so the old matches must go first.
        list_drug_new.clear();
        List<String> list_price = new ArrayList<>();

        for (DrugDetailsBean bean : detailsBeanList) {
            // The label is built exactly as in getDrugDetails, so a label picked from guigeValue
            // always matches at least one variant.
            if ((bean.getSpecifications() + "*" + bean.getConversion() + "/" + bean.getUnit()).equals(guige)) {
                list_drug_new.add(bean);
            }
        }
        Logger.e("hosType", hosType);
        for (DrugDetailsBean b : list_drug_new) {
            // Only an exact SQ0 selects zPrice; FS0, null and empty hosType all take price.
            if("SQ0".equals(hosType)){
                list_price.add(b.getzPrice());
            }else{
                list_price.add(b.getPrice());
            }
        }

        // The array is sized from the filtered list, so an empty match leaves an empty price
        // wheel.
        priceValue = new String[list_price.size()];
        list_price.toArray(priceValue);
    }


    /**
     * EventBus 2 finds this handler by its onEvent name and DrugMZ parameter type. A null event is
     * ignored; otherwise the name is shown and the variants for its ID are fetched.
     */
    public void onEvent(DrugMZ eventMZ) {
        if (eventMZ != null) {
            auto_durgsname.setText(eventMZ.getName());
            getDrugDetails(eventMZ.getDrugNameID());
        }

    }

    /**
     * The old list is emptied and then replaced by a fresh empty one before the request, so while
     * the request is running, more_guige refuses to open and finishDrugs does nothing.
     */
    private void getDrugDetails(String DrugID) {
        myProgressDialog.showProgressDialog();
        if (detailsBeanList != null && detailsBeanList.size() > 0) {
            detailsBeanList.clear();
        }
        detailsBeanList = new ArrayList<>();
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "Drugs");
        JsonUtils.AddJson(jo, "DrugNameID", DrugID);
        // The body is a JSON object with Class set to Drugs and DrugNameID set to the given ID;
        // the reply is expected to be a JSON array of variants.
        OkHttpClientManager.postAsyn("http://api.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On error the list stays empty and guigeValue keeps the labels of the previous
                // drug.
                myProgressDialog.closeProgressDialog();
            }

            @Override
            public void onResponse(String response) {

                // A null response keeps the empty list and so produces an empty guigeValue.
                if (response != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DrugDetailsBean>>() {
                    }.getType();
                    detailsBeanList = gson.fromJson(response, type);
                }
                // One label per variant, with duplicates kept until array_unique removes them.
                List<String> list_guige = new CopyOnWriteArrayList<>();
                if (detailsBeanList.size() > 0) {
                    for (DrugDetailsBean bean : detailsBeanList) {
                        String guige = bean.getSpecifications() + "*" + bean.getConversion() + "/" + bean.getUnit();
                        list_guige.add(guige);
                    }
                }

                // array_unique runs twice, once for the size and once for the copy, and returns
                // the same list both times. Example: labels [X, Y, X] give guigeValue [X, Y].
                guigeValue = new String[array_unique(list_guige).size()];
                array_unique(list_guige).toArray(guigeValue);
                myProgressDialog.closeProgressDialog();
            }
        });
    }

    /**
     * Keeps the first occurrence of each string in the original order; the contains check makes it
     * quadratic in the list length, which is fine for a handful of labels.
     */
    private List array_unique(List<String> yuan_list) {
        List<String> list = new LinkedList<>();
        for (int i = 0; i < yuan_list.size(); i++) {
            if (!list.contains(yuan_list.get(i))) {
                list.add(yuan_list.get(i));
            }
        }
        return list;
    }


    /**
     * Fetches the rule list for DrugNameId, takes its first entry and uses dialogs to decide
     * whether the current variant is posted and with which ratio. isH chooses what follows a post:
     * the continue-or-close dialog when true, finishing the activity when false. comeFail is
     * empty, so a failed request leaves the form as it was.
     */
    private void getRule(String DrugNameId, final boolean isH) {
        final YibaoRuleParser parser = new YibaoRuleParser("DrugsRules", DrugNameId);
        Network.httppost(this, parser, new HttpResponse() {
            @Override
            public void comeback(BaseEntity response) {
                try {
                    // A JSONException from this block (a result that is not an array, an empty
                    // array, or a first entry without yType or sType) goes to the catch below,
                    // which posts a fallback rule.
                    JSONArray ja = new JSONArray(parser.getResult());
                    // fastjson maps the first entry, and then yType and sType are copied
                    // explicitly with getString, which throws when either key is missing.
                    yiBaoRuleBean = JSON.parseObject(ja.getJSONObject(0).toString(), YiBaoRuleBean.class);
                    yiBaoRuleBean.setyType(ja.getJSONObject(0).getString("yType"));
                    yiBaoRuleBean.setsType(ja.getJSONObject(0).getString("sType"));
                    //医保规则判断区域
                    if ((yiBaoRuleBean != null) && !(TextUtil.isNull(hosLevel))) {
                        if (!TextUtil.isNull(yiBaoRuleBean.getHospitalGrade())) {
                            Logger.e("hosLevel", hosLevel + "ssss" + hosLevel.compareTo(yiBaoRuleBean.getHospitalGrade()));
                            // Greater-or-equal by String.compareTo, character by character: 3
                            // against 2 passes, but 10 against 9 fails because 1 sorts before 9.
                            if (hosLevel.compareTo(yiBaoRuleBean.getHospitalGrade()) > 0 || hosLevel.compareTo(yiBaoRuleBean.getHospitalGrade()) == 0) {
                                // When a disease condition is present, the answer sets ratio A for
                                // yes and B for no before posting; without one, the ratio from the
                                // response is kept.
                                if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                    // In these dialogs 是 is attached through setNegativeButton and
                                    // 否 through setPositiveButton, so the label, not the method
                                    // name, tells which answer a handler serves.
                                    new AlertDialog(AddDurgsTwoActivity.this).builder()
                                            .setTitle("是否满足以下条件之一")
                                            .setMsg(yiBaoRuleBean.getDisease())
                                            .setNegativeButton("是", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    yiBaoRuleBean.setRatio("A");
                                                    postDrug();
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
                                            postDrug();
                                            if (isH) {
                                                showDialog("添加成功，是否继续添加");
                                            } else {
                                                finish();
                                            }

                                        }
                                    }).show();
                                } else {
                                    // No disease condition: the drug is posted at once with the
                                    // ratio as parsed.
                                    postDrug();
                                    if (isH) {
                                        showDialog("添加成功，是否继续添加");
                                    } else {
                                        finish();
                                    }
                                }
                            } else {

                                // The level is too low, so the HospitalOther conditions offer a
                                // second way in. Yes leads to the same disease question as the
                                // grade path, and no only shows a message and posts nothing.
                                if (!TextUtil.isNull(yiBaoRuleBean.getHospitalOther())) {
                                    new AlertDialog(AddDurgsTwoActivity.this).builder()
                                            .setTitle("是否满足以下条件之一")
                                            .setMsg(yiBaoRuleBean.getHospitalOther())
                                            .setNegativeButton("是", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                                        new AlertDialog(AddDurgsTwoActivity.this).builder()
                                                                .setTitle("是否满足以下条件之一")
                                                                .setMsg(yiBaoRuleBean.getDisease())
                                                                .setNegativeButton("是", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        yiBaoRuleBean.setRatio("A");
                                                                        postDrug();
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
                                                                postDrug();
                                                                if (isH) {
                                                                    showDialog("添加成功，是否继续添加");
                                                                } else {
                                                                    finish();
                                                                }
                                                            }
                                                        }).show();
                                                    } else {
                                                        postDrug();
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
                                            AppDialog.showOKDialog(AddDurgsTwoActivity.this, "您的定点医院不符合本药品适用医院等级");
                                        }
                                    }).show();
                                } else {
                                    // Hospital grade too low and no alternative condition: the drug is not added
                                    AppDialog.showOKDialog(AddDurgsTwoActivity.this, "就诊医院不满足该药品的医院限制条件");
                                    // Nothing is posted on this path.
                                    return;
                                }
                            }
                        } else {
                            // No grade limit: the same HospitalOther question applies when
                            // present; otherwise only the disease question remains.
                            if (!TextUtil.isNull(yiBaoRuleBean.getHospitalOther())) {
                                new AlertDialog(AddDurgsTwoActivity.this).builder()
                                        .setTitle("是否满足以下条件之一")
                                        .setMsg(yiBaoRuleBean.getHospitalOther())
                                        .setNegativeButton("是", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                                    new AlertDialog(AddDurgsTwoActivity.this).builder()
                                                            .setTitle("是否满足以下条件之一")
                                                            .setMsg(yiBaoRuleBean.getDisease())
                                                            .setNegativeButton("是", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    yiBaoRuleBean.setRatio("A");
                                                                    postDrug();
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
                                                            postDrug();
                                                            if (isH) {
                                                                showDialog("添加成功，是否继续添加");
                                                            } else {
                                                                finish();
                                                            }
                                                        }
                                                    }).show();
                                                } else {
                                                    postDrug();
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
                                        AppDialog.showOKDialog(AddDurgsTwoActivity.this, "您的定点医院不符合本药品适用医院等级");
                                    }
                                }).show();
                            } else {
                                // Neither a grade limit nor HospitalOther conditions: only the
                                // disease question decides the ratio, or the drug is posted
                                // directly.
                                if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                    new AlertDialog(AddDurgsTwoActivity.this).builder()
                                            .setTitle("是否满足以下条件之一")
                                            .setMsg(yiBaoRuleBean.getDisease())
                                            .setNegativeButton("是", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    yiBaoRuleBean.setRatio("A");
                                                    postDrug();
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
                                            postDrug();
                                            if (isH) {
                                                showDialog("添加成功，是否继续添加");
                                            } else {
                                                finish();
                                            }
                                        }
                                    }).show();
                                } else {
                                    postDrug();
                                    if (isH) {
                                        showDialog("添加成功，是否继续添加");
                                    } else {
                                        finish();
                                    }
                                }
                            }
                        }
                    }


                } catch (JSONException e) {
                    // The fallback builds a fresh rule bean with yType and sType set to the same
                    // fixed label and no other fields set, then posts it without any dialog.
                    yiBaoRuleBean = new YiBaoRuleBean();
                    yiBaoRuleBean.setyType("自费");
                    yiBaoRuleBean.setsType("自费");
                    // Same event as postDrug builds, so the count field must parse as an int here
                    // too.
                    EventBus.getDefault().post(new AddHomeDrugEvent(new DrugsCalBean(list_drug_new.get(pos), yiBaoRuleBean, Integer.parseInt(ed_drugs_num.getText().toString()))));
                    if (isH) {

                        showDialog("添加成功，是否继续添加");
                    } else {
                        finish();
                    }

                }
            }

            @Override
            public void comeFail(BaseEntity resule) {

            }
        });
    }

    /**
     * Posts the current drug with the rule as answered so far. The count field must parse as an
     * int or this throws.
     */
    private void postDrug() {
        // pos, the rule and the count are read when the dialog button is pressed, not when getRule
        // started.
        EventBus.getDefault().post(new AddHomeDrugEvent(new DrugsCalBean(list_drug_new.get(pos), yiBaoRuleBean, Integer.parseInt(ed_drugs_num.getText().toString()))));
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_durgs_two, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus no longer delivers DrugMZ events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 继续 empties the four fields and detailsBeanList so the next drug starts from a blank form;
     * guigeValue, priceValue, list_drug_new and pos keep their old values until a new
     * specification is confirmed. 取消 closes the activity.
     */
    private void showDialog(String dia) {
        new AlertDialog(AddDurgsTwoActivity.this).builder().setMsg(dia).
                setNegativeButton("继续", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        auto_durgsname.setText("");
                        // With the list empty, the specification popup and finishDrugs refuse
                        // until the variants of a new drug arrive.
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
     * Like showDialog but with 是 and 否 labels: the 是 handler is empty and 否 closes the activity.
     */
    private void showDialog2(String dia) {
        new AlertDialog(AddDurgsTwoActivity.this).builder().setMsg(dia).
                setNegativeButton("是", new View.OnClickListener() {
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


    /**
     * ArrayAdapter whose rows are the given layout inflated into a LinearLayout wrapper, with each
     * item string written into the TextView whose id is title.
     */
    public class ImageListAdapter extends ArrayAdapter<String> {
        private int resource;

        public ImageListAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
            this.resource = resource;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String file = getItem(position);
            LinearLayout imageListView;
            // A recycled row is cast back to LinearLayout and reused, so convertView must be a
            // wrapper created here; only the text changes.
            if (convertView == null) {
                imageListView = new LinearLayout(getContext());
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // attachToRoot true places the inflated layout inside the wrapper, which is where
                // findViewById looks for the title view below.
                inflater.inflate(resource, imageListView, true);
            } else {
                imageListView = (LinearLayout) convertView;
            }
            TextView textView = (TextView) imageListView.findViewById(R.id.title);
            textView.setText(file);
            return imageListView;
        }
    }
}
