/*
 * Collects a phone number and an SMS code for sign-up, checks them locally, and sends two kinds of
 * signed requests through the inherited request method. Tapping the countdown view validates the
 * phone, starts the countdown and asks the server to send a code (request id 14). Tapping the
 * register button validates phone, code and the terms checkbox, then sends the verification (id
 * 12). Both checks store the field value in the phone member, and done reads it back so that a
 * successful id 12 opens SetPasswordActivity with the number that was last validated.
 */
package com.norvania.ybtappcal.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.RegularExpressionUtil;
import com.norvania.ybtappcal.widget.TimerTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_register, isFull = false, isTitle = false)
public class RegisterActivity extends BaseActivity {
    @InjectView(R.id.et_register_phone)
    private EditText et_register_phone;
    @InjectView(R.id.et_register_yanzhengma)
    private EditText et_register_yanzhengma;
    @InjectView(R.id.ttv_register_getcode)
    private TimerTextView ttv_register_getcode;
    @InjectView(R.id.tv_register_message)
    private TextView tv_register_message;
    @InjectView(R.id.cb_register)
    private CheckBox cb_register;

    //注册

    private String phone;

    @Override
    public void init() {
        super.init();
        setTitleName("注册");

        setRightName("登录");
    }

    @Override
    public void onBtnClick(View v) {
        switch (v.getId()) {
            // The countdown view doubles as the send-code button; checkPhone starts its timer only
            // when the number passes validation.
            case R.id.ttv_register_getcode:
                //获取验证码
                checkPhone();
                break;
            case R.id.bt_register:
                //注册
                checkCode();
                break;
            case R.id.tv_register_term:
                //使用条款
                openActivity(TermActivity.class);
                break;
            // The right-hand title action set in init just finishes this screen rather than
            // opening a new one.
            case R.id.tv_right:
                //登录
                finish();
                break;
            default:
                super.onBtnClick(v);
                break;
        }
    }

    //获取发送验证码接口
    public void requestForgetPw(String phone) {
        // Builds the send-code request: app and class select the server action, and sign is the
        // Md5_32 digest of a constant string beginning with those two values. 14 is the request id
        // that done later receives back.
        Map<String, String> params = new HashMap<>();
        params.put("app", "User");
        params.put("class", "RegisterSendSms");
        String sing = MD5ChangeUtile.Md5_32("UserRegisterSendSmsYOUR_API_SALT");
        params.put("sign", sing);
        params.put("phone", phone);
        request(params, 14);
    }

    //注册
    public void requestRegister(String phone, String code) {
        // Uses the same parameter scheme as requestForgetPw, with class VerifyCode and the code
        // added; id 12 is the only id done reacts to here.
        Map<String, String> params = new HashMap<>();
        params.put("app", "User");
        params.put("class", "VerifyCode");
        String sing = MD5ChangeUtile.Md5_32("UserVerifyCodeYOUR_API_SALT");
        params.put("sign", sing);
        params.put("phone", phone);
        params.put("code", code);
        request(params, 12);
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        super.done(msg, what, response);
        switch (what) {
            // The phone passed on is the value checkCode stored just before sending, so editing
            // the field while the request is in flight does not change it.
            case 12:
                Intent intent = new Intent(this, SetPasswordActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: for example, a valid number with
     * an empty code gives only the empty-code prompt. Every prompt is anchored to the phone field.
     */
    private void checkCode() {
        phone = et_register_phone.getText().toString();
        String code = et_register_yanzhengma.getText().toString();
        if (phone.isEmpty()) {
            showPrompt(et_register_phone, "手机号不能为空！");
        } else if (!RegularExpressionUtil.checkMobile(phone)) {
            showPrompt(et_register_phone, "手机号不正确！");
        } else if (code.isEmpty()) {
            showPrompt(et_register_phone, "验证码不能为空！");
        } else if (!cb_register.isChecked()) {
            showPrompt(et_register_phone, "未同意使用条款！");
        } else {
            requestRegister(phone, code);
        }
    }

    private void checkPhone() {
        phone = et_register_phone.getText().toString();
        if (phone.isEmpty()) {
            showPrompt(et_register_phone, "手机号不能为空！");
        } else if (!RegularExpressionUtil.checkMobile(phone)) {
            showPrompt(et_register_phone, "手机号不正确！");
        } else {
            // The countdown starts before the request is sent, so it runs even if the send later
            // fails.
            ttv_register_getcode.start();
            requestForgetPw(phone);
        }
    }

}
