/*
 * Shows the drugs passed in the launching Intent with each one's out-of-pocket cost, lets the user
 * re-sort them, tick one row and choose where to get it, then posts the chosen drug and cost over
 * EventBus and closes. getYouhua computes a cost per drug from its price, the insurance rule bean
 * and a reimbursement ratio. The same 甲类/乙类/self-paid formula recurs in the menu handler and
 * calZifuPrice, with different price and ratio sources. Row-indexed state ties the steps together:
 * pos, selectPos and the parallel hosEvent and zifuEvent lists link a ticked row, the
 * YouhuaHosEvent received in onEvent and the final post. Sorting reorders rows, so reset clears
 * that state first.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.YouhuaAdapter;
import com.norvania.ybtappcal.bean.DrugDetailsBean;
import com.norvania.ybtappcal.bean.DrugShuomingShuBean;
import com.norvania.ybtappcal.bean.Event.YouhuaHosEvent;
import com.norvania.ybtappcal.bean.Event.YouhuaPriceC;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.bean.YouhuaBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.ProporSQLUtils;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.CalculateUtils.CalUtils;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.AlertDialog;
import com.norvania.ybtappcal.view.MyListView;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.norvania.ybtappcal.view.ShaixuanView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Passed to each YouhuaAdapter as the ListItemClickHelp whose onListIemClick receives taps on row
 * widgets, with the widget id as which.
 */
public class YouhuaComparePriceActivity extends AppCompatActivity implements ListItemClickHelp {

