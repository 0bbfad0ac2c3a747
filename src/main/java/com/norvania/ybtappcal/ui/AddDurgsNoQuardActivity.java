/*
 * Lets the user enter a drug by name, manufacturer, specification, price and quantity, then
 * fetches its insurance rule and posts the result over EventBus. Touching the name field opens a
 * search screen, and each NoScanHomeDrugEvent received in onEvent starts a POST that fills
 * detailsBeanList and the de-duplicated manufacturer array factoryValue. Picking a manufacturer on
 * the wheel popup narrows the entries into list_drug_new and builds guigeValue; picking a
 * specification then fills the price from that entry, using hosType to choose between the two
 * price getters. The finish button runs getRule for the entry at pos, which asks about hospital
 * and disease conditions, sets the ratio and posts an AddHomeDrugEvent built from the entry, the
 * rule and the quantity. The field pos is shared by the wheel listener, both popups and getRule,
 * so it must still index list_drug_new when finish is pressed.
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
import com.norvania.ybtappcal.bean.Event.NoScanHomeDrugEvent;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.commons.Constants;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnWheelChangedListener, but its own onChanged has an empty body; the selected wheel
 * index is tracked by a separate listener that initPop adds to each popup wheel.
 */
public class AddDurgsNoQuardActivity extends ActionBarActivity implements OnWheelChangedListener {


    private LinearLayout lin_top;
    private TextView tv_title, tv_next;
    private ImageView back;

    private AutoCompleteTextView auto_durgsname;
    private EditText et_drugs_guige, ed_drugs_price, ed_drugs_num, ed_drugs_changshang;
    private ImageView more_guige, more_drugs_price, more_drugschangshang;
    private Button finishDrugs;
    private ImageView add_nextdrugs;


    /**
     * Specification labels built by getPriceList, in the same order as list_drug_new, so one wheel
     * index picks both a label and its entry. getDrug resets it to null, and the specification
     * popup checks for null, so it stays closed until a manufacturer has been picked.
     */
    private String[] guigeValue;
    /**
     * Distinct manufacturer names from the last getDrug response, in the order they first appear.
     */
    private String[] factoryValue;

    /**
     * The entries of detailsBeanList whose vendor equals the chosen manufacturer. The list object
     * is reused and cleared on each manufacturer pick.
     */
    private List<DrugDetailsBean> list_drug_new;

    private MyProgressDialog myProgressDialog;
    private LinearLayout main_liner;

    private ArrayAdapter<String> adapter;

    /**
     * Replaced by a new PopupWindow on every initPop call, so the cancel and OK listeners dismiss
     * only the newest popup.
     */
    private PopupWindow mPop;

    private WheelView pop_wheelview;
    /**
     * Wheel index of the current choice. It is set to 0 before each popup opens, updated by the
     * wheel listener, and read by the OK handler, the finish button and getRule to pick an entry
     * from list_drug_new.
     */
    private int pos;

    private TextView tv_ok, tv_cancel;
    /**
     * Every entry returned for the current drug name. getDrug replaces it with the Gson result,
     * and the "继续" button in showDialog clears it.
     */
    private List<DrugDetailsBean> detailsBeanList;

