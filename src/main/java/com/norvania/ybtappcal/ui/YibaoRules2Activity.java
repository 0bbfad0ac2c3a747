/*
 * Runs a medical-insurance reimbursement calculator. The user picks clinic or hospital care, then
 * a community/non-community option or a hospital level, and the activity loads matching rate rows
 * for the cached user's ybtype through ProporSQLUtils into LIST (and LIST2 to LIST4 for hospital
 * brackets). A spend amount comes either from seekBarOne, whose progress out of 10,000,000 is
 * scaled by the maximum shown in tvMaxValue, or from edSpendYuan, which is read when a layout
 * listener sees the keyboard closed. Either path ends in changeValue, changHosV or changXS. Each
 * splits the amount into reimbursed and self-paid parts, writes both to text views and sets the
 * two velocimeter gauges to their percentages. isEdit stops onProgressChanged from recalculating
 * while a typed amount is pushed onto the bar, and a dialog prompts for a hospital type whenever
 * no rate rows are loaded.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.HorizontalAdapter;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.PeopleSQLUtils;
import com.norvania.ybtappcal.sql.ProporSQLUtils;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.Info;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.view.AlertDialog;
import com.norvania.ybtappcal.view.HorizontalListView;
import com.norvania.ybtappcal.view.ScaleGesture;
import com.norvania.ybtappcal.view.VelocimeterView;

import java.text.DecimalFormat;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 医保规则页面
 */