    private Toolbar mToolbar;
    private TextView mTitleTx;
    private MyListView list_youhua;
    private YouhuaAdapter adapter;
    /**
     * Each sort header has its own direction flag. True means the next click sorts high to low,
     * and each click flips it, so repeated clicks alternate descending and ascending.
     */
    private boolean isZFPriceH2L = true;
    private boolean isPriceH2L = true;
    private boolean isRenkeH2l = true;
    private ShaixuanView shaixuan_ZFprice, shaixuan_price, shaixuan_renke;
    /**
     * Rows shown by the adapter. The sort methods reorder this same list in place, so row indexes
     * into it, hosEvent and zifuEvent line up only until the next sort.
     */
    private List<YouhuaBean> youhua;
    private People people;
    private YiBaoRuleBean yiBaoRuleBean1;
    private CanbaoBaoxiaoBean baoxiao_bean;
    private List<DrugDetailsBean> list_drugs;
    private MyProgressDialog myProgressDialog;
    private double sheuquZifuBili;
    /**
     * calType is overwritten by getYouhua, the menu handler and calZifuPrice before each cost
     * calculation. It holds the rule bean's sType or yType, which chooses the 甲类, 乙类 or fully
     * self-paid branch.
     */
    private String calType, hosType;
    /**
     * pos is the ticked row from the select toggle, or -1 when none. selectPos is the row that an
     * incoming hospital event is filed against; any row tap sets it, and so does the menu handler.
     */
    private int pos = -1;
    private int selectPos = -1;
    /**
     * Both lists run parallel to youhua by index. Each hosEvent entry is a map whose "Event" key
     * holds that row's YouhuaHosEvent or null. Each zifuEvent entry holds the community cost text
     * under "ZifuValue", empty until onEvent sets it.
     */
    public List hosEvent = new ArrayList();
    public List zifuEvent = new ArrayList();
    /**
     * True when the latest hospital event is of type 社区; onEvent and the menu handler both set it.
     */
    private boolean isShequ;
    private String hosName;
    /**
     * Two-decimal formatter for the cost text given to the adapter and stored in zifuEvent; for
     * example, 12.5 becomes "12.50".
     */
    private DecimalFormat format;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youhua_compare_price);
        // Registered before the rows are built so hospital events can reach onEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // findView must run first, because getYouhua reads the Intent extras, the list view and
        // the youhua list that it sets up.
        findView();
        getYouhua();
    }

    /**
     * Besides binding views, reads the logged-in People from ACache, plus the drug list, hospital
     * type, rule bean and reimbursement bean from the Intent. Later code dereferences all of these
     * without null checks.
     */
    private void findView() {
        myProgressDialog = new MyProgressDialog(this, "加载中...");
        people = (People) ACache.get(this).getAsObject("login");
        format = new DecimalFormat("#0.00");
        list_drugs = (List<DrugDetailsBean>) getIntent().getSerializableExtra("list");
        hosType = getIntent().getStringExtra("type");
        yiBaoRuleBean1 = (YiBaoRuleBean) getIntent().getSerializableExtra("calType");
        baoxiao_bean = (CanbaoBaoxiaoBean) getIntent().getSerializableExtra("baoxiao_bean");

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTx = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.drawable.back1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Toolbar menu clicks go to onMenuItemClick, whose finish item posts the result.
        mToolbar.setOnMenuItemClickListener(onMenuItemClick);
        mTitleTx.setText("省钱就近");

        list_youhua = (MyListView) findViewById(R.id.list_youhua);

        shaixuan_renke = (ShaixuanView) findViewById(R.id.shaixuan_renkedu);
        shaixuan_ZFprice = (ShaixuanView) findViewById(R.id.shaixuan_zifuPrice);
        shaixuan_price = (ShaixuanView) findViewById(R.id.shaixuan_price);

        shaixuan_renke.addValue("认可度");
        shaixuan_ZFprice.addValue("自付");
        shaixuan_price.addValue("价格");

        youhua = new ArrayList<>();

        // Each header click clears picks, shows its arrow for the current flag, sorts youhua in
        // place, wraps it in a new adapter and then flips the flag. For example, the first 认可度
        // click sorts by hosNum from high to low, and the second from low to high.
        shaixuan_renke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                if (isRenkeH2l) {
                    shaixuan_renke.setUp(isRenkeH2l);
                    adapter = new YouhuaAdapter(sortByRenkedu(youhua, isRenkeH2l), YouhuaComparePriceActivity.this, hosType, YouhuaComparePriceActivity.this);
                    list_youhua.setAdapter(adapter);
                    isRenkeH2l = false;
                } else {
                    shaixuan_renke.setUp(isRenkeH2l);
                    adapter = new YouhuaAdapter(sortByRenkedu(youhua, isRenkeH2l), YouhuaComparePriceActivity.this, hosType, YouhuaComparePriceActivity.this);
                    list_youhua.setAdapter(adapter);
                    isRenkeH2l = true;
                }
            }
        });
        // Same toggle as the 认可度 header, keyed on each row's stored cost.
        shaixuan_ZFprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                if (isZFPriceH2L) {
                    shaixuan_ZFprice.setUp(isZFPriceH2L);
                    adapter = new YouhuaAdapter(sortByZifu(youhua, isZFPriceH2L), YouhuaComparePriceActivity.this, hosType, YouhuaComparePriceActivity.this);
                    list_youhua.setAdapter(adapter);
                    isZFPriceH2L = false;
                } else {
                    shaixuan_ZFprice.setUp(isZFPriceH2L);
                    adapter = new YouhuaAdapter(sortByZifu(youhua, isZFPriceH2L), YouhuaComparePriceActivity.this, hosType, YouhuaComparePriceActivity.this);
                    list_youhua.setAdapter(adapter);
                    isZFPriceH2L = true;
                }
            }
        });
        // Same toggle, keyed on the drug price that hosType selects.
        shaixuan_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                if (isPriceH2L) {
                    shaixuan_price.setUp(isPriceH2L);

                    adapter = new YouhuaAdapter(sortByPrice(youhua, isPriceH2L), YouhuaComparePriceActivity.this, hosType, YouhuaComparePriceActivity.this);
                    list_youhua.setAdapter(adapter);
                    isPriceH2L = false;
                } else {
                    shaixuan_price.setUp(isPriceH2L);
                    adapter = new YouhuaAdapter(sortByPrice(youhua, isPriceH2L), YouhuaComparePriceActivity.this, hosType, YouhuaComparePriceActivity.this);
                    list_youhua.setAdapter(adapter);
                    isPriceH2L = true;
                }
            }
        });
        // Looks up community-rate rows for the user's insurance type and parses the first row's
        // bxbl. An empty result makes get(0) throw.
        List<CanbaoBaoxiaoBean> shequlist = ProporSQLUtils.getInstance(this).getBili(people.getYbtype(), "SQ0");
        sheuquZifuBili = Double.parseDouble(shequlist.get(0).getBxbl());

    }

    /**
     * Builds one YouhuaBean per drug with a total self-paid cost of zifuA + zifuB + zifei,
     * applying baoxiao_bean's ratio to every row. It then binds the adapter and gives hosEvent and
     * zifuEvent one empty entry per row.
     */
    private void getYouhua() {
        double zifei, zifuA, zifuB, sigleDrugbaoxiao, siglelPrice;
        // The whole list uses one rule type: sType for the "SQ0" hospital type and yType for any
        // other.
        calType = hosType.equals("SQ0") ? yiBaoRuleBean1.getsType() : yiBaoRuleBean1.getyType();

        for (int i = 0; i < list_drugs.size(); i++) {
            DrugDetailsBean durgDe = list_drugs.get(i);
            zifei = zifuA = zifuB = 0;
            // SQ0 rows are priced by getzPrice and others by getPrice; multiplying by 1 leaves the
            // unit price unchanged.
            siglelPrice = (hosType.equals("SQ0") ? TextUtil.strToDouble(durgDe.getzPrice()) : TextUtil.strToDouble(durgDe.getPrice())) * 1;
            // Only the first drug in the Intent's list gets isBen set to true.
            boolean isBen = i == 0;
            // For 甲类, bili stays 0.1 unless ratio is "A" with a non-empty ratioForOne, or "B" with
            // a non-empty ratioForTwo; in those cases that string is parsed.
            if (calType.equals("甲类")) {
                double bili = 0.1;
                if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForOne()) && yiBaoRuleBean1.getRatio().equals("A")) {
                    bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForOne());
                } else if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForTwo()) && yiBaoRuleBean1.getRatio().equals("B")) {
                    bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForTwo());
                }
                // Any bili other than exactly 0.1 is charged directly. For example, price 100,
                // bili 0.2 and bxbl 0.8 give zifei 20, reimbursement 64 and zifuA 16, for a total
                // of 36. A bili of exactly 0.1, whether set or default, takes the CalUtils path
                // with zero second and third amounts.
                if (bili != 0.1) {
                    zifei = siglelPrice * bili;
                    sigleDrugbaoxiao = (siglelPrice - zifei) * TextUtil.strToDouble(baoxiao_bean.getBxbl());
                    zifuA = siglelPrice - zifei - sigleDrugbaoxiao;
                } else {
                    sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, 0, TextUtil.strToDouble(baoxiao_bean.getBxbl()));
                    zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, 0, sigleDrugbaoxiao);
                }


            } else if (calType.equals("乙类")) {
                // For 乙类, bili is chosen the same way. price × bili is passed to CalUtils as the
                // third amount and also added as zifuB; for example, price 50 and bili 0.1 give
                // zifuB 5 plus the zifuA that CalUtils returns.
                double bili = 0.1;
                if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForOne()) && yiBaoRuleBean1.getRatio().equals("A")) {
                    bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForOne());
                } else if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForTwo()) && yiBaoRuleBean1.getRatio().equals("B")) {
                    bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForTwo());
                }
                sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, siglelPrice * bili, TextUtil.strToDouble(baoxiao_bean.getBxbl()));
                zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, siglelPrice * bili, sigleDrugbaoxiao);
                zifuB = siglelPrice * bili;
            } else {
                // Any other rule type is fully self-paid: the whole price goes to zifei, so the
                // row's cost equals its price.
                zifei = siglelPrice;
            }
            youhua.add(new YouhuaBean(durgDe,  zifuA + zifuB + zifei, isBen));
        }

        // getYouhua is called only from onCreate, when adapter is still null, so the list is bound
        // to youhua here.
        if (adapter == null) {
            adapter = new YouhuaAdapter(youhua, this, hosType, this);

        }

        list_youhua.setAdapter(adapter);
        // One placeholder map per row keeps hosEvent and zifuEvent index-aligned with youhua, so
        // later set calls by row index find an existing entry.
        for (int p = 0; p < youhua.size(); p++) {
            Map map1 = new HashMap();
            map1.put("Event", null);
            hosEvent.add(map1);
            Map map2 = new HashMap();
            map2.put("ZifuValue", "");
            zifuEvent.add(map2);
        }
    }

    @Override
    public void onListIemClick(View item, View widget, int position, int which) {
        selectPos = position;
        // Adapter positions match youhua because each adapter is built over that same list.
        YouhuaBean bean = (YouhuaBean) adapter.getItem(position);
        switch (which) {
            case R.id.liner_caina:
                Intent intent = new Intent(this, Hos_Shequ_ListTotalActivity.class);
                intent.putExtra("Key", "YouHua");
                intent.putExtra("DrugHostopID", bean.getDrugsDetails().getDrugHostopID());
                startActivity(intent);
                overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);

                break;
            case R.id.select:
                if (pos == position) {
                    adapter.setSelectedPos(-1);
                    pos = -1;
                } else {
                    adapter.setSelectedPos(position);
                    pos = position;
                }

                break;
            case R.id.drugs_name:
                DrugShuomingOnclick(bean.getDrugsDetails());

                break;
            case R.id.drugs_factory:
                FactorerOnclick(bean.getDrugsDetails());
                break;

        }
    }

    /**
     * Only the finish item is handled; any other id falls through and still returns true.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.finish:
                    // Without a ticked row, a prompt is shown and nothing is posted.
                    if (pos == -1) {
                        AppDialog.showOKDialog(YouhuaComparePriceActivity.this, "请选择某一药品");
                        break;
                    } else {
                        String zifuValue;
                        // The place to buy is the one chosen for the selected row.
                        selectPos = pos;
                        Map map = (Map) hosEvent.get(selectPos);
                        YouhuaHosEvent event = (YouhuaHosEvent) map.get("Event");
                        // With no hospital stored for the selected row, the dialog offers to
                        // open the picker for that row's drug. The posting branch runs only once
                        // an event is stored.
                        if (event == null) {
                            // The negative button, labelled 去选择, opens the picker for the ticked
                            // drug; the positive one, labelled 取消, has an empty handler.
                            new AlertDialog(YouhuaComparePriceActivity.this).builder().setMsg("请选择开药地点").setNegativeButton("去选择", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent intent = new Intent(YouhuaComparePriceActivity.this, Hos_Shequ_ListTotalActivity.class);
                                    intent.putExtra("Key", "YouHua");
                                    intent.putExtra("DrugHostopID", youhua.get(selectPos).getDrugsDetails().getDrugHostopID());

                                    startActivity(intent);
                                    overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
                                }
                            }).setPositiveButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show();

                        } else {
                            // The posted bean is never flagged isBen, whichever row was ticked.
                            boolean isBen = false;
                            // Unlike in getYouhua, the rule type and price here follow the chosen
                            // hospital's type rather than the page's hosType.
                            calType = event.getHos().getType().equals("SQ0") ? yiBaoRuleBean1.getsType() : yiBaoRuleBean1.getyType();
                            double zifei, zifuA, zifuB, sigleDrugbaoxiao, siglelPrice;
                            DrugDetailsBean durgDe = youhua.get(pos).getDrugsDetails();
                            zifei = zifuA = zifuB = 0;
                            double calPrice;
                            if (event.getHos().getType().equals("SQ0")) {
                                calPrice = TextUtil.strToDouble(durgDe.getzPrice());
                            } else {
                                calPrice = TextUtil.strToDouble(durgDe.getPrice());
                            }
                            siglelPrice = calPrice * 1;

                            // The community outpatient drug ratio is queried on every confirm. It
                            // replaces baoxiao_bean's bxbl only when the chosen hospital is "SQ0"
                            // and the query returns at least one row.
                            List<CanbaoBaoxiaoBean> list = ProporSQLUtils.getInstance(YouhuaComparePriceActivity.this).queryCanbao(people.getYbtype(), "门诊", "SQ0", "药品", "");
                            double canbaoBL = TextUtil.strToDouble(baoxiao_bean.getBxbl());

                            if (event.getHos().getType().equals("SQ0")) {
                                if (list != null && list.size() > 0) {

                                    canbaoBL = TextUtil.strToDouble(list.get(0).getBxbl());

                                }

                            } else {
                                canbaoBL = TextUtil.strToDouble(baoxiao_bean.getBxbl());
                            }
                            // Same 甲类/乙类/self-paid split as getYouhua, with canbaoBL in place of
                            // baoxiao_bean's ratio.
                            if (calType.equals("甲类")) {
                                double bili = 0.1;
                                if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForOne()) && yiBaoRuleBean1.getRatio().equals("A")) {
                                    bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForOne());
                                } else if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForTwo()) && yiBaoRuleBean1.getRatio().equals("B")) {
                                    bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForTwo());
                                }
                                if (bili != 0.1) {
                                    zifei = siglelPrice * bili;
                                    sigleDrugbaoxiao = (siglelPrice - zifei) * canbaoBL;
                                    zifuA = siglelPrice - zifei - sigleDrugbaoxiao;
                                } else {
                                    sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, 0, canbaoBL);
                                    zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, 0, sigleDrugbaoxiao);
                                }


                            } else if (calType.equals("乙类")) {
                                double bili = 0.1;
                                if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForOne()) && yiBaoRuleBean1.getRatio().equals("A")) {
                                    bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForOne());
                                } else if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForTwo()) && yiBaoRuleBean1.getRatio().equals("B")) {
                                    bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForTwo());
                                }
                                sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, siglelPrice * bili, canbaoBL);
                                zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, siglelPrice * bili, sigleDrugbaoxiao);
                                zifuB = siglelPrice * bili;
                            } else {
                                zifei = siglelPrice;
                            }


                            // A 社区 pick posts the cost text that onEvent stored in zifuEvent,
                            // parsed back to a double, so "12.50" becomes 12.5. Other picks post
                            // the sum computed above.
                            isShequ = event.getType().equals("社区");
                            if (isShequ) {
                                Map mapZ = (Map) zifuEvent.get(pos);
                                zifuValue = (String) mapZ.get("ZifuValue");
                                YouhuaBean bean = new YouhuaBean(durgDe, Double.parseDouble(zifuValue), isBen, isShequ);
                                EventBus.getDefault().post(new YouhuaPriceC(bean, event));
                            } else {
                                YouhuaBean bean = new YouhuaBean(durgDe, zifuA + zifuB + zifei, isBen, isShequ);
                                EventBus.getDefault().post(new YouhuaPriceC(bean, event));

                            }
                            // The finish override below also plays the exit animation here.
                            finish();
                        }
                    }
                    break;

            }
            return true;
        }
    };

    /**
     * Files a hospital event against selectPos, so selectPos must already be a valid row index
     * when it arrives. The row first shows its stored cost as text; a 社区 event replaces that with
     * calZifuPrice's community cost, which is also saved for the menu handler.
     */
    public void onEvent(YouhuaHosEvent eventYh) {
        if (eventYh == null)
            return;
        // Recomputed for each event: false unless this event's type is 社区.
        isShequ = false;

        Map m = new HashMap();
        m.put("Event", eventYh);
        // Replacing the map rather than editing it leaves the entries for other rows untouched.
        hosEvent.set(selectPos, m);
        YouhuaBean youhuaBeans = (YouhuaBean) adapter.getItem(selectPos);

        adapter.setShequ(selectPos, format.format(youhuaBeans.getZifu()));
        if (eventYh.getType().equals("社区")) {
            double shequzifu = calZifuPrice(youhuaBeans.getDrugsDetails());
            isShequ = true;
            Map m2 = new HashMap();
            m2.put("ZifuValue", format.format(shequzifu));
            zifuEvent.set(selectPos, m2);
            adapter.setShequ(selectPos, format.format(shequzifu));

        }
        hosName = eventYh.getHos().getHosName();
        // The chosen hospital's name is shown on the row; the name is also kept in hosName.
        adapter.setTextPos(selectPos, eventYh.getHos().getHosName());


    }

    /**
     * Sorts the given list in place and returns that same list. The nested ternary returns 1 when
     * d1 < d2 in high-to-low mode, so larger prices come first; for example, prices 3, 8 and 5
     * become 8, 5, 3, or 3, 5, 8 when isHighTolow is false. Collections.sort is stable, so equal
     * prices keep their relative order.
     */
    public List<YouhuaBean> sortByPrice(List<YouhuaBean> drug_list, final boolean isHighTolow) {
        Comparator comp = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                double d1;
                double d2;
                YouhuaBean p1 = (YouhuaBean) o1;
                YouhuaBean p2 = (YouhuaBean) o2;
                // Sorting uses getzPrice for "SQ0" and getPrice otherwise, as in getYouhua. A
                // missing price counts as 0.
                String s1 = hosType.equals("SQ0") ? p1.getDrugsDetails().getzPrice() : p1.getDrugsDetails().getPrice();
                String s2 = hosType.equals("SQ0") ? p2.getDrugsDetails().getzPrice() : p2.getDrugsDetails().getPrice();
                d1 = TextUtil.isNull(s1) ? 0 : TextUtil.strToDouble(s1);
                d2 = TextUtil.isNull(s2) ? 0 : TextUtil.strToDouble(s2);

                // If either value is NaN, every comparison is false and the pair compares as
                // equal.
                return d1 < d2 ? (isHighTolow ? 1 : -1) : (d1 == d2 ? 0 : (d1 > d2 ? (isHighTolow ? -1 : 1) : 0));
            }
        };
        Collections.sort(drug_list, comp);
        return drug_list;
    }

    /**
     * Same ordering on each drug's hosNum parsed as a number, with an empty value counted as 0;
     * the 认可度 header sorts by this key.
     */
    public List<YouhuaBean> sortByRenkedu(List<YouhuaBean> drug_list, final boolean isHighTolow) {
        Comparator comp = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                double d1;
                double d2;
                YouhuaBean p1 = (YouhuaBean) o1;
                YouhuaBean p2 = (YouhuaBean) o2;
                d1 = TextUtil.isNull(p1.getDrugsDetails().getHosNum()) ? 0 : TextUtil.strToDouble(p1.getDrugsDetails().getHosNum());
                d2 = TextUtil.isNull(p2.getDrugsDetails().getHosNum()) ? 0 : TextUtil.strToDouble(p2.getDrugsDetails().getHosNum());

                return d1 < d2 ? (isHighTolow ? 1 : -1) : (d1 == d2 ? 0 : (d1 > d2 ? (isHighTolow ? -1 : 1) : 0));
            }
        };
        Collections.sort(drug_list, comp);
        return drug_list;
    }

    /**
     * Same ordering on each bean's getZifu value, the cost set when the bean was constructed.
     */
    public List<YouhuaBean> sortByZifu(List<YouhuaBean> drug_list, final boolean isHighTolow) {
        Comparator comp = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                YouhuaBean p1 = (YouhuaBean) o1;
                YouhuaBean p2 = (YouhuaBean) o2;
                double d1 = p1.getZifu();
                double d2 = p2.getZifu();

                return d1 < d2 ? (isHighTolow ? 1 : -1) : (d1 == d2 ? 0 : (d1 > d2 ? (isHighTolow ? -1 : 1) : 0));
            }
        };
        Collections.sort(drug_list, comp);
        return drug_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The inflated menu supplies the R.id.finish item that onMenuItemClick handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_youhua_compare_price, menu);
        return true;
    }

    /**
     * Clears the arrows on all three headers and every row's pick, without changing the lengths of
     * hosEvent and zifuEvent. selectPos keeps its value, and the adapter's own selection goes away
     * only when the caller builds a new adapter.
     */
    private void reset() {
        shaixuan_ZFprice.resetSanjiao();
        shaixuan_renke.resetSanjiao();
        shaixuan_price.resetSanjiao();
        // Picks are stored by row index, so they are cleared before the rows are reordered.
        pos = -1;
        for (int p = 0; p < hosEvent.size(); p++) {
            Map map1 = new HashMap();
            map1.put("Event", null);
            hosEvent.set(p, map1);
            Map map2 = new HashMap();
            map2.put("ZifuValue", "");
            zifuEvent.set(p, map2);
        }

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }


    /**
     * Asks the drug-price service for the drug's leaflet record, keyed by DrugNameID and VenderID,
     * and opens the first result's url in WebActivity. Without a VenderID, no request is sent and
     * the not-found message appears at once. The progress dialog is closed on every outcome.
     */
    private void DrugShuomingOnclick(DrugDetailsBean bean) {
        myProgressDialog.showProgressDialog();
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "DrugDetail");
        JsonUtils.AddJson(jo, "DrugNameID", bean.getDrugNameID());
        if (TextUtil.isNull(bean.getVenderID())) {
            myProgressDialog.closeProgressDialog();
            AppDialog.showOKDialog(YouhuaComparePriceActivity.this, "抱歉，数据库未搜索到此药品说明书");
        } else {
            JsonUtils.AddJson(jo, "VenderID", bean.getVenderID());

            // The post is asynchronous; the progress dialog stays up until onError or onResponse
            // runs.
            OkHttpClientManager.postAsyn("http://app.drugprice.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed request only closes the dialog, without showing a message.
                    myProgressDialog.closeProgressDialog();
                }

                @Override
                public void onResponse(String response) {
                    Logger.e("asdasdsad", response);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DrugShuomingShuBean>>() {
                    }.getType();
                    // The response is read as a JSON array of DrugShuomingShuBean. An empty array
                    // shows the not-found message; otherwise only the first entry's url is used,
                    // appended to the service's leaflet path.
                    List<DrugShuomingShuBean> shuomingShuBeanList = gson.fromJson(response, type);
                    myProgressDialog.closeProgressDialog();
                    if (shuomingShuBeanList.size() == 0) {
                        AppDialog.showOKDialog(YouhuaComparePriceActivity.this, "抱歉，数据库未搜索到此药品说明书");
                    } else {
                        Intent intent = new Intent(YouhuaComparePriceActivity.this, WebActivity.class);
                        intent.putExtra("url", "http://app.drugprice.example/sms/" + shuomingShuBeanList.get(0).getUrl());
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }
            });
        }

    }


    /**
     * Opens the manufacturer page for the drug's VenderID in WebActivity, or shows a not-found
     * message when VenderID is empty.
     */
    private void FactorerOnclick(DrugDetailsBean bean) {


        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "VenderDetail");
        if (TextUtil.isNull(bean.getVenderID())) {
            AppDialog.showOKDialog(YouhuaComparePriceActivity.this, "抱歉，数据库未搜索到该厂商");
        } else {
            Intent intent = new Intent(YouhuaComparePriceActivity.this, WebActivity.class);
            intent.putExtra("url", "http://www.drugprice.example/search/vender.php?venderid=" + bean.getVenderID());
            startActivity(intent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);


        }


    }

    /**
     * Computes one drug's community cost, always using sType, getzPrice and the first row of the
     * community outpatient drug ratio query, whatever the page's hosType. An empty query result
     * makes get(0) throw. Example for 甲类 with ratio "A", ratioForOne 0.2, zPrice 10 and ratio 0.9:
     * zifei is 2, reimbursement 7.2 and zifuA 0.8, so the result is 2.8.
     */
    private double calZifuPrice(DrugDetailsBean durgDe) {
        // Overwrites the shared calType; the menu handler recomputes it before its own use.
        calType = yiBaoRuleBean1.getsType();
        double zifei, zifuA, zifuB, sigleDrugbaoxiao, siglelPrice;
        zifei = zifuA = zifuB = 0;
        double calPrice = TextUtil.strToDouble(durgDe.getzPrice());
        siglelPrice = calPrice * 1;
        List<CanbaoBaoxiaoBean> list = ProporSQLUtils.getInstance(YouhuaComparePriceActivity.this).queryCanbao(people.getYbtype(), "门诊", "SQ0", "药品", "");
        double canbaoBL = TextUtil.strToDouble(list.get(0).getBxbl());
        if (calType.equals("甲类")) {
            double bili = 0.1;
            if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForOne()) && yiBaoRuleBean1.getRatio().equals("A")) {
                bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForOne());
            } else if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForTwo()) && yiBaoRuleBean1.getRatio().equals("B")) {
                bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForTwo());
            }
            if (bili != 0.1) {
                zifei = siglelPrice * bili;
                sigleDrugbaoxiao = (siglelPrice - zifei) * canbaoBL;
                zifuA = siglelPrice - zifei - sigleDrugbaoxiao;
            } else {
                sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, 0, canbaoBL);
                zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, 0, sigleDrugbaoxiao);
            }


        } else if (calType.equals("乙类")) {
            double bili = 0.1;
            if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForOne()) && yiBaoRuleBean1.getRatio().equals("A")) {
                bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForOne());
            } else if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForTwo()) && yiBaoRuleBean1.getRatio().equals("B")) {
                bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForTwo());
            }
            sigleDrugbaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, siglelPrice * bili, canbaoBL);
            zifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, siglelPrice * bili, sigleDrugbaoxiao);
            zifuB = siglelPrice * bili;
        } else {
            zifei = siglelPrice;
        }
        // For 乙类, zifei stays 0, so the result is zifuA + zifuB; for other types it is the full
        // price.
        return zifuA + zifuB + zifei;
    }
}