    /**
     * Hospital level from the launching intent. getRule compares it with the rule's hospital grade
     * as strings.
     */
    private String hosLevel;
    /**
     * Rule for the drug being added. getRule fills it, and the dialog answers later set its ratio
     * to "A" or "B".
     */
    private YiBaoRuleBean yiBaoRuleBean;
    /**
     * Reduced in onCreate to "FS0" or "SQ0". The specification OK handler uses it to choose which
     * price to show.
     */
    private String hosType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_durgs_noquart);

        // Registration is what lets onEvent receive NoScanHomeDrugEvent. onDestroy undoes it.
        EventBus.getDefault().register(this);

        hosLevel = getIntent().getStringExtra("hosLevel");
        hosType = getIntent().getStringExtra("hosType");

        // A null or empty type is left unchanged. Any other value becomes "FS0" if it contains the
        // character 非, and "SQ0" otherwise, e.g. "非社区" gives "FS0" and "社区" gives "SQ0".
        if (!TextUtil.isNull(hosType)) {
            hosType = (hosType.contains("非") ? "FS0" : "SQ0");
        }

        // Must run after setContentView, because every findViewById here reads views from that
        // layout.
        findView();

    }

    /**
     * Binds the form views and attaches the click and touch handlers that drive the name,
     * manufacturer and specification flow.
     */
    private void findView() {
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
        ed_drugs_changshang = (EditText) findViewById(R.id.ed_drugs_changshang);
        more_drugschangshang = (ImageView) findViewById(R.id.more_drugschangshang);

        lin_top = (LinearLayout) findViewById(R.id.titlebar_ll);
        // -1 is LinearLayout.LayoutParams.MATCH_PARENT, so the title bar fills the width, and its
        // height is converted from dip to pixels.
        lin_top.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenSizeUtil.dip2px(this, Constants.TitleBarHeight)));//设置titleBar高度
        tv_title = (TextView) findViewById(R.id.title_tv);
        tv_next = (TextView) findViewById(R.id.over);
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_title.setText("药品输入");
        tv_next.setTextSize(18);


        // The name field is never typed into directly. Every touch is consumed here, so no text
        // editing starts.
        auto_durgsname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN opens the search screen, so one tap starts one activity instead
                // of one per move or up event.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) return true;
                Intent it = new Intent(AddDurgsNoQuardActivity.this, SearchHomeDurgsActivity.class);
                // The extra Type=NoScan is passed to the search screen. A picked name is then
                // handled by onEvent below.
                it.putExtra("Type", "NoScan");
                startActivity(it);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return true;
            }
        });

        // Fields are checked in a fixed order: name, specification, price, quantity. Only the
        // first empty one is reported, as a short toast.
        finishDrugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtil.isNull(auto_durgsname.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "药品不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(et_drugs_guige.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请选择规格", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(ed_drugs_price.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "单价不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isNull(ed_drugs_num.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "数量不能为空", Toast.LENGTH_SHORT).show();
                } else if (detailsBeanList.size() > 0) {
                    list_drug_new.get(pos).setPrice(ed_drugs_price.getText().toString());
                    // The isH flag is false, so each rule dialog ends by closing this screen
                    // instead of offering to add another drug.
                    getRule(list_drug_new.get(pos).getDrugNameID(), false);
                }
            }
        });

        more_drugschangshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens only once getDrug has loaded entries. Before that, or after an empty
                // response, a dialog reports that there is no information for the drug.
                if (detailsBeanList != null && detailsBeanList.size() > 0) {
                    // Starting at 0 matches the wheel's first row, so confirming without scrolling
                    // picks the first manufacturer.
                    pos = 0;
                    initPop(factoryValue, false);
                    mPop.showAtLocation(main_liner, Gravity.BOTTOM, 0, 0);
                    // Price and specification depend on the manufacturer, so both are cleared
                    // before a new one is chosen.
                    ed_drugs_price.setText("");
                    et_drugs_guige.setText("");
                } else {
                    AppDialog.showOKDialog(AddDurgsNoQuardActivity.this, "暂无此药品信息");
                }
            }
        });

        more_guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before the check, so the specification wheel starts at its first row.
                pos = 0;
                // Needs guigeValue, which exists only after a manufacturer was confirmed, so
                // choosing a name alone still shows the "fill in the name first" dialog.
                if (detailsBeanList != null && detailsBeanList.size() > 0 && guigeValue != null) {
                    initPop(guigeValue, true);
                    mPop.showAtLocation(main_liner, Gravity.BOTTOM, 0, 0);
                    // The price belongs to the old specification, so it is cleared until a new one
                    // is confirmed.
                    ed_drugs_price.setText("");
                } else {
                    AppDialog.showOKDialog(AddDurgsNoQuardActivity.this, "请先填写药品名称");
                }
            }
        });

    }

    /**
     * greenrobot EventBus calls this for each NoScanHomeDrugEvent posted while the activity is
     * registered. It shows the chosen name and starts loading that drug's entries.
     */
    public void onEvent(NoScanHomeDrugEvent eventMZ) {
        Logger.e("eventMZ", eventMZ.getName());
        if (eventMZ != null) {
            auto_durgsname.setText(eventMZ.getName());
            getDrug(eventMZ.getName());
        }
    }


    /**
     * Filters detailsBeanList by vendor into list_drug_new and builds one label per kept entry.
     * For example, vendors [A, B, A] and a choice of "A" keep entries 0 and 2, in that order.
     */
    private void getPriceList(String factorer) {
        if (list_drug_new == null) {
            list_drug_new = new ArrayList<>();
        }
        list_drug_new.clear();
        List<String> list_guige = new ArrayList<>();
        // An exact string match on the vendor, which is the same value that went into
        // factoryValue.
        for (DrugDetailsBean bean : detailsBeanList) {

            if (bean.getVender().equals(factorer)) {
                list_drug_new.add(bean);
            }
        }

        for (DrugDetailsBean bean : list_drug_new) {
            // Label format is specification*conversion/unit, e.g. "10mg", 24 and "盒" give
            // "10mg*24/盒".
            list_guige.add(bean.getSpecifications() + "*" + bean.getConversion() + "/" + bean.getUnit());
        }

        // Built in the same order as list_drug_new, so guigeValue[i] describes
        // list_drug_new.get(i).
        guigeValue = list_guige.toArray(new String[list_guige.size()]);
    }

    /**
     * Shows the progress dialog and posts {"Class":"Drugs","Name":name} asynchronously. The
     * response fills detailsBeanList and factoryValue. The dialog closes on both error and
     * response.
     */
    private void getDrug(String name) {
        myProgressDialog.showProgressDialog();
        // Cleared so the specification popup cannot show labels from the previous drug.
        guigeValue = null;
        if (detailsBeanList != null && detailsBeanList.size() > 0) {
            detailsBeanList.clear();
        }
        // The list stays non-null but empty until the response arrives, so the manufacturer popup
        // shows its "no information" dialog while the request is running.
        detailsBeanList = new ArrayList<>();
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "Drugs");
        JsonUtils.AddJson(jo, "Name", name);
        OkHttpClientManager.postAsyn("http://drugs.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                // On error only the dialog closes, so the lists stay empty and the popups keep
                // refusing.
                myProgressDialog.closeProgressDialog();

            }

            @Override
            public void onResponse(final String response) {
                if (response != null) {
                    Logger.e(response);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DrugDetailsBean>>() {
                    }.getType();
                    // The body is read as a JSON array of DrugDetailsBean objects.
                    detailsBeanList = gson.fromJson(response, type);
                    List<String> list_factoryer = new ArrayList<String>();
                    if (detailsBeanList.size() > 0) {
                        for (DrugDetailsBean bean : detailsBeanList) {
                            list_factoryer.add(bean.getVender());
                        }
                    }
                    // array_unique is called twice with the same input and returns equal lists:
                    // the first call sizes the array and the second fills it. For example, vendors
                    // [A, B, A] give factoryValue {A, B}.
                    factoryValue = new String[array_unique(list_factoryer).size()];
                    array_unique(list_factoryer).toArray(factoryValue);
                }
                myProgressDialog.closeProgressDialog();
            }
        });
    }

    /**
     * Removes duplicates while keeping the first occurrence of each value in order. It uses
     * contains on a linked list, so its cost grows with the square of the input size. An empty
     * input gives an empty list.
     */
    private List array_unique(List<String> yuan_list) {
        //创建一个新的集合
        List<String> list = new LinkedList<String>();
        for (int i = 0; i < yuan_list.size(); i++) {
            if (!list.contains(yuan_list.get(i))) {
                list.add(yuan_list.get(i));
            }
        }
        return list;
    }


    /**
     * Builds a new bottom popup with a seven-row wheel over value. isGUige chooses what OK does:
     * fill the specification and price, or set the manufacturer and rebuild the specification
     * list.
     */
    private void initPop(String[] value, final boolean isGUige) {
        View menuView = LayoutInflater.from(this).inflate(R.layout.popwindow_wheel, null, false);
        // MeasureSpec value 0 is UNSPECIFIED, so the view measures to its natural size before the
        // popup is created.
        menuView.measure(0, 0);
        mPop = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setAnimationStyle(R.style.PopupAnimation2);
        // Focusable, so the popup takes touches and the back key while it is shown.
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(false);
        // Semi-transparent black, alpha 0xb0. A background drawable is what lets a PopupWindow
        // handle back-key dismissal.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPop.setBackgroundDrawable(dw);
        mPop.update();
        tv_cancel = (TextView) menuView.findViewById(R.id.tv_cancal);
        tv_ok = (TextView) menuView.findViewById(R.id.tv_ok);
        pop_wheelview = (WheelView) menuView.findViewById(R.id.pop_wheel);

        // Wheel row i shows value[i], so the index in pos points straight into the array passed
        // in.
        pop_wheelview.setViewAdapter(new ArrayWheelAdapter<>(this, value));
        pop_wheelview.setVisibleItems(7);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Label and price both come from index pos, which lines up because guigeValue and
                // list_drug_new are built in the same order.
                if (isGUige) {
                    Logger.e("hosType", hosType);
                    et_drugs_guige.setText(guigeValue[pos]);
                    // "SQ0" shows getzPrice; any other hosType value shows getPrice.
                    ed_drugs_price.setText(hosType.equals("SQ0") ? list_drug_new.get(pos).getzPrice() : list_drug_new.get(pos).getPrice());
                } else {
                    ed_drugs_changshang.setText(factoryValue[pos]);
                    // Rebuilds list_drug_new and guigeValue for the chosen manufacturer, which the
                    // specification popup then needs.
                    getPriceList(factoryValue[pos]);
                }
                mPop.dismiss();
            }
        });
        pop_wheelview.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps pos equal to the wheel's current row, so OK reads the row that is centred.
                pos = newValue;
            }
        });
    }

    /**
     * Empty: the wheel index is tracked by the anonymous listener added in initPop instead.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_durgs_two, menu);
        return true;
    }

    /**
     * The settings item is consumed with no action; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so EventBus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }


    /**
     * Each row is a LinearLayout with the given resource inflated into it. The row's R.id.title
     * TextView shows the string.
     */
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
            // A recycled row is reused as is. Only a new row inflates the resource, with attach
            // set to true, into a new LinearLayout.
            if (convertView == null) {
                imageListView = new LinearLayout(getContext());
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                inflater.inflate(resource, imageListView, true);
            } else {
                imageListView = (LinearLayout) convertView;
            }

            TextView textView = (TextView) imageListView.findViewById(R.id.title);
            textView.setText(file);
            return imageListView;
        }
    }

    /**
     * Fetches the "DrugsRules" rule for the drug ID and walks the user through hospital and
     * disease condition dialogs. isH chooses whether a finished add asks to continue (showDialog)
     * or closes the screen.
     */
    private void getRule(String DrugNameId, final boolean isH) {
        final YibaoRuleParser parser = new YibaoRuleParser("DrugsRules", DrugNameId);

        Network.httppost(this, parser, new HttpResponse() {
            @Override
            public void comeback(BaseEntity response) {

                try {

                    // Only the first object of the returned array is used. Both an empty array and
                    // a missing yType or sType key throw JSONException, which goes to the
                    // self-paid path below.
                    JSONArray ja = new JSONArray(parser.getResult());
                    // fastjson fills the bean, and then yType and sType are copied in explicitly
                    // from the same object.
                    yiBaoRuleBean = JSON.parseObject(ja.getJSONObject(0).toString(), YiBaoRuleBean.class);

                    yiBaoRuleBean.setyType(ja.getJSONObject(0).getString("yType"));
                    yiBaoRuleBean.setsType(ja.getJSONObject(0).getString("sType"));
                    // Rule dialogs and the post at the end of this block run only when the intent
                    // supplied a hospital level.
                    if (yiBaoRuleBean != null && !TextUtil.isNull(hosLevel)) {
                        if (!TextUtil.isNull(yiBaoRuleBean.getHospitalGrade())) {
                            Logger.e("hosLevel", hosLevel + "ssss" + hosLevel.compareTo(yiBaoRuleBean.getHospitalGrade()));
                            // A string comparison that passes when hosLevel sorts at or after the
                            // grade. For example, "3" against "2" gives a positive result and
                            // passes, while "10" against "2" compares '1' with '2', gives a
                            // negative result and goes to the else branch.
                            if (hosLevel.compareTo(yiBaoRuleBean.getHospitalGrade()) > 0 || hosLevel.compareTo(yiBaoRuleBean.getHospitalGrade()) == 0) {
                                // The level is enough. If the rule lists diseases, "是" sets ratio
                                // A and "否" sets ratio B before continuing or finishing.
                                if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                    new AlertDialog(AddDurgsNoQuardActivity.this)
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
                                    // No disease condition, so the add completes at once.
                                    if (isH) {
                                        showDialog("添加成功，是否继续添加");
                                    } else {
                                        finish();
                                    }

                                }

                            } else {


                                // The level is too low. An alternative hospital condition, if
                                // there is one, is offered as a yes-or-no question.
                                if (!TextUtil.isNull(yiBaoRuleBean.getHospitalOther())) {

                                    new AlertDialog(AddDurgsNoQuardActivity.this)
                                            .builder()
                                            .setTitle("是否满足以下条件之一")
                                            .setMsg(yiBaoRuleBean.getHospitalOther())
                                            .setNegativeButton("是", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // In this branch the event is posted here, at the
                                                    // "是" answer, before any disease question is asked.
                                                    EventBus.getDefault().post(new AddHomeDrugEvent(new DrugsCalBean(list_drug_new.get(pos), yiBaoRuleBean, Integer.parseInt(ed_drugs_num.getText().toString()))));
                                                    if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                                        new AlertDialog(AddDurgsNoQuardActivity.this)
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
                                            }).setPositiveButton("否", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // "否" only shows a message, and nothing is posted for
                                            // this drug.
                                            AppDialog.showOKDialog(AddDurgsNoQuardActivity.this, "您的定点医院不符合本药品适用医院等级");
                                        }
                                    }).show();
                                    // Returns so that the post after this block does not run; this
                                    // branch posts only from inside its dialog.
                                    return;
                                } else {
                                    // Hospital grade too low and no alternative condition: the drug is not added
                                    AppDialog.showOKDialog(AddDurgsNoQuardActivity.this, "就诊医院不满足该药品的医院限制条件");
                                    return;
                                }

                            }
                        } else {

                            // With no hospital grade on the rule, only the alternative hospital
                            // condition and the disease condition are asked, in that order.
                            // Answering "否" to the hospital condition stops at a message, and
                            // nothing is posted.
                            if (!TextUtil.isNull(yiBaoRuleBean.getHospitalOther())) {

                                // Same dialog chain as the low-level branch above: "是" posts at
                                // once and then asks about diseases if there are any.
                                new AlertDialog(AddDurgsNoQuardActivity.this)
                                        .builder()
                                        .setTitle("是否满足以下条件之一")
                                        .setMsg(yiBaoRuleBean.getHospitalOther())
                                        .setNegativeButton("是", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                EventBus.getDefault().post(new AddHomeDrugEvent(new DrugsCalBean(list_drug_new.get(pos), yiBaoRuleBean, Integer.parseInt(ed_drugs_num.getText().toString()))));
                                                if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                                    new AlertDialog(AddDurgsNoQuardActivity.this)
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
                                        }).setPositiveButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppDialog.showOKDialog(AddDurgsNoQuardActivity.this, "您的定点医院不符合本药品适用医院等级");
                                    }
                                }).show();
                                // Returns so that the post after this block is skipped here as
                                // well.
                                return;
                            } else {
                                // No grade and no alternative hospital condition: only the disease
                                // question is asked, if there is one.
                                if (!TextUtil.isNull(yiBaoRuleBean.getDisease())) {
                                    new AlertDialog(AddDurgsNoQuardActivity.this)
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
                        // Reached by the paths that do not return early: the level is enough, or
                        // there is no grade and no alternative condition. It runs as soon as any
                        // dialog above is shown, without waiting for an answer.
                        EventBus.getDefault().post(new AddHomeDrugEvent(new DrugsCalBean(list_drug_new.get(pos), yiBaoRuleBean, Integer.parseInt(ed_drugs_num.getText().toString()))));
                    }
                } catch (JSONException e) {
                    yiBaoRuleBean = new YiBaoRuleBean();
                    yiBaoRuleBean.setyType("自费");
                    yiBaoRuleBean.setsType("自费");
                    EventBus.getDefault().post(new AddHomeDrugEvent(new DrugsCalBean(list_drug_new.get(pos), yiBaoRuleBean, Integer.parseInt(ed_drugs_num.getText().toString()))));
                    if (isH) {
                        showDialog("添加成功，是否继续添加");
                    } else {
                        finish();
                    }
                }

            }

            // Empty: on failure there is no message, no post and no navigation.
            @Override
            public void comeFail(BaseEntity resule) {

            }
        });

    }

    /**
     * Confirms an added drug. "继续" clears the name, specification, price and quantity fields and
     * the loaded entries so another drug can be entered, and "取消" closes the screen.
     */
    private void showDialog(String str) {
        new AlertDialog(this)
                .builder()
                .setMsg(str)
                .setNegativeButton("继续", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        auto_durgsname.setText("");
                        // Emptying detailsBeanList makes both popups refuse until a new name is
                        // searched and loaded.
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
     * Yes-or-no prompt where "是" does nothing and leaves the dialog's default dismissal as the
     * only effect, and "否" closes the screen.
     */
    private void showDialog2(String str) {
        new AlertDialog(this)
                .builder()
                .setMsg(str)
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
