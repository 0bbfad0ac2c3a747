/*
 * A registration form with phone, SMS code, password, nickname and agreement checkbox. Sending a
 * code validates the phone, then asks the server (`VerifyPhone`) whether the number is free. If it
 * is, a 60-second countdown starts and `MyAsyncTask` fetches the code into `code`. Registering
 * checks the agreement, compares the typed code with `code` and the phone with `codePhone`, and
 * checks the other fields. If all pass, it hands phone, password and nickname to
 * `SelectSexActivity`. `TimeCount` disables the send button and shows the remaining seconds until
 * it finishes.
 */
package com.norvania.ybtappcal.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.ui.SelectSexActivity;
import com.norvania.ybtappcal.ui.WebActivity;
import com.norvania.ybtappcal.utils.AppToast;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HttpGet;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.AlertDialog;
import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends BaseFragment {

	private FragmentManager fmgr;
	private TextView ybxy;
	private CheckBox checkBox;
	private View rootView;
	private Button register_now;
	private EditText edit_phonenum,edit_yanzhenma,edit_password,edit_nickname;
    /**
     * Agreement page opened in `WebActivity` when `ybxy` is tapped.
     */
    private String xy_url="http://www.example/explain/protocol.html";
	private TextView send_yanzhen;
    private TimeCount timer;
	/**
	 * Code returned by the server and compared locally on register. It stays null until a fetch
	 * succeeds, and is reset when a code is requested for a different phone.
	 */
	private String code;
	/**
	 * Phone number the current code was requested for. Register requires the phone field to still
	 * equal it, so editing the number afterwards invalidates the code.
	 */
	private String codePhone;
	// 标记是否勾选协议
    private boolean isReadXY;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fmgr = getChildFragmentManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Same reuse pattern as a retained-view fragment. Views are looked up only once, in
		// `initView`, because `rootView` is kept.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.fragment_register, container,
					false);
			initView(rootView);
		}
		return rootView;
	}

	public void initView(View view) {
        // 初始化计时器
        timer = new TimeCount(60000, 1000);

        edit_phonenum= (EditText) view.findViewById(R.id.edit_phone_num);
        edit_yanzhenma= (EditText) view.findViewById(R.id.edit_yanzhengma);
        edit_password= (EditText) view.findViewById(R.id.edit_password);
        edit_nickname= (EditText) view.findViewById(R.id.edit_nickname);
        checkBox= (CheckBox) view.findViewById(R.id.chexk_read);
        send_yanzhen= (TextView) view.findViewById(R.id.send_yanzhen);
        ybxy= (TextView) view.findViewById(R.id.ybxy);
		register_now= (Button) view.findViewById(R.id.register_now);

		ybxy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(),WebActivity.class);
				intent.putExtra("url", xy_url);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
        send_yanzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty phone is reported first, then a bad format; only a valid number reaches
                // the server.
                if(TextUtil.isNull(edit_phonenum.getText().toString().trim())){
                    AppToast.showShortText(getActivity(), "请填写手机号");
                }else if(!TextUtil.isMobile(edit_phonenum.getText().toString().trim())){
                    AppToast.showShortText(getActivity(),"手机号格式不真确");
                }else {
                    //验证手机号是否被注册
                    String jsonStr="{\"Class\":\"VerifyPhone\",\"Name\":\""+edit_phonenum.getText().toString().trim()+"\"}";
                    OkHttpClientManager.postAsyn("http://" + getActivity().getString(R.string.main_url), jsonStr+"", new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // Failures are only logged; the timer is not started, so the user can
                            // tap again.
                            Logger.e("onError",request.toString());
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jo=new JSONObject(response);
                                // "0" means the number is already registered; any other `Result`
                                // is treated as available.
                                if (jo.getString("Result").equals("0")){
                                    AppToast.showShortText(getActivity(),"手机号已被注册，请更换");
                                }else {
                                    // Started before the code arrives so that repeated taps cannot
                                    // request more codes during the countdown.
                                    timer.start();
                                    // Requesting for a different number drops the old code so it
                                    // cannot validate the new number. Requesting again for the
                                    // same number keeps the old code until the new one replaces
                                    // it.
                                    if (!edit_phonenum.getText().toString().trim().equals(codePhone)) code = null;
                                    codePhone = edit_phonenum.getText().toString().trim();
                                    String path = "http://app.example/api/VerifyCode.php?Phone="+edit_phonenum.getText().toString().trim();
                                    // The fetch runs off the main thread; `onPostExecute` stores
                                    // the result on the main thread.
                                    new MyAsyncTask().execute(path);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppToast.showShortText(getActivity(),"网络数据异常，请重试");
                            }
                        }
                    });
                }

            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				isReadXY = b;
			}
		});
		register_now.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Checks run in order and the first failure shows its dialog. A null `code` never
				// equals the typed text, so registering before a code arrives reports an incorrect
				// code. For example, with code "1234" requested for one number, changing the phone
				// field makes the `codePhone` check fail.
				if (!isReadXY){
					showDialog("请先阅读医保通用户协议");
				}else if(TextUtil.isNull(edit_yanzhenma.getText().toString().trim())){
					showDialog("验证码不能为空");
				}else if (!edit_yanzhenma.getText().toString().trim().equals(code)
						|| !edit_phonenum.getText().toString().trim().equals(codePhone)){
					showDialog("验证码不正确");
				}else if(TextUtil.isNull(edit_password.getText().toString().trim())){
					showDialog("密码不能为空");
				}else if(TextUtil.isNull(edit_nickname.getText().toString().trim())){
					showDialog("昵称不能为空");
				}else {
					// Registration continues in the next screen with these three values as extras.
					Intent intent = new Intent(getActivity(),SelectSexActivity.class);
					intent.putExtra("phonenum", edit_phonenum.getText().toString().trim());
					intent.putExtra("password", edit_password.getText().toString().trim());
					intent.putExtra("nickName", edit_nickname.getText().toString().trim());
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}

			}
		});
	}

	/**
	 * Message dialog whose single button has a listener that does no extra work.
	 */
	private void showDialog(String msg){
		new AlertDialog(getActivity()).builder()  .setMsg(msg)
				.setNegativeButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				})
				.show();
	}
    /**
     * 异步获取验证码
     */
    class MyAsyncTask extends AsyncTask<String,Integer,String>{
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // `params[0]` is the URL passed to `execute`.
            String url=params[0];
            return HttpGet.getJsonContent(url);
        }
        @Override
        protected void onPostExecute(String result) {
            // A null or empty result is ignored silently, leaving `code` as it was.
            if(!TextUtil.isNull(result)){
                JSONArray ja = null;
                try {
                    ja = new JSONArray(result);
                    // The first array element is taken as the code. A non-array or empty array
                    // throws `JSONException` and shows the retry toast.
                    code = ja.getString(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppToast.showShortText(getActivity(),"验证码获取失败，请重试");
                }

            }
        }
    }
    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label and re-enables the button once the countdown ends.
            send_yanzhen.setText("发送验证码");
            send_yanzhen.setEnabled(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            send_yanzhen.setEnabled(false);
            // Integer division truncates, so 45500 ms left shows "45".
            send_yanzhen.setText(millisUntilFinished / 1000 + "后重新获取");
        }
    }


}
