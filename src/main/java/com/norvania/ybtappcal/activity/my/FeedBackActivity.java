/*
 * Sends the user's feedback text to the server together with the stored phone number, and closes
 * after a successful reply. init sends a user who is not marked as logged in to LoginActivity, but
 * this screen stays open underneath. The button handler rejects empty text. The one-argument
 * request then builds the signed parameters and passes them to the inherited request with id 76,
 * which done turns into a toast and finish.
 */
package com.norvania.ybtappcal.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.login.LoginActivity;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_feed_back, isFull = false, isTitle = false)
public class FeedBackActivity extends BaseActivity {
    @InjectView(R.id.et_feedback)
    private EditText et_feedback;

    @Override
    public void init() {
        super.init();
        setTitleName("意见反馈");
        // islogin defaults to false, so when nothing is stored the user counts as logged out.
        Boolean isLogin = (Boolean) SharePreferenceUtil.get(this, "islogin", false);
        if(!isLogin){
            openActivity(LoginActivity.class);
        }
    }

    @Override
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.bt_feedback:
                //反馈
                String content = et_feedback.getText().toString();
                if(TextUtils.isEmpty(content)){
                    showPrompt(et_feedback,"反馈内容不能为空！");
                }else{
                    request(content);
                }
                break;
            default:
                super.onBtnClick(v);
                break;
        }
    }

    /**
     * Overloads the inherited request. The Neirong key carries the text, and phone defaults to an
     * empty string when none is stored.
     */
    public void request(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("app", "Ucenter");
        params.put("class", "Feedback");
        String sign = MD5ChangeUtile.Md5_32("UcenterFeedbackYOUR_API_SALT");
        params.put("sign", sign);
        params.put("phone", (String) SharePreferenceUtil.get(this, "phone", ""));
        params.put("Neirong", content);
        request(params, 76);
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        super.done(msg, what, response);
        switch(what){
            case 76:
                ToastUtil.showShort(this,"反馈成功！");
                finish();
                break;
        }
    }
}
