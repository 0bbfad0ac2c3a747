/*
 * Fragment base that posts form requests through its own BaseService and acts as their callback:
 * request shows a loading bar, done or error hides it, and error also toasts the server message.
 * It also opens activities with extras and shows a single-button prompt popup. onAttach must run
 * before request, because it creates the context and the loading bar that request and the
 * callbacks use.
 */
package com.norvania.ybtappcal.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;

import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.view.progressbar.LoadingProgressBar;
import com.norvania.ybtappcal.volley.BaseService;
import com.norvania.ybtappcal.volley.ServiceResponseCallback;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.norvania.ybtappcal.widget.popupwindow.PopupWindowTwoButton;

import java.util.Map;

import org.json.JSONObject;

/**
 * Fragment基类：表单接口请求(加载框随请求显示、随回调消失)、提示弹窗和页面跳转
 */
public class BaseFragment extends Fragment implements ServiceResponseCallback {
    protected Context mContext;
    protected LoadingProgressBar mLoadingProgressBar;
    /**
     * One service per fragment; every request from this fragment goes to the same endpoint and
     * differs only in its parameter map.
     */
    private BaseService httpRequest = new BaseService();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mLoadingProgressBar = new LoadingProgressBar(activity);
    }

    /**
     * what is passed back to done so that subclasses can tell concurrent requests apart.
     */
    public void request(Map<String, String> map, int what) {
        mLoadingProgressBar.show();
        httpRequest.postMap("http://api.example/api", this, map, what);
    }

    /**
     * Subclasses overriding done should call super, or the loading bar stays on screen.
     */
    @Override
    public void done(String msg, int what, JSONObject response) {
        mLoadingProgressBar.dismiss();
    }

    /**
     * errorMsg is parsed as an ErrorResponse JSON body and only its msg is shown.
     */
    @Override
    public void error(String errorMsg) {
        mLoadingProgressBar.dismiss();
        ToastUtil.showShort(mContext, JsonUtil.getModle(errorMsg, ErrorResponse.class).getMsg());
    }

    /**
     * The bundle's entries are copied into the intent as extras.
     */
    public void openActivity(Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent(mContext, activityClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showNetDialog() {
        showPrompt(getView(), "网络连接失败，请检查网络设置");
    }

    /**
     * The confirm button is hidden and the cancel button, relabelled OK, only dismisses, which
     * leaves a single button; the popup is centred against v.
     */
    public void showPrompt(View v, String string) {
        final PopupWindowTwoButton twoButton = new PopupWindowTwoButton(getActivity());
        twoButton.getTv_title().setText("提示");
        twoButton.getTv_content().setText(string);
        twoButton.getTv_ok().setVisibility(View.GONE);
        twoButton.getTv_cancel().setText("OK");
        twoButton.getTv_cancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButton.dismiss();
            }
        });
        twoButton.showPopupWindow(v, Gravity.CENTER);
    }
}
