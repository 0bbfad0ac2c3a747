/*
 * Loads the "url" extra into a WebView under the title bar.
 */
package com.norvania.ybtappcal.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvania.ybtappcal.R;

/**
 * 网页界面：打开调用方传来的url（药品说明书、厂商页、报销规定）
 */
public class WebActivity extends Base2Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = (WebView) findViewById(R.id.webview);
        // With a WebViewClient set, links open inside this WebView and not in an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
