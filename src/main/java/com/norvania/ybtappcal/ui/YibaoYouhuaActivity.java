/*
 * Lets the user swap each drug entry passed in by intent for an alternative source, writing the
 * choice into a working copy of the entries and handing both lists to MyYouhuaActivity. For the
 * entry at pos it starts HTTP requests for related drugs, for the hospitals listed under the shequ
 * and otherhos types, and for the hos_yyid hospital's own alternatives. Picks come back as
 * EventBus events (DrugInHosShequEvent2, YouhuaPriceC). Each of the three rows has a select
 * button: reset() restores the entry from the original list, then the chosen values are written in
 * and isBenyuan at pos is set to false. A YouhuaIntEvent moves pos to another entry and restarts
 * the requests.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.bean.DrugDetailsBean;
import com.norvania.ybtappcal.bean.DrugInHosShequ;
import com.norvania.ybtappcal.bean.Event.DrugInHosShequEvent2;
import com.norvania.ybtappcal.bean.Event.YouhuaIntEvent;
import com.norvania.ybtappcal.bean.Event.YouhuaPriceC;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.bean.YouhuaBean;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.ProporSQLUtils;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.AppManager2;
import com.norvania.ybtappcal.utils.CalculateUtils.CalUtils;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HospitalParser;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.AlertDialog;
import com.norvania.ybtappcal.view.MyListView;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.norvania.ybtappcal.view.MyViewpager.MyImagViewPager;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YibaoYouhuaActivity extends AppCompatActivity implements MyImagViewPager.getPos {
    @Bind(R.id.tv_shequ)
    TextView tvShequ;
    @Bind(R.id.tv_shequ_value)
    TextView tvShequValue;
    @Bind(R.id.tv_shequ_select)
    TextView tvShequSelect;
    @Bind(R.id.tv_otherhos)
    TextView tvOtherhos;
    @Bind(R.id.tv_otherhos_value)
    TextView tvOtherhosValue;
    @Bind(R.id.tv_otherhos_select)
    TextView tvOtherhosSelect;
    @Bind(R.id.tv_benyuanother)
    TextView tvBenyuanother;
    @Bind(R.id.tv_benyuanother_value)
    TextView tvBenyuanotherValue;
    @Bind(R.id.tv_benyuanother_select)
    TextView tvBenyuanotherSelect;
    @Bind(R.id.tv_compare)
    TextView tvCompare;
    @Bind(R.id.tv_compare_value)
    TextView tvCompareValue;
    @Bind(R.id.tv_compare_select)
    TextView tvCompareSelect;
    private Toolbar mToolbar;
    private People people;
    private MyImagViewPager my_viewpager;
    private MyListView drug_list;
    /**
     * list_baoxiaodetails is the intent's entry list, which reset() reads to restore from; it only
     * ever gets its HosName rewritten. list_baoxiaodetails_new is the copy built in onCreate that
     * the select handlers change. Both are indexed by pos and have the same length.
     */
    private List<BaoxiaoDetails> list_baoxiaodetails, list_baoxiaodetails_new;
    /**
     * hosType is the intent's hos_type; "SQ0" selects a rule's sType and any other value its
     * yType. shequName is the HosName of the last pick in the shequ row.
     */
    private String hosType, shequName;
    /**
     * DrugHostopID strings from the last getBenYuanOther() response; null when that response body
     * parsed to nothing.
     */
    private List<String> other_hoslist;
    /**
     * Sent as Yyid in getBenYuanOther(); hos_name below is the HosName that every reset() writes
     * back into both lists.
     */
    private String hos_yyid;
    private String hos_name;
    /**
     * Selection flag of the shequ row. isOtherHos and isPrice below are the flags of the other two
     * rows. Each select handler clears the other two flags before toggling its own, so a second
     * click on a selected button deselects it, and reset() has already restored the entry by then.
     */
    private boolean isShquSelect;
    /**
     * shequPrice and shequZifu are stored by the shequ pick in onEvent(DrugInHosShequEvent2) and
     * reapplied when tvShequSelect is clicked; sheuquZifuBili is read from the database at the end
     * of findView().
     */
    private double shequPrice, sheuquZifuBili, shequZifu;
    /**
     * Index of the entry now shown, used for both entry lists and isBenyuan; it starts at 0 and
     * only onEvent(YouhuaIntEvent) changes it.
     */
    private int pos;
    /**
     * One map per entry, each with the single key "isB". It is true after onCreate and after a
     * deselect, and false once a row's values have been applied. Handlers replace the map at pos
     * with a new one instead of editing it. The list goes to MyYouhuaActivity as the "isB" extra.
     */
    private List isBenyuan = new ArrayList<Map<String, Boolean>>();
    /**
     * HosName of the last otherhos pick; tvOtherhosSelect writes it into the entry at pos.
     */
    private String SelectHosName;
    private boolean isOtherHos;
    private boolean isBenyuanOther;
    /**
     * list_drugs holds the related drugs from getData() and is the list sent to
     * YouhuaComparePriceActivity; benyuanQita collects those of them whose DrugHostopID appears in
     * the getBenYuanOther() reply.
     */
    private List<DrugDetailsBean> list_drugs, benyuanQita;
    /**
     * Values of the last compare pick, stored by onEvent(YouhuaPriceC) so that tvCompareSelect can
     * apply them again. comPrice is already formatted with two decimals and is parsed back with
     * Double.parseDouble, so it must be set before that button's handler runs.
     */
    private String comPrice;
    private String comHosname, comQiye;
    private double comZifuprice;
    private boolean isPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yibao_youhua);
        // Binding must precede findView(), which changes the bound TextViews straight away.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy(). EventBus 2 finds the public onEvent methods
        // by name and picks one by the posted event's type.
        EventBus.getDefault().register(this);
        AppManager2.getAppManager().addActivity(this);
        // This list must be non-null and non-empty: findView() and the type check below both read
        // index 0.
        list_baoxiaodetails = (List<BaoxiaoDetails>) getIntent().getSerializableExtra("list_baoxiaodetails");
        hosType = getIntent().getStringExtra("hos_type");
        yiBaoRuleBean1 = (YiBaoRuleBean) getIntent().getSerializableExtra("calType");
        baoxiao_bean = (CanbaoBaoxiaoBean) getIntent().getSerializableExtra("baoxiao_bean");
        hos_yyid = getIntent().getStringExtra("hos_yyid");
        hos_name = getIntent().getStringExtra("hos_name");
        // findView() runs before list_baoxiaodetails_new exists. It reads only list_baoxiaodetails
        // directly, and its listeners touch the copy only when clicked. isZifei is still false
        // here because the check below has not run yet.
        findView();


        // Each entry is rebuilt field by field with a new DrugDetailsBean, so that the handlers
        // can change price, vender, HosName and baoxiao on the copy while reset() still reads the
        // unchanged values from list_baoxiaodetails.
        list_baoxiaodetails_new = new ArrayList<BaoxiaoDetails>();
        for (int i = 0; i < list_baoxiaodetails.size(); i++) {
            BaoxiaoDetails bean = new BaoxiaoDetails();
            bean.setBaoxiao(list_baoxiaodetails.get(i).getBaoxiao());
            bean.setHosName(list_baoxiaodetails.get(i).getHosName());
            bean.setZifuTotal(list_baoxiaodetails.get(i).getZifuTotal());
            bean.setDrugNum(list_baoxiaodetails.get(i).getDrugNum());
            bean.setZifei(list_baoxiaodetails.get(i).getZifei());
            bean.setZifuA(list_baoxiaodetails.get(i).getZifuA());
            bean.setZifuB(list_baoxiaodetails.get(i).getZifuB());

            DrugDetailsBean drugDetailsBean = new DrugDetailsBean();
            // When TextUtil.isNull reports the DrugNameID, the copy gets "" in its place; every
            // other field is set from its getter as it stands.
            drugDetailsBean.setDrugNameID(!TextUtil.isNull(list_baoxiaodetails.get(i).getDrugsDetails().getDrugNameID()) ? list_baoxiaodetails.get(i).getDrugsDetails().getDrugNameID() : "");
            drugDetailsBean.setSpecificationsID(list_baoxiaodetails.get(i).getDrugsDetails().getSpecificationsID());
            drugDetailsBean.setVenderID(list_baoxiaodetails.get(i).getDrugsDetails().getVenderID());
            drugDetailsBean.setDrugHostopID(list_baoxiaodetails.get(i).getDrugsDetails().getDrugHostopID());
            drugDetailsBean.setName(list_baoxiaodetails.get(i).getDrugsDetails().getName());
            drugDetailsBean.setGoodsName(list_baoxiaodetails.get(i).getDrugsDetails().getGoodsName());
            drugDetailsBean.setVender(list_baoxiaodetails.get(i).getDrugsDetails().getVender());
            drugDetailsBean.setPrice(list_baoxiaodetails.get(i).getDrugsDetails().getPrice());
            drugDetailsBean.setzPrice(list_baoxiaodetails.get(i).getDrugsDetails().getzPrice());
            drugDetailsBean.setHosNum(list_baoxiaodetails.get(i).getDrugsDetails().getHosNum());
            drugDetailsBean.setBaoCai(list_baoxiaodetails.get(i).getDrugsDetails().getBaoCai());
            drugDetailsBean.setCategory(list_baoxiaodetails.get(i).getDrugsDetails().getCategory());
            drugDetailsBean.setConversion(list_baoxiaodetails.get(i).getDrugsDetails().getConversion());
            drugDetailsBean.setComNum(list_baoxiaodetails.get(i).getDrugsDetails().getComNum());
            drugDetailsBean.setDosage(list_baoxiaodetails.get(i).getDrugsDetails().getDosage());
            drugDetailsBean.setProvince(list_baoxiaodetails.get(i).getDrugsDetails().getProvince());
            drugDetailsBean.setSpecifications(list_baoxiaodetails.get(i).getDrugsDetails().getSpecifications());
            drugDetailsBean.setUnit(list_baoxiaodetails.get(i).getDrugsDetails().getUnit());
            drugDetailsBean.setDrugType(list_baoxiaodetails.get(i).getDrugsDetails().getDrugType());
            drugDetailsBean.setID(list_baoxiaodetails.get(i).getDrugsDetails().getID());
            drugDetailsBean.setZy(list_baoxiaodetails.get(i).getDrugsDetails().getZy());

            bean.setDrugsDetails(drugDetailsBean);
            bean.setYiBaoRuleBean(list_baoxiaodetails.get(i).getYiBaoRuleBean());
            list_baoxiaodetails_new.add(bean);
        }

        // Every entry starts with isB true, in step with the indexes of list_baoxiaodetails_new.
        for (int i = 0; i < list_baoxiaodetails_new.size(); i++) {
            Map<String, Boolean> m = new HashMap();
            m.put("isB", true);
            isBenyuan.add(m);
        }


        // Checks entry 0 by the rule type for this hosType: sType for "SQ0", yType otherwise. Any
        // value other than "甲类" or "乙类" sets isZifei, and then the three row buttons show this
        // dialog instead of opening another screen.
        YiBaoRuleBean rule = list_baoxiaodetails.get(0).getYiBaoRuleBean();
        String s;
        if (hosType.equals("SQ0")) {
            s = rule.getsType();
        } else {
            s = rule.getyType();
        }

        Logger.e(s);
        if (!s.equals("甲类") && !s.equals("乙类")) {
            isZifei = true;
            AppDialog.showOKDialog(this, "此药为自费药，不做医保优化");
        }
    }


    private void findView() {
        // The benyuanother row is hidden here, and no other code in this class sets these views
        // visible again.
        tvBenyuanother.setVisibility(View.GONE);
        tvBenyuanotherValue.setVisibility(View.GONE);
        tvBenyuanotherSelect.setVisibility(View.GONE);

        // The cached "login" People object must be present, because its getYbtype() is read by the
        // ratio lookup at the end of this method and by calZifuPrice().
        people = (People) ACache.get(this).getAsObject("login");
        // The pattern "#.00" always writes two decimals but drops a zero integer part, so 20 gives
        // "20.00" and 0.5 gives ".50".
        formate = new DecimalFormat("#.00");

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.back1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView textView = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        textView.setText("省钱就近");
        mToolbar.setSubtitleTextColor(R.color.white);
        mToolbar.setTitleTextColor(R.color.white);
        mToolbar.setOnMenuItemClickListener(onMenuItemClick);

        dialog = new MyProgressDialog(this);
        my_viewpager = (MyImagViewPager) findViewById(R.id.my_viewpager);
        drug_list = (MyListView) findViewById(R.id.list_drugs);
        // The three requests start for index 0, which matches the initial value of pos. Their
        // responses arrive asynchronously and fill list_drugs, hosList and shequList later.
        my_viewpager.setDatas(list_baoxiaodetails, this);
        getData(0);
        netHos(0);
        netShequ(0);


        // The search list opens only once netShequ() has filled shequList with at least one item.
        // Before the response arrives, or when it held none, the "社区无此药" dialog is shown instead.
        tvShequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZifei) {
                    AppDialog.showOKDialog(YibaoYouhuaActivity.this, "此药为自费药，不做医保优化");
                } else {
                    if (shequList != null && shequList.size() > 0) {
                        Intent intent = new Intent(YibaoYouhuaActivity.this, SearchActivityActivity2.class);
                        intent.putExtra("Key", "Youhua");
                        intent.putExtra("Value", "SQ");
                        intent.putExtra("list", (Serializable) shequList);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
                    } else {
                        AppDialog.showOKDialog(YibaoYouhuaActivity.this, "社区无此药");
                    }
                }


            }
        });
        // Same rule as the shequ row, but it uses hosList from netHos() and sends "FSQ" as the
        // Value extra.
        tvOtherhos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZifei) {
                    AppDialog.showOKDialog(YibaoYouhuaActivity.this, "此药为自费药，不做医保优化");
                } else {
                    if (hosList != null && hosList.size() > 0) {
                        Intent intent = new Intent(YibaoYouhuaActivity.this, SearchActivityActivity2.class);
                        intent.putExtra("Key", "Youhua");
                        intent.putExtra("Value", "FSQ");
                        intent.putExtra("list", (Serializable) hosList);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
                    } else {
                        AppDialog.showOKDialog(YibaoYouhuaActivity.this, "医院无此药");
                    }
                }

            }
        });
        // Sends list_drugs, hosType, the rule of the entry at pos and baoxiao_bean. list_drugs is
        // still the empty list from getData() if its response has not arrived yet.
        tvCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isZifei) {
                    AppDialog.showOKDialog(YibaoYouhuaActivity.this, "此药为自费药，不做医保优化");
                } else {
                    Intent intent = new Intent(YibaoYouhuaActivity.this, YouhuaComparePriceActivity.class);
                    intent.putExtra("list", (Serializable) list_drugs);
                    intent.putExtra("type", hosType);
                    intent.putExtra("calType", list_baoxiaodetails.get(pos).getYiBaoRuleBean());
                    intent.putExtra("baoxiao_bean", baoxiao_bean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
                }

            }
        });
        // reset() always runs first, so the entry at pos is restored even when this click
        // deselects. Selecting sets baoxiao to drugNum × (shequPrice − shequZifu): with drugNum 3,
        // shequPrice 20.00 and shequZifu 5.00 it becomes 45.0, and the price text becomes "20.00".
        tvShequSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                isOtherHos = false;
                isBenyuanOther = false;
                isPrice = false;
                Map<String, Boolean> m = new HashMap();
                if (!isShquSelect) {
                    BaoxiaoDetails details = list_baoxiaodetails_new.get(pos);
                    double d = shequPrice - shequZifu;
                    details.setBaoxiao(list_baoxiaodetails_new.get(pos).getDrugNum() * d);
                    list_baoxiaodetails_new.get(pos).getDrugsDetails().setPrice(formate.format(shequPrice));
                    list_baoxiaodetails_new.get(pos).setHosName(shequName);
                    int left = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 14);
                    int top = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 6);
                    int right = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 14);
                    int bottom = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 6);
                    tvShequSelect.setPadding(left, top, right, bottom);
                    tvShequSelect.setTextColor(getResources().getColor(R.color.white));
                    tvShequSelect.setBackgroundResource(R.drawable.btn_select);
                    isShquSelect = true;
                    m.put("isB", false);
                } else {
                    m.put("isB", true);
                    isShquSelect = false;
                }
                isBenyuan.set(pos, m);
            }
        });
        // Selecting changes only the HosName, to SelectHosName; the price and baoxiao keep the
        // original values that reset() just restored.
        tvOtherhosSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                isBenyuanOther = false;
                isPrice = false;
                isShquSelect = false;
                Map<String, Boolean> m = new HashMap();
                if (!isOtherHos) {
                    list_baoxiaodetails_new.get(pos).setHosName(SelectHosName);
                    int left = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 14);
                    int top = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 6);
                    int right = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 14);
                    int bottom = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 6);
                    tvOtherhosSelect.setPadding(left, top, right, bottom);
                    tvOtherhosSelect.setTextColor(getResources().getColor(R.color.white));
                    tvOtherhosSelect.setBackgroundResource(R.drawable.btn_select);
                    isOtherHos = true;
                    m.put("isB", false);
                } else {
                    isOtherHos = false;
                    m.put("isB", true);
                }

                isBenyuan.set(pos, m);
            }
        });
        // Selecting applies the last compare pick: price comPrice, baoxiao drugNum × (comPrice −
        // comZifuprice), HosName comHosname and vender comQiye.
        tvCompareSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                isOtherHos = false;
                isBenyuanOther = false;
                isShquSelect = false;
                Map<String, Boolean> m = new HashMap();
                if (!isPrice) {
                    list_baoxiaodetails_new.get(pos).getDrugsDetails().setPrice(comPrice);
                    list_baoxiaodetails_new.get(pos).setBaoxiao(list_baoxiaodetails_new.get(pos).getDrugNum() * (Double.parseDouble(comPrice) - comZifuprice));
                    list_baoxiaodetails_new.get(pos).setHosName(comHosname);
                    list_baoxiaodetails_new.get(pos).getDrugsDetails().setVender(comQiye);
                    int left = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 14);
                    int top = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 6);
                    int right = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 14);
                    int bottom = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 6);
                    tvCompareSelect.setPadding(left, top, right, bottom);
                    tvCompareSelect.setTextColor(getResources().getColor(R.color.white));
                    tvCompareSelect.setBackgroundResource(R.drawable.btn_select);
                    isPrice = true;
                    m.put("isB", false);
                } else {
                    isPrice = false;
                    m.put("isB", true);
                }
                isBenyuan.set(pos, m);
            }
        });

        // Takes the first row that getBili returns for the user's ybtype and "SQ0". An empty
        // result or a bxbl that Double.parseDouble cannot read throws here, during onCreate.
        sheuquZifuBili = Double.parseDouble(ProporSQLUtils.getInstance(this).getBili(people.getYbtype(), "SQ0").get(0).getBxbl());
    }

    /**
     * Puts the entry at pos in list_baoxiaodetails_new back to the original's baoxiao, price,
     * vender and hospital name, and sets the hospital name of both lists' entries to hos_name.
     * All three select buttons return to the unselected look. Flags and isBenyuan are left to the
     * caller.
     */
    private void reset() {
        list_baoxiaodetails.get(pos).setHosName(hos_name);
        Logger.e("list_baoxiaodetails", list_baoxiaodetails.get(pos).getHosName());
        double baoxiao = list_baoxiaodetails.get(pos).getBaoxiao();
        String price = list_baoxiaodetails.get(pos).getDrugsDetails().getPrice();
        list_baoxiaodetails_new.get(pos).setBaoxiao(baoxiao);
        // The null check guards only the copying of price and vender; baoxiao and HosName are
        // restored whether or not the copy has drug details.
        if (list_baoxiaodetails_new.get(pos).getDrugsDetails() != null) {
            list_baoxiaodetails_new.get(pos).getDrugsDetails().setPrice(price);
            list_baoxiaodetails_new.get(pos).getDrugsDetails().setVender(list_baoxiaodetails.get(pos).getDrugsDetails().getVender());
        }
        list_baoxiaodetails_new.get(pos).setHosName(hos_name);
        // Restyling all three buttons here is what keeps at most one looking selected, since each
        // caller then restyles only its own button.
        int left = ScreenSizeUtil.dip2px(this, 14);
        int top = ScreenSizeUtil.dip2px(this, 6);
        int right = ScreenSizeUtil.dip2px(this, 14);
        int bottom = ScreenSizeUtil.dip2px(this, 6);
        tvShequSelect.setPadding(left, top, right, bottom);
        tvOtherhosSelect.setPadding(left, top, right, bottom);
        tvCompareSelect.setPadding(left, top, right, bottom);

        tvShequSelect.setTextColor(getResources().getColor(R.color.main_color));
        tvOtherhosSelect.setTextColor(getResources().getColor(R.color.main_color));
        tvCompareSelect.setTextColor(getResources().getColor(R.color.main_color));

        tvShequSelect.setBackgroundResource(R.drawable.btn_select_normal);
        tvOtherhosSelect.setBackgroundResource(R.drawable.btn_select_normal);
        tvCompareSelect.setBackgroundResource(R.drawable.btn_select_normal);
    }

    /**
     * Applies a hospital picked from a search list. Value "FSQ" fills the otherhos row; any other
     * value fills the shequ row. In both cases reset() runs first, the pick is applied straight
     * away and isB at pos becomes false, while the three selection flags keep their values.
     */
    public void onEvent(DrugInHosShequEvent2 event) {
        Logger.e("DrugInHosShequEvent2", event.toString());
        if (event != null) {

            reset();
            if (event.getValue().equals("FSQ")) {
                tvOtherhosValue.setTextColor(getResources().getColor(R.color.black));
                tvOtherhosValue.setText("医院名称:" + event.getDrugInHosShequ().getHosName());
                SelectHosName=event.getDrugInHosShequ().getHosName();
                tvOtherhosSelect.setVisibility(View.VISIBLE);
                Map<String, Boolean> m = new HashMap();
                list_baoxiaodetails_new.get(pos).setHosName(SelectHosName);
                int left = ScreenSizeUtil.dip2px(this, 14);
                int top = ScreenSizeUtil.dip2px(this, 6);
                int right = ScreenSizeUtil.dip2px(this, 14);
                int bottom = ScreenSizeUtil.dip2px(this, 6);
                tvOtherhosSelect.setPadding(left, top, right, bottom);
                tvOtherhosSelect.setTextColor(getResources().getColor(R.color.white));
                tvOtherhosSelect.setBackgroundResource(R.drawable.btn_select);
                m.put("isB", false);
                isBenyuan.set(pos, m);
            } else {
                tvShequValue.setTextColor(getResources().getColor(R.color.black));
                // The shequZifu is computed with isShqu true from the original entry's drug at
                // pos, so it uses that drug's zPrice and the shequ ratio. The price shown and
                // stored is the same entry's zPrice, not a value taken from the event.
                double shequzifu = calZifuPrice(list_baoxiaodetails.get(pos).getDrugsDetails(), true);
                tvShequValue.setText("社区价格:" + list_baoxiaodetails.get(pos).getDrugsDetails().getzPrice() + "\n社区自付:" + formate.format(shequzifu) + "\n社区名称:" + event.getDrugInHosShequ().getHosName());
                // An empty zPrice counts as 0 here, as in calZifuPrice.
                shequPrice = TextUtil.strToDouble(list_baoxiaodetails.get(pos).getDrugsDetails().getzPrice());
                shequZifu = shequzifu;
                shequName = event.getDrugInHosShequ().getHosName();
                tvShequSelect.setVisibility(View.VISIBLE);
                Map<String, Boolean> m = new HashMap();
                BaoxiaoDetails details = list_baoxiaodetails_new.get(pos);
                // Same formula as tvShequSelect: drugNum 2, zPrice 30 and shequZifu 6 give baoxiao
                // 48.0 and the price text "30.00".
                double d = shequPrice - shequZifu;
                details.setBaoxiao(list_baoxiaodetails_new.get(pos).getDrugNum() * d);
                list_baoxiaodetails_new.get(pos).getDrugsDetails().setPrice(formate.format(shequPrice));
                list_baoxiaodetails_new.get(pos).setHosName(shequName);

                int left = ScreenSizeUtil.dip2px(this, 14);
                int top = ScreenSizeUtil.dip2px(this, 6);
                int right = ScreenSizeUtil.dip2px(this, 14);
                int bottom = ScreenSizeUtil.dip2px(this, 6);
                tvShequSelect.setPadding(left, top, right, bottom);
                tvShequSelect.setTextColor(getResources().getColor(R.color.white));
                tvShequSelect.setBackgroundResource(R.drawable.btn_select);
                m.put("isB", false);
                isBenyuan.set(pos, m);
            }
        }
    }

    /**
     * Switches the screen to the entry at event.getPos(). It works out isZifei again for that
     * entry, returns all three rows to their hint texts with the select buttons hidden, and starts
     * the three requests for the new index. The stored choices in list_baoxiaodetails_new and
     * isBenyuan are not touched, so selections made on other entries are kept.
     */
    public void onEvent(YouhuaIntEvent event) {
        if (event != null) {
            // Cleared first so that an entry whose type is "甲类" or "乙类" drops the isZifei state
            // left by the previous entry.
            isZifei = false;
            pos = event.getPos();
            YiBaoRuleBean rule = list_baoxiaodetails.get(pos).getYiBaoRuleBean();
            String s;
            if (hosType.equals("SQ0")) {
                s = rule.getsType();
            } else {
                s = rule.getyType();
            }

            Logger.e(s);
            if (!s.equals("甲类") && !s.equals("乙类")) {
                isZifei = true;
                AppDialog.showOKDialog(this, "此药为自费药，不做医保优化");
            }

            int left = ScreenSizeUtil.dip2px(this, 14);
            int top = ScreenSizeUtil.dip2px(this, 6);
            int right = ScreenSizeUtil.dip2px(this, 14);
            int bottom = ScreenSizeUtil.dip2px(this, 6);
            tvShequSelect.setPadding(left, top, right, bottom);
            tvOtherhosSelect.setPadding(left, top, right, bottom);
            tvCompareSelect.setPadding(left, top, right, bottom);
            tvShequSelect.setTextColor(getResources().getColor(R.color.main_color));
            tvOtherhosSelect.setTextColor(getResources().getColor(R.color.main_color));
            tvCompareSelect.setTextColor(getResources().getColor(R.color.main_color));
            tvShequSelect.setBackgroundResource(R.drawable.btn_select_normal);
            tvOtherhosSelect.setBackgroundResource(R.drawable.btn_select_normal);
            tvCompareSelect.setBackgroundResource(R.drawable.btn_select_normal);
            tvShequValue.setTextColor(getResources().getColor(R.color.textColor2));
            tvShequValue.setText("定点社区医疗机构开药价格低，报销比例高\n定点社区医疗机构可以调换");
            tvShequSelect.setVisibility(View.GONE);
            tvOtherhosValue.setTextColor(getResources().getColor(R.color.textColor2));
            tvOtherhosValue.setText("长期服药可查询附近医院有没有这个药");
            tvOtherhosSelect.setVisibility(View.GONE);
            tvCompareValue.setTextColor(getResources().getColor(R.color.textColor2));
            tvCompareValue.setText("北京所有医院这个药价格对比");
            tvCompareSelect.setVisibility(View.GONE);


            getData(event.getPos());
            netHos(event.getPos());
            netShequ(event.getPos());

        }
    }

    /**
     * 获取 与该药品相关的所有药品
     *
     * @param index
     */
    private void getData(final int index) {

        // A chinaOw of "中药" requests Class Drugs by DrugNameID only. Any other non-null value
        // requests AllDrugsList, narrowed by Specifications and Conversion. A null chinaOw sends
        // nothing, so list_drugs stays the new empty list and getBenYuanOther() is not called.
        final String chinaOw = list_baoxiaodetails.get(index).getYiBaoRuleBean().getChinaOrW();
        if (list_drugs != null && list_drugs.size() > 0) {
            list_drugs.clear();
        }
        list_drugs = new ArrayList<>();
        if (chinaOw != null) {
            if (chinaOw.equals("中药")) {

                JSONObject jo = new JSONObject();
                JsonUtils.AddJson(jo, "Class", "Drugs");
                JsonUtils.AddJson(jo, "DrugNameID", list_baoxiaodetails.get(index).getDrugsDetails().getDrugNameID());
                OkHttpClientManager.postAsyn("http://api.service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<DrugDetailsBean>>() {
                            }.getType();
                            list_drugs = gson.fromJson(response, type);
                        }
                        // Chained here rather than called from getData() directly, because
                        // getBenYuanOther() filters list_drugs and must see the list this response
                        // just stored.
                        getBenYuanOther(index);
                    }
                });
            } else {
                JSONObject jo2 = new JSONObject();
                JsonUtils.AddJson(jo2, "Class", "AllDrugsList");
                JsonUtils.AddJson(jo2, "DrugNameID", list_baoxiaodetails.get(index).getDrugsDetails().getDrugNameID());
                JsonUtils.AddJson(jo2, "Specifications", list_baoxiaodetails.get(index).getDrugsDetails().getSpecifications());
                JsonUtils.AddJson(jo2, "Conversion", list_baoxiaodetails.get(index).getDrugsDetails().getConversion());
                OkHttpClientManager.postAsyn("http://api.service.example", jo2.toString(), new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<DrugDetailsBean>>() {
                            }.getType();
                            list_drugs = gson.fromJson(response, type);
                        }
                        // Same chaining as the "中药" branch, for the same reason.
                        getBenYuanOther(index);
                    }
                });
            }
        }
    }

    /**
     * 获取 与该药品相关的所有药品 存在本院的
     *
     * @param index
     */
    private void getBenYuanOther(final int index) {
        if (other_hoslist != null) {
            other_hoslist.clear();
        }
        other_hoslist = new ArrayList<>();


        // The request carries the entry's DrugNameID and VenderID plus hos_yyid as Yyid; fastjson
        // reads the reply as a JSON array of strings.
        JSONObject jo2 = new JSONObject();
        JsonUtils.AddJson(jo2, "Class", "BenYuanOtherDrugsHostopList");
        JsonUtils.AddJson(jo2, "DrugNameID", list_baoxiaodetails.get(index).getDrugsDetails().getDrugNameID());
        JsonUtils.AddJson(jo2, "VenderID", list_baoxiaodetails.get(index).getDrugsDetails().getVenderID());
        JsonUtils.AddJson(jo2, "Yyid", hos_yyid);
        OkHttpClientManager.postAsyn("http://api.service.example", jo2.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // benyuanQita is created once and afterwards only appended to, so matches found
                // for earlier entries stay in it.
                if (benyuanQita == null) {
                    benyuanQita = new ArrayList<>();
                }
                other_hoslist = JSON.parseArray(response, String.class);
                // An empty body parses to null: the hospital stocks none of them.
                if (other_hoslist == null) {
                    return;
                }
                Logger.e("本院其他 ", other_hoslist.toString());

                // Keeps each drug in list_drugs whose DrugHostopID equals a returned string, and a
                // string that is returned twice adds the drug twice. For example, IDs ["7","9"]
                // checked against drugs with IDs 7, 8 and 9 add the drugs 7 and 9.
                for (DrugDetailsBean bean : list_drugs) {
                    for (int i = 0; i < other_hoslist.size(); i++) {
                        if (bean.getDrugHostopID().equals(other_hoslist.get(i))) {
                            benyuanQita.add(bean);
                        }
                    }
                }
            }
        });
    }

    /**
     * Filled by netShequ() and netHos(). Each stays null until its first response and is replaced
     * by every later one; the row click handlers check them.
     */
    private List<DrugInHosShequ> shequList, hosList;

    /**
     * Requests the hospitals listed under Type "非社区" for the entry's DrugHostopID and stores them
     * in hosList. An error changes nothing, so hosList keeps whatever it held before.
     */
    private void netHos(final int index) {
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "HosDrugs");
        JsonUtils.AddJson(jo, "DrugHostopID", list_baoxiaodetails.get(index).getDrugsDetails().getDrugHostopID());
        JsonUtils.AddJson(jo, "Type", "非社区");
        OkHttpClientManager.postAsyn("http://api.service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DrugInHosShequ>>() {
                    }.getType();
                    hosList = gson.fromJson(response, type);

                }
            }
        });
    }


    /**
     * Same request as netHos() but with Type "社区"; the result becomes shequList, which the tvShequ
     * click handler uses.
     */
    private void netShequ(final int index) {
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "HosDrugs");

        JsonUtils.AddJson(jo, "DrugHostopID", list_baoxiaodetails.get(index).getDrugsDetails().getDrugHostopID());
        JsonUtils.AddJson(jo, "Type", "社区");
        Logger.e("HosDrugs", jo.toString());
        OkHttpClientManager.postAsyn("http://api.service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Logger.e("response", response);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DrugInHosShequ>>() {
                    }.getType();
                    shequList = gson.fromJson(response, type);

                }


            }
        });
    }


    /**
     * Applies a drug picked in the price comparison. The price is the bean's zPrice when isShequ()
     * is true, else its price. The values are stored in the com* fields, shown in the compare row
     * and written into the entry at pos at once.
     */
    public void onEvent(final YouhuaPriceC event) {
        if (event != null) {

            // "#0.00" keeps the leading zero, so 0.5 gives "0.50", unlike the "#.00" pattern of
            // formate.
            DecimalFormat format = new DecimalFormat("#0.00");


            double dPrice = TextUtil.strToDouble(event.getBean().isShequ() ? event.getBean().getDrugsDetails().getzPrice() : event.getBean().getDrugsDetails().getPrice());
            comPrice = format.format(dPrice);
            comHosname = event.getEvent().getHos().getHosName();
            comZifuprice = event.getBean().getZifu();
            comQiye = event.getBean().getDrugsDetails().getVender();
            // The text shows dPrice as a plain double, such as 12.5, while comPrice holds "12.50".
            tvCompareValue.setText("药品价格:" + dPrice + "\n自付价格:" + format.format(event.getBean().getZifu()) + "\n企业名称:" + event.getBean().getDrugsDetails().getVender() + "\n医疗机构:" + event.getEvent().getHos().getHosName());
            tvCompareSelect.setVisibility(View.VISIBLE);
            // Must come after the com* fields are set and before the entry is written, since
            // reset() overwrites the entry's price, vender, baoxiao and hospital name.
            reset();
            Map<String, Boolean> m = new HashMap();
            list_baoxiaodetails_new.get(pos).getDrugsDetails().setPrice(comPrice);
            // For example, comPrice "12.50", comZifuprice 2.5 and drugNum 4 give a baoxiao of
            // 40.0.
            list_baoxiaodetails_new.get(pos).setBaoxiao((Double.parseDouble(comPrice) - comZifuprice) * list_baoxiaodetails_new.get(pos).getDrugNum());
            list_baoxiaodetails_new.get(pos).setHosName(comHosname);
            list_baoxiaodetails_new.get(pos).getDrugsDetails().setVender(comQiye);
            int left = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 14);
            int top = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 6);
            int right = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 14);
            int bottom = ScreenSizeUtil.dip2px(YibaoYouhuaActivity.this, 6);
            tvCompareSelect.setPadding(left, top, right, bottom);
            tvCompareSelect.setTextColor(getResources().getColor(R.color.white));
            tvCompareSelect.setBackgroundResource(R.drawable.btn_select);
            m.put("isB", false);
            isBenyuan.set(pos, m);
        }
    }


    /**
     * 按价格排序
     */
    public List<YouhuaBean> sortByPrice(List<YouhuaBean> drug_list, final boolean isHighTolow) {

        // Orders by zPrice, counting an empty one as 0; isHighTolow true puts the larger value
        // first. For prices 3 and 5 it returns 1 when high-to-low, so 5 sorts ahead.
        Comparator comp = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                YouhuaBean p1 = (YouhuaBean) o1;
                YouhuaBean p2 = (YouhuaBean) o2;
                double d1;
                double d2;

                d1 = TextUtil.isNull(p1.getDrugsDetails().getzPrice()) ? 0 : TextUtil.strToDouble(p1.getDrugsDetails().getzPrice());
                d2 = TextUtil.isNull(p2.getDrugsDetails().getzPrice()) ? 0 : TextUtil.strToDouble(p2.getDrugsDetails().getzPrice());
                if (d1 < d2) {
                    return isHighTolow ? 1 : -1;
                } else if (d1 == d2) {
                    return 0;
                } else if (d1 > d2) {
                    return !isHighTolow ? 1 : -1;
                }
                return 0;
            }
        };
        // Sorts drug_list in place and returns that same list. Collections.sort is stable, so
        // items that compare equal keep their input order.
        Collections.sort(drug_list, comp);
        return drug_list;
    }

    /**
     * 按认可度（医院数）排序
     */
    public List<YouhuaBean> sortByRenkedu(List<YouhuaBean> drug_list, final boolean isHighTolow) {

        // Same ordering rules as sortByPrice, keyed by HosNum read as a number and counted as 0
        // when empty.
        Comparator comp = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                YouhuaBean p1 = (YouhuaBean) o1;
                YouhuaBean p2 = (YouhuaBean) o2;
                double d1;
                double d2;
                d1 = TextUtil.isNull(p1.getDrugsDetails().getHosNum()) ? 0 : TextUtil.strToDouble(p1.getDrugsDetails().getHosNum());
                d2 = TextUtil.isNull(p2.getDrugsDetails().getHosNum()) ? 0 : TextUtil.strToDouble(p2.getDrugsDetails().getHosNum());
                if (d1 < d2) {
                    return isHighTolow ? 1 : -1;
                } else if (d1 == d2) {
                    return 0;
                } else if (d1 > d2) {
                    return !isHighTolow ? 1 : -1;
                }
                return 0;
            }
        };
        Collections.sort(drug_list, comp);
        return drug_list;
    }

    /**
     * 按自付额排序
     */
    public List<YouhuaBean> sortByZifu(List<YouhuaBean> drug_list, final boolean isHighTolow) {

        // Keyed directly by the bean's getZifu() double, with the same direction rule as the other
        // two sorts.
        Comparator comp = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                YouhuaBean p1 = (YouhuaBean) o1;
                YouhuaBean p2 = (YouhuaBean) o2;
                double d1 = p1.getZifu();
                double d2 = p2.getZifu();
                if (d1 < d2) {
                    return isHighTolow ? 1 : -1;
                } else if (d1 == d2) {
                    return 0;
                } else if (d1 > d2) {
                    return !isHighTolow ? 1 : -1;
                }
                return 0;
            }
        };
        Collections.sort(drug_list, comp);
        return drug_list;

    }

    /**
     * Required by MyImagViewPager.getPos but left empty; pos is changed only by
     * onEvent(YouhuaIntEvent).
     */
    @Override
    public void getPos(int pos) {

    }

    /**
     * yiBaoRuleBean1 is the intent's "calType" rule and is read only by searchDrug(). baoxiao_bean
     * is the intent's "baoxiao_bean"; its bxbl is the default ratio for the calculations.
     */
    private YiBaoRuleBean yiBaoRuleBean1;
    private CanbaoBaoxiaoBean baoxiao_bean;
    private DecimalFormat formate;
    private List<YouhuaBean> youhua;
    /**
     * Set from the rule type of the entry at pos. The three row buttons check it; the select
     * buttons do not.
     */
    private boolean isZifei;
    /**
     * Written by calZifuPrice() and searchDrug() just before each reads it, so no value carries
     * over between calls.
     */
    private String calType;

    /**
     * 计算自付金额
     *
     * @param isShqu 是否是社区 true 社区
     */
    private double calZifuPrice(DrugDetailsBean durgDe, boolean isShqu) {
        double zifei = 0;
        double zifuA = 0;
        double zifuB = 0;
        double canbaoBL = 0;
        // The rule always comes from the entry at pos, whichever durgDe is passed in.
        YiBaoRuleBean rule = list_baoxiaodetails.get(pos).getYiBaoRuleBean();
        // canbaoBL defaults to baoxiao_bean's bxbl. For a shequ calculation, the first row of the
        // "门诊"/"SQ0"/"药品" query replaces it when that query returns any rows.
        List<CanbaoBaoxiaoBean> list = ProporSQLUtils.getInstance(this).queryCanbao(people.getYbtype(), "门诊", "SQ0", "药品", "");
        canbaoBL = TextUtil.strToDouble(baoxiao_bean.getBxbl());
        // With isShqu set, the type is always the rule's sType; otherwise it follows hosType as in
        // onCreate.
        if (isShqu) {

            calType = rule.getsType();
            if (list != null && list.size() > 0) {
                canbaoBL = TextUtil.strToDouble(list.get(0).getBxbl());
            }
        } else {
            calType = hosType.equals("SQ0") ? rule.getsType() : rule.getyType();
        }


        // The amount is for one unit: zPrice for shequ and price otherwise.
        double siglelPrice = 0;
        if (isShqu) {
            siglelPrice = TextUtil.strToDouble(durgDe.getzPrice()) * 1;
        } else {
            siglelPrice = TextUtil.strToDouble(durgDe.getPrice()) * 1;
        }
        // bili starts at 0.1. It becomes RatioForOne when Ratio is "A", or RatioForTwo when Ratio
        // is "B", but only when that value is not empty.
        double sigleDrugbaoxiao = 0;
        if (calType.equals("甲类")) {
            double bili = 0.1;
            if (!TextUtil.isNull(rule.getRatio()) && !TextUtil.isNull(rule.getRatioForOne()) && rule.getRatio().equals("A")) {
                bili = TextUtil.strToDouble(rule.getRatioForOne());

            } else if (!TextUtil.isNull(rule.getRatio()) && !TextUtil.isNull(rule.getRatioForTwo()) && rule.getRatio().equals("B")) {
                bili = TextUtil.strToDouble(rule.getRatioForTwo());
            }

            // Any bili other than exactly 0.1 uses the direct formula, so a configured ratio of
            // 0.1 takes the CalUtils path like the default. With price 100, bili 0.2 and canbaoBL
            // 0.9: zifei is 20, baoxiao is (100 − 20) × 0.9 = 72, zifuA is 100 − 20 − 72 = 8, and
            // 28 is returned.
            if (bili != 0.1) {
                zifei = siglelPrice * bili;
                sigleDrugbaoxiao = (siglelPrice - zifei) * canbaoBL;//报销额
                zifuA = siglelPrice - zifei - sigleDrugbaoxiao;
            } else {
                sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, 0, canbaoBL);
                zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, 0, sigleDrugbaoxiao);

            }

        } else if (calType.equals("乙类")) {
            double bili = 0.1;
            if (!TextUtil.isNull(rule.getRatio()) && !TextUtil.isNull(rule.getRatioForOne()) && rule.getRatio().equals("A")) {
                bili = TextUtil.strToDouble(rule.getRatioForOne());
            } else if (!TextUtil.isNull(rule.getRatio()) && !TextUtil.isNull(rule.getRatioForTwo()) && rule.getRatio().equals("B")) {
                bili = TextUtil.strToDouble(rule.getRatioForTwo());
            }
            sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, siglelPrice * bili, canbaoBL);
            zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, siglelPrice * bili, sigleDrugbaoxiao);
            zifuB = siglelPrice * bili;

        } else {
            // Any other type returns the whole unit price as zifei.
            zifei = siglelPrice;
        }

        // Only the terms set by the branch taken are non-zero, so the sum is simply that branch's
        // result.
        return zifuA + zifuB + zifei;
    }

    private MyProgressDialog dialog;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_yibao_youhua, menu);
        return true;
    }

    /**
     * Only action_edit does anything, and every item click is reported as handled by returning
     * true.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {


                case R.id.action_edit:
                    // The dialog puts the "是" label on its negative button and "否" on its positive
                    // one. "是" opens MyYouhuaActivity with the edited copy, the original list,
                    // isBenyuan and hos_name; the "否" listener does nothing.
                    new AlertDialog(YibaoYouhuaActivity.this).builder().setMsg("您是否优化完毕？")
                            .setNegativeButton("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(YibaoYouhuaActivity.this, MyYouhuaActivity.class);
                                    intent.putExtra("youhua_list", (Serializable) list_baoxiaodetails_new);
                                    intent.putExtra("yuan", (Serializable) list_baoxiaodetails);
                                    intent.putExtra("isB", (Serializable) isBenyuan);
                                    intent.putExtra("hos_name", hos_name);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                }
                            }).setPositiveButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate, so no further events reach this instance once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Looks up drugs by the entry's name through Network.httppost and fills youhua. The entry's
     * own drug is put first with isBen true, and each drug gets zifuA + zifuB worked out from
     * yiBaoRuleBean1 and baoxiao_bean's ratio. An empty name sends nothing.
     */
    private void searchDrug(final int i) {
        if (!TextUtil.isNull(list_baoxiaodetails.get(i).getDrugsDetails().getName())) {
            final HospitalParser parser = new HospitalParser("Drugs", list_baoxiaodetails.get(i).getDrugsDetails().getName());
            Network.httppost(this, parser, new HttpResponse() {
                @Override
                public void comeback(BaseEntity response) {
                    String result = parser.getResult();
                    JSONArray ja = null;
                    try {
                        ja = new JSONArray(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String jaString = ja.toString();
                    list_drugs = JSON.parseArray(jaString, DrugDetailsBean.class);
                    list_drugs.add(0, list_baoxiaodetails.get(i).getDrugsDetails());
                    // The type here comes from yiBaoRuleBean1, the intent's rule, rather than the
                    // entry's own rule as in calZifuPrice().
                    calType = hosType.equals("SQ0") ? yiBaoRuleBean1.getsType() : yiBaoRuleBean1.getyType();
                    youhua = new ArrayList<YouhuaBean>();
                    // Inside this loop i is the loop index and shadows the method's parameter i;
                    // the parameter is used only before the loop.
                    for (int i = 0; i < list_drugs.size(); i++) {
                        DrugDetailsBean durgDe = list_drugs.get(i);
                        double siglelPrice = 0;
                        // Unlike calZifuPrice(), the unit price follows hosType: zPrice for "SQ0"
                        // and price otherwise.
                        if (hosType.equals("SQ0")) {
                            siglelPrice = TextUtil.strToDouble(durgDe.getzPrice()) * 1;
                        } else {
                            siglelPrice = TextUtil.strToDouble(durgDe.getPrice()) * 1;
                        }
                        double sigleDrugbaoxiao = 0;
                        boolean isBen = false;
                        double zifuA = 0, zifuB = 0;
                        if (i == 0) {
                            isBen = true;
                        }
                        // For "甲类" the amount handed to CalUtils stays 0 and zifuB stays 0. Any
                        // type other than "甲类" and "乙类" leaves both amounts at 0.
                        if (calType.equals("甲类")) {
                            zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, 0, sigleDrugbaoxiao);
                        } else if (calType.equals("乙类")) {
                            // bili is chosen as in calZifuPrice(), but from yiBaoRuleBean1.
                            double bili = 0.1;

                            if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForOne()) && yiBaoRuleBean1.getRatio().equals("A")) {
                                bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForOne());
                            } else if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForTwo()) && yiBaoRuleBean1.getRatio().equals("B")) {
                                bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForTwo());
                            }

                            sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, siglelPrice * bili, TextUtil.strToDouble(baoxiao_bean.getBxbl()));
                            zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, siglelPrice * bili, sigleDrugbaoxiao);
                            zifuB = siglelPrice * bili;
                        }
                        youhua.add(new YouhuaBean(durgDe, zifuA + zifuB, isBen));
                    }
                }

                @Override
                public void comeFail(BaseEntity resule) {

                }
            });
        }
    }


}