public class YibaoRules2Activity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.velocimeter)
    VelocimeterView velocimeter1;
    @Bind(R.id.detalis)
    LinearLayout detalis;
    @Bind(R.id.velocimeter2)
    VelocimeterView velocimeter2;
    @Bind(R.id.pan)
    LinearLayout pan;
    @Bind(R.id.pay_byself)
    TextView payByself;
    @Bind(R.id.totle_price)
    TextView totlePrice;
    @Bind(R.id.baoxiao)
    TextView baoxiao;
    @Bind(R.id.zifu_title)
    LinearLayout zifuTitle;
    @Bind(R.id.pay_byself_num)
    TextView payByselfNum;
    @Bind(R.id.totle_price_num)
    TextView totlePriceNum;
    @Bind(R.id.baoxiao_num)
    TextView baoxiaoNum;
    @Bind(R.id.zhifu)
    LinearLayout zhifu;
    @Bind(R.id.tv_canbao)
    TextView tvCanbao;
    @Bind(R.id.horizontallistview1)
    HorizontalListView horizontallistview1;
    @Bind(R.id.add_people)
    ImageView addPeople;

    @Bind(R.id.canbaoren_liner)
    LinearLayout canbaorenLiner;
    @Bind(R.id.chexk_menzhen)
    CheckBox chexkMenzhen;
    @Bind(R.id.chexk_hos)
    CheckBox chexkHos;
    @Bind(R.id.mz_hos_liner)
    LinearLayout mzHosLiner;
    @Bind(R.id.check_shequ)
    CheckBox check_shequ;
    @Bind(R.id.liner_me)
    LinearLayout linerMe;
    @Bind(R.id.check_feishequ)
    CheckBox check_feishequ;
    @Bind(R.id.menzhen_linerlayout)
    LinearLayout menzhenLinerlayout;
    @Bind(R.id.check_one_level)
    CheckBox checkOneLevel;
    @Bind(R.id.check_two_level)
    CheckBox checkTwoLevel;
    @Bind(R.id.check_three_level)
    CheckBox checkThreeLevel;
    @Bind(R.id.hos_linerlayout)
    LinearLayout hosLinerlayout;
    @Bind(R.id.frame_layout)
    FrameLayout frameLayout;
    @Bind(R.id.zero)
    TextView zero;
    @Bind(R.id.tv_yibao_value)
    TextView tvYibaoValue;
    @Bind(R.id.tv_max_value)
    TextView tvMaxValue;
    @Bind(R.id.liner_content)
    RelativeLayout linerContent;
    @Bind(R.id.seekBarOne)
    SeekBar seekBarOne;
    @Bind(R.id.seekBarTwo)
    SeekBar seekBarTwo;
    @Bind(R.id.seekBar1)
    LinearLayout seekBar0;
    @Bind(R.id.tv_tishi)
    TextView tv_tishi;
    @Bind(R.id.ed_spend_yuan)//输入的花费金额
            EditText edSpendYuan;

    /**
     * The root layout whose height change reveals the soft keyboard; it is found by id in
     * initView, not bound by ButterKnife.
     */
    private LinearLayout main_liner;

    private List<People> list_people;//人员列表
    private ImageView add_people;//添加人员
    private People mPeople;//从缓存中取出来的登录用户

    private boolean isMZ = true;//默认选中门诊。和就诊医院类型对应
    /**
     * -1 means no community choice yet, so getBXBL leaves jzyyValue null and does not reload LIST.
     * The hospital listener resets it to -1.
     */
    private int isShequ = -1;//1 社区，2 非社区
    /**
     * Set to 1 to 3 by the level checkboxes and to -1 when clinic is chosen. getBXBL maps 1, 2 and
     * 3 to ZY01, ZY02 and ZY03.
     */
    private int levele = -1;//住院等级
    private boolean is;
    private boolean isKeyBoardShow;
    private HorizontalAdapter horizontalAdapter;


    /**
     * Pattern #0.00 prints at least one integer digit and exactly two decimals, so 27460.5 becomes
     * 27460.50.
     */
    private DecimalFormat format;//保留小数位数

    private PopupWindow mPop;
    /**
     * Both keys are set on each getBXBL call, and onProgressChanged calculates only once both are
     * non-null.
     */
    private String mzValue;//门诊或住院
    private String jzyyValue;//就诊医院等级

    /**
     * Row 0 supplies qfxe1 (the threshold shown), bxbl (the rate) and fdje (the cap). LIST is
     * replaced on each lookup that runs and kept as is when the choice is incomplete.
     */
    private List<CanbaoBaoxiaoBean> LIST;//报销比例列表

    private LinearLayout pop_linear;
    private ScaleGestureDetector detector;
    private PopupWindow mShuomingPop;
    private AlertDialog dialog;

    private float ed_spent_write;
    private float editValue;
    /**
     * Set true just before a typed amount above the slider range moves seekBarOne, so
     * onProgressChanged skips its own calculation. Each calculator clears it at its end.
     */
    private boolean isEdit = false;//是否是修改值的判断用来动态设置seekbar可是进度

    /**
     * Rows for the hospital bands above 30000, 40000 and 100000. They are filled only when getBXBL
     * gets a nonzero hosValue and read only by changHosV.
     */
    private List<CanbaoBaoxiaoBean> LIST2 = null;
    private List<CanbaoBaoxiaoBean> LIST3 = null;
    private List<CanbaoBaoxiaoBean> LIST4 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yibao_rules);
        ButterKnife.bind(this);
        // ADJUST_RESIZE makes the window shrink main_liner when the keyboard opens, which is what
        // the layout listener in initView measures. STATE_HIDDEN keeps the keyboard closed on
        // entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Null when nothing is cached under login; getBXBL and onCreateOptionsMenu check for that
        // before reading it.
        mPeople = (People) ACache.get(this).getAsObject("login");
        // Must follow ButterKnife.bind, since every listener set up in initView is attached to a
        // bound field.
        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Looks toolbar_title up again inside the toolbar and replaces the bound reference with
        // that view.
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.back1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(onMenuItemClick);
        toolbarTitle.setText("医保计算器");
        main_liner = (LinearLayout) this.findViewById(R.id.main_linear);
        // People come from PeopleSQLUtils. Tapping one only passes its position to the adapter's
        // selectOne.
        list_people = PeopleSQLUtils.getInstance(this).getPeople();
        horizontalAdapter = new HorizontalAdapter(this, list_people);
        horizontallistview1.setAdapter(horizontalAdapter);
        horizontallistview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                horizontalAdapter.selectOne(position);
            }
        });
        add_people = (ImageView) this.findViewById(R.id.add_people);
        add_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YibaoRules2Activity.this, LoginRegisterTotalActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        // 10,000,000 steps give fine resolution: with the clinic maximum of 40000 one step is
        // 0.004, and with 400000 one step is 0.04.
        seekBarOne.setMax(10000000);
        format = new DecimalFormat("#0.00");
        chexkMenzhen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//门诊为true  住院为false
                // Acts only when the box becomes checked. It then turns unclickable so a second
                // tap cannot uncheck it, while the hospital box is unchecked and made clickable,
                // giving radio-button behaviour.
                if (isChecked) {
                    isMZ = true;
                    chexkMenzhen.setClickable(false);
                    chexkHos.setChecked(false);
                    chexkHos.setClickable(true);
                    menzhenLinerlayout.setVisibility(View.VISIBLE);
                    hosLinerlayout.setVisibility(View.GONE);
                    check_shequ.setClickable(true);
                    check_feishequ.setClickable(true);
                    // Unchecking the level boxes fires their listeners with false, and those do
                    // nothing, so levele is reset by hand right after.
                    checkOneLevel.setChecked(false);
                    checkTwoLevel.setChecked(false);
                    checkThreeLevel.setChecked(false);
                    levele = -1;
                    resetView();
                    // Clinic amounts on the slider run from 0 to 40000; onProgressChanged and the
                    // keyboard listener both parse this text as the maximum.
                    tvMaxValue.setText("40000");

                }
            }
        });
        chexkHos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Mirrors the clinic listener: it shows the level row, clears the community
                    // boxes and isShequ, and widens the slider range to 400000.
                    isMZ = false;
                    chexkMenzhen.setClickable(true);
                    chexkHos.setClickable(false);
                    chexkMenzhen.setChecked(false);
                    menzhenLinerlayout.setVisibility(View.GONE);
                    hosLinerlayout.setVisibility(View.VISIBLE);
                    resetView();
                    isShequ = -1;
                    checkOneLevel.setClickable(true);
                    checkTwoLevel.setClickable(true);
                    checkThreeLevel.setClickable(true);
                    check_shequ.setChecked(false);
                    check_feishequ.setChecked(false);
                    tvMaxValue.setText("400000");
                }
            }
        });
        //设置两个跟门诊相关的条件选项逻辑的事件监听

        check_shequ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Choosing community sets isShequ to 1 and loads clinic rates under the key
                    // SQ0. The non-community box below does the same with 2 and FS0.
                    isShequ = 1;
                    check_shequ.setClickable(false);
                    check_feishequ.setChecked(false);
                    check_feishequ.setClickable(true);
                    resetView();
                    // The argument only matters for hospital lookups; the clinic branch of getBXBL
                    // ignores it.
                    getBXBL(0);
                }
            }
        });
        check_feishequ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isShequ = 2;
                    check_feishequ.setClickable(false);
                    check_shequ.setChecked(false);
                    check_shequ.setClickable(true);
                    resetView();
                    getBXBL(0);
                }
            }
        });

        //设置跟住院相关的三个等级选项点击事件逻辑
        checkOneLevel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    levele = 1;
                    checkOneLevel.setClickable(false);
                    checkTwoLevel.setChecked(false);
                    checkTwoLevel.setClickable(true);
                    checkThreeLevel.setChecked(false);
                    checkThreeLevel.setClickable(true);
                    resetView();
                    // For ybtype JMXS or LNWY one row set is enough, because changXS uses a single
                    // threshold, rate and cap. Other types pass 1, so getBXBL loads the four
                    // bracket lists that changHosV needs.
                    if (mPeople != null && ("JMXS".equals(mPeople.getYbtype()) || "LNWY".equals(mPeople.getYbtype()))) {
                        getBXBL(0);
                    } else {
                        getBXBL(1);
                    }

                }
            }
        });
        checkTwoLevel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    levele = 2;
                    checkTwoLevel.setClickable(false);
                    checkOneLevel.setClickable(true);
                    checkOneLevel.setChecked(false);
                    checkThreeLevel.setChecked(false);
                    checkThreeLevel.setClickable(true);
                    resetView();
                    if (mPeople != null && ("JMXS".equals(mPeople.getYbtype()) || "LNWY".equals(mPeople.getYbtype()))) {
                        getBXBL(0);
                    } else {
                        getBXBL(1);
                    }
                }
            }
        });
        checkThreeLevel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Level 3 follows the same steps as levels 1 and 2, with key ZY03 in getBXBL.
                    levele = 3;
                    checkThreeLevel.setClickable(false);
                    checkOneLevel.setClickable(true);
                    checkOneLevel.setChecked(false);
                    checkTwoLevel.setChecked(false);
                    checkTwoLevel.setClickable(true);
                    resetView();
                    if (mPeople != null && ("JMXS".equals(mPeople.getYbtype()) || "LNWY".equals(mPeople.getYbtype()))) {
                        getBXBL(0);
                    } else {
                        getBXBL(1);
                    }
                }
            }
        });
        //键盘弹出事件的布局监听
        //当弹出键盘和收起键盘时 布局的高度会相应的改变 二者的数值之差会大于100
        main_liner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This runs on every global layout pass, not only when the keyboard toggles. The
                // hidden branch therefore recalculates each time the layout settles with the
                // keyboard closed.
                int heightDiff = main_liner.getRootView().getHeight() - main_liner.getHeight();
                if (heightDiff > 100) {
                    //说明键盘是弹出状态
                    isKeyBoardShow = true;
                } else {
                    is = false;
                    //说明键盘是隐藏状态
                    isKeyBoardShow = false;
                    // 当键盘收起来时，计算输入框输入的值,并将最大值加载到seekBar上
                    if (!TextUtil.isNull(edSpendYuan.getText().toString().trim())) {

                        float spend;
                        // Text that does not parse as a number ends this pass silently, leaving
                        // the previous results on screen.
                        try {
                            spend = Float.parseFloat(edSpendYuan.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Parsed as the slider maximum, the same value onProgressChanged uses.
                        float max = Float.parseFloat(tvMaxValue.getText().toString().trim());
                        String value = String.format("%.4f", spend / max * 100);
                        editValue = spend;
                        if (isMZ) {
                            //如果是门诊
                            if (spend > 40000) {
                                // An amount above the maximum cannot be shown by progress, because
                                // the bar stops at its maximum. isEdit blocks the recalculation in
                                // onProgressChanged, and changeValue gets the exact amount with
                                // isSeek false, so the typed text is kept.
                                isEdit = true;
                                seekBarOne.setProgress((int) (spend / max * 10000000));
                                // Without a community choice or loaded rates there is nothing to
                                // compute, so the flag is dropped again.
                                if (isShequ == -1 || LIST == null || LIST.size() == 0) {
                                    isEdit = false;
                                } else {
                                    changeValue(spend, false);
                                }
                                Logger.e(" >>>>>>");
                            } else {
                                isEdit = false;
                                // Within range, the progress change itself drives the calculation.
                                // For example, 10000 of 40000 gives progress 2,500,000, and
                                // onProgressChanged turns it back into 2,500,000 × 0.004 = 10000.
                                seekBarOne.setProgress((int) (spend / max * 10000000));
                            }
                        } else {
                            //如果当时住院选项
                            if (spend > 400000) {
                                // Same handling as the clinic case, with the 400000 limit. JMXS
                                // and LNWY use changXS; other ybtypes use the bracketed changHosV.
                                isEdit = true;
                                seekBarOne.setProgress((int) (spend / max * 10000000));
                                //调用计算方法
                                if (levele == -1 || LIST == null || LIST.size() == 0) {
                                    isEdit = false;
                                } else if (mPeople != null && (mPeople.getYbtype().equals("JMXS") || mPeople.getYbtype().equals("LNWY"))) {
                                    changXS(editValue, false);
                                } else {
                                    changHosV(editValue, false);
                                }
                                Logger.e(" >>>>>>");
                            } else {
                                isEdit = false;
                                seekBarOne.setProgress((int) (spend / max * 10000000));
                            }
                        }
                    }
                }
            }
        });
        seekBarOne.setOnSeekBarChangeListener(this);
        // Shared prompt, shown by the seek handlers whenever no rate rows are loaded. Its button
        // handler does nothing itself.
        dialog = new AlertDialog(this).builder().setMsg("请选择就诊医院类型").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv_tishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explanation popup is rebuilt on every tap and then shown centred in the
                // window.
                initPopShuoming();
                mShuomingPop.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });
    }


    //需要从数据库中取值的方法
    private void getBXBL(float hosValue) {
        // Derives the two lookup keys from the current choices. The care type becomes mzValue, and
        // isShequ 1 or 2 or levele 1 to 3 become SQ0, FS0 or ZY01 to ZY03. An incomplete choice
        // leaves jzyyValue null.
        mzValue = isMZ ? "门诊" : "住院";
        jzyyValue = null;
        if (isMZ) {
            if (isShequ == 1) {
                jzyyValue = "SQ0";
            } else if (isShequ == 2) {
                jzyyValue = "FS0";
            } else {
                jzyyValue = null;
            }
        } else {
            if (levele == 1) {
                jzyyValue = "ZY01";
            } else if (levele == 2) {
                jzyyValue = "ZY02";
            } else if (levele == 3) {
                jzyyValue = "ZY03";
            } else {
                jzyyValue = null;
            }
        }
        // The lookup returns early when nobody is signed in or the user has no ybtype.
        if (mPeople == null || mPeople.getYbtype() == null) {
            return;
        }
        //门诊从数据库中去值
        if (isMZ && mzValue != null && jzyyValue != null) {
            // Clinic care always uses a single row set, and LIST takes whatever the query returns,
            // even an empty list.
            Logger.e("asds", mPeople.getYbtype() + "..." + mzValue + ",,," + jzyyValue);
            LIST = ProporSQLUtils.getInstance(this).getRuleBena(mPeople.getYbtype(), mzValue, jzyyValue);
            Logger.e("baoxiaobilie Value", LIST.toString());
        }
        //住院从数据库中取值
        if (!isMZ && mzValue != null && jzyyValue != null) {
            // A hosValue of 0 means a single row set. Any other value loads all four brackets,
            // with LIST holding the first; the level listeners pass 1, and onProgressChanged
            // passes the amount itself from 1300 up.
            if (hosValue == 0) {
                //说明此时费用没超过最低
                if (mPeople != null && (mPeople.getYbtype().equals("JMXS") || mPeople.getYbtype().equals("LNWY"))) {
                    LIST = ProporSQLUtils.getInstance(this).getRuleBena(mPeople.getYbtype(), mzValue, jzyyValue);
                } else {
                    LIST = ProporSQLUtils.getInstance(this).getRuleBena(mPeople.getYbtype(), mzValue, jzyyValue);
                }
            } else {
                // The bracket keys 1300, 30001, 40001 and 100001 name the bands that changHosV
                // starts at 1300 and above 30000, 40000 and 100000.
                LIST = ProporSQLUtils.getInstance(this).getHos(mPeople.getYbtype(), mzValue, jzyyValue, "1300");
                LIST2 = ProporSQLUtils.getInstance(this).getHos(mPeople.getYbtype(), mzValue, jzyyValue, "30001");
                LIST3 = ProporSQLUtils.getInstance(this).getHos(mPeople.getYbtype(), mzValue, jzyyValue, "40001");
                LIST4 = ProporSQLUtils.getInstance(this).getHos(mPeople.getYbtype(), mzValue, jzyyValue, "100001");
            }
        }
        // Row 0's qfxe1 goes into tvYibaoValue, and changeValue and changXS parse that text back
        // as the threshold, so the view is where the threshold is kept. An empty result keeps the
        // previous text.
        if (LIST != null && LIST.size() > 0) {
            //显示起付线
            tvYibaoValue.setText(LIST.get(0).getQfxe1());

        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores changes while the keyboard listener has set isEdit. Otherwise it needs both keys
        // and some rate rows before computing.
        if (!isEdit) {
            //如果不是任意输入的
            if (mzValue != null && jzyyValue != null && LIST != null && LIST.size() != 0) {
                //根据所切换的选项选择出相应的list取值
                float percent = Float.parseFloat(tvMaxValue.getText().toString().trim()) / 10000000;
                // Turns progress into money. With a maximum of 400000 the factor is 0.04, so
                // progress 1,000,000 means 40000.
                float value = progress * percent;
                if (isMZ) {
                    changeValue(value, true);
                } else {
                    // For hospital care the rates are reloaded on every progress step, because the
                    // brackets needed depend on the amount: one row set below 1300, four bracket
                    // lists from 1300 up.
                    if (mPeople != null && (mPeople.getYbtype().equals("JMXS") || mPeople.getYbtype().equals("LNWY"))) {
                        getBXBL(0);
                    } else {
                        if (value < 1300) {
                            //说明此时费用没超过最低
                            getBXBL(0);
                        } else {
                            getBXBL(value);
                        }
                    }
                    // A reload that finds no rows shows the prompt, unless it is already visible,
                    // and stops before any calculator runs.
                    if (null == LIST || LIST.size() == 0) {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        return;
                    }
                    if (mPeople != null && (mPeople.getYbtype().equals("JMXS") || mPeople.getYbtype().equals("LNWY"))) {
                        changXS(value, true);
                    } else {
                        changHosV(value, true);
                    }
                }
                // Progress 0 overrides whatever the calculator showed: both gauges go to 0 and the
                // amount field is filled with blanks.
                if (progress == 0) {
                    velocimeter1.setValue(0);
                    velocimeter2.setValue(0);
                    edSpendYuan.setText("      ");
                }
            } else {
                // Any move without a complete choice or rates only prompts, and the dialog is
                // shown only if it is not already visible.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        is = true;
        // Reloads the rate rows with hosValue 0 when a drag begins, so an incomplete choice brings
        // up the prompt as soon as the bar is touched.
        getBXBL(0);
        if (LIST == null || LIST.size() == 0) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    //改变价格
    private void changeValue(float value, boolean isSeek) {
        // Clinic split. Below the threshold everything is self-paid; above it, the part over the
        // threshold times bxbl is reimbursed, capped at fdje. For example, value 5000, threshold
        // 1000, bxbl 0.5 and fdje 1500 give 4000 × 0.5 = 2000, capped to 1500, so self-pay is 3500
        // and the gauges read 70 and 30.
        float zifuValue, baoxiaoValue;
        if (value < Float.parseFloat(tvYibaoValue.getText().toString().trim())) {
            baoxiaoValue = 0;
            zifuValue = value;
            baoxiaoNum.setText(format.format(baoxiaoValue) + "");
            payByselfNum.setText(format.format(zifuValue) + "");
            velocimeter1.setValue(((zifuValue / value) * 100));
            velocimeter2.setValue(((baoxiaoValue / value) * 100));
        } else {
            baoxiaoValue = (value - Float.parseFloat(tvYibaoValue.getText().toString().trim())) * Float.parseFloat(LIST.get(0).getBxbl());
            if (baoxiaoValue >= Float.parseFloat(LIST.get(0).getFdje())) {
                baoxiaoValue = Float.parseFloat(LIST.get(0).getFdje());
            }
            zifuValue = value - baoxiaoValue;
            baoxiaoNum.setText(format.format(baoxiaoValue) + "");
            payByselfNum.setText(format.format(zifuValue) + "");
            velocimeter1.setValue(((zifuValue / value) * 100));
            velocimeter2.setValue(((baoxiaoValue / value) * 100));
        }
        totlePriceNum.setText(format.format(value) + "");
        // isSeek is true only for calls from the slider, so the field follows the slider while
        // typed amounts keep their own text.
        if (isSeek) {
            edSpendYuan.setText(format.format(value) + "");
        }
        // Clears the flag the keyboard listener set, so later slider moves compute again.
        isEdit = false;
    }

    //改变住院的值 根据住院费计算报销额
    private void changHosV(float hosV, boolean isSeek) {
        // Bracketed hospital split with fixed bands starting at 1300. From 1300 to 30000 it uses
        // LIST, up to 40000 LIST2, up to 100000 LIST3 and above that LIST4. Each band is charged
        // at its own bxbl, and the total is capped at LIST's fdje.
        float baoxiaoValue = 0;
        // Below 1300 nothing is reimbursed. The unformatted texts written here are overwritten by
        // the shared code after the chain.
        if (hosV < 1300) {
            baoxiaoValue = 0;
            float zifuValue = 0, baoxiaoV = 0;
            zifuValue = hosV;
            baoxiaoV = baoxiaoValue;
            baoxiaoNum.setText(baoxiaoV + "");
            payByselfNum.setText(zifuValue + "");
            velocimeter1.setValue(((zifuValue / hosV) * 100));
            velocimeter2.setValue(((baoxiaoV / hosV) * 100));

        } else if (hosV >= 1300 && hosV <= 30000) {
            //超过起付线 并且 不超过30000
            if (LIST.size() == 0) {
                Logger.e("sssss", "null");
            }
            baoxiaoValue = (hosV - 1300) * Float.parseFloat(LIST.get(0).getBxbl());


        } else if (hosV > 30000 && hosV <= 40000) {
            // 28700 is the full width of the first band (30000 − 1300). For example, 35000 with
            // rates 0.8 and 0.9 gives 28700 × 0.8 + 5000 × 0.9 = 22960 + 4500 = 27460 before the
            // cap.
            baoxiaoValue = 28700 * Float.parseFloat(LIST.get(0).getBxbl()) + (hosV - 30000) * Float.parseFloat(LIST2.get(0).getBxbl());
        } else if (hosV > 40000 && hosV <= 100000) {
            // 10000 and 60000 are the full widths of the 30000–40000 and 40000–100000 bands.
            baoxiaoValue = 28700 * Float.parseFloat(LIST.get(0).getBxbl()) + 10000 * Float.parseFloat(LIST2.get(0).getBxbl()) + (hosV - 40000) * Float.parseFloat(LIST3.get(0).getBxbl());
        } else if (hosV > 100000) {
            baoxiaoValue = 28700 * Float.parseFloat(LIST.get(0).getBxbl()) + 10000 * Float.parseFloat(LIST2.get(0).getBxbl()) + 60000 * Float.parseFloat(LIST3.get(0).getBxbl()) + (hosV - 100000) * Float.parseFloat(LIST4.get(0).getBxbl());
        }
        // A single cap, taken from LIST row 0, applies to the sum of all bands.
        if (baoxiaoValue > Float.parseFloat(LIST.get(0).getFdje())) {
            baoxiaoValue = Float.parseFloat(LIST.get(0).getFdje());
        }
        float zifuValue = hosV - baoxiaoValue;
        Logger.e("HosV",hosV+"");
        totlePriceNum.setText(format.format(hosV) + "");
        if (isSeek) {
            edSpendYuan.setText(format.format(hosV) + "");
        }
        baoxiaoNum.setText(format.format(baoxiaoValue) + "");
        payByselfNum.setText(format.format(zifuValue) + "");
        velocimeter1.setValue(((zifuValue / hosV) * 100));
        velocimeter2.setValue(((baoxiaoValue / hosV) * 100));
        Logger.e("zzzbbb", ((zifuValue / hosV) * 100) + "bbbb" + ((baoxiaoValue / hosV) * 100));
        isEdit = false;
    }

    //按起付线和封顶金额计算住院报销额
    private void changXS(float hosV, boolean isSeek) {
        // Single-rate hospital split for JMXS and LNWY. The threshold comes from tvYibaoValue and
        // the rate and cap from LIST row 0, giving (amount − threshold) × bxbl limited to fdje.
        // For example, 20000 with threshold 800, bxbl 0.6 and fdje 10000 gives 19200 × 0.6 =
        // 11520, which becomes 10000, leaving self-pay of 10000.
        float baoxiaoValue = 0;
        float qifu = Float.parseFloat(tvYibaoValue.getText().toString().trim());
        float fdje = Float.parseFloat(LIST.get(0).getFdje());
        // Below the threshold it writes unformatted texts, which the shared code below replaces
        // with formatted ones.
        if (hosV < qifu) {
            baoxiaoValue = 0;
            float zifuValue = 0, baoxiaoV = 0;
            zifuValue = hosV;
            baoxiaoV = baoxiaoValue;
            baoxiaoNum.setText(baoxiaoV + "");
            payByselfNum.setText(zifuValue + "");
            velocimeter1.setValue(((zifuValue / hosV) * 100));
            velocimeter2.setValue(((baoxiaoV / hosV) * 100));

        } else if (hosV >= qifu && hosV <= fdje) {
            baoxiaoValue = (hosV - qifu) * Float.parseFloat(LIST.get(0).getBxbl());
        } else if (hosV >= fdje) {
            baoxiaoValue = (hosV - qifu) * Float.parseFloat(LIST.get(0).getBxbl());
        }
        if (baoxiaoValue > Float.parseFloat(LIST.get(0).getFdje())) {
            baoxiaoValue = Float.parseFloat(LIST.get(0).getFdje());
        }
        float zifuValue = hosV - baoxiaoValue;
        totlePriceNum.setText(format.format(hosV) + "");
        if (isSeek) {
            edSpendYuan.setText(format.format(hosV) + "");
        }
        baoxiaoNum.setText(format.format(baoxiaoValue) + "");
        payByselfNum.setText(format.format(zifuValue) + "");
        velocimeter1.setValue(((zifuValue / hosV) * 100));
        velocimeter2.setValue(((baoxiaoValue / hosV) * 100));
        isEdit = false;
    }

    private void resetView() {
        // Clears the results, the gauges and the slider before a new choice is calculated. The
        // amount field gets blanks, which trim to an empty string.
        baoxiaoNum.setText("0");
        payByselfNum.setText("0");
        totlePriceNum.setText("0");
        velocimeter1.setValue(0);
        velocimeter2.setValue(0);
        seekBarOne.setProgress(0);
        edSpendYuan.setText("   ");
    }


    /**
     * Builds a new explanation popup on each call, overwriting mShuomingPop, pop_linear and
     * detector. The image is sized to a square four fifths of Info.widthPixels (864 for a width of
     * 1080). tv_shuoming is hidden, tv_close dismisses the popup, and a ScaleGestureDetector is
     * set up on pop_linear with the ScaleGesture listener.
     */
    private void initPopShuoming() {
        final View menuViews = LayoutInflater.from(YibaoRules2Activity.this).inflate(R.layout.shuoming_layout, null, false);
        mShuomingPop = new PopupWindow(menuViews, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShuomingPop.setAnimationStyle(R.style.PopupAnimation);
        mShuomingPop.setFocusable(true);
        mShuomingPop.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xA0000000);
        mShuomingPop.setBackgroundDrawable(dw);
        mShuomingPop.update();
        ScaleGesture sg = new ScaleGesture();
        PhotoView img = (PhotoView) menuViews.findViewById(R.id.img);
        pop_linear = (LinearLayout) menuViews.findViewById(R.id.pop_linear);
        LinearLayout.LayoutParams PAR = new LinearLayout.LayoutParams(Info.widthPixels * 4 / 5, Info.widthPixels * 4 / 5);
        img.setLayoutParams(PAR);
        final TextView tv_close = (TextView) menuViews.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShuomingPop.dismiss();
            }
        });
        final TextView tv_shuoming = (TextView) menuViews.findViewById(R.id.tv_shuoming);
        tv_shuoming.setVisibility(View.GONE);
        detector = new ScaleGestureDetector(pop_linear.getContext(), sg);
        sg.setSourceView(pop_linear);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_drugs_search, menu);

        // The first menu item shows the cached user's city. With no cached user it keeps the title
        // from the menu resource.
        if (mPeople != null) {
            menu.getItem(0).setTitle(mPeople.getCity());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // action_settings is consumed with no action; any other item goes to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Attached to the toolbar in initView. It returns true for every item, so toolbar menu clicks
     * are consumed without any action.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            menuItem.getItemId();
            return true;
        }
    };
}
