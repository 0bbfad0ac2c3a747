/*
 * Lets the user type a code by hand instead of scanning it. The "type" extra picks the outcome:
 * "top" sends a search request under code 22 and done() opens a screen chosen from the response,
 * while any other value returns the typed text to the caller as "result" and finishes. The confirm
 * button is made unclickable on each tap and made clickable again by an edit or by the field
 * gaining focus, so unchanged text is not submitted twice in a row.
 */
package com.norvania.ybtappcal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.top.DrugNoDetailActivity;
import com.norvania.ybtappcal.activity.top.ScanResultActivity;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.DrugBean;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.KeyBoardUtils;
import com.norvania.ybtappcal.util.MD5ChangeUtile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScancodeHelpActivity extends BaseActivity {
    private ImageView ib_capture_back;
    private EditText popup_edit;
    private TextView tv_popup_edit_ok;
    private String type;
    private String resultCode;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sacncode_help);
        type=getIntent().getStringExtra("type");
        initView();
        initListenner();
    }

    private void initView(){
        ib_capture_back=(ImageView) findViewById(R.id.ib_capture_back);
        popup_edit=(EditText) findViewById(R.id.popup_edit);
        tv_popup_edit_ok=(TextView) findViewById(R.id.tv_popup_edit_ok);
    }
    private void initListenner(){
        ib_capture_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        popup_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus re-arms the confirm button and shows the keyboard for the
                    // field.
                    tv_popup_edit_ok.setClickable(true);
                    KeyBoardUtils.openKeybord(popup_edit, ScancodeHelpActivity.this);
                } else {
                    KeyBoardUtils.closeKeybord(popup_edit,ScancodeHelpActivity.this);
                }
            }
        });
        tv_popup_edit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before submitting, so extra taps do nothing until the text changes or
                // the field refocuses.
                tv_popup_edit_ok.setClickable(false);
                startEditCode();
            }
        });
        popup_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit re-arms the confirm button.
                tv_popup_edit_ok.setClickable(true);
            }
        });
    }
    private void startEditCode() {
        resultCode = popup_edit.getText().toString();
        // Empty input is ignored, and the button stays unclickable until the user types or
        // refocuses.
        if (!TextUtils.isEmpty(resultCode)) {
            KeyBoardUtils.closeKeybord(popup_edit,ScancodeHelpActivity. this);
            tv_popup_edit_ok.setEnabled(true);
            // In "top" mode the code is looked up on the server; otherwise it goes straight back
            // to the caller.
            if(type.equals("top")) {
                requestDrug(resultCode);
            }else {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", resultCode);
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    public void requestDrug(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("app", "Home");
        params.put("class", "Search");
        // Same signing pattern as the other requests: MD5 of the app and class values joined,
        // followed by a fixed suffix.
        String sign = MD5ChangeUtile.Md5_32("HomeSearchyibaotongapi");
        params.put("sign", sign);
        params.put("code", code);
        // An empty keyword and page 0 make this a lookup by code alone.
        params.put("keyword", "");
        params.put("pageIndex", "0");
        // 22 is the request code that done() matches below.
        requestNoProgress(params, 22);
    }

    @Override
    public void done(String msg, int what, JSONObject json) {
        super.done(msg, what, json);
        switch (what) {
            case 22:
                try {
                    JSONObject data = json.getJSONObject("data");
                    int count = data.getInt("count");
                    // This local int from the response shadows the String field of the same name.
                    int type = data.getInt("type");
                    // For type 0, exactly one match opens ScanResultActivity directly; any other
                    // count, for example 0 or 3, opens SearchActivity in barcode mode to list the
                    // results.
                    if (type == 0) {
                        if (count == 1) {
                            Intent intent = new Intent(this, ScanResultActivity.class);
                            intent.putExtra("code", resultCode);
                            intent.putExtra("drugNameID", "");
                            intent.putExtra("venderID", "");
                            intent.putExtra("specificationsID", "");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, SearchActivity.class);
                            intent.putExtra("key.page.search", Contants.VAL_PAGE_SEARCH_BARCOE);
                            intent.putExtra("code", resultCode);
                            intent.putExtra("drugNameID", "");
                            intent.putExtra("venderID", "");
                            intent.putExtra("specificationsID", "");
                            startActivity(intent);
                        }
                    } else {
                        // For a nonzero type, only the first entry of the "info" array is passed
                        // on, even when count is above one; a count of 0 opens nothing.
                        if (count >= 1) {
                            Type cType = new TypeToken<ArrayList<DrugBean>>() {
                            }.getType();
                            List<DrugBean> list = JsonUtil.getListModle(data.toString(), "info", cType);
                            Intent intent = new Intent(this, DrugNoDetailActivity.class);
                            intent.putExtra("drugBean", list.get(0));
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
