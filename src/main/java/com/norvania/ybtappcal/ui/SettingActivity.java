/*
 * Offers two actions: reloading the locally cached medical data from the server, and checking for
 * an app update through the Umeng update agent. The reload starts four independent requests, for
 * drug search, hospital, outpatient drug and reimbursement proportion data. Each success callback
 * replaces one local table. A progress dialog covers only the first request, and its success
 * message is shown only while an "active" flag in shared preferences is true. onCreate, onStart
 * and onStop keep that flag in step with whether the screen is visible.
 */
package com.norvania.ybtappcal.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.greendao.DrugMZ;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.greendao.HosSearch;
import com.norvania.ybtappcal.sql.DrugMZSQLUtils;
import com.norvania.ybtappcal.sql.DrugSearchSQLUtils;
import com.norvania.ybtappcal.sql.HosSearchSQLUtils;
import com.norvania.ybtappcal.sql.ProporSQLUtils;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.HuanCunParser;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SettingActivity extends Base2Activity {
    /**
     * Created once in onCreate and shown by initData. Only the drug search callbacks close it.
     */
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        progressDialog = new MyProgressDialog(this, "更新医保库...");
        // "active" marks the screen as visible for the reload callback, and onStop clears it. It
        // is set here in onCreate and again in onStart whenever this instance becomes visible.
        SharedPreferences sp = getSharedPreferences("OURINFO", 0);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("active", true);
        // commit writes synchronously, so the flag is stored before the user can start any reload.
        ed.commit();
        RelativeLayout update_shuju = (RelativeLayout) findViewById(R.id.update_shuju);
        update_shuju.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initData();
            }
        });
        RelativeLayout update_app = (RelativeLayout) findViewById(R.id.update_app);
        update_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("update_app");
                // The agent is reset to its defaults, then set to use a rich notification and not
                // to pop up on its own, so the listener below decides what is shown.
                UmengUpdateAgent.setDefault();
                UmengUpdateAgent.setRichNotification(true);
                UmengUpdateAgent.setUpdateAutoPopup(false);
                UmengUpdateAgent
                        .setUpdateListener(new UmengUpdateListener() {
                            @Override
                            public void onUpdateReturned(
                                    int updateStatus,
                                    UpdateResponse updateInfo) {
                                // Status 0 means an update exists and shows the agent's own
                                // dialog; 1 means there is none and shows a plain OK dialog. Any
                                // other status is ignored with no feedback.
                                switch (updateStatus) {
                                    case 0: // has update
                                        UmengUpdateAgent
                                                .showUpdateDialog(
                                                        SettingActivity.this,
                                                        updateInfo);
                                        break;
                                    case 1: // has no update
                                        AppDialog.showOKDialog(
                                                SettingActivity.this, "已经是最新版本了");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                // The listener is registered just above, before the check starts here, so the
                // result reaches it.
                UmengUpdateAgent.forceUpdate(SettingActivity.this);
            }
        });
    }

    public void initData() {
        // The four requests below are started one after another without waiting, so their
        // callbacks can arrive in any order.
        progressDialog.showProgressDialog();
        // Each table is cleared only when its request succeeds, so a failed request leaves its
        // table with the previous contents. An empty hospital table makes the hospital search
        // fetch it again.
        HuanCunParser parser2 = new HuanCunParser("DrugsSearch");
        Network.httppost(SettingActivity.this, parser2, new HttpResponse() {

            @Override
            public void comeback(BaseEntity response) {
                String result = parser2.getResult();
                List<DrugMoHu> lsit = JSON.parseArray(result, DrugMoHu.class);
                // The old rows are cleared only after the reply has been parsed, then the new list
                // is saved.
                DrugSearchSQLUtils.getInstance(SettingActivity.this).clearContent();
                DrugSearchSQLUtils.getInstance(SettingActivity.this)
                        .saveCanbaoLists(lsit);
                // The dialog closes when this request ends, whether or not the other three have
                // finished. Their results arrive without any message.
                progressDialog.closeProgressDialog();
                SharedPreferences sp = getSharedPreferences("OURINFO", 0);
                boolean active = sp.getBoolean("active", false);
                // If the user left the screen before this reply came back, onStop has set the flag
                // to false and no dialog is shown.
                if (active) {
                    AppDialog.showOKDialog(SettingActivity.this,
                            "更新成功");
                }
            }

            @Override
            public void comeFail(BaseEntity resule) {
                // On failure the dialog just closes. No error is shown, and the table keeps its
                // old rows.
                progressDialog.closeProgressDialog();
            }
        });


        HuanCunParser parser = new HuanCunParser("Hospital");
        Network.httppost(SettingActivity.this, parser, new HttpResponse() {
            @Override
            public void comeback(BaseEntity response) {
                String result = parser.getResult();
                List<HosSearch> lsit = JSON.parseArray(result, HosSearch.class);
                // The hospital table read by the hospital search screen is replaced the same way,
                // clearing first and then saving.
                HosSearchSQLUtils.getInstance(SettingActivity.this).clearContent();
                HosSearchSQLUtils.getInstance(SettingActivity.this).saveCanbaoLists(lsit);
            }

            // A failure of this request, or of either of the next two, is ignored without any
            // message.
            @Override
            public void comeFail(BaseEntity resule) {

            }
        });

        // The outpatient drug data is replaced by the same clear-then-save steps.
        HuanCunParser Hparser2 = new HuanCunParser("DrugsSearchForOutpatient");
        Network.httppost(SettingActivity.this, Hparser2, new HttpResponse() {

            @Override
            public void comeback(BaseEntity response) {
                String result = Hparser2.getResult();
                List<DrugMZ> lsit = JSON.parseArray(result, DrugMZ.class);
                DrugMZSQLUtils.getInstance(SettingActivity.this).clearContent();
                DrugMZSQLUtils.getInstance(SettingActivity.this)
                        .saveCanbaoLists(lsit);
            }

            @Override
            public void comeFail(BaseEntity resule) {
            }
        });

        /**
         * 报销比例
         */
        HuanCunParser proportionParser = new HuanCunParser("Proportion");
        Network.httppost(SettingActivity.this, proportionParser, new HttpResponse() {

            @Override
            public void comeback(BaseEntity response) {
                String result = proportionParser.getResult();
                JSONArray ja;
                try {
                    // The body must be a JSON array. On a JSONException nothing is saved and the
                    // proportion table keeps its previous contents.
                    ja = new JSONArray(result);
                    // The checked array is turned back into text and parsed again by fastjson into
                    // CanbaoBaoxiaoBean objects.
                    List<CanbaoBaoxiaoBean> canbao_list = JSON.parseArray(ja.toString(), CanbaoBaoxiaoBean.class);
                    ProporSQLUtils.getInstance(SettingActivity.this).clearContent();
                    ProporSQLUtils.getInstance(SettingActivity.this).saveCanbaoLists(canbao_list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void comeFail(BaseEntity resule) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        SharedPreferences sp = getSharedPreferences("OURINFO", 0);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("active", true);
        ed.commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences sp = getSharedPreferences("OURINFO", 0);
        SharedPreferences.Editor ed = sp.edit();
        // Clearing the flag here means a drug search reply that arrives while the screen is
        // stopped still closes the dialog, but shows no success message.
        ed.putBoolean("active", false);
        ed.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
