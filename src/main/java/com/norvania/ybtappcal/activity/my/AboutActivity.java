/*
 * Shows the about page in a WebView with JavaScript enabled, and keeps link navigation inside that
 * same view instead of handing it to another app.
 */
package com.norvania.ybtappcal.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;

@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_about, isFull = false, isTitle = false)
public class AboutActivity extends BaseActivity {
    //关于我们
    @InjectView(R.id.web_about)
    private WebView web_about;
    @Override
    public void init() {
        super.init();
        setTitleName("关于我们");
        web_about.getSettings().setJavaScriptEnabled(true);
        web_about.loadUrl("http://www.medinsure-app.example/");
        web_about.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true marks the navigation as handled, so
                // every followed link reloads in this view.
                view.loadUrl(url);//当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
                return true;
            }
        });
    }

    @Override
    public void onBtnClick(View v) {
        // There are no cases of its own; all clicks go to BaseActivity.
        switch (v.getId()) {

            default:
                super.onBtnClick(v);
                break;
        }
    }


}
