/*
 * Shows the user's message categories in a RecyclerView and opens SysMessageActivity for the
 * category that is tapped. init sets the title and page-state view, shows the loading state, then
 * asks for the list with request tag 8000; done and error deal only with that tag. A good response
 * replaces mData and pushes it into the adapter. A failed parse or server error shows the empty
 * state, and having no connection shows the error state. The list is fetched again on every resume
 * and on retry.
 */
package com.norvania.ybtappcal.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindString;
import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.adapter.MessageListAdapter;
import com.norvania.ybtappcal.bean.MessageListBean;
import com.norvania.ybtappcal.constant.HttpConstant;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.NetworkUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageListActivity extends BaseActivity {

	private static final String TAG = MessageListActivity.class.getSimpleName();

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@BindString(R.string.title_message)
	String titleName;

	/**
	 * Starts empty and is replaced wholesale by each good response. The fallback in error reads it
	 * to decide between the content and error states.
	 */
	private List<MessageListBean> mData = new ArrayList<>();

	private MessageListAdapter mAdapter;

	@Override
	public int getContentViewId() {
		return R.layout.activity_message_list;
	}

	@Override
	protected void init() {

		setTitleName(titleName);
		// The page-state view must be set before showLoading and the other show calls switch
		// between states.
		setPageStateView();

		showLoading();
		requestNotReadMessage();
		initRecycler();

	}

	/**
	 * 初始化recycler
	 */
	private void initRecycler() {
		mAdapter = new MessageListAdapter(mContext);
		recyclerView.setAdapter(mAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// The adapter reports only the category id. That id becomes the msg_category extra for
		// SysMessageActivity.
		mAdapter.setMessageListListener(new MessageListAdapter.MessageListListener() {
			@Override
			public void onItem(int categoryID) {
				//处理点击
				Bundle bundle = new Bundle();
				bundle.putInt("msg_category",categoryID);
				openActivity(SysMessageActivity.class,bundle);
			}
		});
	}

	/**
	 * 查询未读消息
	 */
	private void requestNotReadMessage() {
		Map<String, String> params = new HashMap<>();
		params.put(HttpConstant.PARAM_KEY_APP, "Ucenter");
		params.put(HttpConstant.PARAM_KEY_CLASS, "MessageCategory");
		params.put(HttpConstant.PARAM_KEY_SIGN,HttpConstant.UCENTER_MESSAGE_LIST_SIGN);
		// The user id comes from shared preferences and falls back to an empty string when none is
		// stored.
		params.put("UID", SharePreferenceUtil.get(mContext, "uid", "").toString());

		// When there is no connection, no request goes out and the error state is shown at once;
		// onClickRetry can try again later.
		if (!NetworkUtil.CheckConnection(MessageListActivity.this)) {
			showError();
		}else {
			// Tag 8000 is the value done and error match on, so changing it here means changing it
			// there too.
			request(params, 8000);
		}
	}

	@Override
	public void done(String msg, int what, JSONObject response) {
		switch (what) {
			case 8000:
				try {
					Log.e("lxx","100-->"+response.toString());
					JSONObject dataObject = response.getJSONObject("data");
					// The TypeToken keeps the generic ArrayList<MessageListBean> type so the list
					// parser can build typed beans.
					Type type = new TypeToken<ArrayList<MessageListBean>>() {}.getType();
					// Items are read from the "List" member of the response's "data" object; a
					// missing key or bad JSON ends in the catch below.
					mData = JsonUtil.getListModle(dataObject.toString(),"List",type);
					mAdapter.updata(mData);

					showContent();
				}catch (Exception e){
					e.printStackTrace();
					showEmpty(errorServer, R.mipmap.empty_error_net_server);
				}
				break;
		}



	}

	@Override
	public void error(String errorMsg) {
		try {
			ErrorResponse errorResponse = JsonUtil.getModle(errorMsg,ErrorResponse.class);
			// Error bodies for any other tag are ignored and leave the current state as it is.
			if(errorResponse.getWhat() == 8000){
				if(errorResponse.isNetError()){
					showError();
				}else{
					showEmpty(errorServer, R.mipmap.empty_error_net_server);
				}
			}

		}catch (Exception e){
			// If the error body itself cannot be parsed, the last content stays on screen, or the
			// error state is shown when nothing has been loaded yet.
			if (mData == null || mData.isEmpty()) {
				showError();
			} else {
				showContent();
			}
		}

	}

	@Override
	protected void onClickRetry() {
		showLoading();
		requestNotReadMessage();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(TAG);
		super.onResume();
		// The list is requested again on every resume, so the data is reloaded after coming back
		// from SysMessageActivity.
		requestNotReadMessage();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(TAG);
		super.onPause();
	}
}
