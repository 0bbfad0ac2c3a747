/*
 * Finishes registering a person: the screen reads SEX, YEAR, CANBAO, CITY and the HOSPITAL list
 * from its Intent, then asks for a nickname, phone number and password. Tapping the title bar's
 * done label checks the three fields, builds a RegisterParser from them and the extras, and posts
 * it through Network.httppost. On a reply whose Result is "1", the activities held by AppManager
 * are finished, a People record carrying the nickname and the screen's opening time is saved
 * through PeopleSQLUtils, and an AddPeopleEvent is posted on the default EventBus. Other replies
 * show the server's error text or a failure toast.
 */
package com.norvania.ybtappcal.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.bean.Event.AddPeopleEvent;
import com.norvania.ybtappcal.commons.Constants;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.PeopleSQLUtils;
import com.norvania.ybtappcal.utils.AppManager;
import com.norvania.ybtappcal.utils.AppToast;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.utils.network.RegisterParser;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPeopleNameActivity extends ActionBarActivity{

    /**
     * Created with the screen and saved only after a successful reply; its time is set in onCreate
     * and its nickname in the reply handler.
     */
    private People mPeople = new People();
    private ImageView back;
    private TextView tv_title;
    private LinearLayout lin_top;
    private TextView tv_next;
    private EditText ed_peoplename;
    private EditText ed_phoneNum;
    private EditText ed_password;
    private String SEX;
    private String YEAR;
    private String CANBAO;
    private List<String> LIST;
    private String CITY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_people_name);
        // Adds this screen to AppManager, the same manager that is asked to finish all activities
        // after a successful registration.
        AppManager.getAppManager().addActivity(this);
        SEX = getIntent().getStringExtra("SEX");
        YEAR = getIntent().getStringExtra("YEAR");
        CANBAO = getIntent().getStringExtra("CANBAO");
        CITY = getIntent().getStringExtra("CITY");
        // The HOSPITAL extra arrives as a Serializable and is cast unchecked; it may be null,
        // which the submit handler turns into an empty string.
        LIST = (List<String>) getIntent().getSerializableExtra("HOSPITAL");
        // The stored time is when this screen opened, not when the server accepted the
        // registration.
        mPeople.setTime(System.currentTimeMillis());
        if (LIST!=null && LIST.size()>0){
            for (int i =0;i<LIST.size();i++){

            }
        }
        findView();
    }

    private void findView() {
        lin_top = (LinearLayout) findViewById(R.id.titlebar_ll);
        // Converts the title bar height from dip to pixels so the bar keeps the same size across
        // screen densities.
        lin_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenSizeUtil.dip2px(this,Constants.TitleBarHeight)));
        tv_title = (TextView) findViewById(R.id.title_tv);
        tv_next = (TextView) findViewById(R.id.over);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddPeopleNameActivity.this.finish();
            }
        });

        tv_title.setText("输入昵称");
        tv_next.setText("完成");
        tv_next.setTextSize(18);
        ed_peoplename = (EditText) findViewById(R.id.ed_peoplename);
        ed_phoneNum = (EditText) findViewById(R.id.ed_phoneNum);
        ed_password = (EditText) findViewById(R.id.ed_password);
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in the order nickname, phone, password, and only the first
                // one that TextUtil.isNull rejects gets a toast; nothing is sent until all three
                // pass.
                if (TextUtil.isNull(ed_peoplename.getText().toString())){
                    AppToast.showShortText(getApplicationContext(),"请输入昵称");
                }else if (TextUtil.isNull(ed_phoneNum.getText().toString())){
                    AppToast.showShortText(getApplicationContext(),"请输入手机号");
                }else if (TextUtil.isNull(ed_password.getText().toString())){
                    AppToast.showShortText(getApplicationContext(),"请输入密码");
                }else {
                    String hosString;
                    // A missing hospital list is sent as "", otherwise the names joined with ","
                    if (LIST == null){
                        hosString = "";
                    }else {
                        hosString = TextUtils.join(",", LIST);
                    }
                    // Only the phone number is trimmed; the nickname and password are sent as
                    // typed. A SEX of "NAN" is sent as "1" and any other value as "0".
                    final RegisterParser parser = new RegisterParser(CITY,
                            hosString,
                            ed_peoplename.getText().toString(),
                            ed_password.getText().toString(),
                            ed_phoneNum.getText().toString().trim(),
                            SEX.equals("NAN")?"1":"0",
                            "",
                            CANBAO,YEAR);
                    Network.httppost(AddPeopleNameActivity.this, parser, new HttpResponse() {
                        @Override
                        public void comeback(BaseEntity response) {
                            try {
                                // The body is parsed from parser.getResult() rather than from the
                                // response object passed in.
                                JSONObject jo = new JSONObject(parser.getResult());
                                // Only a "Result" of "1" counts as success. Any other value shows
                                // the server's "Error" text. A missing key throws JSONException,
                                // which is logged and shown as a failure toast.
                                if (jo.getString("Result").equals("1")){
                                    AppManager.getAppManager().finishAllActivityAndExit(AddPeopleNameActivity.this);
                                    // The nickname is read from the field again at reply time, not
                                    // captured when the request was sent.
                                    mPeople.setNickname(ed_peoplename.getText().toString());
                                    PeopleSQLUtils.getInstance(AddPeopleNameActivity.this).addPeople(mPeople);
                                    EventBus.getDefault().post(new AddPeopleEvent(0));
                                }else {
                                    Toast.makeText(AddPeopleNameActivity.this,jo.getString("Error"),Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(AddPeopleNameActivity.this,"注册失败",Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void comeFail(BaseEntity resule) {

                        }
                    });
                }
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the back icon, and sets trans_center_2_right as this
        // screen's exit animation and anim_none for the screen that appears; Android expects this
        // call right after finish to take effect.
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
