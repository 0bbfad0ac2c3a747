/*
 * Base for screens in this package. onCreate installs a shared frame, adds the subclass's content
 * layout to its root, binds views, and only then calls init(). Subclasses that want loading, error
 * or empty pages call setPageStateView() first; the show methods switch between those pages and
 * the content. request() posts form parameters with a request code, and results come back through
 * done() and error(), which subclasses override. onResume and onPause report to the analytics
 * agent, and onDestroy cancels pending requests and unbinds views.
 */
package com.norvania.ybtappcal.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.volley.BaseService;
import com.norvania.ybtappcal.volley.ServiceResponseCallback;
import com.norvania.ybtappcal.widget.popupwindow.PopupWindowTwoButton;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * 界面基类：标题栏、页面状态（加载中/内容/网络错误/空）、表单接口请求
 */
public abstract class BaseActivity extends AppCompatActivity implements ServiceResponseCallback {
    /**
     * The login screen is started by class name through setClassName rather than by class
     * reference.
     */
    private static final String LOGIN_ACTIVITY = "com.norvania.ybtappcal.activity.login.LoginActivity";

    public View vTitleLine;
    public ImageButton mTitleLeftBtn;
    public ImageButton mTitleRegisterLeftBtn;
    public TextView mTitleTv;
    public TextView mTitleRightTvBtn;
    public ImageButton mTitleRightBtn;
    public RelativeLayout mTitleLayout;
    public LinearLayout rootLayout;

    public String errorNetToast;
    public String determine;
    public String determine2;
    public String cancel;
    public String errorServer;

    protected Context mContext;
    protected BaseService httpRequest;
    protected Unbinder mUnBinder;

    /**
     * mContentView is the subclass layout. The other four views come from the page-state layout
     * and stay null until setPageStateView() runs.
     */
    private View mContentView, mStateView, mLoadingView, mErrorView, mEmptyView;

    public abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        httpRequest = new BaseService();
        setContentView(R.layout.activity_base);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        // Inflated without attaching and then added, so the root's layout parameters apply to the
        // content view.
        mContentView = LayoutInflater.from(this).inflate(getContentViewId(), rootLayout, false);
        rootLayout.addView(mContentView);
        // Binding happens after the content is added so the subclass's views can be found, and
        // before init() so init can use them.
        mUnBinder = ButterKnife.bind(this);
        init();
    }

    public void setTitleName(String name) {
        mTitleTv.setText(name);
    }

    public void setTitleRightBtnResources(int resId) {
        mTitleRightBtn.setImageResource(resId);
        mTitleRightBtn.setVisibility(View.VISIBLE);
    }

    public void onClickTitleLeftBtn(View v) {
        finish();
    }

    public void onClickTitleRegisterLeftBtn(View v) {
    }

    public void onClickTitleRightTvBtn(View v) {
    }

    public void onClickTitleRightBtn(View v) {
    }

    /**
     * 加入加载中、网络错误、空页面，之后才能调用show系列方法
     */
    protected void setPageStateView() {
        mStateView = LayoutInflater.from(this).inflate(R.layout.layout_page_state, rootLayout, false);
        // The state layer is added after the content as a sibling inside the root layout.
        // showState hides one of the two, so only one of them shows at a time.
        rootLayout.addView(mStateView);
        mLoadingView = mStateView.findViewById(R.id.page_loading);
        mErrorView = mStateView.findViewById(R.id.page_error);
        mEmptyView = mStateView.findViewById(R.id.page_empty);
        // The retry control on the error page hands off to onClickRetry(), which subclasses
        // override to reload.
        mStateView.findViewById(R.id.page_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRetry();
            }
        });
    }

    /**
     * A null state means the content view. Otherwise the content is hidden, the state layer is
     * shown, and only the matching child is visible. For example, showError() hides the content,
     * shows the layer, makes the error view visible, and hides the loading and empty views.
     */
    private void showState(View state) {
        mContentView.setVisibility(state == null ? View.VISIBLE : View.GONE);
        mStateView.setVisibility(state == null ? View.GONE : View.VISIBLE);
        mLoadingView.setVisibility(state == mLoadingView ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(state == mErrorView ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(state == mEmptyView ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        showState(mLoadingView);
    }

    public void showContent() {
        showState(null);
    }

    public void showError() {
        showState(mErrorView);
    }

    /**
     * Fills the empty page's text and image before showing it, so each caller can give its own
     * message and picture.
     */
    public void showEmpty(String msg, int imgRes) {
        ((TextView) mEmptyView.findViewById(R.id.page_empty_text)).setText(msg);
        ((ImageView) mEmptyView.findViewById(R.id.page_empty_img)).setImageResource(imgRes);
        showState(mEmptyView);
    }

    /**
     * 网络错误页点击重试
     */
    protected void onClickRetry() {
    }

    public void openActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void openActivity(Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        // Every entry of the bundle is copied into the intent as an extra.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void request(Map<String, String> params, int what) {
        // This screen is both the context and the response callback. The what code is handed to
        // done() so a screen with several requests can tell the responses apart.
        httpRequest.postMap("http://api.example/api", this, params, what, this);
    }

    public void requestFile(String fileName, File file, Map<String, Object> params, int what) {
        // Uploads the file under the given field name together with the parameters. Unlike
        // request(), no callback is passed in this call.
        httpRequest.postFile("http://api.example/api", this, fileName, file, params, what);
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
    }

    @Override
    public void error(String errorMsg) {
    }

    /**
     * 已登录返回true；未登录弹框提示去登录
     */
    public boolean popupLogin() {
        // The user counts as logged in when the stored uid is non-empty. A missing key reads as ""
        // and counts as logged out.
        if (!TextUtils.isEmpty(SharePreferenceUtil.get(this, "uid", "").toString())) {
            return true;
        }
        final PopupWindowTwoButton pop = new PopupWindowTwoButton(this);
        pop.getTv_content().setText("您还没有登录，请先登录");
        pop.getTv_ok().setText(determine);
        pop.getTv_cancel().setText(cancel);
        pop.getTv_ok().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // The popup is dismissed before the login screen opens.
                startActivity(new Intent().setClassName(mContext, LOGIN_ACTIVITY));
            }
        });
        pop.getTv_cancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Returns false right after showing the popup and does not wait for the user's choice, so
        // callers should stop their action on false.
        pop.showPopupWindow(rootLayout, Gravity.CENTER);
        return false;
    }

    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each screen's resume and pause are reported to the analytics agent, which keeps session
        // tracking paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled and views unbound before the superclass tears the screen
        // down.
        httpRequest.cancel();
        mUnBinder.unbind();
        super.onDestroy();
    }
}
