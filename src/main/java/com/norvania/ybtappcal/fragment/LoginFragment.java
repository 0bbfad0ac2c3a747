/*
 * Login form: checks the phone number and password, posts them to the server, and on success
 * stores the returned user and announces the login. initView runs once, from the first
 * onCreateView; it binds the fields and sets two handlers, one opening the password-change screen
 * and one validating input and sending the request. The reply is read as a JSON array whose first
 * element becomes a People record. That record is added to the local people table unless a row
 * with the same nickname exists, cached under the key login, and posted as a LoginEvent. The
 * hosting activity is finished only when it is LoginRegisterTotalActivity.
 */
package com.norvania.ybtappcal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.LoginEvent;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.PeopleSQLUtils;
import com.norvania.ybtappcal.ui.ChangePassActivity;
import com.norvania.ybtappcal.ui.LoginRegisterTotalActivity;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginFragment extends Fragment {

    private FragmentManager fmgr;
    private ViewGroup group;
    private View rootView;

    private EditText editText_phoneNum, editText_Pass;
    private TextView forget_pass;
    private Button login_now;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fmgr = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept. Later calls only detach it from its old parent, so the fields
        // keep their text and the listeners are set once.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_login, container, false);
            initView(rootView);
        }
        return rootView;
    }

    public void initView(View view) {
        editText_phoneNum = (EditText) view.findViewById(R.id.edit_phone_num);
        editText_Pass = (EditText) view.findViewById(R.id.edit_password);
        forget_pass = (TextView) view.findViewById(R.id.forget_pass);
        login_now = (Button) view.findViewById(R.id.login_now);

        forget_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChangePassActivity.class);
                startActivity(intent);
                // The transition is set right after startActivity so that it applies to this
                // launch.
                getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
            }
        });

        login_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure: empty phone, then phone
                // format, then empty password. Each value is trimmed before it is checked and
                // again when it is sent.
                if (TextUtil.isNull(editText_phoneNum.getText().toString().trim())) {
                    AppDialog.showOKDialog(getActivity(), "手机号不能为空");
                } else if (!TextUtil.isMobile(editText_phoneNum.getText().toString().trim())) {
                    AppDialog.showOKDialog(getActivity(), "手机号格式不正确");
                } else if (TextUtil.isNull(editText_Pass.getText().toString().trim())) {
                    AppDialog.showOKDialog(getActivity(), "密码不能为空");
                } else {
                    // Class selects the login operation. Phone and password are sent trimmed, so
                    // spaces at either end of the password are dropped before sending.
                    JSONObject object = new JSONObject();
                    JsonUtils.AddJson(object, "Class", "Login");
                    JsonUtils.AddJson(object, "phone", editText_phoneNum.getText().toString().trim());
                    JsonUtils.AddJson(object, "password", editText_Pass.getText().toString().trim());

                    // The request holds the password, so only the phone number is logged
                    Logger.e("Login", editText_phoneNum.getText().toString().trim());

                    OkHttpClientManager.postAsyn("https://app.medcalc.example", object.toString(), new OkHttpClientManager.ResultCallback<String>() {
                        // On a network error a message is shown and the form keeps its input.
                        @Override
                        public void onError(Request request, Exception e) {
                            AppDialog.showOKDialog(getActivity(), "登录失败，请重试");
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(String response) {
                            Logger.e("LoginBack", response);
                            // A null reply is treated as a failed login, and the form keeps its
                            // input.
                            if (response == null) {
                                AppDialog.showOKDialog(getActivity(), "登录失败，请重试");
                            } else {
                                try {
                                    Logger.e("loginPeople", response);
                                    // The reply must be a JSON array, and only element 0 is used.
                                    // A non-array reply or an empty array throws JSONException and
                                    // shows the retry message below.
                                    JSONArray loginPeo_peo = new JSONArray(response);
                                    People loginPeo = JSON.parseObject(loginPeo_peo.getString(0), People.class);

                                    // isExit becomes true when any stored person has the same
                                    // nickname. The loop does not stop early, so every row is
                                    // compared.
                                    boolean isExit = false;
                                    List<People> listP = PeopleSQLUtils.getInstance(getActivity()).getPeople();
                                    // An empty table gets the user directly; otherwise the user is
                                    // added only when no nickname matched, so a repeat login adds
                                    // no second row for the same nickname.
                                    if (listP.size() > 0) {
                                        for (People people : listP) {
                                            if (people.getNickname().equals(loginPeo.getNickname())) {
                                                isExit = true;
                                            }
                                        }
                                        if(!isExit)
                                        {
                                            PeopleSQLUtils.getInstance(getActivity()).addPeople(loginPeo);
                                        }
                                    } else {
                                        PeopleSQLUtils.getInstance(getActivity()).addPeople(loginPeo);
                                    }

                                    // The whole People object is cached under the key login,
                                    // whether or not it was just added to the table.
                                    ACache.get(getActivity()).put("login", loginPeo);

                                    // The event carries only the nickname, and is posted before
                                    // LoginRegisterTotalActivity closes; the main page's account tab stays.
                                    EventBus.getDefault().post(new LoginEvent(loginPeo.getNickname()));
                                    if (getActivity() instanceof LoginRegisterTotalActivity) getActivity().finish();
                                } catch (JSONException e) {
                                    AppDialog.showOKDialog(getActivity(), "登录失败, 请确认信息后重试");
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

}
