/*
 * Shows a document page inside a WebView placed in the base activity's content area, using the URL
 * passed in the launching intent's "specification" extra. init chooses between the WebView and an
 * empty placeholder layout depending on whether that string is empty, then enables JavaScript,
 * keeps link clicks inside the view and loads the URL. The left title button closes the screen.
 */
package com.norvania.ybtappcal.activity.top;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;

/**
 * 说明页面
 */
@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_instruction, isFull = false, isTitle = false)
public class InstructionActivity extends BaseActivity {

    @InjectView(R.id.web_instruction)
    private WebView web_instruction;//webView
    @InjectView(R.id.emty_linear_view)
    private LinearLayout emty_linear_view;//空白布局

    @Override
    public void init() {
        super.init();
        setTitleName("说明书");
        // The close icon replaces the base title bar's left image, and taps on it arrive in
        // onBtnClick below with id ib_left.
        ib_left.setImageResource(R.mipmap.close);
        Intent i = getIntent();
        String specification = i.getStringExtra("specification");
        // An empty string shows the placeholder and hides the WebView, but the loadUrl call
        // further down still runs with that same string.
        if (specification.isEmpty()) {
            emty_linear_view.setVisibility(View.VISIBLE);
            web_instruction.setVisibility(View.GONE);
        } else {
            web_instruction.setVisibility(View.VISIBLE);
            emty_linear_view.setVisibility(View.GONE);
        }
        //启用JavaScript
        web_instruction.getSettings().setJavaScriptEnabled(true);
        //覆写shouldOverrideUrlLoading实现内部显示并跳转
        web_instruction.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps all navigation
                // inside the WebView instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
        //加载需要显示的网页
        web_instruction.loadUrl(specification);
    }

    @Override
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();//结束当前界面
                break;
            default:
                // Any other id falls back to BaseActivity's click handling.
                super.onBtnClick(v);
                break;
        }
    }
}
