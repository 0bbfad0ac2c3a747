/*
 * Lets the user fill up to five designated-hospital fields, in one of two modes chosen by the "gr"
 * intent extra. Touching a field opens SearchActivityActivity tagged with that field's slot name.
 * The chosen hospital comes back through EventBus to onEvent, which writes it into the matching
 * field, so the activity registers in onCreate and unregisters in onDestroy. With "gr" present,
 * the title-bar button requires all five fields and posts the joined names back as GerenDingDHos.
 * Without it, the button sends a registration request built from the intent's signup extras plus
 * the non-blank fields.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.AddHospitalEvent;
import com.norvania.ybtappcal.bean.GerenDingDHos;
import com.norvania.ybtappcal.commons.Constants;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.AppManager;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.utils.network.RegisterParser;
import com.norvania.ybtappcal.view.AlertDialog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDingdianHospitalActivity extends ActionBarActivity {
    private LinearLayout lin_top;
    private TextView tv_title;
    private ImageView back;
    private TextView tv_next;
    private EditText et_1;
    private EditText et_2;
    private EditText et_3;
    private EditText et_4;
    private EditText et_5;
    /**
     * Signup values passed in by the previous screens; findView reads them, and only the
     * registration request uses them. SEX must be non-null at that point because equals is called
     * on it.
     */
    private String SEX;
    private String YEAR;
    private String CITY;
    private String CANBAO;
    private String phonenum;
    private String password;
    private String nickName;
    private boolean isNext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dingdian_hospital);
        EventBus.getDefault().register(this);
        // A non-null gr selects edit mode; gr_hos carries previously saved hospitals as one
        // comma-joined string.
        gr = getIntent().getStringExtra("gr");
        gr_hos = getIntent().getStringExtra("gr_hos");
        if (gr_hos != null) {
            // split drops trailing empty parts, so "A,B,,," gives two names and fields three to
            // five keep "". The loop expects at most five parts, since emptyS has five slots.
            hos = gr_hos.split(",");
            for (int i = 0; i < hos.length; i++) {
                emptyS[i] = hos[i];
            }
        }
        // Tracked by AppManager, whose finishAllActivityAndExit the successful registration
        // response calls with this activity.
        AppManager.getAppManager().addActivity(this);
        findView();
    }
    //定点医院列表
    private List<String> list = new ArrayList<>();
    /**
     * Starting text for the five fields: onCreate fills it from gr_hos, then findView copies it
     * into et_1 to et_5, for example {"A","B","","",""} for "A,B".
     */
    private String[] emptyS = {"", "", "", "", ""};
    private String gr;
    private String gr_hos;
    private String[] hos;
    private void findView() {
        lin_top=(LinearLayout)findViewById(R.id.titlebar_ll);
        // Sets the title bar height to Constants.TitleBarHeight, converted from dip to pixels for
        // this screen.
        lin_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenSizeUtil.dip2px(this, Constants.TitleBarHeight)));
        tv_title=(TextView)findViewById(R.id.title_tv);
        tv_next =(TextView)findViewById(R.id.over);
        back =(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("定点医院");
        // The label starts as 跳过. In edit mode it becomes 完成; in registration mode the text
        // watchers switch it between 跳过 and 下一步.
        tv_next.setText("跳过");
        tv_next.setTextSize(18);

        et_1 = (EditText) findViewById(R.id.ed_ddhospital1);
        et_2 = (EditText) findViewById(R.id.ed_ddhospital2);
        et_3 = (EditText) findViewById(R.id.ed_ddhospital3);
        et_4 = (EditText) findViewById(R.id.ed_ddhospital4);
        et_5 = (EditText) findViewById(R.id.ed_ddhospital5);
        et_1.setText(emptyS[0]);
        et_2.setText(emptyS[1]);
        et_3.setText(emptyS[2]);
        et_4.setText(emptyS[3]);
        et_5.setText(emptyS[4]);
        et_1.setOnTouchListener(new View.OnTouchListener() {
            /**
             * 阻断点击事件，不弹出默认软键盘
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The intent is built for every touch event, but only ACTION_DOWN starts the
                // search, so one tap opens one search screen. "Value" names the slot that onEvent
                // fills when the result returns.
                Intent intent = new Intent(AddDingdianHospitalActivity.this, SearchActivityActivity.class);
                intent.putExtra("Key", "addhos");
                intent.putExtra("Value", "One");
                if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return true;
            }
        });
        et_2.setOnTouchListener(new View.OnTouchListener() {
            /**
             * 阻断点击事件，不弹出默认软键盘
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intent intent = new Intent(AddDingdianHospitalActivity.this, SearchActivityActivity.class);
                intent.putExtra("Key", "addhos");
                // Same flow as the first field, tagged "Two" so that onEvent writes the result
                // into et_2.
                intent.putExtra("Value", "Two");
                if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return true;
            }
        });
        et_3.setOnTouchListener(new View.OnTouchListener() {
            /**
             * 阻断点击事件，不弹出默认软键盘
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intent intent = new Intent(AddDingdianHospitalActivity.this, SearchActivityActivity.class);
                intent.putExtra("Key", "addhos");
                intent.putExtra("Value", "Three");
                if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return true;
            }
        });
        et_4.setOnTouchListener(new View.OnTouchListener() {
            /**
             * 阻断点击事件，不弹出默认软键盘
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intent intent = new Intent(AddDingdianHospitalActivity.this, SearchActivityActivity.class);
                intent.putExtra("Key", "addhos");
                intent.putExtra("Value", "Four");
                if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return true;
            }
        });
        et_5.setOnTouchListener(new View.OnTouchListener() {
            /**
             * 阻断点击事件，不弹出默认软键盘
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intent intent = new Intent(AddDingdianHospitalActivity.this, SearchActivityActivity.class);
                intent.putExtra("Key", "addhos");
                // Tagged "Five"; onEvent maps this tag back to et_5.
                intent.putExtra("Value", "Five");
                if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                return true;
            }
        });
        // In edit mode no watchers are added, so the 完成 label never changes.
        if (gr != null) {
            tv_next.setText("完成");
        } else {
            addChangeListener(et_1);
            addChangeListener(et_2);
            addChangeListener(et_3);
            addChangeListener(et_4);
            addChangeListener(et_5);
        }
        SEX =getIntent().getStringExtra("SEX");
        YEAR =getIntent().getStringExtra("YEAR");
        CITY =getIntent().getStringExtra("CITY");
        CANBAO =getIntent().getStringExtra("CANBAO");
        phonenum =getIntent().getStringExtra("phonenum");
        password =getIntent().getStringExtra("password");
        nickName =getIntent().getStringExtra("nickName");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gr != null) {
                    // Edit mode saves only when all five fields are non-blank. All five trimmed
                    // values are then joined, for example "A,B,C,D,E", and posted as GerenDingDHos
                    // for whichever subscriber listens for it.
                    if (!getStringfromEdit(et_1) && !getStringfromEdit(et_2) && !getStringfromEdit(et_3) && !getStringfromEdit(et_4) && !getStringfromEdit(et_5)) {
                        list.add(et_1.getText().toString().trim());
                        list.add(et_2.getText().toString().trim());
                        list.add(et_3.getText().toString().trim());
                        list.add(et_4.getText().toString().trim());
                        list.add(et_5.getText().toString().trim());
                        String hosString = TextUtils.join(",", list);
                        EventBus.getDefault().post(new GerenDingDHos(hosString));
                        // The shared list is cleared after each use, so a later tap does not
                        // append to old entries.
                        list.clear();
                        finish();
                    } else {
                        new AlertDialog(AddDingdianHospitalActivity.this).builder()
                                .setMsg("请完善定点医疗机构信息")
                                .setNegativeButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                    }
                } else {
                    // Registration mode keeps only the non-blank fields, in slot order, so blanks
                    // leave no gaps: fields "A", "", "B", "", "" give "A,B".
                    if (!getStringfromEdit(et_1)) {
                        list.add(et_1.getText().toString().trim());
                    }
                    if (!getStringfromEdit(et_2)) {
                        list.add(et_2.getText().toString().trim());
                    }
                    if (!getStringfromEdit(et_3)) {
                        list.add(et_3.getText().toString().trim());
                    }
                    if (!getStringfromEdit(et_4)) {
                        list.add(et_4.getText().toString().trim());
                    }
                    if (!getStringfromEdit(et_5)) {
                        list.add(et_5.getText().toString().trim());
                    }
                    String hosString;
                    if (list == null)
                        hosString = "";
                    StringBuilder sb = new StringBuilder();
                    // isFirst stays false until the first name is appended, so a comma goes in
                    // front of every later name, and an empty list gives "".
                    boolean isFirst = false;
                    for (String ss : list) {
                        if (isFirst)
                            sb.append(",");
                        sb.append(ss);
                        isFirst = true;
                    }
                    hosString = sb.toString();
                    // The list is emptied before the request goes out, so a repeated tap rebuilds
                    // it from the current fields.
                    list.clear();
                    // A SEX of "NAN" is sent as "1" and any other value as "0"; the empty string
                    // fills one of RegisterParser's parameters.
                    RegisterParser parser = new RegisterParser(CITY, hosString, nickName, password, phonenum, SEX.equals("NAN") ? "1" : "0", "", CANBAO, YEAR);
                    parser.getSendJson();
                    // The request runs asynchronously, so its callbacks arrive after this click
                    // handler has returned.
                    OkHttpClientManager.postAsyn("http://app.vendor-app.example", parser.getSendJson(), new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            AppDialog.showOKDialog(AddDingdianHospitalActivity.this, "注册失败");
                        }
                        @Override
                        public void onResponse(String response) {
                            Logger.e("'", response);
                            try {
                                JSONObject jo = new JSONObject(response);
                                // A "Result" of "1" counts as success: the login/register screen
                                // starts and AppManager closes the tracked activities. Any other
                                // result shows the server's "Error" text. A body that is not JSON,
                                // or that lacks these keys, ends in the generic failure dialog
                                // through JSONException.
                                if (jo.getString("Result").equals("1")) {
                                    Intent intent = new Intent(AddDingdianHospitalActivity.this, LoginRegisterTotalActivity.class);
                                    startActivity(intent);
                                    AppManager.getAppManager().finishAllActivityAndExit(AddDingdianHospitalActivity.this);
                                } else {
                                    AppDialog.showOKDialog(AddDingdianHospitalActivity.this, jo.getString("Error"));
                                }
                            } catch (JSONException e) {
                                AppDialog.showOKDialog(AddDingdianHospitalActivity.this, "注册失败");
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * EventBus delivers each AddHospitalEvent here. getValue names the slot ("One" to "Five")
     * whose touch started the search, and getKey holds the hospital name to write into it. A value
     * that matches no slot changes nothing.
     */
    public void onEvent(AddHospitalEvent event) {
        if (event != null) {
            if (event.getValue().equals("One")) {
                et_1.setText(event.getKey());
            }
            if (event.getValue().equals("Two")) {
                et_2.setText(event.getKey());
            }
            if (event.getValue().equals("Three")) {
                et_3.setText(event.getKey());
            }
            if (event.getValue().equals("Four")) {
                et_4.setText(event.getKey());
            }
            if (event.getValue().equals("Five")) {
                et_5.setText(event.getKey());
            }
        }
    }

    /**
     * 监听editText变化
     *
     * @param et
     */
    private void addChangeListener(EditText et) {
        // Only added in registration mode, where the label shows whether any field has content.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value =s.toString();
                // Any text that TextUtil.isNull rejects switches the label to 下一步. The check below
                // runs afterwards and wins, turning it back to 跳过 once all five trimmed fields are
                // blank, for example after the last filled field is cleared.
                if (!TextUtil.isNull(value)){
                        tv_next.setText("下一步");
                        isNext=true;
                }
                if (getStringfromEdit(et_1) && getStringfromEdit(et_2) && getStringfromEdit(et_3) && getStringfromEdit(et_4) && getStringfromEdit(et_5)) {
                    tv_next.setText("跳过");
                    isNext=false;
                }
            }
        });
    }

    /**
     * Returns TextUtil.isNull of the trimmed text, and every caller treats true as a blank field,
     * so a field holding only spaces counts as blank.
     */
    private boolean getStringfromEdit(EditText et) {
        String value = et.getText().toString().trim();
        return TextUtil.isNull(value);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests that OkHttpClientManager holds under this activity's tag, and
        // unregisters from EventBus so search results no longer reach this destroyed screen's
        // fields.
        OkHttpClientManager.cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the back arrow and the edit-mode save, plays this exit
        // animation.
        overridePendingTransition(R.anim.anim_none,R.anim.trans_center_2_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_dingdian_hospital, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
