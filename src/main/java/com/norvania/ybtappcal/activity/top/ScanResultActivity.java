/*
 * Shows the result of a drug scan. init reads the drug identifiers from the launching Intent and
 * sends request 23, and done parses the reply into a PlacedDataBean that fullInfo shows in the
 * header views. The two pager pages are a price fragment and a distance fragment built on that
 * bean, and they are added only once a job type is settled: either the stored "typejob.popischeck"
 * flag is already true, or the job-type popup opened on first window focus is confirmed. Tab
 * buttons and page swipes share type, isTabSelected and isAnim to keep the sliding blue indicator,
 * the checked tab and the current page in step. Confirming a job type that differs from
 * Contants.oldType rebuilds both fragments through refresh.
 */
package com.norvania.ybtappcal.activity.top;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.ScanTabFragmentPagerAdapter;
import com.norvania.ybtappcal.adapter.TypeJobStatusAdapter;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.PlacedDataBean;
import com.norvania.ybtappcal.bean.TypeJobStatus;
import com.norvania.ybtappcal.fragment.ScanDistanceTabFragment;
import com.norvania.ybtappcal.fragment.ScanPriceTabFragment;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.NetworkUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.view.progressbar.LoadingProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@InjectLayer(value = R.layout.activity_scan_result, isFull = false, isTitle = false, parent = R.id.ll_content)
public class ScanResultActivity extends BaseActivity {
    protected static final String TAG = ScanResultActivity.class.getSimpleName();
    /** 默认工种类型 */
    public static final String VAL_DEFAULT_TYPE_JOB = "ZZ00";
    @InjectView(R.id.tv_scan_title)
    private TextView tv_scan_title;
    @InjectView(R.id.tv_scan_result_goodsname)
    private TextView tv_scan_result_goodsname;
    @InjectView(R.id.tv_scan_result_name)
    private TextView tv_scan_result_name;
    @InjectView(R.id.tv_scan_result_price)
    private TextView tv_scan_result_price;
    @InjectView(R.id.tv_scan_result_spec)
    private TextView tv_scan_result_spec;
    @InjectView(R.id.tv_scan_result_type)
    private TextView tv_scan_result_type;
    @InjectView(R.id.ib_scan_right)
    private ImageButton ib_scan_right;
    /**
     * Holds the last indicator animation; each tab switch that moves the indicator creates a new
     * 150 ms translationX animator here.
     */
    private ObjectAnimator animatoRb;
    /**
     * tabFragment1 is the distance page at pager index 1 and tabFragment2 the price page at index
     * 0; both are recreated whenever the page list is built.
     */
    private ScanDistanceTabFragment tabFragment1;
    private ScanPriceTabFragment tabFragment2;
    @InjectView(R.id.rb_scan_right)
    private RadioButton rb_scan_right;
    @InjectView(R.id.rb_scan_left)
    private RadioButton rb_scan_left;
    @InjectView(R.id.rb_tab_blue)
    private RadioButton rb_tab_blue;
    @InjectView(R.id.scan_reslut_iv_a)
    private ImageView scan_reslut_iv_a;
    @InjectView(R.id.scan_reslut_iv_b)
    private ImageView scan_reslut_iv_b;
    @InjectView(R.id.scan_reslut_iv_ab)
    private ImageView scan_reslut_iv_ab;
    @InjectView(R.id.scan_reslut_iv_m)
    private ImageView scan_reslut_iv_m;
    @InjectView(R.id.ll_scan_result)
    private LinearLayout ll_scan_result;
    @InjectView(R.id.pop_linear)
    private LinearLayout pop_linear;
    private LoadingProgressBar mLoadingProgressBar;
    /**
     * code and the three ID fields below are read once in init from Intent extras and are only
     * used as request parameters.
     */
    private String code;
    private String drugNameID;
    private String venderID;
    private String specificationsID;
    /**
     * Filled from "data.account" of the request 23 reply.
     */
    private String account;
    /**
     * Loaded in onResume from the "cityopenois" preference only while empty, so once set it is
     * reused on later resumes without reading the preference again.
     */
    private String city;
    /**
     * Null until request 23 is parsed; the detail and confirm buttons check it before starting
     * another screen.
     */
    private PlacedDataBean placedData;
    @InjectView(R.id.scan_result_viewpager)
    private ViewPager mPager;// 页卡内容
    /**
     * Null means no popup is open. The toggle button, the OK handler, onBackPressed and
     * onWindowFocusChanged all test or reset it, so dismissing without nulling it would block both
     * back and reopening.
     */
    private PopupWindow popJob = null;
    /**
     * These popup views are looked up again each time popupJobType inflates a new popup layout.
     */
    private ImageView ivCheck;
    private TextView pop_typejob_tv_check, tvOk;
    /**
     * Shared with mAdapter and empty until both the data and the job type are settled; the price
     * page is added first (index 0), then the distance page (index 1). refresh replaces it with a
     * new list.
     */
    private List<Fragment> fragmentList;
    private ScanTabFragmentPagerAdapter mAdapter;

