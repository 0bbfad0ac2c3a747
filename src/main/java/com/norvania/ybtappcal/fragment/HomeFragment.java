/*
 * Runs the home screen of an outpatient drug reimbursement calculator. The user picks an insured
 * person and a hospital, adds drugs by typing or scanning, then either opens a result screen or
 * saves each drug as a prescription on the server. State is shared through fields. hospitalBean
 * and baoxiao_bean are filled when a HosSearch event arrives. Drug rows live in two parallel
 * lists: list_drugscal feeds the calculation and lists feeds the table adapter, and the two must
 * stay aligned by index. Other screens report back through the EventBus onEvent methods, which are
 * registered in onCreate and unregistered in onDestroy.
 */
package com.norvania.ybtappcal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.CustomeTableViewAdapter;
import com.norvania.ybtappcal.adapter.HorizontalAdapter;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.bean.CellTypeEnum;
import com.norvania.ybtappcal.bean.DrugDetailsBean;
import com.norvania.ybtappcal.bean.DrugsCalBean;
import com.norvania.ybtappcal.bean.Event.AddHomeDrugEvent;
import com.norvania.ybtappcal.bean.Event.AddPeopleEvent;
import com.norvania.ybtappcal.bean.Event.HomeScanEvent;
import com.norvania.ybtappcal.bean.Event.LoginEvent;
import com.norvania.ybtappcal.bean.HeadItemCell;
import com.norvania.ybtappcal.bean.HospitalDetailsBean;
import com.norvania.ybtappcal.bean.ItemCell;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.greendao.HosSearch;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.PeopleSQLUtils;
import com.norvania.ybtappcal.sql.ProporSQLUtils;
import com.norvania.ybtappcal.ui.AddDurgsScanActivity;
import com.norvania.ybtappcal.ui.AddDurgsTwoActivity;
import com.norvania.ybtappcal.ui.HomeCalResultActivity;
import com.norvania.ybtappcal.ui.LoginRegisterTotalActivity;
import com.norvania.ybtappcal.ui.SearchHomeHospitalActivity;
import com.norvania.ybtappcal.ui.WebActivity;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.CalculateUtils.CalUtils;
import com.norvania.ybtappcal.utils.Info;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.TimerUtils;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.HuanCunParser;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.AlertDialog;
import com.norvania.ybtappcal.view.HorizontalListView;
import com.norvania.ybtappcal.view.MyListView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

import zxing.MipcaActivityCapture;

/**
 * Implements ListItemClickHelp because the table adapter is given this fragment and sends the
 * per-row delete clicks to onListIemClick.
 */
public class HomeFragment extends Fragment implements ListItemClickHelp {


    /**
     * One entry per added drug. Index i always matches row i of lists, because
     * onEvent(AddHomeDrugEvent) appends to both lists together and the delete paths remove from
     * both at the same position.
     */
    private List<DrugsCalBean> list_drugscal = new ArrayList<>();
    private LinearLayout headLayout;
    private LayoutInflater inflater;
    private LinearLayout inputMoneyLayout, inputMoneyLayout2;
    /**
     * Stays true until the first drug is added. addData builds the header only while this is set,
     * so the header views are added to headLayout once per view.
     */
    private boolean isFirst = true;
    private TextView tv_write, tv_scandurgs;//扫描录入
    /**
     * The logged-in person, read from ACache under "login". When it is null, the balance watcher
     * sends nothing and the hospital-based ratio lookup is skipped.
     */
    private People mPeople;
    private RelativeLayout rela_main;
    /**
     * The cached root view. initView runs only while this is null, so listeners are wired once per
     * fragment instance.
     */
    private View rootView;
    private LinearLayout liner_details;
    private MyListView listview_drugs;
    private TextView pay_byself_num, totle_price_num, baoxiao_num;
    private Button cal_now, save_chufang;
    private ImageView location, add_people;
    /**
     * The designated-hospital toggle. Its checked state is passed to the result screen as
     * isDingdian, and it is locked whenever the hospital counts as designated.
     */
    private ToggleButton to;
    private EditText ed_inputmoney;//账户余额
    private TextView tv_dingdian;//是否定点
    private TextView tv_dingdiantishi;//定点提示文字
    private TextView shuoming;//计算说明
    private AlertDialog dialog;
    private PopupWindow mPop, mShuomingPop;


