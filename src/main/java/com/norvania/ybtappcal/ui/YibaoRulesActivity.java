/*
 * Medical-insurance calculator screen: the user picks outpatient (门诊) or inpatient (住院), then a
 * hospital category or level, then an amount by slider or text field, and the screen splits the
 * amount into a reimbursed part and a self-paid part. getBXBL turns the selection state (isMZ,
 * isShequ, levele) into query keys and loads rule rows from ProporSQLUtils for the cached person's
 * ybtype into LIST, or into LIST..LIST4 for banded inpatient amounts. onProgressChanged converts
 * the slider progress to an amount and passes it to changeValue, changXS or changHosV. Each of
 * these writes the totals and the two gauge percentages. If no rule is loaded, the slider
 * callbacks show the prompt dialog instead of calculating.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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

public class YibaoRulesActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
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
    @Bind(R.id.ed_spend_yuan)
    EditText edSpendYuan;

    private HorizontalAdapter horizontalAdapter;
    private List<People> list_people;
    private People mPeople;
    private ImageView add_people;
    private PopupWindow mPop;
    private PopupWindow mShuomingPop;
    private LinearLayout pop_linear;
    private LinearLayout main_liner;
    private AlertDialog dialog;
    private ScaleGestureDetector detector;

    private boolean isMZ = true;                //true为门诊 false为住院
    private int isShequ = -1;                 //1为社区 2为非社区 -1为未选择
    private int levele = -1;                   //住院专用 1、2、3 分别对应 ZY01、ZY02、ZY03，-1为未选择
    /**
     * Rule rows from the latest getBXBL query. Only the first row is read: qfxe1 fills
     * tvYibaoValue as the deductible threshold, bxbl is the reimbursement ratio, and fdje caps the
     * reimbursed amount. A query that is skipped leaves the previous rows in place.
     */
    private List<CanbaoBaoxiaoBean> LIST;
    private String mzValue;   //门诊or住院
    private String jzyyValue; // 就诊医院类型
    private boolean isEdit = false;
    /**
     * Set by the global-layout listener from the height gap between the root view and main_liner.
     */
    private boolean isKeyBoardShow;

    /**
     * Rate rows for the inpatient bands above 30000, above 40000 and above 100000. They are filled
     * only when getBXBL receives a nonzero hosValue, and changHosV reads them only for amounts in
     * those bands.
     */
    private List<CanbaoBaoxiaoBean> LIST2 = null;
    private List<CanbaoBaoxiaoBean> LIST3 = null;
    private List<CanbaoBaoxiaoBean> LIST4 = null;

    /**
     * Two-decimal formatter for the money texts; for example, 5 becomes "5.00" and 0.5 becomes
     * "0.50".
     */
    private DecimalFormat format;
    /**
     * Becomes true when slider tracking starts and false when the layout listener sees the
     * keyboard closed.
     */
    private boolean is;
    /**
     * Last amount successfully parsed from edSpendYuan after the keyboard closed.
     */
    private float editValue;
     private float ed_spent_write;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yibao_rules);
        // Binding must follow setContentView, because it looks up the views of the inflated
        // layout. It must also precede initView, which uses the bound fields right away.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // May be null when nothing is cached under "login"; then getBXBL looks up no rule.
        mPeople = (People) ACache.get(this).getAsObject("login");
        initView();
    }


    /**
     * Sets up the toolbar, the people list and all selection listeners. It also registers the
     * keyboard-close listener that applies a typed amount, the slider listener and the prompt
     * dialog. It expects ButterKnife binding to have already run.
     */
    private void initView() {
        //创建并初始化Toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Replaces the bound toolbarTitle with a lookup of the same id inside the toolbar.
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        toolbar.setNavigationIcon(R.drawable.back1);

        // 设置Toolbar的OnMenuItemClickListener监听
        toolbar.setOnMenuItemClickListener(onMenuItemClick);

        // 设置Toolbar的NavigationOnClickListener监听
        // 这里设置了NavigationIcon的点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText("医保计算器");

        main_liner = (LinearLayout) findViewById(R.id.main_linear);
        // Reads the people list once; later changes made through the add-person screen are not
        // reloaded here. Tapping an item only moves the adapter's selection.
        list_people = PeopleSQLUtils.getInstance(this).getPeople();
        horizontalAdapter = new HorizontalAdapter(this, list_people);
        horizontallistview1.setAdapter(horizontalAdapter);
        horizontallistview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                horizontalAdapter.selectOne(i);
            }
        });
        // A second reference to the view with the same id as the bound addPeople field; it carries
        // the click listener that opens the login/register screen.
        add_people = (ImageView) findViewById(R.id.add_people);
        add_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YibaoRulesActivity.this, LoginRegisterTotalActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            }
        });

        // 进度 0..10000000 对应金额 0..tvMaxValue
        seekBarOne.setMax(10000000);
        // The pattern "#0.00" always prints at least one integer digit and exactly two decimals.
        format = new DecimalFormat("#0.00");

        // Each checkbox pair behaves like radio buttons. The box that becomes checked also becomes
        // unclickable, so a tap cannot uncheck it, and it unchecks its partner. The partner's
        // listener then runs with b false and does nothing. Choosing outpatient also clears the
        // hospital levels, sets levele back to -1 and zeroes the display.
        chexkMenzhen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isMZ = true;
                    chexkMenzhen.setClickable(false);
                    chexkHos.setChecked(false);
                    chexkHos.setClickable(true);
                    menzhenLinerlayout.setVisibility(View.VISIBLE);
                    hosLinerlayout.setVisibility(View.GONE);
                    check_shequ.setClickable(true);
                    check_feishequ.setClickable(true);
                    checkOneLevel.setChecked(false);
                    checkTwoLevel.setChecked(false);
                    checkThreeLevel.setChecked(false);
                    levele = -1;
                    resetView();

                    // The slider scale for outpatient: with 10000000 steps, each step is 40000 /
                    // 10000000 = 0.004.
                    tvMaxValue.setText("40000");

                }
            }
        });

        // Choosing inpatient clears the community choice and sets isShequ back to -1. The level
        // choice is left for the user to make before any rule can load.
        chexkHos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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

                    // The inpatient scale: each slider step is 400000 / 10000000 = 0.04.
                    tvMaxValue.setText("400000");

                }
            }
        });

        check_shequ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isShequ = 1;
                    check_shequ.setClickable(false);
                    check_feishequ.setChecked(false);
                    check_feishequ.setClickable(true);
                    // The display is reset before getBXBL(0) loads the rule for the new choice, so
                    // tvYibaoValue shows the new threshold at once.
                    resetView();
                    getBXBL(0);
                }
            }
        });
        check_feishequ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isShequ = 2;
                    check_feishequ.setClickable(false);
                    check_shequ.setChecked(false);
                    check_shequ.setClickable(true);
                    resetView();
                    getBXBL(0);
                }
            }
        });

        // Each of the three level boxes sets levele to 1, 2 or 3 and clears the other two, then
        // reloads the rule. getBXBL maps these values to the inpatient keys.
        checkOneLevel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    levele = 1;
                    checkOneLevel.setClickable(false);
                    checkTwoLevel.setChecked(false);
                    checkTwoLevel.setClickable(true);
                    checkThreeLevel.setChecked(false);
                    checkThreeLevel.setClickable(true);
                    resetView();
                    getBXBL(0);
                }
            }
        });
        checkTwoLevel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    levele = 2;
                    checkTwoLevel.setClickable(false);
                    checkOneLevel.setClickable(true);
                    checkOneLevel.setChecked(false);
                    checkThreeLevel.setChecked(false);
                    checkThreeLevel.setClickable(true);
                    resetView();
                    getBXBL(0);
                }
            }
        });
        checkThreeLevel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    levele = 3;
                    checkThreeLevel.setClickable(false);

                    checkOneLevel.setClickable(true);
                    checkOneLevel.setChecked(false);
                    checkTwoLevel.setChecked(false);
                    checkTwoLevel.setClickable(true);
                    resetView();
                    getBXBL(0);
                }
            }
        });
        edSpendYuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank input returns at once. A typed amount is not applied while the user types;
                // the global-layout listener below parses it once the keyboard hides.
                if(TextUtil.isNull(editable.toString().trim())){
                    return;
                }
            }
        });

        main_liner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: with a root height of 1920 and main_liner at 1100, the gap is 820,
                // which is above 100, so the keyboard counts as shown. On a later layout, once
                // main_liner grows back, the gap falls and the typed amount is applied.
                int gap = main_liner.getRootView().getHeight() - main_liner.getHeight();
                //高度差大于100视为键盘已弹出
                if (gap > 100) {
                    isKeyBoardShow=true;
                } else {
                    is=false;
                    isKeyBoardShow=false;
                    if (!TextUtil.isNull(edSpendYuan.getText().toString().trim())) {
                       try {
                           float f = Float.parseFloat(edSpendYuan.getText().toString().trim());

                           float max = Float.parseFloat(tvMaxValue.getText().toString().trim());
                            String cal_u = String.format("%.4f", (f / max) * 100);
                            editValue = f;


                           // Maps the amount back to the slider. For example, 2000 against a
                           // maximum of 40000 gives 0.05 × 10000000 = 500000. When the progress
                           // changes, onProgressChanged runs the calculation and rewrites
                           // edSpendYuan.
                           seekBarOne.setProgress((int) (f / max * 10000000));

                           Logger.e("Cal U", f + ". " + max + " . " + f / max);
                       } catch (NumberFormatException e) {
                           Logger.e("Cal U", "invalid amount");
                       }
                       }

                }
            }
        });

        seekBarOne.setOnSeekBarChangeListener(this);

        // Prompts the user to choose a hospital type. It is shown by the slider callbacks whenever
        // no rule is loaded.
        dialog = new AlertDialog(this).builder()
                .setMsg("请选择就诊医院类型")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        tv_tishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a fresh explanation popup on every tap before showing it centred on the
                // screen.
                initPopShuoming();
                mShuomingPop.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });

    }


    /**
     * Derives mzValue and jzyyValue from the selection state, then queries rule rows for the
     * cached person's ybtype. A hosValue of 0, and every outpatient call, loads a single rule row
     * through getRuleBena. A nonzero inpatient hosValue loads the four band rows through getHos.
     * If no person is cached, the person has no ybtype, or jzyyValue stays null, LIST keeps its
     * previous rows. Otherwise the first row's qfxe1 becomes the threshold text.
     */
    private void getBXBL(float hosValue) {


        mzValue = isMZ ? "门诊" : "住院";
        jzyyValue = null;

        //类型  社区  非社区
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

        // This check runs after mzValue and jzyyValue are set, so the keys reflect the current
        // selection even when no query follows.
        if (mPeople == null || mPeople.getYbtype() == null) {
            return;
        }
        if (isMZ && mzValue != null && jzyyValue != null) {
            Logger.e("asds", mPeople.getYbtype() + "..." + mzValue + ",,," + jzyyValue);
            LIST = ProporSQLUtils.getInstance(this).getRuleBena(mPeople.getYbtype(), mzValue, jzyyValue);

            Logger.e("baoxiaobilie Value", LIST.toString());

        }

        if (!isMZ && mzValue != null && jzyyValue != null) {
            if (hosValue == 0) {
                if (mPeople != null && (mPeople.getYbtype().equals("JMXS") || mPeople.getYbtype().equals("LNWY"))){
                    LIST = ProporSQLUtils.getInstance(this).getRuleBena(mPeople.getYbtype(), mzValue, jzyyValue);
                }else {
                    LIST = ProporSQLUtils.getInstance(this).getRuleBena(mPeople.getYbtype(), mzValue, jzyyValue);
                }
                Logger.e("asdsadasd", LIST.toString());
            } else {
                // The band arguments line up with the band starts in changHosV: "1300" fills LIST,
                // "30001" fills LIST2, "40001" fills LIST3 and "100001" fills LIST4.
                LIST = ProporSQLUtils.getInstance(this).getHos(mPeople.getYbtype(), mzValue, jzyyValue, "1300");
                LIST2 = ProporSQLUtils.getInstance(this).getHos(mPeople.getYbtype(), mzValue, jzyyValue, "30001");
                LIST3 = ProporSQLUtils.getInstance(this).getHos(mPeople.getYbtype(), mzValue, jzyyValue, "40001");
                LIST4 = ProporSQLUtils.getInstance(this).getHos(mPeople.getYbtype(), mzValue, jzyyValue, "100001");
            }

        }
        if (LIST != null && LIST.size() > 0) {

            tvYibaoValue.setText(LIST.get(0).getQfxe1());

        }


    }


    /**
     * Turns progress i into an amount as i × (max / 10000000). For example, with a maximum of
     * 400000 and i = 250000, the amount is 0.04 × 250000 = 10000. Outpatient amounts go to
     * changeValue. Inpatient amounts first reload the rules on every progress change, then go to
     * changXS for ybtype JMXS or LNWY and to changHosV for any other type.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        if (mzValue == null || jzyyValue == null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }
        if (LIST == null || LIST.size() == 0) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }

        float f = Float.parseFloat(tvMaxValue.getText().toString().trim());
        f = f / 10000000;
        float value = i * f;

        if (isMZ) {

            changeValue(value, true);
        } else {
            if (mPeople != null && (mPeople.getYbtype().equals("JMXS") || mPeople.getYbtype().equals("LNWY")))
            {
                getBXBL(0);
            }else {
                // Amounts below 1300 need only the single rule row; at 1300 and above, all four
                // band rows are queried.
                if (value < 1300) {
                    getBXBL(0);
                } else {
                    getBXBL(value);
                }
            }

                // Checked again because the reload above may have replaced LIST with an empty
                // result.
                if (LIST == null || LIST.size() == 0) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    return;
                }


            if (mPeople != null && (mPeople.getYbtype().equals("JMXS") || mPeople.getYbtype().equals("LNWY"))){
                changXS(value, true);
                }else {
                changHosV(value, true);
            }
        }


        // Runs after the calculation, so at zero progress it overrides the gauges and the amount
        // text that the change method has just written.
        if (i == 0) {
            velocimeter1.setValue(0);
            velocimeter2.setValue(0);
            edSpendYuan.setText("      ");

        }

    }

    /**
     * Reloads the rule rows as the user starts dragging, so any selection made since the last
     * query takes effect. The dialog appears only when that load leaves LIST empty.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        is = true;
        getBXBL(0);
        if (LIST != null && LIST.size() != 0) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Outpatient split. Below the threshold in tvYibaoValue, nothing is reimbursed. Above it, the
     * reimbursed part is (value − threshold) × bxbl, capped at fdje. For example, with a threshold
     * of 1000, bxbl 0.5, fdje 20000 and value 3000: 2000 × 0.5 = 1000 is reimbursed and 2000 is
     * self-paid, so the gauges show 66.67 and 33.33. totlePriceNum is written only when isSeek is
     * set; edSpendYuan is always rewritten.
     */
    private void changeValue(float value, boolean isSeek) {

        float baoxiaoValue, zifuValue;
        if (value < Float.parseFloat(tvYibaoValue.getText().toString().trim())) {
            baoxiaoValue = 0;
            zifuValue = value;
            baoxiaoNum.setText("" + format.format(baoxiaoValue));
            payByselfNum.setText("" + format.format(zifuValue));
            velocimeter1.setValue(zifuValue / value * 100);
            velocimeter2.setValue(baoxiaoValue / value * 100);

        } else {
            baoxiaoValue = (value - Float.parseFloat(tvYibaoValue.getText().toString().trim())) * Float.parseFloat(LIST.get(0).getBxbl());
            if (baoxiaoValue >= Float.parseFloat(LIST.get(0).getFdje())) {
                baoxiaoValue = Float.parseFloat(LIST.get(0).getFdje());
            }
            zifuValue = value - baoxiaoValue;
            baoxiaoNum.setText("" + format.format(baoxiaoValue));
            payByselfNum.setText("" + format.format(zifuValue));
            velocimeter1.setValue(zifuValue / value * 100);
            velocimeter2.setValue(baoxiaoValue / value * 100);

        }

        if (isSeek) {
            totlePriceNum.setText("" + format.format(value));
        }
            edSpendYuan.setText("" + format.format(value));




    }



    /**
     * Banded inpatient split with a 1300 deductible. The range 1300–30000 uses LIST's bxbl,
     * 30000–40000 adds LIST2's, 40000–100000 adds LIST3's, and amounts above 100000 add LIST4's.
     * The sum is capped at LIST's fdje. For example, with rates 0.8, 0.85 and 0.9, an amount of
     * 50000 gives 28700 × 0.8 + 10000 × 0.85 + 10000 × 0.9 = 40460. The total and amount texts
     * print the raw float, such as "50000.0".
     */
    private void changHosV(float hosValue, boolean isSeek) {
        float baoxiaoValue = 0;
        float zifu;
        if (hosValue < 1300) {
            baoxiaoValue = 0;
            zifu = hosValue;
            // These unformatted texts are replaced by the formatted ones written at the end of the
            // method.
            baoxiaoNum.setText("" + baoxiaoValue);
            payByselfNum.setText("" + zifu);
            velocimeter1.setValue(zifu / hosValue * 100);
            velocimeter2.setValue(baoxiaoValue / hosValue * 100);
        } else if (hosValue >= 1300 && hosValue <= 30000) {
            if (LIST.size() == 0) {
                Logger.e("sssss", "null");

            }
            baoxiaoValue = (hosValue - 1300) * Float.parseFloat(LIST.get(0).getBxbl());

        } else if (hosValue > 30000 && hosValue <= 40000) {
            float baoxiao1 = (30000 - 1300) * Float.parseFloat(LIST.get(0).getBxbl());
            float baoxiao2 = (hosValue - 30000) * Float.parseFloat(LIST2.get(0).getBxbl());
            baoxiaoValue = baoxiao1 + baoxiao2;
        } else if (hosValue > 40000 && hosValue <= 100000) {
            float baoxiao1 = (30000 - 1300) * Float.parseFloat(LIST.get(0).getBxbl());
            float baoxiao2 = (40000 - 30000) * Float.parseFloat(LIST2.get(0).getBxbl());
            float baoxiao3 = (hosValue - 40000) * Float.parseFloat(LIST3.get(0).getBxbl());
            baoxiaoValue = baoxiao1 + baoxiao2 + baoxiao3;
        } else if (hosValue > 100000) {
            float baoxiao1 = (30000 - 1300) * Float.parseFloat(LIST.get(0).getBxbl());
            float baoxiao2 = (40000 - 30000) * Float.parseFloat(LIST2.get(0).getBxbl());
            float baoxiao3 = (100000 - 40000) * Float.parseFloat(LIST3.get(0).getBxbl());
            float baoxiao4 = (hosValue - 100000) * Float.parseFloat(LIST4.get(0).getBxbl());
            baoxiaoValue = baoxiao1 + baoxiao2 + baoxiao3 + baoxiao4;
        }
        // The cap comes from LIST's fdje alone, even when higher bands contributed to the sum.
        if (baoxiaoValue > Float.parseFloat(LIST.get(0).getFdje())) {
            baoxiaoValue = Float.parseFloat(LIST.get(0).getFdje());
        }
        zifu = hosValue - baoxiaoValue;
        totlePriceNum.setText("" + hosValue);
        if (isSeek) {
            edSpendYuan.setText(""  + hosValue);
        }
        baoxiaoNum.setText("" + format.format(baoxiaoValue));
        payByselfNum.setText("" + format.format(zifu));
        velocimeter1.setValue(zifu / hosValue * 100);
        velocimeter2.setValue(baoxiaoValue / hosValue * 100);
    }


    /**
     * Single-rate inpatient split for ybtype JMXS and LNWY. Both branches at or above the
     * threshold compute (value − qifu) × bxbl, and the result is capped at fdje. For example, with
     * qifu 500, bxbl 0.7, fdje 50000 and value 10000, the reimbursed part is 9500 × 0.7 = 6650 and
     * the self-paid part is 3350.
     */
    private void changXS(float value, boolean isSeek) {

        float baoxiaoValue = 0;
        float zifuValue;
        float qifu = Float.parseFloat(tvYibaoValue.getText().toString().trim());
        float fei = Float.parseFloat(LIST.get(0).getFdje());

        if (value < qifu) {
            baoxiaoValue = 0;
            zifuValue = value;
            baoxiaoNum.setText("" + baoxiaoValue);
            payByselfNum.setText("" + zifuValue);
            velocimeter1.setValue(zifuValue / value * 100);
            velocimeter2.setValue(baoxiaoValue / value * 100);
        } else if (value >= qifu && value <= fei) {
            baoxiaoValue = (value - qifu) * Float.parseFloat(LIST.get(0).getBxbl());
        } else if (value >= fei) {
            baoxiaoValue = (value - qifu) * Float.parseFloat(LIST.get(0).getBxbl());


        }


        if (baoxiaoValue > Float.parseFloat(LIST.get(0).getFdje())) {
            baoxiaoValue = Float.parseFloat(LIST.get(0).getFdje());

        }
        zifuValue = value - baoxiaoValue;
        totlePriceNum.setText("" + value);
        if (isSeek) {
            edSpendYuan.setText("" + value);
        }
        baoxiaoNum.setText("" + format.format(baoxiaoValue));
        payByselfNum.setText("" + format.format(zifuValue));
        velocimeter1.setValue(zifuValue / value * 100);
        velocimeter2.setValue(baoxiaoValue / value * 100);


    }


    /**
     * Zeroes the totals, the gauges and the slider, and blanks the amount field. If the slider was
     * not at zero, setProgress(0) triggers onProgressChanged with the rules that were loaded
     * before the new selection.
     */
    private void resetView() {

        baoxiaoNum.setText("0");
        payByselfNum.setText("0");
        totlePriceNum.setText("0");
        velocimeter1.setValue(0f);
        velocimeter2.setValue(0f);
        seekBarOne.setProgress(0);
        edSpendYuan.setText("   ");

    }

    /**
     * Inflates the explanation layout into a new focusable, outside-touchable popup. It sizes the
     * image as a square 4/5 of the screen width, for example 864 × 864 on a 1080-pixel-wide
     * screen. It hides the text block and attaches a scale-gesture detector whose source is the
     * popup's container. The close label dismisses the popup.
     */
    private void initPopShuoming() {
        View menuViews = LayoutInflater.from(this).inflate(R.layout.shuoming_layout, null, false);
        mShuomingPop = new PopupWindow(menuViews, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShuomingPop.setAnimationStyle(R.style.PopupAnimation);
        mShuomingPop.setFocusable(true);
        mShuomingPop.setOutsideTouchable(true);
        //设置背景色
        ColorDrawable dw = new ColorDrawable(0xa0000000);
        mShuomingPop.setBackgroundDrawable(dw);
        //刷新状态
        mShuomingPop.update();
        ScaleGesture sg = new ScaleGesture();
        PhotoView img = (PhotoView) menuViews.findViewById(R.id.img);
        pop_linear = (LinearLayout) menuViews.findViewById(R.id.pop_linear);
        LinearLayout.LayoutParams PAR = new LinearLayout.LayoutParams(Info.widthPixels * 4 / 5, Info.widthPixels * 4 / 5);
        img.setLayoutParams(PAR);
        TextView tv_close = (TextView) menuViews.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShuomingPop.dismiss();
            }
        });
        TextView tv_shuoming = (TextView) menuViews.findViewById(R.id.tv_shuoming);
        tv_shuoming.setVisibility(View.GONE);
        detector = new ScaleGestureDetector(pop_linear.getContext(), sg);
        sg.setSourceView(pop_linear);


    }

    /**
     * Consumes every toolbar menu click without acting on it.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            item.getItemId();

            return true;
        }

    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_drugs_search, menu);
        // When a person is cached, the first menu item shows that person's city.
        if (mPeople != null) {
            menu.getItem(0).setTitle(mPeople.getCity());
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