    /** 是否选中左侧价格页签 */
    private boolean isTabSelected = true;

    /**
     * The tab the user last chose; refresh uses it to pick the page shown after rebuilding.
     */
    private int type = 0;

    /** 价格页签 */
    private static final int FLAG_TYPE_PRICE = 0;
    /** 距离页签 */
    private static final int FLAG_TYPE_DISTANCE = 1;

    /** 工种类型 */
    private String typeJob;

    /** 弹窗中的勾选状态 */
    private boolean isSelectedJobStatus = false;

    /**
     * True until the first onWindowFocusChanged, so the popup opens automatically at most once;
     * fullInfo reads it to know whether that first focus has already happened.
     */
    private boolean ishasFocus = true;

    /**
     * True initially and after each refresh; the next tab switch then sets a fresh adapter on the
     * pager once and clears it.
     */
    private boolean isAnim = true;

    @Override
    public void init() {
        super.init();
        hideTop();
        mLoadingProgressBar = new LoadingProgressBar(this);
        code = getIntent().getStringExtra("code");
        drugNameID = getIntent().getStringExtra("drugNameID");
        venderID = getIntent().getStringExtra("venderID");
        specificationsID = getIntent().getStringExtra("specificationsID");
        fragmentList = new ArrayList<Fragment>();
        mAdapter = new ScanTabFragmentPagerAdapter(this, getSupportFragmentManager(), fragmentList);
        mPager.setAdapter(mAdapter);
        // The reply arrives asynchronously in done (success) or error.
        requestResult();

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the price page; any other position is treated as the distance page.
                if (position == 0) {
                    rb_scan_right.setChecked(false);
                    rb_scan_left.setChecked(true);
                    type = FLAG_TYPE_PRICE;
                    if (!isTabSelected) {
                        // The indicator slides back from its own width to 0, e.g. with a width of
                        // 200 px it moves from x=200 to x=0 over 150 ms.
                        animatoRb = ObjectAnimator.ofFloat(rb_tab_blue, "translationX", (float) rb_tab_blue.getWidth(),
                                0);
                        animatoRb.setDuration(150);
                        animatoRb.start();
                        isTabSelected = true;
                        if (isAnim) {
                            // Only the first switch after a refresh re-sets the adapter, built
                            // over the same fragmentList.
                            mAdapter = new ScanTabFragmentPagerAdapter(ScanResultActivity.this, getSupportFragmentManager(),
                                    fragmentList);
                            mPager.setAdapter(mAdapter);
                            isAnim = false;
                        }
                    }
                } else {
                    type = FLAG_TYPE_DISTANCE;
                    if (isTabSelected) {
                        animatoRb = ObjectAnimator.ofFloat(rb_tab_blue, "translationX", 0,
                                (float) rb_tab_blue.getWidth());
                        animatoRb.setDuration(150);
                        animatoRb.start();
                        isTabSelected = false;
                        if (isAnim) {
                            mAdapter = new ScanTabFragmentPagerAdapter(ScanResultActivity.this, getSupportFragmentManager(),
                                    fragmentList);
                            mPager.setAdapter(mAdapter);
                            // A newly set ViewPager adapter starts on page 0, so page 1 is
                            // selected again right after setAdapter.
                            mPager.setCurrentItem(1);
                            isAnim = false;
                        } else {
                            mPager.setCurrentItem(1);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.rb_scan_right:
            case R.id.rb_scan_right1:
            case R.id.rb_scan_right2:
                rb_scan_right.setChecked(true);
                rb_scan_left.setChecked(false);
                type = FLAG_TYPE_DISTANCE;
                // When the indicator is already on the right, only the page changes, with no
                // animation or adapter reset.
                if (isTabSelected) {
                    animatoRb = ObjectAnimator.ofFloat(rb_tab_blue, "translationX", 0, (float) rb_tab_blue.getWidth());
                    animatoRb.setDuration(150);
                    animatoRb.start();
                    isTabSelected = false;
                    if (isAnim) {
                        mAdapter = new ScanTabFragmentPagerAdapter(ScanResultActivity.this, getSupportFragmentManager(),
                                fragmentList);
                        mPager.setAdapter(mAdapter);
                        mPager.setCurrentItem(1);
                        isAnim = false;
                    } else {
                        mPager.setCurrentItem(1);
                    }
                } else {
                    mPager.setCurrentItem(1);
                }
                break;
            case R.id.rb_scan_left2:
            case R.id.rb_scan_left1:
            case R.id.rb_scan_left:
                type = FLAG_TYPE_PRICE;
                // Mirror of the right-tab case: the animation and adapter reset run only if the
                // indicator was on the right, and the page is set to 0 in every branch.
                if (!isTabSelected) {
                    animatoRb = ObjectAnimator.ofFloat(rb_tab_blue, "translationX", (float) rb_tab_blue.getWidth(), 0);
                    animatoRb.setDuration(150);
                    animatoRb.start();
                    isTabSelected = true;
                    if (isAnim) {
                        mAdapter = new ScanTabFragmentPagerAdapter(ScanResultActivity.this, getSupportFragmentManager(),
                                fragmentList);
                        mPager.setAdapter(mAdapter);
                        mPager.setCurrentItem(0);
                        isAnim = false;
                    } else {
                        mPager.setCurrentItem(0);
                    }
                } else {
                    mPager.setCurrentItem(0);
                }
                break;
            case R.id.ib_scan_left:
                finish();
                break;
            case R.id.tv_scan_title:
                // On return, onResume sets this title from the cached city.
                openActivity(PositionActivity.class);
                break;
            case R.id.ib_scan_right:
                // The same button opens the popup or closes it, using popJob being null as the
                // open state.
                if (null == popJob) {
                    popupJobType();
                } else {
                    popJob.dismiss();
                    popJob = null;
                }
                break;
            case R.id.scan_reslut_detail:
                // The IDs passed on come from the parsed bean, not from the Intent extras this
                // screen was started with.
                if (null != placedData) {
                    Intent intent1 = new Intent(this, DrugDetailActivity.class);
                    intent1.putExtra("drugNameID", placedData.getDrugNameID());
                    intent1.putExtra("specificationsID", placedData.getSpecificationsID());
                    intent1.putExtra("venderID", placedData.getVenderID());
                    startActivity(intent1);
                } else {
                    ToastUtil.showShort(this, "药品信息为空！");
                }
                break;
            // Same null check as the detail button; the confirm screen gets the bean's three IDs.
            case R.id.tv_scan_result_end:
                if (null == placedData) {
                    ToastUtil.showShort(this, "药品信息为空！");
                    break;
                }
                Intent intent = new Intent(ScanResultActivity.this, ConfirmActivity.class);
                intent.putExtra("drugNameID", placedData.getDrugNameID());
                intent.putExtra("specificationsID", placedData.getSpecificationsID());
                intent.putExtra("venderID", placedData.getVenderID());
                startActivity(intent);
                break;
            default:
                // Any other id falls through to BaseActivity's handling.
                super.onBtnClick(v);
                break;
        }
    }

    /**
     * Handles the popup's check-mark row (icon or text) and its OK button.
     */
    private View.OnClickListener typeJobOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_typejob_iv_check:
                case R.id.pop_typejob_tv_check:
                    // Only toggles the icon's selected state; the value is saved when OK is
                    // pressed.
                    if (ivCheck.isSelected()) {
                        ivCheck.setSelected(false);
                    } else {
                        ivCheck.setSelected(true);
                    }
                    break;
                case R.id.pop_typejob_tv_determend:
                    // OK closes the popup, clears popJob so it can be reopened, and hides
                    // pop_linear, which popupJobType made visible.
                    popJob.dismiss();
                    popJob = null;
                    pop_linear.setVisibility(View.GONE);
                    // With no code chosen, the stored code is kept, or "ZZ00" when none is stored.
                    if (null == typeJob || typeJob.equals("")) {
                        typeJob = (String) SharePreferenceUtil.get(ScanResultActivity.this, "typejob",
                                VAL_DEFAULT_TYPE_JOB);
                    }
                    // Both values are saved before the decision below so the next popup preselects
                    // this code and restores this check state.
                    SharePreferenceUtil.put(ScanResultActivity.this, "typejob", typeJob);
                    SharePreferenceUtil.put(ScanResultActivity.this, "typejob.popischeck", ivCheck.isSelected());
                    // A code that differs from Contants.oldType rebuilds both pages; otherwise the
                    // pages are added only if they are still missing.
                    if (!Contants.oldType.equals(typeJob)) {
                        refresh();
                    } else {
                        // Re-reads the flag just saved, so it equals the check icon's state at the
                        // moment OK was pressed.
                        isSelectedJobStatus = (Boolean) SharePreferenceUtil
                                .get(ScanResultActivity.this, "typejob.popischeck", false);
                        // Covers the case where data arrived before OK with the check unset, so
                        // fullInfo skipped adding pages; re-setting the existing adapter makes the
                        // pager show the two new pages.
                        if (!isSelectedJobStatus && null != placedData && fragmentList.isEmpty()) {
                            tabFragment2 = new ScanPriceTabFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("key.placeddatabean", placedData);
                            tabFragment2.setArguments(bundle);

                            tabFragment1 = new ScanDistanceTabFragment();
                            tabFragment1.setArguments(bundle);

                            fragmentList.add(tabFragment2);
                            fragmentList.add(tabFragment1);
                            mPager.setAdapter(mAdapter);
                        }

                    }
                    break;
            }
        }
    };

    /**
     * 显示工种选择弹窗
     */
    private void popupJobType() {
        // Shown while the popup is open and hidden again by the OK handler.
        pop_linear.setVisibility(View.VISIBLE);
        View conentView = View.inflate(this, R.layout.popup_type_job, null);
        // The popup fills the window; it is closed only through the OK button or the toggle
        // button.
        popJob = new PopupWindow(conentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ivCheck = (ImageView) conentView.findViewById(R.id.pop_typejob_iv_check);
        pop_typejob_tv_check = (TextView) conentView.findViewById(R.id.pop_typejob_tv_check);
        tvOk = (TextView) conentView.findViewById(R.id.pop_typejob_tv_determend);
        // Parallel arrays read at the same index: type_job gives the shown descriptions and
        // type_job_status the codes, so type_job_status needs at least as many entries as
        // type_job.
        String[] typeJobs = getResources().getStringArray(R.array.type_job);
        String[] typeJobsType = getResources().getStringArray(R.array.type_job_status);
        // Selecting first makes true the default of the preference read below, so with no stored
        // flag the check starts selected.
        ivCheck.setSelected(true);
        isSelectedJobStatus = (Boolean) SharePreferenceUtil.get(this, "typejob.popischeck", ivCheck.isSelected());
        ivCheck.setSelected(isSelectedJobStatus);
        List<TypeJobStatus> list = new ArrayList<TypeJobStatus>();
        for (int i = 0; i < typeJobs.length; i++) {
            TypeJobStatus s = new TypeJobStatus();
            // Each item whose code equals the stored code (or "ZZ00" when nothing is stored)
            // starts selected; if no code matches, no item is preselected.
            typeJob = (String) SharePreferenceUtil.get(this, "typejob", VAL_DEFAULT_TYPE_JOB);
            s.setTypeJob(typeJobsType[i]);
            if (typeJob.equals(typeJobsType[i])) {
                s.setSelected(true);
                // Writes back the same code that was just matched.
                SharePreferenceUtil.put(this, "typejob", s.getTypeJob());
            } else {
                s.setSelected(false);
            }
            s.setDesc(typeJobs[i]);
            list.add(s);
        }
        ListView jobTypeListView = (ListView) conentView.findViewById(R.id.pop_typejob_lv);
        final TypeJobStatusAdapter typeJobStatusAdapter = new TypeJobStatusAdapter(this, list,
                R.layout.item_pop_type_job);
        jobTypeListView.setAdapter(typeJobStatusAdapter);
        jobTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped item and remembers its code in typeJob; nothing is saved until
                // OK.
                TypeJobStatus ts = (TypeJobStatus) parent.getItemAtPosition(position);
                ts.setSelected(true);
                typeJob = ts.getTypeJob();
                typeJobStatusAdapter.updateItem(position, ts);
            }
        });
        popJob.setAnimationStyle(R.style.popup_anim_style_bootom_right);
        // ib_scan_right only supplies the window the popup attaches to; CENTER with offsets 0,0
        // places it in the middle of that window.
        popJob.showAtLocation(ib_scan_right, Gravity.CENTER, 0, 0);
        // All three controls share one listener that switches on the view id.
        pop_typejob_tv_check.setOnClickListener(typeJobOnClickListener);
        ivCheck.setOnClickListener(typeJobOnClickListener);
        tvOk.setOnClickListener(typeJobOnClickListener);
    }

    /** 刷新内容 */
    private void refresh() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key.placeddatabean", placedData);
        fragmentList = new ArrayList<Fragment>();
        tabFragment2 = new ScanPriceTabFragment();
        tabFragment1 = new ScanDistanceTabFragment();
        tabFragment2.setArguments(bundle);
        tabFragment1.setArguments(bundle);
        fragmentList.add(tabFragment2);
        fragmentList.add(tabFragment1);
        // Both branches set the same adapter and differ only in the page shown: 0 for price, 1 for
        // distance.
        if (type == FLAG_TYPE_PRICE) {
            // 按价格显示
            mAdapter = new ScanTabFragmentPagerAdapter(this, getSupportFragmentManager(), fragmentList);
            mPager.setAdapter(mAdapter);
            mPager.setCurrentItem(0);
        } else {
            // 按距离显示
            mAdapter = new ScanTabFragmentPagerAdapter(this, getSupportFragmentManager(), fragmentList);
            mPager.setAdapter(mAdapter);
            mPager.setCurrentItem(1);
        }
        // Makes the next tab switch set a fresh adapter once more.
        isAnim = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The city is loaded only while the cached value is empty.
        if (TextUtils.isEmpty(city)) {
            city = (String) SharePreferenceUtil.get(this, "cityopenois", "");
        }
        tv_scan_title.setText(city);
    }

    private void requestResult() {
        // Phone and job type come from preferences; the job type is sent as "ybtype", defaulting
        // to "ZZ00".
        String phone = (String) SharePreferenceUtil.get(this, "phone", "");
        String ybType = (String) SharePreferenceUtil.get(this, "typejob", VAL_DEFAULT_TYPE_JOB);
        Map<String, String> params = new HashMap<>();
        params.put("app", "Home");
        params.put("class", "Results");
        // The sign is MD5ChangeUtile.Md5_32 of a fixed string, so it is the same on every call and
        // does not depend on the drug parameters.
        String sign = MD5ChangeUtile.Md5_32("HomeResultsYOUR_API_SECRET");
        params.put("sign", sign);
        params.put("code", code);
        params.put("DrugNameID", drugNameID);
        params.put("VenderID", venderID);
        params.put("SpecificationsID", specificationsID);
        // Always asks for the first page of results.
        params.put("pageIndex", "0");
        params.put("ybtype", ybType);
        // The "phone" key is always sent, as an empty string when no phone is stored.
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        } else {
            params.put("phone", "");
        }
        // The progress bar is dismissed in fullInfo, on a JSON parsing failure in done, or in
        // error.
        mLoadingProgressBar.show();
        if (!NetworkUtil.CheckConnection(this)) {
            mLoadingProgressBar.dismiss();
        }
        // 23 is the request code that done switches on to recognise this reply.
        request(params, 23);
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        super.done(msg, what, response);
        switch (what) {
            case 23:
                try {
                    JSONObject data = response.getJSONObject("data");
                    account = data.getString("account");
                    // The nested object is turned back into a string so JsonUtil.getModle can map
                    // it onto PlacedDataBean.
                    String placedData = data.getJSONObject("PlacedData").toString();
                    this.placedData = JsonUtil.getModle(placedData, PlacedDataBean.class);
                    fullInfo(this.placedData);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mLoadingProgressBar.dismiss();
                }
                break;
        }
    }

    @Override
    public void error(String errorMsg) {
        mLoadingProgressBar.dismiss();
    }

    private void fullInfo(PlacedDataBean entity) {
        entity.getBaoxiao();
        String goodsName = entity.getGoodsName();
        String name = entity.getName();

        // Without a goods name, the plain name moves to the top line and the second line is
        // cleared.
        if (!TextUtils.isEmpty(goodsName)) {
            tv_scan_result_goodsname.setText(goodsName);
            tv_scan_result_name.setText(name);
        } else {
            tv_scan_result_goodsname.setText(name);
            tv_scan_result_name.setText("");
        }
        // Each of the three listed drug types gets its own background and badge; any other value
        // gets the fourth (m) background and badge, and in every case exactly one badge is
        // visible.
        String drugType = entity.getDrugType();
        if (drugType.equals("甲类")) {
            ll_scan_result.setBackgroundResource(R.mipmap.bg_drug_a);
            scan_reslut_iv_a.setVisibility(View.VISIBLE);
            scan_reslut_iv_b.setVisibility(View.GONE);
            scan_reslut_iv_ab.setVisibility(View.GONE);
            scan_reslut_iv_m.setVisibility(View.GONE);
        } else if (drugType.equals("乙类")) {
            ll_scan_result.setBackgroundResource(R.mipmap.bg_drug_b);
            scan_reslut_iv_a.setVisibility(View.GONE);
            scan_reslut_iv_b.setVisibility(View.VISIBLE);
            scan_reslut_iv_ab.setVisibility(View.GONE);
            scan_reslut_iv_m.setVisibility(View.GONE);
        } else if (drugType.equals("甲乙类")) {
            ll_scan_result.setBackgroundResource(R.mipmap.bg_drug_ab);
            scan_reslut_iv_a.setVisibility(View.GONE);
            scan_reslut_iv_b.setVisibility(View.GONE);
            scan_reslut_iv_ab.setVisibility(View.VISIBLE);
            scan_reslut_iv_m.setVisibility(View.GONE);
        } else {
            ll_scan_result.setBackgroundResource(R.mipmap.bg_drug_m);
            scan_reslut_iv_a.setVisibility(View.GONE);
            scan_reslut_iv_b.setVisibility(View.GONE);
            scan_reslut_iv_ab.setVisibility(View.GONE);
            scan_reslut_iv_m.setVisibility(View.VISIBLE);
        }
        tv_scan_result_price.setText(entity.getPrice());
        // The specification is shown after a fixed "规格:" label.
        tv_scan_result_spec.setText("规格:" + entity.getSpecifications());
        mLoadingProgressBar.dismiss();
        // Re-read here because the popup may have saved a new value while the request was in
        // flight.
        isSelectedJobStatus = (Boolean) SharePreferenceUtil.get(this, "typejob.popischeck", false);
        // The fragments are added here when the stored check flag is true, or when the job-type
        // popup was already confirmed before the data arrived. Otherwise the confirm button of the
        // job-type popup adds them instead. Both pass the drug bean under "key.placeddatabean".
        if (isSelectedJobStatus || (!ishasFocus && null == popJob && fragmentList.isEmpty())) {
            tabFragment2 = new ScanPriceTabFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key.placeddatabean", entity);
            tabFragment2.setArguments(bundle);

            tabFragment1 = new ScanDistanceTabFragment();
            tabFragment1.setArguments(bundle);

            fragmentList.add(tabFragment2);
            fragmentList.add(tabFragment1);
            mPager.setAdapter(mAdapter);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        isSelectedJobStatus = (Boolean) SharePreferenceUtil.get(this, "typejob.popischeck", false);
        // Only the first focus change can open the popup automatically, and only when none is open
        // and the stored check flag is false.
        if (ishasFocus) {
            ishasFocus = false;
            if (null == popJob && !isSelectedJobStatus) {
                popupJobType();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the popup is open, back does nothing; it must be closed with OK or the toggle
        // button.
        if (null == popJob) {
            super.onBackPressed();
        }
    }
}
