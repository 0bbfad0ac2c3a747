/*
 * Changes the account's phone number. The user enters a new number and an SMS code, and the old
 * number comes from SharePreferenceUtil under the key phone. The send-code tap validates the
 * number and sends request id 14; the bind tap validates number and code and sends id 74 with both
 * the old and new numbers. done starts the countdown only after a successful id 14, and on id 74
 * it writes preferences, resets the stored login fields and opens LoginActivity. error shows the
 * server's msg for either request.
 */
package com.norvania.ybtappcal.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.login.LoginActivity;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.RegularExpressionUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.norvania.ybtappcal.widget.TimerTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_bind_phone, isFull = false, isTitle = false)
public class BindPhoneActivity extends BaseActivity {
    @InjectView(R.id.et_bind_phone)
    private EditText et_bind_phone;
    @InjectView(R.id.et_bind_phone_yanzhengma)
    private EditText et_bind_phone_yanzhengma;
    @InjectView(R.id.ttv_bind_phone_getcode)
    private TimerTextView ttv_bind_phone_getcode;
    @InjectView(R.id.tv_bind_phone_message)
    private TextView tv_bind_phone_message;

    /**
     * nPhone is refreshed from the field on every tap and is the value done writes after a
     * successful bind.
     */
    private String phone,nPhone;

    @Override
    public void init() {
        super.init();
        setTitleName("绑定新手机号");
    }

    @Override
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.ttv_bind_phone_getcode:
                //获取验证码
                nPhone=et_bind_phone.getText().toString();
                if(TextUtils.isEmpty(nPhone)){
                    ToastUtil.showShort(this,"手机号不能为空！");
                }else if(!RegularExpressionUtil.checkMobile(nPhone)){
                    ToastUtil.showShort(this,"手机号不正确！");
                }else{
                    requestForgetPw(nPhone);

                }
                break;
            case R.id.bt_bind_phone:
                //绑定手机号
                nPhone=et_bind_phone.getText().toString();
                String code=et_bind_phone_yanzhengma.getText().toString();
                // Applies the same phone checks as the send-code branch, then requires a non-empty
                // code; only the first failure is toasted.
                if(TextUtils.isEmpty(nPhone)){
                    ToastUtil.showShort(this,"手机号不能为空！");
                }else if(!RegularExpressionUtil.checkMobile(nPhone)){
                    ToastUtil.showShort(this,"手机号不正确！");
                }else if(TextUtils.isEmpty(code)){
                    ToastUtil.showShort(this,"验证码不能为空！");
                }else{
                    requestBind(nPhone,code);
                }

                break;
            default:
                super.onBtnClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void requestBind(String newPhone,String code) {
        // The current number is read from preferences with an empty default, so with nothing
        // stored the request carries an empty phone value.
        String oldphone = (String) SharePreferenceUtil.get(this, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("app", "Ucenter");
        params.put("class", "UpPhone");
        // sign is the Md5_32 digest of a constant string beginning with the app and class values,
        // the same way each request in these screens is signed.
        String sign = MD5ChangeUtile.Md5_32("UcenterUpPhoneYOUR_API_SALT");
        params.put("sign", sign);
        params.put("phone", oldphone);
        params.put("newPhone", newPhone);
        params.put("code", code);
        request(params, 74);
    }

    //获取发送验证码接口
    public void requestForgetPw(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("app", "Ucenter");
        params.put("class", "UpPhoneSendSms");
        String sing = MD5ChangeUtile.Md5_32("UcenterUpPhoneSendSmsYOUR_API_SALT");
        params.put("sign", sing);
        params.put("phone", phone);
        request(params, 14);
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        super.done(msg, what, response);
        switch (what){
            case 14:
                // The countdown starts only after the server reports the SMS as sent, so a failed
                // send leaves the button usable.
                ttv_bind_phone_getcode.start();
                ToastUtil.showShort(this,"发送成功！");
                break;
            case 74:
                SharePreferenceUtil.put(this, "phone", nPhone);//更新保存手机号
                ToastUtil.showShort(this,"更新成功！");
                finish();

                // These keys are reset after finish has been called. finish does not return early
                // from this method, so every write below and the LoginActivity launch still run.
                SharePreferenceUtil.put(this, "username","");//清除用户名
                SharePreferenceUtil.put(this, "nickname","");//清除昵称
                SharePreferenceUtil.put(this, "phone","");//清除电话
                SharePreferenceUtil.put(this, "islogin", false);
                SharePreferenceUtil.put(this, "uid", "");
                SharePreferenceUtil.put(this, "typejob","ZZ00");//清除职业，
                SharePreferenceUtil.put(this, "typejob.popischeck",true);//清除职业
                openActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    public void error(String errorMsg) {
        // The error text is parsed as JSON into ErrorResponse, and its msg is shown next to the
        // code button for both request ids.
        showPrompt(ttv_bind_phone_getcode, JsonUtil.getModle(errorMsg, ErrorResponse.class).getMsg());
    }
}