    /**
     * Created lazily on the first added drug, because its constructor needs arrHeadWidth, which
     * addHead fills at that same moment.
     */
    private CustomeTableViewAdapter adapter = null;
    /**
     * Table rows for the adapter. Each map holds ItemCell values under keys "0" to "3" plus a
     * "rowtype" entry.
     */
    private ArrayList<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();


    /**
     * Header column widths in pixels, one per header cell. Stays null until the first drug is
     * added.
     */
    private int[] arrHeadWidth = null;
    /**
     * The ratio record matched to the person's ybtype and the hospital kind. The calculate button,
     * the save button and CalSigle all require it.
     */
    private CanbaoBaoxiaoBean baoxiao_bean;
    /**
     * Set by CalSigle to "FS0" or "SQ0" from the hospital type.
     */
    private String hosType;
    private List<People> list_people;
    private HorizontalListView horizontalListView;
    private HorizontalAdapter horizontalAdapter;
    private TextView yiyuan_name;
    /**
     * Details of the chosen hospital, parsed from the Hospital reply. Stays null until a HosSearch
     * event succeeds; the add-drug buttons and the calculate button check it.
     */
    private HospitalDetailsBean hospitalBean;
    private List<BaoxiaoDetails> list_baoxiaodetails;
    /**
     * Drug category chosen by CalSigle: sType at SQ0 hospitals, yType otherwise.
     */
    private String calType;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance. onCreateView can run many times, so registering
        // there would repeat the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Re-read on every view creation, so a person changed on another screen is picked up when
        // returning here.
        mPeople = (People) ACache.get(getActivity()).getAsObject("login");
        if (rootView == null) {//切回首页时沿用原来的视图，医院和药品表都还在上面
            rootView = inflater.inflate(R.layout.fragment_first, container, false);
            initView(rootView);
        } else if (mPeople != null && !TextUtils.equals(mPeople.getAmountforpay(), ed_inputmoney.getText().toString())) {
            ed_inputmoney.setText(mPeople.getAmountforpay());//账户里换了参保人或改了金额时，回到首页填入其已付金额
        }
        return rootView;
    }


    /**
     * Binds all views and wires every listener. Called only when the root view is first inflated.
     */
    private void initView(View view) {
        rela_main = (RelativeLayout) view.findViewById(R.id.rela_main);
        liner_details = (LinearLayout) view.findViewById(R.id.detalis);
        pay_byself_num = (TextView) view.findViewById(R.id.pay_byself_num);
        totle_price_num = (TextView) view.findViewById(R.id.totle_price_num);
        baoxiao_num = (TextView) view.findViewById(R.id.baoxiao_num);
        horizontalListView = (HorizontalListView) view.findViewById(R.id.horizontallistview1);
        location = (ImageView) view.findViewById(R.id.location);
        add_people = (ImageView) view.findViewById(R.id.add_people);
        yiyuan_name = (TextView) view.findViewById(R.id.yiyuan_name);
        to = (ToggleButton) view.findViewById(R.id.to);
        headLayout = (LinearLayout) view.findViewById(R.id.linearlayout_head);
        listview_drugs = (MyListView) view.findViewById(R.id.drugs_list);
        ed_inputmoney = (EditText) view.findViewById(R.id.ed_inputmoney);
        tv_dingdian = (TextView) view.findViewById(R.id.dingdian);
        cal_now = (Button) view.findViewById(R.id.cal_now);
        save_chufang = (Button) view.findViewById(R.id.save_chufang);
        inputMoneyLayout = (LinearLayout) view.findViewById(R.id.inputMoneyLayout);
        inputMoneyLayout2 = (LinearLayout) view.findViewById(R.id.inputMoneyLayout2);
        tv_write = (TextView) view.findViewById(R.id.writedrugs);
        tv_scandurgs = (TextView) view.findViewById(R.id.scan_drugs);
        tv_dingdiantishi = (TextView) view.findViewById(R.id.tv_dingdiantishi);

        // Loaded from the local database. The hospital picker refuses to open while this list is
        // empty.
        list_people = PeopleSQLUtils.getInstance(getActivity()).getPeople();

        //报销比例为空时先取，选医院时要用
        if (ProporSQLUtils.getInstance(getActivity()).isEmpty()) {
            // Fills the local ratio store that queryBaoxiao reads. The reply is parsed with
            // fastjson into CanbaoBaoxiaoBean objects and saved as a list.
            final HuanCunParser proportionParser = new HuanCunParser("Proportion");
            Network.httppost(getActivity(), proportionParser, new HttpResponse() {
                @Override
                public void comeback(BaseEntity response) {
                    List<CanbaoBaoxiaoBean> canbao_list = JSON.parseArray(proportionParser.getResult(), CanbaoBaoxiaoBean.class);
                    ProporSQLUtils.getInstance(view.getContext()).saveCanbaoLists(canbao_list);
                }

                @Override
                public void comeFail(BaseEntity resule) {
                    Toast.makeText(view.getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

        horizontalAdapter = new HorizontalAdapter(getActivity(), list_people);
        horizontalListView.setAdapter(horizontalAdapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only moves the adapter's selection; mPeople is not changed by this tap.
                horizontalAdapter.selectOne(i);
            }
        });

        if (mPeople != null) {
            // Runs before the TextWatcher is attached, so this prefill sends no update request.
            // Later setText calls, such as the one in onCreateView, do go through the watcher.
            ed_inputmoney.setText(mPeople.getAmountforpay());

        }


        // Built once and reused for every successful save. SaveYuan shows it only when it is not
        // already showing.
        dialog = new AlertDialog(getActivity()).builder()
                .setMsg("保存成功")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        ed_inputmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit posts the whole person record with the new trimmed amountforpay, so
                // every keystroke sends one request.
                if (mPeople == null) {
                    return;
                }
                final JSONObject jo = new JSONObject();
                JsonUtils.AddJson(jo, "Class", "UpdatePerson");
                JsonUtils.AddJson(jo, "phone", mPeople.getPhone());
                JsonUtils.AddJson(jo, "year", mPeople.getYear());
                JsonUtils.AddJson(jo, "city", mPeople.getCity());
                JsonUtils.AddJson(jo, "ybtype", mPeople.getYbtype());
                JsonUtils.AddJson(jo, "hostops", mPeople.getHostops());
                JsonUtils.AddJson(jo, "amountforpay", editable.toString().trim());
                JsonUtils.AddJson(jo, "nickname", mPeople.getNickname());
                JsonUtils.AddJson(jo, "password", mPeople.getPassword());
                // Updated in memory before the reply arrives and whatever the reply says. The
                // cached "login" copy is rewritten only when Result is "1".
                mPeople.setAmountforpay(editable.toString().trim());
                OkHttpClientManager.postAsyn("http://service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            if (response != null) {
                                JSONObject jsob = new JSONObject(response);
                                String result = jsob.getString("Result");
                                if (result.equals("1")) {
                                    ACache.get(getActivity()).put("login", mPeople);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        add_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginRegisterTotalActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });

        tv_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A person whose ybtype is "XN00" gets a rejection dialog before the hospital
                // check. With no logged-in person this check is skipped.
                if (mPeople != null && mPeople.getYbtype().equals("XN00")) {
                    AppDialog.showOKDialog(getActivity(), "门诊医保模块暂不支持新农合医保计算");
                } else {
                    if (hospitalBean == null) {
                        AppDialog.showOKDialog(getActivity(), "请先选择就诊医院");
                    } else {
                        // The add screen receives the hospital level (yydjlxid) as hosLevel and
                        // the hospital type as hosType.
                        Intent inetent = new Intent(getActivity(), AddDurgsTwoActivity.class);
                        inetent.putExtra("hosLevel", hospitalBean.getYydjlxid());
                        inetent.putExtra("hosType", hospitalBean.getType());
                        startActivity(inetent);
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }

                }
            }
        });

        tv_scandurgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gating as manual entry. The scanner intent also carries a "Home" extra
                // alongside the hospital level and type.
                if (mPeople != null && mPeople.getYbtype().equals("XN00")) {
                    AppDialog.showOKDialog(getActivity(), "门诊医保模块暂不支持新农合医保计算");
                } else {
                    if (hospitalBean == null) {
                        AppDialog.showOKDialog(getActivity(), "请先选择就诊医院");
                    } else {
                        Intent inetent = new Intent(getActivity(), MipcaActivityCapture.class);
                        inetent.putExtra("Home", "Home");
                        inetent.putExtra("hosLevel", hospitalBean.getYydjlxid());
                        inetent.putExtra("hosType", hospitalBean.getType());
                        startActivity(inetent);
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }
            }
        });

        yiyuan_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocked until at least one insured person exists. A chosen hospital is handled
                // by onEvent(HosSearch).
                if (list_people == null || list_people.size() == 0) {
                    AppDialog.showOKDialog(getActivity(), "请添加参保人信息");
                } else {
                    Intent intent = new Intent(getActivity(), SearchHomeHospitalActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        });

        list_baoxiaodetails = new ArrayList<>();


        cal_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Cleared on each calculate press.
                if (list_baoxiaodetails.size() > 0) {
                    list_baoxiaodetails.clear();
                }

                double inputNum = 0;

                // An empty or blank balance counts as 0. Otherwise the text is parsed with
                // TextUtil.strToDouble, so "12.5" gives 12.5.
                if (TextUtil.isNull(ed_inputmoney.getText().toString().trim())) {
                    inputNum = 0;
                } else {
                    inputNum = TextUtil.strToDouble(ed_inputmoney.getText().toString());
                }

                // Needs the ratio, the hospital and at least one drug before the result screen
                // opens.
                if (baoxiao_bean == null || hospitalBean == null || list_drugscal == null || list_drugscal.size() <= 0) {
                    Toast.makeText(getActivity(), "缺少计算条件", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), HomeCalResultActivity.class);
                    // Cast to Serializable so the whole list travels as one extra. Each
                    // DrugsCalBean is then serialized with it.
                    intent.putExtra("list_drugscal", (Serializable) list_drugscal);
                    intent.putExtra("baoxiao_bean", baoxiao_bean);
                    intent.putExtra("hospital", hospitalBean);
                    intent.putExtra("inputNum", inputNum);
                    intent.putExtra("isDingdian", to.isChecked());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        });

        shuoming = (TextView) view.findViewById(R.id.shuoming);
        shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on every tap, so each showing inflates a fresh layout and a fresh
                // PopupWindow.
                initPopShuoming();
                mShuomingPop.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });

        save_chufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the ratio is checked here. Each row's self-pay comes from CalSigle and is
                // posted by SaveYuan, one request per row; an empty list sends nothing.
                if (baoxiao_bean == null) {
                    Toast.makeText(getActivity(), "缺少计算条件", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < list_drugscal.size(); i++) {
                    double zifu = CalSigle(list_drugscal.get(i).getDrugsDetails(), list_drugscal.get(i).getYiBaoRuleBean(), list_drugscal.get(i).getNum());
                    SaveYuan(i, zifu);
                }
            }
        });

    }

    private void initPopShuoming() {
        View menuViews = LayoutInflater.from(getActivity()).inflate(R.layout.shuoming_layout, null, false);
        // The popup is four fifths of the screen width; for example, 1080 px gives 864 px. The
        // image below gets the same size on both sides, so it is square.
        mShuomingPop = new PopupWindow(menuViews, Info.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShuomingPop.setAnimationStyle(R.style.PopupAnimation);
        mShuomingPop.setFocusable(true);
        mShuomingPop.setOutsideTouchable(true);
        // A background drawable lets outside touches dismiss the popup. 0xa0000000 is a partly
        // transparent black.
        ColorDrawable dw = new ColorDrawable(0xa0000000);
        mShuomingPop.setBackgroundDrawable(dw);
        mShuomingPop.update();

        PhotoView img = (PhotoView) menuViews.findViewById(R.id.img);
        LinearLayout.LayoutParams PAR = new LinearLayout.LayoutParams(Info.widthPixels * 4 / 5, Info.widthPixels * 4 / 5);
        img.setLayoutParams(PAR);


        TextView tv_close = (TextView) menuViews.findViewById(R.id.tv_close);
        TextView tv_shuoming = (TextView) menuViews.findViewById(R.id.tv_shuoming);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShuomingPop.dismiss();
            }
        });

        tv_shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://www.bjrbj.gov.cn/csibiz/indinfo/login.jsp");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }


    /**
     * Opens the scan-entry screen with the scanned name plus the chosen hospital's level and type,
     * the same extras the manual path sends.
     */
    public void onEvent(HomeScanEvent event) {
        if (event != null) {
            Intent inetent = new Intent(getActivity(), AddDurgsScanActivity.class);
            inetent.putExtra("Name", event.getName());
            inetent.putExtra("hosLevel", hospitalBean.getYydjlxid());
            inetent.putExtra("hosType", hospitalBean.getType());
            startActivity(inetent);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * 查找医院详细信息
     *
     * @param event
     */
    public void onEvent(HosSearch event) {
        if (event != null) {
            // Asks the server for the hospital identified by the event's Yyid.
            JSONObject jo = new JSONObject();
            JsonUtils.AddJson(jo, "Class", "Hospital");
            JsonUtils.AddJson(jo, "Yyid", event.getYyid());
            OkHttpClientManager.postAsyn("http://service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    AppDialog.showOKDialog(getActivity(), "获取医院信息失败");
                }

                @Override
                public void onResponse(String response) {
                    if (response == null) {
                        AppDialog.showOKDialog(getActivity(), "获取医院信息失败");
                    } else {
                        try {
                            // The reply is a JSON array; only its first object is converted to
                            // HospitalDetailsBean with Gson.
                            JSONArray ja = new JSONArray(response);
                            Gson gson = new Gson();
                            Type type = new TypeToken<HospitalDetailsBean>() {
                            }.getType();
                            hospitalBean = gson.fromJson(ja.getJSONObject(0).toString(), type);
                            yiyuan_name.setText(hospitalBean.getShortName());
                            // A sign containing 非 marks the hospital as non-designated: the toggle
                            // is unchecked, the user can change it and the hint shows. If the
                            // short name appears in the person's comma-separated hostops, it is
                            // treated as designated instead and locked; for example, hostops "A,B"
                            // with short name "B". Any other sign counts as designated and locked.
                            if (hospitalBean.getSign().contains("非")) {
                                to.setChecked(false);
                                to.setClickable(true);
                                tv_dingdiantishi.setVisibility(View.VISIBLE);
                                tv_dingdian.setText("非定点");
                                if (mPeople != null && !TextUtil.isNull(mPeople.getHostops())) {
                                    String[] peopleHos = mPeople.getHostops().split(",");
                                    for (int i = 0; i < peopleHos.length; i++) {
                                        if (peopleHos[i].equals(hospitalBean.getShortName())) {//判断此医院是否是医保手册上的医院
                                            to.setClickable(false);
                                            to.setChecked(true);
                                            tv_dingdian.setText("定点");
                                            tv_dingdiantishi.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            } else {
                                to.setClickable(false);
                                to.setChecked(true);
                                tv_dingdian.setText("定点");
                                tv_dingdiantishi.setVisibility(View.INVISIBLE);
                            }
                            // Keeps the label and hint in step with toggle changes. Each hospital
                            // fetch replaces the listener set by the previous one.
                            to.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        tv_dingdian.setText("定点");
                                        tv_dingdiantishi.setVisibility(View.INVISIBLE);
                                    } else {
                                        tv_dingdian.setText("非定点");
                                        tv_dingdiantishi.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            // The ratio depends on the person's ybtype, so it is looked up only
                            // when someone is logged in. A later LoginEvent runs it again.
                            if (mPeople != null) {
                                queryBaoxiao();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AppDialog.showOKDialog(getActivity(), "获取医院信息失败");
                        }
                    }
                }
            });
        }

    }

    //按参保人和所选医院查报销比例
    private void queryBaoxiao() {
        String s = "";
        if (hospitalBean.getType().contains("非")) {//非社区医院查 FS0，否则查 SQ0
            s = "FS0";
        } else {
            s = "SQ0";
        }


        // Filters are the ybtype, outpatient (门诊), the hospital code, drugs (药品) and an empty last
        // value. The first match is used; no match keeps the previous baoxiao_bean.
        List<CanbaoBaoxiaoBean> list = ProporSQLUtils.getInstance(getActivity()).queryCanbao(mPeople.getYbtype(), "门诊", s, "药品", "");
        if (list != null && list.size() > 0) {
            baoxiao_bean = list.get(0);
        }
    }

    //重新加载参保人列表
    public void onEvent(AddPeopleEvent event) {
        // Reloads only when the number is 0. A new adapter is set instead of notifying the old
        // one, because list_people is replaced by a new list.
        if (event.getNumber() == 0) {
            list_people = PeopleSQLUtils.getInstance(getActivity()).getPeople();
            horizontalAdapter = new HorizontalAdapter(getActivity(), list_people);
            horizontalListView.setAdapter(horizontalAdapter);
        }
    }


    //登录后重新取参保人，重新加载参保人列表，已选医院时按新参保人重查报销比例
    public void onEvent(LoginEvent event) {
        // Reloads the person, rebuilds the person list through the AddPeopleEvent path with 0, and
        // redoes the ratio lookup if a hospital is already chosen.
        mPeople = (People) ACache.get(getActivity()).getAsObject("login");
        onEvent(new AddPeopleEvent(0));
        if (mPeople != null && hospitalBean != null) {
            queryBaoxiao();
        }
    }

    /**
     * 添加手动录入和扫描录入的数据在这里(HomeFragment)回显
     *
     * @param event
     */
    public void onEvent(AddHomeDrugEvent event) {

        // Appends the drug to list_drugscal and a matching row to lists at the same index, so
        // delete-by-position stays aligned.
        YiBaoRuleBean yiBaoRuleBean = event.getType().getYiBaoRuleBean();
        DrugDetailsBean drugs = event.getType().getDrugsDetails();
        final int num = event.getType().getNum();
        list_drugscal.add(new DrugsCalBean(drugs, yiBaoRuleBean, num));
        // Must run before the adapter is created. On the first drug it adds the header views and
        // fills arrHeadWidth, which the adapter constructor takes.
        addData();
        HashMap<String, Object> rowMap1 = new HashMap<String, Object>();
        lists.add(rowMap1);

        AddRows(rowMap1, 1, drugs.getName(), CellTypeEnum.LABEL);
        // AddRows keys the cells "0" to "3" in call order: name, then
        // specification*conversion/unit (for example 10mg*20/box), then quantity, then unit price.
        AddRows(rowMap1, 1, drugs.getSpecifications() + "*" + drugs.getConversion() + "/" + drugs.getUnit(), CellTypeEnum.LABEL);
        AddRows(rowMap1, 1, "" + num, CellTypeEnum.LABEL);
        String price = "";
        // Picks price the same way CalSigle does: price at hospitals whose type contains 非, zPrice
        // otherwise.
        if (hospitalBean.getType().contains("非")) {
            price = drugs.getPrice();
        } else {
            price = drugs.getzPrice();
        }
        AddRows(rowMap1, 1, price, CellTypeEnum.LABEL);
        rowMap1.put("rowtype", "css1");
        headLayout.setVisibility(View.VISIBLE);
        // lists already holds the row just added, so this branch always shows the balance inputs.
        if (lists != null && lists.size() > 0) {
            inputMoneyLayout.setVisibility(View.VISIBLE);
            inputMoneyLayout2.setVisibility(View.VISIBLE);
        } else {
            inputMoneyLayout.setVisibility(View.GONE);
            inputMoneyLayout2.setVisibility(View.GONE);
        }
        isFirst = false;
        // Created with the header widths on the first add; later adds only notify it.
        if (adapter == null) {
            adapter = new CustomeTableViewAdapter(getActivity(), lists, listview_drugs, true, arrHeadWidth, this);
        } else {
            adapter.notifyDataSetChanged();
        }
        listview_drugs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        adapter.notifyDataSetChanged();
    }


    /**
     * Deletes by position. When the last row goes, the header and balance inputs are hidden. The
     * header views stay in headLayout and isFirst stays false, so a later add just shows the
     * header again.
     */
    @Override
    public void onListIemClick(View item, View widget, final int position, int which) {
        switch (which) {
            case R.id.del:

                if (lists.size() == 1) {
                    headLayout.setVisibility(View.GONE);
                    inputMoneyLayout.setVisibility(View.GONE);
                    inputMoneyLayout2.setVisibility(View.GONE);
                }
                lists.remove(position);
                list_drugscal.remove(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }


    //保存处方及其自负金额
    private void SaveYuan(int i, double zifu) {
        // Posts one PrescriptionAdd record for drug i: the person's phone, the drug fields, the
        // hospital name, the date from TimerUtils and the self-pay amount.
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "PrescriptionAdd");
        JsonUtils.AddJson(jo, "Personphone", mPeople.getPhone());
        JsonUtils.AddJson(jo, "Name", list_drugscal.get(i).getDrugsDetails().getName());
        JsonUtils.AddJson(jo, "GoodsName", list_drugscal.get(i).getDrugsDetails().getGoodsName());
        JsonUtils.AddJson(jo, "Specifications", list_drugscal.get(i).getDrugsDetails().getSpecifications());
        JsonUtils.AddJson(jo, "Conversion", list_drugscal.get(i).getDrugsDetails().getConversion());
        JsonUtils.AddJson(jo, "Unit", list_drugscal.get(i).getDrugsDetails().getUnit());
        JsonUtils.AddJson(jo, "Price", list_drugscal.get(i).getDrugsDetails().getPrice());
        JsonUtils.AddJson(jo, "Number", list_drugscal.get(i).getNum() + "");
        JsonUtils.AddJson(jo, "Date", TimerUtils.getStringDate2());
        JsonUtils.AddJson(jo, "Vender", list_drugscal.get(i).getDrugsDetails().getVender());
        JsonUtils.AddJson(jo, "HostopShortName", hospitalBean.getName());
        // Converted with Java's double-to-string, so 12.5 is sent as "12.5".
        JsonUtils.AddJson(jo, "AmountMonryForPay", zifu + "");
        OkHttpClientManager.postAsyn("http://service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    if (response != null) {
                        JSONObject jsob = new JSONObject(response);
                        String result = jsob.getString("Result");
                        if (result.equals("1")) {
                            // When several rows are saved together, they share this one dialog; a
                            // reply that arrives while it is visible shows nothing new.
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void addData() {
        // Builds the five header cells only on the first add. The last cell has an empty title.
        if (isFirst) {
            HashMap<String, Object> head = new HashMap<String, Object>();
            AddHead(head, "药品名称");
            AddHead(head, "规格");
            AddHead(head, "数量");
            AddHead(head, "单价(元)");
            AddHead(head, "");
            addHead(head);
        }
    }

    private void addHead(HashMap<String, Object> head) {
        // Widths are based on a fifth of the screen. With a 1080 px screen the fifth is 216, so
        // the columns get 332, 276, 156, 248 and 216 px.
        arrHeadWidth = new int[head.size()];
        for (int i = 0; i < head.size(); i++) {
            // AddHead keyed the cells "0" to "4" in insertion order, so this loop visits the
            // columns left to right.
            HeadItemCell headCell = (HeadItemCell) head.get("" + i);
            String name = headCell.getCellValue();
            int width = ScreenSizeUtil.getScreenWidth(getActivity()) / 5;
            if (i == 0) {

                arrHeadWidth[0] = width * 2 - 100;
                setHeadName(name, width * 2 - 100);
            } else if (i == 1) {

                arrHeadWidth[1] = width + 60;
                setHeadName(name, width + 60);
            } else if (i == 2) {
                arrHeadWidth[2] = width - 60;
                setHeadName(name, width - 60);
            } else if (i == 3) {
                arrHeadWidth[3] = width / 2 + 140;
                setHeadName(name, width / 2 + 140);
            } else {
                arrHeadWidth[i] = width;
                setHeadName(name, width);
            }
        }
    }

    private void setHeadName(String name, int width) {
        TextView headView = (TextView) inflater.inflate(R.layout.atom_head_text_view, null);
        if (headView != null) {
            // Wraps the name in <b> and renders it through Html.fromHtml to make it bold. A null
            // inflate result adds nothing.
            String s = "<b>" + name + "</b>";
            headView.setText(Html.fromHtml(s));
            headView.setWidth(width);
            headLayout.addView(headView);
        }
    }

    private void AddHead(HashMap<String, Object> rowMap, String headName) {
        // The 100 passed here plays no part in the layout; addHead computes the real widths
        // itself.
        HeadItemCell itemCell = new HeadItemCell(headName, 100);
        // The key is the map size before insertion, so cells get "0", "1" and so on in call order.
        rowMap.put("" + rowMap.size(), itemCell);
    }

    private void AddRows(HashMap<String, Object> rowMap, int colSpan, String cellValue, CellTypeEnum cellType) {
        ItemCell itemCell = new ItemCell(cellValue, cellType, colSpan);
        // Same keying as AddHead. rowtype is put after all cells, so it never takes a numeric key.
        rowMap.put("" + rowMap.size(), itemCell);
    }

    /**
     * Computes the self-pay for one drug line. The unit price is zPrice at SQ0 hospitals and price
     * otherwise, times the quantity. The category from the rule bean then decides how the amount
     * splits between reimbursement, self-pay A, self-pay B and fully self-paid.
     */
    private double CalSigle(DrugDetailsBean durgDe, YiBaoRuleBean yiBaoRuleBean1, int drugNum) {
        double totalPrice = 0;
        double zifeiTotal = 0;
        double zifuAtotal = 0;
        double zifuBtotal = 0;
        double baoxiao = 0;
        double zifei = 0;
        double zifuA = 0;
        double zifuB = 0;
        double calPrice = 0;
        hosType = hospitalBean.getType().contains("非") ? "FS0" : "SQ0";
        double sigleDrugbaoxiao = 0;

        if (hosType.equals("SQ0")) {
            calPrice = TextUtil.strToDouble(durgDe.getzPrice());
        } else {
            calPrice = TextUtil.strToDouble(durgDe.getPrice());
        }

        double siglelPrice = calPrice * drugNum;
        calType = (hosType.equals("SQ0") ? (yiBaoRuleBean1.getsType()) : (yiBaoRuleBean1.getyType()));


        // For 甲类 there is no B part. Both the reimbursed amount and zifuA come from CalUtils using
        // the ratio bxbl.
        if (calType.equals("甲类")) {
            sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, 0, TextUtil.strToDouble(baoxiao_bean.getBxbl()));
            zifei = 0;
            zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, 0, sigleDrugbaoxiao);
            zifuB = 0;

        } else if (calType.equals("乙类")) {
            // For 乙类, bili defaults to 0.1. It is replaced by ratioForOne when ratio is "A" and by
            // ratioForTwo when ratio is "B", provided the matching field is non-empty.
            double bili = 0.1;
            if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForOne()) && yiBaoRuleBean1.getRatio().equals("A")) {
                bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForOne());
            } else if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForTwo()) && yiBaoRuleBean1.getRatio().equals("B")) {
                bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForTwo());
            }
            sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, siglelPrice * bili, TextUtil.strToDouble(baoxiao_bean.getBxbl()));
            zifei = 0;
            zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, siglelPrice * bili, sigleDrugbaoxiao);
            // The B part is the line price times bili; for example, a line price of 50 with bili
            // 0.1 gives 5.
            zifuB = siglelPrice * bili;
        } else {
            // Any other category is fully self-paid: zifei equals the whole line price and nothing
            // is reimbursed.
            zifei = siglelPrice;
            zifuA = 0;
            zifuB = 0;
            sigleDrugbaoxiao = 0;
        }

        // Every total starts at zero and takes a single line, so each total equals that line's own
        // value.
        zifeiTotal = zifeiTotal + zifei;
        zifuAtotal = zifuAtotal + zifuA;
        zifuBtotal = zifuBtotal + zifuB;
        baoxiao = baoxiao + sigleDrugbaoxiao;
        totalPrice = totalPrice + siglelPrice;

        // The balance is read from ed_inputmoney at call time. The threshold qfxe1, the ratio bxbl
        // and fdje come from baoxiao_bean.
        double menzhenDaeTotalpay = CalUtils.getInstance().Calculate_MenzhenOfreim(TextUtil.strToDouble(ed_inputmoney.getText().toString()), TextUtil.strToDouble(baoxiao_bean.getQfxe1()), TextUtil.strToDouble(baoxiao_bean.getBxbl()), TextUtil.strToDouble(baoxiao_bean.getFdje()));

        double qifuyue = CalUtils.getInstance().Calculate_QifuyuE(TextUtil.strToDouble(ed_inputmoney.getText().toString()), TextUtil.strToDouble(baoxiao_bean.getQfxe1()));

        CalUtils.getInstance().Calculate_RealyMonryforreim(totalPrice, zifeiTotal, zifuBtotal, qifuyue, menzhenDaeTotalpay, TextUtil.strToDouble(baoxiao_bean.getFdje()), TextUtil.strToDouble(baoxiao_bean.getBxbl()));

        // The returned self-pay is zifei + zifuA + zifuB. For example, an unlisted drug at 30 with
        // quantity 2 returns 60.
        return zifei + zifuA + zifuB;

    }

    /**
     * Delete listener tied to a fixed row index. Like onListIemClick, it removes that index from
     * both lists and hides the header and inputs when the last row goes.
     */
    public class DelOnclikListener implements View.OnClickListener {
        int i;

        public DelOnclikListener(int i) {
            super();
            this.i = i;
        }

        public void onClick(View v) {
            if (lists.size() == 1) {
                headLayout.setVisibility(View.GONE);
                inputMoneyLayout.setVisibility(View.GONE);
                inputMoneyLayout2.setVisibility(View.GONE);
            }
            lists.remove(i);
            list_drugscal.remove(i);
            adapter.notifyDataSetChanged();
        }

    }
}
