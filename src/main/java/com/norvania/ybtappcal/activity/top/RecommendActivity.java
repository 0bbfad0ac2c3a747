/*
 * Shows an article: the "title" extra becomes the page title and the "url" extra is loaded into
 * the WebView.
 */
package com.norvania.ybtappcal.activity.top;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;

/**
 * 推荐文章详情：标题和文章网页
 */
@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_recommend, isFull = false, isTitle = false)
public class RecommendActivity extends BaseActivity {

    @InjectView(R.id.web_recommend)
    private WebView web_recommend;

    @Override
    public void init() {
        super.init();
        setTitleName(getIntent().getStringExtra("title"));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web_recommend.setWebViewClient(new WebViewClient());
        web_recommend.loadUrl(getIntent().getStringExtra("url"));
    }
}
