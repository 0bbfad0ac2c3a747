/*
 * A login screen. It checks the phone and password locally and posts a JSON body naming the Login
 * class, phone and password to the server address held in a string resource. A successful response
 * must be a JSON array. Its first object's fields are saved to shared preferences, a broadcast
 * with action "success" is sent, and the screen closes. The title's right button opens
 * registration, and the forgot-password link opens the password change screen.
 */
package com.norvania.ybtappcal.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.ui.ChangePassActivity;
import com.norvania.ybtappcal.util.RegularExpressionUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录：手机号+密码，成功后保存登录信息并发出"success"广播
 */
public class LoginActivity extends BaseActivity {
    EditText etLoginPhone;
    EditText etLoginPassword;
    CheckBox cbSetYan;
    Button btnLogin;
    LinearLayout lineLoginFirstAnim;
    LinearLayout lineLoginSecondAnim;
    TextView tvLoginForget;
    ImageView ivLoginLogo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        setTitleName("登录");
        mTitleRightTvBtn.setText("注册");
        mTitleRightTvBtn.setVisibility(View.VISIBLE);
        // When checked, the password shows as plain text; when unchecked, it is masked again.
        cbSetYan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etLoginPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
            }
        });
    }

    @Override
    public void onClickTitleRightTvBtn(View v) {
        openActivity(RegisterActivity.class);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login_thisd_anim:
                login();
                break;
            case R.id.tv_login_forget:
                openActivity(ChangePassActivity.class);
                break;
            // This id also closes the screen, like the base class's title back button.
            case R.id.ib_left_1:
                finish();
                break;
        }
    }

    private void login() {
        // Both inputs are trimmed. The phone is final because the response callback saves it.
        final String phone = etLoginPhone.getText().toString().trim();
        String password = etLoginPassword.getText().toString().trim();
        // Checks run in order and stop at the first failure. For example, an empty phone shows
        // only its own toast and the password is never checked.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空！");
        } else if (!RegularExpressionUtil.checkMobile(phone)) {
            showToast("手机号不正确！");
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空！");
        } else {
            JSONObject object = new JSONObject();
            JsonUtils.AddJson(object, "Class", "Login");
            JsonUtils.AddJson(object, "phone", phone);
            JsonUtils.AddJson(object, "password", password);
            OkHttpClientManager.postAsyn("http://" + getString(R.string.main_url), object.toString(), new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Any transport failure shows the shared network-error text.
                    showToast(errorNetToast);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        // A response that is not a JSON array, or an empty array, throws
                        // JSONException. That shows the failure toast and saves nothing.
                        JSONObject user = new JSONArray(response).getJSONObject(0);
                        SharePreferenceUtil.put(mContext, "islogin", true);
                        // optString gives "" for a missing key, so a response without uid saves an
                        // empty uid, which popupLogin treats as logged out.
                        SharePreferenceUtil.put(mContext, "uid", user.optString("uid"));
                        SharePreferenceUtil.put(mContext, "phone", phone);
                        SharePreferenceUtil.put(mContext, "username", user.optString("username"));
                        SharePreferenceUtil.put(mContext, "nickname", user.optString("nickname"));
                        // Screens registered for the "success" action can react to the login.
                        sendBroadcast(new Intent("success"));
                        showToast("登录成功");
                        // Closing the screen returns to whichever screen opened login.
                        finish();
                    } catch (JSONException e) {
                        showToast("登录失败, 请确认信息后重试");
                    }
                }
            });
        }
    }
}
