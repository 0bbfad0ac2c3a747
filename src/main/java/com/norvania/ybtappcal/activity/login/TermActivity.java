/*
 * Shows the terms of use by loading a fixed page into the injected WebView during init, and leaves
 * every click to the base class.
 */
package com.norvania.ybtappcal.activity.login;

import android.view.View;
import android.webkit.WebView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;

@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_term, isFull = false, isTitle = false)
public class TermActivity extends BaseActivity {
    @InjectView(R.id.wv_term)
    private WebView wv_term;

    private final static String URL="http://new.medinsure-app.example/view/protocol.html";//使用条款

    @Override
    public void init() {
        super.init();
        setTitleName("使用条款");

        wv_term.loadUrl(URL);
    }

    @Override
    public void onBtnClick(View v) {
        // There are no cases of its own, so every click, including the title bar's, reaches
        // BaseActivity.
        switch (v.getId()) {

            default:
                super.onBtnClick(v);
                break;
        }
    }
}
