/*
 * Resets a password by phone. The send control validates the number, starts a 60-second countdown
 * that disables it, and fetches a verification code in MyAsyncTask, remembering which phone the
 * code was requested for. The confirm button proceeds only when the typed code equals the stored
 * code, the phone field still matches codePhone, and the new password has at least six characters;
 * then it posts a ChangePwd request. A Result of "1" shows the server's Error text in a dialog
 * whose button closes the activity, and the timer is cancelled in onDestroy.
 */
package com.norvania.ybtappcal.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.HttpGet;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.AlertDialog;
import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ChangePassActivity extends Base2Activity {

	private EditText edit_phone;
	private Button ok_button;
	private EditText edit_code;
	private EditText edit_newpass;
	private TextView send_yanzhen;
	/**
	 * Last code received, or null until MyAsyncTask returns or after the phone number changes.
	 */
	private String code;
	/**
	 * Phone the current code was requested for; confirmation compares the phone field against it.
	 */
	private String codePhone;
	private TimeCount timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pass);
		// 60000 ms in total with ticks of 1000 ms, so the label counts down roughly once per
		// second.
		timer = new TimeCount(60000, 1000);
		edit_phone = (EditText) findViewById(R.id.edit_phone_num);
		edit_code = (EditText) findViewById(R.id.edit_yanzhenma);
		edit_newpass = (EditText) findViewById(R.id.edit_password);
		send_yanzhen = (TextView) findViewById(R.id.send_yanzhen);
		ok_button = (Button) findViewById(R.id.ok_button);
		mTitleTx.setText("重置密码");
		send_yanzhen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtil.isNull(edit_phone.getText().toString().trim())) {
					AppDialog.showOKDialog(ChangePassActivity.this, "手机号不能为空");
				} else {
					if (!TextUtil.isMobile(edit_phone.getText().toString().trim())) {
						AppDialog.showOKDialog(ChangePassActivity.this, "手机号格式不正确");
					} else {
						// The countdown starts before the request and runs whatever the request
						// returns.
						timer.start();
						// Changing the number discards the stored code, so a code fetched for one
						// phone is not accepted for another.
						if (!edit_phone.getText().toString().trim().equals(codePhone)) code = null;
						codePhone = edit_phone.getText().toString().trim();
						String url="http://service.medcalc.example/api/VerifyCode.php?Phone="+edit_phone.getText().toString().trim();
						new MyAsyncTask().execute(url);
					}
				}
			}
		});
		
		ok_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtil.isNull(edit_code.getText().toString().trim())) {
					AppDialog.showOKDialog(ChangePassActivity.this, "验证码不能为空");
				} else {
					// equals(code) is false while code is null, so confirmation fails until a code
					// has arrived.
					if (!edit_code.getText().toString().trim().equals(code) || !edit_phone.getText().toString().trim().equals(codePhone)) {
						AppDialog.showOKDialog(ChangePassActivity.this, "验证码不正确");
					} else {
						// Length is measured after trimming, so "abc12" (5 chars) is rejected and
						// "abc123" is accepted.
						if (TextUtil.isNull(edit_newpass.getText().toString().trim()) || edit_newpass.getText().toString().trim().length()<6) {
							AppDialog.showOKDialog(ChangePassActivity.this, "密码不能小于6位");
						}else {
							JSONObject object =new JSONObject();
							JsonUtils.AddJson(object, "Class", "ChangePwd");
							JsonUtils.AddJson(object, "phone", edit_phone.getText().toString().trim());
							JsonUtils.AddJson(object, "password", edit_newpass.getText().toString().trim());
							OkHttpClientManager.postAsyn("http://service.medcalc.example", object.toString(), new OkHttpClientManager.ResultCallback<String>() {
								@Override
								public void onError(Request request, Exception e) {
									AppDialog.showOKDialog(ChangePassActivity.this, "修改失败");
								}
								@Override
								public void onResponse(String response) {
									// A null response skips parsing and no dialog is shown; the
									// log line below still runs.
									if (response!=null) {
										try {
											JSONObject jo =new JSONObject(response);
											// getString throws JSONException if "Result" is
											// missing, and the catch below turns that into the
											// failure dialog.
											if (jo.getString("Result").equals("1")) {
												new AlertDialog(ChangePassActivity.this).builder()
										        .setMsg(jo.getString("Error"))
										        .setNegativeButton("确定", new View.OnClickListener() {
											          @Override
											          public void onClick(View v) {
											        	  ChangePassActivity.this.finish();
											          }
											        })
										        .show();
											}else {
												AppDialog.showOKDialog(ChangePassActivity.this, "修改失败");
											}
										} catch (JSONException e) {
											e.printStackTrace();
											AppDialog.showOKDialog(ChangePassActivity.this, "修改失败");
										}
									}
									Logger.e("asdasd", response);
								}
							});
						}
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onTick and onFinish from touching views after the activity is
		// destroyed.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_change_pass, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The settings item is consumed with no action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Runs the code request as a GET on a background thread through HttpGet.getJsonContent and
	 * handles the result on the UI thread.
	 */
	class MyAsyncTask extends AsyncTask<String, Integer, String> {
		
		@Override
		// 第一步
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			String url = params[0];
			return HttpGet.getJsonContent(url);
		}

		@Override
		protected void onPostExecute(String result) {
			// A result for which TextUtil.isNull is true is ignored silently, and any previous
			// code stays.
			if (!TextUtil.isNull(result)) {
				JSONArray ja;
				try {
					ja = new JSONArray(result);
					// Expects a JSON array whose first element is the code string.
					code = ja.getString(0);
				} catch (JSONException e) {
					e.printStackTrace();
					AppDialog.showOKDialog(ChangePassActivity.this, "验证码获取失败");
				}
				
			}
		}

	}
	
	/**
	 * onTick keeps the send control disabled and shows the seconds left; onFinish restores the
	 * label and enables it again.
	 */
	class TimeCount extends CountDownTimer{
		public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
 
        @Override
        public void onFinish() {//计时完毕时触发
        	send_yanzhen.setText("发送验证码");
        	send_yanzhen.setEnabled(true);
        }
 
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            send_yanzhen.setEnabled(false);
            // Integer division truncates, so 59000 ms shows 59 and 58500 ms shows 58.
            send_yanzhen.setText(millisUntilFinished /1000+"后重新获取");
        }
	}
	

}
