/*
 * Shows the reimbursement result for a list of drugs at one hospital. onCreate reads the hospital,
 * the reimbursement parameters and the drug list from the intent. findView then builds the table
 * header, runs Cal once for a single course and wires the controls. Cal splits each drug's price
 * into sigleDrugzifei, sigleDrugzifuA, sigleDrugzifuB and sigleDrugBaoxiao parts, chosen by
 * whether the hospital is designated and by the drug's class, and writes the totals to the text
 * views and the two gauges. The slider re-runs Cal for more courses, but the per-drug breakdown
 * and the table rows are built only on the first run. The details area and the optimise button
 * hand that first-run breakdown to the next screens.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.CustomeTableViewAdapter;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.bean.CellTypeEnum;
import com.norvania.ybtappcal.bean.DrugDetailsBean;
import com.norvania.ybtappcal.bean.DrugsCalBean;
import com.norvania.ybtappcal.bean.HeadItemCell;
import com.norvania.ybtappcal.bean.HospitalDetailsBean;
import com.norvania.ybtappcal.bean.ItemCell;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.AppManager2;
import com.norvania.ybtappcal.utils.CalculateUtils.CalUtils;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.view.MyListView;
import com.norvania.ybtappcal.view.VelocimeterView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeCalResultActivity extends Base2Activity implements ListItemClickHelp {
    //是否定点
    private boolean isDingdian;
    //输入的费用
    private double inputNum;
    //去医院类型
    private String hosType;
    /**
     * Filled from intent extras in onCreate, but Cal declares locals with the same names and
     * displays those, so these fields do not feed the figures on screen.
     */
    private double qifuyue;
    private double menzhenDaeTotalpay;
    private double shijiBaoxiao;
    private double weidaQifu;
    private double zifu;
    private double overPayMoney;
    private double total;
    /**
     * Stays true until the first Cal that passes its guard; it gates filling list_baoxiaodetails
     * and the table rows.
     */
    private boolean isFirst;
    private VelocimeterView velocimeterView;
    private VelocimeterView velocimeterView2;
    private LinearLayout liner_details;
    private TextView pay_byself_num;
    private TextView totle_price_num;
    private TextView baoxiao_num;
    private MyListView listview_drugs;
    private LinearLayout headLayout;
    /**
     * Table rows for the adapter, each a map of cell keys "0" to "3" plus a "rowtype" entry.
     */
    private ArrayList<HashMap<String, Object>> lists;
    /**
     * Created during the first successful Cal, after the rows exist.
     */
    private CustomeTableViewAdapter adapter = null;
    private Button yibaoyouhua;
    private HospitalDetailsBean hospitalDetailsBean;
    private CanbaoBaoxiaoBean baoxiao_bean;
    /**
     * This empty list is replaced by the intent extra in onCreate, which may be null.
     */
    private List<DrugsCalBean> list_drugscal = new ArrayList<>();
    private DecimalFormat formate;
    /**
     * Per-drug breakdown for a single course, filled only during the first Cal and passed to both
     * follow-up screens.
     */
    private List<BaoxiaoDetails> list_baoxiaodetails;
    private TextView useDrugNumber;
    private SeekBar seekBar;
    /**
     * Course count sent to the details screen as a string; kept at least 1 to match the label Cal
     * shows.
     */
    private int UseNumber = 1;
    /**
     * Overwritten for each drug inside Cal's loop, so it ends up holding the last drug's rule.
     */
    private YiBaoRuleBean yiBaoRuleBean1;
    /**
     * Class string of the drug Cal processed last.
     */
    private String calType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_calulate);
        AppManager2.getAppManager().addActivity(this);//将当前activity附加到集合
        // Must be true before findView calls Cal(1), so that this first run fills the breakdown
        // and the table.
        isFirst = true;
        // Each numeric extra falls back to 0.0 when absent.
        qifuyue = getIntent().getDoubleExtra("qifu", 0.0);
        menzhenDaeTotalpay = getIntent().getDoubleExtra("menzhenda", 0.0);
        shijiBaoxiao = getIntent().getDoubleExtra("factBaoxiao", 0.0);
        weidaQifu = getIntent().getDoubleExtra("weida", 0.0);
        overPayMoney = getIntent().getDoubleExtra("over", 0.0);
        zifu = getIntent().getDoubleExtra("zifu", 0.0);
        total = getIntent().getDoubleExtra("total", 0.0);
        hospitalDetailsBean = (HospitalDetailsBean) getIntent().getSerializableExtra("hospital");
        baoxiao_bean = (CanbaoBaoxiaoBean) getIntent().getSerializableExtra("baoxiao_bean");
        // Unchecked cast; a missing extra leaves list_drugscal null, and Cal's guard then skips
        // all computing.
        list_drugscal = (List<DrugsCalBean>) getIntent().getSerializableExtra("list_drugscal");
        isDingdian = getIntent().getBooleanExtra("isDingdian", false);//得到是否是定点医院
        inputNum = getIntent().getDoubleExtra("inputNum", 0);
        // hosType starts as this raw extra and becomes "FS0" or "SQ0" once Cal passes its guard;
        // the click handlers send whichever value it holds at that moment.
        hosType = getIntent().getStringExtra("hosType");
        findView();
    }

    /**
     * 实例化控件
     */
    private void findView() {
        //速度计
        velocimeterView = (VelocimeterView) findViewById(R.id.velocimeter);
        velocimeterView2 = (VelocimeterView) findViewById(R.id.velocimeter2);
        liner_details = (LinearLayout) findViewById(R.id.detalis);
        pay_byself_num = (TextView) findViewById(R.id.pay_byself_num);
        totle_price_num = (TextView) findViewById(R.id.totle_price_num);
        baoxiao_num = (TextView) findViewById(R.id.baoxiao_num);
        listview_drugs = (MyListView) findViewById(R.id.drugs_list);
        yibaoyouhua = (Button) findViewById(R.id.yibaoyouhua);

        headLayout = (LinearLayout) findViewById(R.id.linearlayout_head);
        useDrugNumber = (TextView) findViewById(R.id.useDrugNumber);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        // "#.00" always prints two decimals but drops a lone leading zero: 12.5 becomes "12.50"
        // and 0.5 becomes ".50".
        formate = new DecimalFormat("#.00");
        lists = new ArrayList<>();
        // addData must run before Cal, because Cal's first run creates the adapter with
        // arrHeadWidth, which addData fills.
        addData();
        list_baoxiaodetails = new ArrayList<>();
        // The initial run is for one course and is the only run that fills list_baoxiaodetails and
        // the table rows.
        Cal(1);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Halving truncates: progress 7 gives 3, and progress 0 or 1 gives 0, which Cal
                // treats as 1.
                int num = (int) (progress * 0.5);
                // Cal shows 0 as 1, and the details screen titles with the same count.
                UseNumber = Math.max(num, 1);
                Cal(num);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        liner_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the displayed "#.00" texts rather than the numbers; list_baoxiaodetails
                // still holds the one-course breakdown even after the slider has moved.
                Intent intent = new Intent(HomeCalResultActivity.this, CalDetailsActivity.class);
                intent.putExtra("pay_byself_num", pay_byself_num.getText().toString().trim());
                intent.putExtra("totle_price_num", totle_price_num.getText().toString().trim());
                intent.putExtra("baoxiao_num", baoxiao_num.getText().toString().trim());
                intent.putExtra("list_baoxiaodetails", (Serializable) list_baoxiaodetails);
                intent.putExtra("hos_type", hosType);
                intent.putExtra("hos_name", hospitalDetailsBean.getName());
                intent.putExtra("hos_yyid", hospitalDetailsBean.getYyid());
                // yiBaoRuleBean1 is the last drug's rule, sent under the key "calType".
                intent.putExtra("calType", yiBaoRuleBean1);
                intent.putExtra("baoxiao_bean", baoxiao_bean);
                intent.putExtra("UseNumber", UseNumber + "");
                intent.putExtra("isDingdian", isDingdian);
                // isShe is true when the hospital type contains "非", the same test Cal uses to
                // pick "FS0".
                intent.putExtra("isShe", hospitalDetailsBean.getType().contains("非"));
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        yibaoyouhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three outcomes: a non-designated hospital gets a dialog, a type without "非" gets
                // the already-optimal dialog, and only a designated hospital whose type contains
                // "非" opens YibaoYouhuaActivity.
                if (!isDingdian) {
                    AppDialog.showOKDialog(HomeCalResultActivity.this, "您就诊医院为您的非定点医院，\n 请您选择您的定点医院进行医保优化");
                } else {
                    if (!hospitalDetailsBean.getType().contains("非")) {
                        AppDialog.showOKDialog(HomeCalResultActivity.this, "您就诊医院为社区，已是医保最优方案，不需要优化");
                    } else {
                        Intent intent = new Intent(HomeCalResultActivity.this, YibaoYouhuaActivity.class);
                        intent.putExtra("list_baoxiaodetails", (Serializable) list_baoxiaodetails);
                        intent.putExtra("hos_type", hosType);
                        intent.putExtra("hos_name", hospitalDetailsBean.getName());
                        intent.putExtra("hos_yyid", hospitalDetailsBean.getYyid());
                        intent.putExtra("calType", yiBaoRuleBean1);
                        intent.putExtra("baoxiao_bean", baoxiao_bean);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }
            }
        });
    }

    /**
     * 进行计算的方法。参数是连续计算的用药次数
     *
     * @param rightThumbIndex 连续用药次数
     */
    private void Cal(int rightThumbIndex) {
        // Zero comes from the slider's low end and is shown and computed as one course.
        if (rightThumbIndex == 0)
            rightThumbIndex = 1;
        useDrugNumber.setText("连续用药" + rightThumbIndex + "次");
        // Without the reimbursement parameters or at least one drug, only the course label
        // changes; totals, gauges and table keep their previous state.
        if (baoxiao_bean != null && list_drugscal != null && list_drugscal.size() > 0) {
            //起付金额
            double qifuyue = CalUtils.getInstance().Calculate_QifuyuE(inputNum, TextUtil.strToDouble(baoxiao_bean.getQfxe1()));
            //门诊大额
            double menzhenDaeTotalpay = CalUtils.getInstance().Calculate_MenzhenOfreim(inputNum, TextUtil.strToDouble(baoxiao_bean.getQfxe1()), TextUtil.strToDouble(baoxiao_bean.getBxbl()), TextUtil.strToDouble(baoxiao_bean.getFdje()));
            // Type text containing "非" maps to "FS0" and anything else to "SQ0"; a null type
            // throws here.
            hosType = hospitalDetailsBean.getType();
            hosType = hosType.contains("非") ? "FS0" : "SQ0";
            // The running totals restart at zero on every call, so each slider move recomputes
            // from scratch for the new course count.
            double totalPrice = 0;
            double zifeiTotal = 0;
            double zifuAtotal = 0;
            double zifuBtotal = 0;
            double baoxiao = 0;
            for (int i = 0; i < list_drugscal.size(); i++) {//进行循环，计算每一种药品的不同钱数。
                DrugDetailsBean durgDe = list_drugscal.get(i).getDrugsDetails();
                // Quantity per course times courses: 2 per course over 3 courses gives 6.
                int drugNum = list_drugscal.get(i).getNum() * rightThumbIndex;
                yiBaoRuleBean1 = list_drugscal.get(i).getYiBaoRuleBean();
                double siglelPrice;
                //社区用getzPrice的价格算，非社区用getPrice的价格算
                if (hosType.equals("SQ0")) {
                    siglelPrice = TextUtil.strToDouble(durgDe.getzPrice()) * drugNum;
                } else {
                    siglelPrice = TextUtil.strToDouble(durgDe.getPrice()) * drugNum;
                }
                double sigleDrugBaoxiao = 0;
                double sigleDrugzifuA = 0;
                double sigleDrugzifei;
                double sigleDrugzifuB;
                // In SQ0 hospitals the class comes from getsType, otherwise from getyType.
                calType = hosType.equals("SQ0") ? yiBaoRuleBean1.getsType() : yiBaoRuleBean1.getyType();//得到是几类药品
                //定点医院按药品类别计算，非定点医院全部自费
                if (isDingdian) {
                    if (calType.equals("甲类")) {
                        //获取自费部分的比例
                        double zifuA_Bili = 0.1;
                        // getRatio "A" selects ratioForOne and "B" selects ratioForTwo, each only
                        // when TextUtil.isNull is false for both fields; otherwise the default 0.1
                        // stays.
                        if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForOne()) && yiBaoRuleBean1.getRatio().equals("A")) {
                            zifuA_Bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForOne());
                        } else if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForTwo()) && yiBaoRuleBean1.getRatio().equals("B")) {
                            zifuA_Bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForTwo());
                        }

                        // Any ratio other than exactly 0.1 uses the inline formula: price 100,
                        // ratio 0.2, bxbl 0.5 gives sigleDrugzifei 20, sigleDrugBaoxiao 40 and
                        // sigleDrugzifuA 40. A configured 0.1 takes the CalUtils branch, the same
                        // as the default.
                        if (zifuA_Bili != 0.1) {
                            sigleDrugzifuB = 0;
                            sigleDrugzifei = siglelPrice * zifuA_Bili;
                            sigleDrugBaoxiao = (siglelPrice - sigleDrugzifei) * TextUtil.strToDouble(baoxiao_bean.getBxbl());
                            sigleDrugzifuA = siglelPrice - sigleDrugzifei - sigleDrugBaoxiao;
                        } else {
                            // CalUtils receives zero sigleDrugzifei and sigleDrugzifuB, so it
                            // splits the whole price between the reimbursed and zifuA parts.
                            sigleDrugBaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, 0, 0, TextUtil.strToDouble(baoxiao_bean.getBxbl()));
                            sigleDrugzifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, 0, 0, sigleDrugBaoxiao);
                            sigleDrugzifei = 0;
                            sigleDrugzifuB = 0;
                        }
                    } else if (calType.equals("乙类")) {
                        double zifuB_Bili = 0.1;
                        if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForOne()) && yiBaoRuleBean1.getRatio().equals("A")) {
                            zifuB_Bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForOne());
                        } else if (!TextUtil.isNull(yiBaoRuleBean1.getRatio()) && !TextUtil.isNull(yiBaoRuleBean1.getRatioForTwo()) && yiBaoRuleBean1.getRatio().equals("B")) {
                            zifuB_Bili = TextUtil.strToDouble(yiBaoRuleBean1.getRatioForTwo());
                        }
                        sigleDrugzifei = 0;
                        // The ratio applies to the whole price: price 100 with ratio 0.1 gives
                        // sigleDrugzifuB 10, which CalUtils then receives along with the price.
                        sigleDrugzifuB = siglelPrice * zifuB_Bili;
                        sigleDrugBaoxiao = CalUtils.getInstance().Calculate_Monryforreim(siglelPrice, sigleDrugzifei, sigleDrugzifuB, TextUtil.strToDouble(baoxiao_bean.getBxbl()));
                        sigleDrugzifuA = CalUtils.getInstance().Calculate_MoneyfordrugtypeA(siglelPrice, sigleDrugzifei, sigleDrugzifuB, sigleDrugBaoxiao);
                    } else {
                        // A class that is neither 甲类 nor 乙类 is paid entirely as sigleDrugzifei,
                        // even at a designated hospital.
                        sigleDrugBaoxiao = 0;
                        sigleDrugzifuA = 0;
                        sigleDrugzifei = siglelPrice;
                        sigleDrugzifuB = 0;
                    }
                } else {
                    // At a non-designated hospital the whole price counts as sigleDrugzifei,
                    // whatever the drug's class.
                    sigleDrugBaoxiao = 0;
                    sigleDrugzifuA = 0;
                    sigleDrugzifei = siglelPrice;
                    sigleDrugzifuB = 0;
                }

                zifeiTotal += sigleDrugzifei;
                zifuAtotal += sigleDrugzifuA;
                zifuBtotal += sigleDrugzifuB;
                baoxiao += sigleDrugBaoxiao;
                totalPrice += siglelPrice;
                // Only the first run records the breakdown, so list_baoxiaodetails reflects one
                // course and does not grow on slider moves.
                if (isFirst)
                    list_baoxiaodetails.add(new BaoxiaoDetails(durgDe, yiBaoRuleBean1, sigleDrugzifei, sigleDrugzifuA, sigleDrugzifuB, sigleDrugBaoxiao, drugNum));

            }

            //实际报销钱数
            double shijiBaoxiao = CalUtils.getInstance().Calculate_RealyMonryforreim(totalPrice, zifeiTotal, zifuBtotal, qifuyue, menzhenDaeTotalpay, TextUtil.strToDouble(baoxiao_bean.getFdje()), TextUtil.strToDouble(baoxiao_bean.getBxbl()));
            CalUtils.getInstance().Calculate_RealyMonryforNotded(qifuyue, totalPrice, shijiBaoxiao);
            CalUtils.getInstance().Calculate_RealyMonryforSuper(menzhenDaeTotalpay, totalPrice, shijiBaoxiao, TextUtil.strToDouble(baoxiao_bean.getFdje()));
            // Self-pay is the total minus the CalUtils reimbursement: total 200 with reimbursement
            // 150 shows 50.00, 200.00 and 150.00.
            pay_byself_num.setText(formate.format(totalPrice - shijiBaoxiao));
            totle_price_num.setText(formate.format(totalPrice));
            baoxiao_num.setText(formate.format(shijiBaoxiao));
            // The two gauge values add up to 100: reimbursement 150 of 200 gives 25 and 75. With
            // totalPrice 0 and no reimbursement both are NaN.
            float zuo = (float) ((totalPrice - shijiBaoxiao) / totalPrice * 100);
            float you = (float) ((shijiBaoxiao) / totalPrice * 100);
            velocimeterView.setValue(zuo);
            velocimeterView2.setValue(you);
            if (isFirst) {
                //给listview添加数据
                for (int i = 0; i < list_baoxiaodetails.size(); i++) {
                    DrugDetailsBean drugs = list_baoxiaodetails.get(i).getDrugsDetails();
                    HashMap<String, Object> rowMap1 = new HashMap<String, Object>();
                    AddRows(rowMap1, 1, drugs.getName(), CellTypeEnum.LABEL);
                    AddRows(rowMap1, 1, drugs.getSpecifications() + "*" + drugs.getConversion() + "/" + drugs.getUnit(), CellTypeEnum.LABEL);
                    // Quantity column is the first run's drugNum, i.e. one course.
                    AddRows(rowMap1, 1, list_baoxiaodetails.get(i).getDrugNum() + "", CellTypeEnum.LABEL);
                    // Price column uses the same type test as hosType: getPrice for types
                    // containing "非", getzPrice otherwise.
                    AddRows(rowMap1, 1, hospitalDetailsBean.getType().contains("非") ? drugs.getPrice() : drugs.getzPrice(), CellTypeEnum.LABEL);
                    // The four cells sit under keys "0" to "3" from AddRows, so this marker must
                    // be added after them.
                    rowMap1.put("rowtype", "css1");
                    lists.add(rowMap1);
                }
                if (adapter == null) {
                    // The adapter receives arrHeadWidth, so row cells line up with the header
                    // columns sized in addHead.
                    adapter = new CustomeTableViewAdapter(HomeCalResultActivity.this, lists, listview_drugs, false, arrHeadWidth, this);
                } else {
                    adapter.notifyDataSetChanged();
                }
                isFirst = false;
            }
        }
    }

    /**
     * Column order here must match the order in which Cal adds each row's cells.
     */
    private void addData() {
        HashMap<String, Object> headMap = new HashMap<String, Object>();
        AddHead(headMap, "药品名称");
        AddHead(headMap, "规格");
        AddHead(headMap, "数量");
        AddHead(headMap, "单位(元)");
        addHead(headMap);
    }

    private int[] arrHeadWidth = null;

    private void addHead(HashMap<String, Object> headMap) {
        // One width per header; the adapter gets this same array so rows use identical widths.
        arrHeadWidth = new int[headMap.size()];
        for (int i = 0; i < headMap.size(); i++) {
            // Keys are the strings "0", "1", ... written by AddHead, so i + "" finds the cells in
            // insertion order.
            HeadItemCell itemCell = (HeadItemCell) headMap.get(i + "");
            String name = itemCell.getCellValue();
            // Widths are offsets from a fifth of the screen: on a 1080-pixel screen the fifth is
            // 216, giving 382, 296, 136 and 188 for the four columns.
            int width = ScreenSizeUtil.getScreenWidth(HomeCalResultActivity.this) / 5;
            if (i == 0) {
                arrHeadWidth[0] = width * 2 - 50;
                setHeadName(name, width * 2 - 50);
            } else if (i == 1) {
                arrHeadWidth[1] = width + 80;
                setHeadName(name, width + 80);
            } else if (i == 2) {
                arrHeadWidth[2] = width - 80;

                setHeadName(name, width - 80);
            } else if (i == 3) {
                arrHeadWidth[3] = width / 2 + 80;
                setHeadName(name, width / 2 + 80);
            } else {
                // Only reached with more than four headers; such columns get a plain fifth of the
                // screen.
                arrHeadWidth[i] = width;
                setHeadName(name, width);
            }
        }
    }

    private void setHeadName(String name, int width) {
        // Inflated without a parent, so each header is a standalone TextView appended to
        // headLayout in call order.
        TextView headView = (TextView) LayoutInflater.from(HomeCalResultActivity.this).inflate(R.layout.atom_head_text_view, null);
        if (headView != null) {
            // Wrapping in b tags and passing through Html.fromHtml renders the name in bold.
            String s = "<b>" + name + "</b>";
            headView.setText(Html.fromHtml(s));
            headView.setWidth(width);
            headLayout.addView(headView);
        }
    }

    private void AddHead(HashMap<String, Object> headMap, String headName) {
        // The key is the current map size, so headers are numbered "0", "1", ... in call order;
        // the stored 100 is not used by addHead, which sizes columns from the screen width.
        HeadItemCell itemCell = new HeadItemCell(headName, 100);
        headMap.put(headMap.size() + "", itemCell);
    }

    private void AddRows(HashMap<String, Object> rowMap, int colSpan, String cellValue, CellTypeEnum cellType) {
        // Uses the same size-based keying as AddHead, so call order sets a cell's column position.
        ItemCell itemCell = new ItemCell(cellValue, cellType, colSpan);
        rowMap.put(rowMap.size() + "", itemCell);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onListIemClick(View item, View widget, int position, int which) {

    }
}
