/*
 * The second registration step. It reads the phone from the intent, checks that the new password
 * has at least six characters and matches its confirmation, then posts the registration through
 * RegisterParser. A "Result" of "1" returns to the login screen. Otherwise the server's Error
 * text, or a default message, is shown on the password field. It builds on the injection-based
 * BaseActivity from the base package, with its layout and views injected through annotations.
 */
package com.norvania.ybtappcal.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.utils.network.RegisterParser;

import org.json.JSONObject;

/**
 * 注册第二步：为验证过的手机号设置密码
 */
@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_set_password, isFull = false, isTitle = false)
public class SetPasswordActivity extends BaseActivity {
    @InjectView(R.id.et_set_password)
    private EditText et_set_password;
    @InjectView(R.id.et_set_password_again)
    private EditText et_set_password_again;

    private String phone;

    @Override
    public void init() {
        super.init();
        setTitleName("设置密码");
        // Null when the extra is missing; the value is passed straight into the registration
        // request.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.bt_set_password:
                String password = et_set_password.getText().toString().trim();
                // Length is measured after trimming, so " 12345 " becomes "12345" with five
                // characters and is rejected.
                if (password.length() < 6) {
                    showPrompt(et_set_password, "密码不能少于6位！");
                } else if (!password.equals(et_set_password_again.getText().toString().trim())) {
                    showPrompt(et_set_password, "两次输入的密码不一致！");
                } else {
                    requestRegister(password);
                }
                break;
            default:
                // Other buttons fall back to the base class handling.
                super.onBtnClick(v);
                break;
        }
    }

    private void requestRegister(String password) {
        // The phone fills three of the parser's arguments, and the others are empty strings. The
        // response text is read back from the parser in the callback.
        final RegisterParser parser = new RegisterParser("", "", phone, password, phone, "", phone, "", "");
        Network.httppost(this, parser, new HttpResponse() {
            @Override
            public void comeback(BaseEntity entity) {
                String result = parser.getResult();
                try {
                    JSONObject jo = new JSONObject(result);
                    // optString returns "" when the key is missing, so any response without
                    // "Result" equal to "1" takes the failure branch.
                    if ("1".equals(jo.optString("Result"))) {
                        showToast("注册成功，请登录");
                        Intent intent = new Intent(SetPasswordActivity.this, LoginActivity.class);
                        // If the login screen is already in the task, the screens above it are
                        // closed and that instance is reused instead of a new one being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        showPrompt(et_set_password, TextUtils.isEmpty(jo.optString("Error")) ? "注册失败" : jo.optString("Error"));
                    }
                } catch (Exception e) {
                    showPrompt(et_set_password, "注册失败");
                }
            }

            @Override
            public void comeFail(BaseEntity entity) {
                // Transport failures show a toast rather than a prompt on the field.
                showToast("网络加载失败");
            }
        });
    }
}
