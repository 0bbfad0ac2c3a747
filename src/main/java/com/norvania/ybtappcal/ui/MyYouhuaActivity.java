/*
 * Compares an original drug list with an optimized one, both passed in through the Intent. Each
 * list's total price, reimbursed amount and self-paid amount is summed into fields, shown in text
 * views and drawn as two histogram bars, with the optimized bar scaled against the original. A
 * seek bar multiplies all six sums by a course count. A menu action posts each drug of both lists
 * to a server, and the first successful reply for an optimized drug shows a dialog that leads back
 * to the main activity.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.YouhuaResultAdapter;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppManager2;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.TimerUtils;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.AlertDialog;
import com.norvania.ybtappcal.view.HistogramView;
import com.norvania.ybtappcal.view.MyListView;
import com.squareup.okhttp.Request;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的优化结果list,计算2中药品的总价,自负和报销;
 * 将优化的比较好的药品保存起来
 */

public class MyYouhuaActivity extends AppCompatActivity implements ListItemClickHelp {

    @Bind(R.id.hv1)
    HistogramView hv1;
    @Bind(R.id.hv2)
    HistogramView hv2;
    @Bind(R.id.tv_yuan_zifuNum)
    TextView tvYuanZifuNum;
    @Bind(R.id.tv_youhua_zifuNum)
    TextView tvYouhuaZifuNum;
    @Bind(R.id.tv_yuan_TotalNum)
    TextView tvYuanTotalNum;
    @Bind(R.id.tv_youhua_TotalNum)
    TextView tvYouhuaTotalNum;
    @Bind(R.id.tv_yuan_baoxiaoNum)
    TextView tvYuanBaoxiaoNum;
    @Bind(R.id.tv_youhua_baoxiaoNum)
    TextView tvYouhuaBaoxiaoNum;
    @Bind(R.id.liner_titlebar)
    LinearLayout linerTitlebar;
    @Bind(R.id.list_youhua)
    MyListView listYouhua;
    @Bind(R.id.liner_content)
    RelativeLayout linerContent;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.tv_drugsNum)
    TextView tvDrugsNum;
    private Toolbar mToolbar;

    //两个集合的总费用
    private double youhuaTotal;
    private double yuanTotal;
    /**
     * The cached login user; both save methods read its phone number, so saving relies on a People
     * object stored under "login".
     */
    private People mPeople;

    private YouhuaResultAdapter adapter;
    private List<BaoxiaoDetails> list_youhua_baoxiaodetails;
    private List<BaoxiaoDetails> list_yuan_baoxiaodetails;
    /**
     * The empty list here is replaced in findView by the "isB" extra, which is then passed to the
     * adapter unchanged.
     */
    private List isBenyuan = new ArrayList();
    private AlertDialog dialog;
    private String hos_name;
    /**
     * The pattern "#0.00" always prints two decimals and at least one integer digit, so 0.5 shows
     * as "0.50".
     */
    private DecimalFormat format;


    /**
     * These six sums start at 0.0 and are only ever added to, so each cal method must run exactly
     * once per list or its totals would double.
     */
    double yh_totalAll = 0.0;
    double yh_baoxiaoAll = 0.0;
    double yh_zifuAll = 0.0;
    double yuan_totalAll = 0.0;
    double yuan_baoxiaoAll = 0.0;
    double yuan_zifuAll = 0.0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_youhua);
        AppManager2.getAppManager().addActivity(this);
        // Binding has to come before findView, which uses the bound histograms, text views, seek
        // bar and list at once.
        ButterKnife.bind(this);
        findView();

    }

    private void findView() {

        // The cached object is cast straight to People, so whatever was stored under "login" must
        // be a People.
        mPeople = (People) ACache.get(this).getAsObject("login");

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.back1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView toolbar_title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("我的优化");
        mToolbar.setSubtitleTextColor(getResources().getColor(R.color.white));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        mToolbar.setOnMenuItemClickListener(onMenuItemClick);

        // The dialog is built once here and shown from a network callback in SaveYouhua; its
        // button opens the main activity and then passes this activity to
        // AppManager2.finishAllActivityAndExit.
        dialog = new AlertDialog(this).builder()
                .setMsg("保存成功")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent itnent = new Intent(MyYouhuaActivity.this, NewMainActivity.class);
                        startActivity(itnent);
                        AppManager2.getAppManager().finishAllActivityAndExit(MyYouhuaActivity.this);
                    }
                });

        isBenyuan = (List) getIntent().getSerializableExtra("isB");
        list_yuan_baoxiaodetails = (List<BaoxiaoDetails>) getIntent().getSerializableExtra("yuan");
        list_youhua_baoxiaodetails = (List<BaoxiaoDetails>) getIntent().getSerializableExtra("youhua_list");
        hos_name = getIntent().getStringExtra("hos_name");
        // The format has to exist before calYuan and calYouhua run, because both write formatted
        // sums into text views.
        format = new DecimalFormat("#0.00");
        // The original bar is fixed at full height, so the optimized bar's progress reads as a
        // fraction of it.
        hv1.setProgress(1.0);
        hv1.setRateBackgroundColor("#303f9f");
        hv1.setOrientation(1);
        hv1.setAnim(false);

        hv2.setRateBackgroundColor("#009944");
        hv2.setOrientation(1);
        hv2.setAnim(false);


        calYuan(list_yuan_baoxiaodetails);
        calYouhua(list_youhua_baoxiaodetails);
        // This runs after both sums are known. For example, an original total of 200 and an
        // optimized total of 150 give 0.75. With an original total of 0, the double division
        // yields Infinity or NaN rather than throwing.
        hv2.setProgress(yh_totalAll / yuan_totalAll);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 is shown as one course, so the displayed amounts never drop to
                // zero. At progress 3, a self-paid sum of 12.5 shows as "37.50".
                if (progress == 0) {
                    progress = 1;
                }
                tvDrugsNum.setText("连续用药" + progress + "次");
                tvYouhuaZifuNum.setText(format.format(yh_zifuAll * progress));
                tvYouhuaTotalNum.setText(format.format(yh_totalAll * progress));
                tvYouhuaBaoxiaoNum.setText(format.format(yh_baoxiaoAll * progress));
                tvYuanZifuNum.setText(format.format(yuan_zifuAll * progress));
                tvYuanTotalNum.setText(format.format(yuan_totalAll * progress));
                tvYuanBaoxiaoNum.setText(format.format(yuan_baoxiaoAll * progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The adapter gets the optimized list, the "isB" list, the hospital name and this activity
        // as its click helper.
        adapter = new YouhuaResultAdapter(MyYouhuaActivity.this, list_youhua_baoxiaodetails, isBenyuan, hos_name, this);
        listYouhua.setAdapter(adapter);
    }


    @Override
    public void onListIemClick(View adapter, View view, int innerPosition, int clickPosition) {
    }


    /**
     * 将list中的价格加总
     *
     * @param list
     */
    private void calYouhua(List<BaoxiaoDetails> list) {

        // Each item adds price times quantity to the total and its stored reimbursement to the
        // reimbursed sum. A price of "12.50" with a quantity of 2 adds 25.0. A price string that
        // is not numeric makes Double.parseDouble throw.
        for (int i = 0; i < list.size(); i++) {

            double totalPrice = Double.parseDouble(list.get(i).getDrugsDetails().getPrice()) * list.get(i).getDrugNum();
            double siglebaoxiao = list.get(i).getBaoxiao();
            yh_totalAll = yh_totalAll + totalPrice;
            yh_baoxiaoAll = yh_baoxiaoAll + siglebaoxiao;

        }

        // Self-pay is derived rather than summed. A total of 25.0 with 15.0 reimbursed gives 10.0.
        yh_zifuAll = yh_totalAll - yh_baoxiaoAll;
        tvYouhuaZifuNum.setText(format.format(yh_zifuAll));
        tvYouhuaTotalNum.setText(format.format(yh_totalAll));
        tvYouhuaBaoxiaoNum.setText(format.format(yh_baoxiaoAll));

    }

    /**
     * This mirrors calYouhua for the original list, filling the yuan_ sums and their text views.
     */
    private void calYuan(List<BaoxiaoDetails> list) {
        for (int i = 0; i < list.size(); i++) {
            double totalPrice = Double.parseDouble(list.get(i).getDrugsDetails().getPrice()) * list.get(i).getDrugNum();
            double siglebaoxiao = list.get(i).getBaoxiao();
            yuan_totalAll = yuan_totalAll + totalPrice;
            yuan_baoxiaoAll = yuan_baoxiaoAll + siglebaoxiao;

        }

        yuan_zifuAll = yuan_totalAll - yuan_baoxiaoAll;
        tvYuanZifuNum.setText(format.format(yuan_zifuAll));
        tvYuanTotalNum.setText(format.format(yuan_totalAll));
        tvYuanBaoxiaoNum.setText(format.format(yuan_baoxiaoAll));
    }

    /**
     * 将原方保存
     */
    private void SaveYuan(int i) {

        // Builds one JSON request for original item i, sending its drug fields as strings, the
        // user's phone, the current date and the activity's hospital name.
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "PrescriptionAdd");
        JsonUtils.AddJson(jo, "Personphone", mPeople.getPhone());
        JsonUtils.AddJson(jo, "Name", list_yuan_baoxiaodetails.get(i).getDrugsDetails().getName());
        JsonUtils.AddJson(jo, "GoodsName", list_yuan_baoxiaodetails.get(i).getDrugsDetails().getGoodsName());
        JsonUtils.AddJson(jo, "Specifications", list_yuan_baoxiaodetails.get(i).getDrugsDetails().getSpecifications());
        JsonUtils.AddJson(jo, "Conversion", list_yuan_baoxiaodetails.get(i).getDrugsDetails().getConversion());
        JsonUtils.AddJson(jo, "Unit", list_yuan_baoxiaodetails.get(i).getDrugsDetails().getUnit());
        JsonUtils.AddJson(jo, "Price", list_yuan_baoxiaodetails.get(i).getDrugsDetails().getPrice());
        JsonUtils.AddJson(jo, "Number", list_yuan_baoxiaodetails.get(i).getDrugNum() + "");
        JsonUtils.AddJson(jo, "Date", TimerUtils.getStringDate2());
        JsonUtils.AddJson(jo, "Vender", list_yuan_baoxiaodetails.get(i).getDrugsDetails().getVender());
        JsonUtils.AddJson(jo, "HostopShortName", hos_name);
        // Division binds tighter than subtraction, so this is the price minus the per-unit share
        // of the reimbursement. A price of 12.5, 15 reimbursed and a quantity of 2 give 12.5 − 7.5
        // = 5.0. The amount below is then 2 × 5.0 = "10.00", the item's self-paid share.
        double payPerUnit = (Double.parseDouble(list_yuan_baoxiaodetails.get(i).getDrugsDetails().getPrice()) - list_yuan_baoxiaodetails.get(i).getBaoxiao() / list_yuan_baoxiaodetails.get(i).getDrugNum());
        JsonUtils.AddJson(jo, "AmountMonryForPay", format.format(list_yuan_baoxiaodetails.get(i).getDrugNum() * payPerUnit));

        OkHttpClientManager.postAsyn("http://app.service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                // A failed request only shows a toast; other items still post their own requests.
                Toast.makeText(MyYouhuaActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {

                if (response != null) {

                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // For the original list, the reply is logged and no dialog is shown.
                Logger.e("yuan", response);

            }
        });
    }

    /**
     * 将优化后的药品保存
     */
    private void SaveYouhua(int i) {


        // Builds the same fields as SaveYuan under a different class name, but for item i of the
        // optimized list.
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "MedicationAdd");
        JsonUtils.AddJson(jo, "Personphone", mPeople.getPhone());
        JsonUtils.AddJson(jo, "Name", list_youhua_baoxiaodetails.get(i).getDrugsDetails().getName());
        JsonUtils.AddJson(jo, "GoodsName", list_youhua_baoxiaodetails.get(i).getDrugsDetails().getGoodsName());
        JsonUtils.AddJson(jo, "Specifications", list_youhua_baoxiaodetails.get(i).getDrugsDetails().getSpecifications());
        JsonUtils.AddJson(jo, "Conversion", list_youhua_baoxiaodetails.get(i).getDrugsDetails().getConversion());
        JsonUtils.AddJson(jo, "Unit", list_youhua_baoxiaodetails.get(i).getDrugsDetails().getUnit());
        JsonUtils.AddJson(jo, "Price", list_youhua_baoxiaodetails.get(i).getDrugsDetails().getPrice());
        JsonUtils.AddJson(jo, "Number", list_youhua_baoxiaodetails.get(i).getDrugNum() + "");
        JsonUtils.AddJson(jo, "Date", TimerUtils.getStringDate2());
        JsonUtils.AddJson(jo, "Vender", list_youhua_baoxiaodetails.get(i).getDrugsDetails().getVender());
        // An item's own hospital name wins. The activity's hos_name is used only when
        // TextUtil.isNull reports the item's name.
        JsonUtils.AddJson(jo, "HostopShortName", TextUtil.isNull(list_youhua_baoxiaodetails.get(i).getHosName()) ? hos_name : list_youhua_baoxiaodetails.get(i).getHosName());
        double payPerUnit = (Double.parseDouble(list_youhua_baoxiaodetails.get(i).getDrugsDetails().getPrice()) - list_youhua_baoxiaodetails.get(i).getBaoxiao() / list_youhua_baoxiaodetails.get(i).getDrugNum());
        JsonUtils.AddJson(jo, "AmountMonryForPay", format.format(list_youhua_baoxiaodetails.get(i).getDrugNum() * payPerUnit));

        Logger.e("jo.toString(", jo.toString());
        OkHttpClientManager.postAsyn("http://app.service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MyYouhuaActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {

                if (response != null) {

                    Logger.e("YOUHUAresponse", response);

                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(response);
                        // One request goes out per optimized drug. The isShowing check lets the
                        // first reply whose Result is "1" open the dialog, and keeps later ones
                        // from calling show while it is open.
                        if (jo.getString("Result").equals("1") && !dialog.isShowing()) {
                            dialog.show();
                        }

                    } catch (JSONException e) {
                        // A reply that is not JSON, or has no Result key, lands here and shows a
                        // save-failure toast.
                        e.printStackTrace();
                        Toast.makeText(MyYouhuaActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_youhua, menu);
        return true;
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The listener returns true for every item, so all toolbar menu clicks count as
            // handled even when nothing matches.
            switch (item.getItemId()) {

                //将原方和优化过的药品提交到服务器
                case R.id.action_edit:

                    // Posts every original item first and then every optimized item, one request
                    // each. Only optimized replies can trigger the success dialog.
                    for (int i = 0; i < list_yuan_baoxiaodetails.size(); i++) {
                        SaveYuan(i);
                    }
                    Logger.e("youhua_baoxiaodetails", list_youhua_baoxiaodetails.size() + "");
                    for (int i = 0; i < list_youhua_baoxiaodetails.size(); i++) {
                        Logger.e("Cishu", i + "");
                        SaveYouhua(i);
                    }

                    break;


            }
            return true;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without doing anything.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // The exit animation is applied right after finish, so the toolbar's back button and any
        // other finish call slide the screen out.
        super.finish();
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }

    @Override
    public void startActivity(Intent intent) {
        // Because this override applies an enter transition, the dialog's jump to the main
        // activity also uses the push animation.
        super.startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
