/*
 * Shows a message detail screen whose injected WebView runs JavaScript, loads a fixed page and
 * keeps any link it follows inside the same view.
 */
package com.norvania.ybtappcal.activity.my;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;

@InjectLayer(isFull = false, isTitle = false, parent = R.id.ll_content, value = R.layout.activity_message_detail)
public class MessageDetailActivity extends BaseActivity {

    @InjectView(R.id.web_message)
    private WebView web_message;
    @Override
    public void init() {
        super.init();
        setTitleName("消息详情");
        web_message.getSettings().setJavaScriptEnabled(true);
        web_message.loadUrl("http://www.baidu.com");
        web_message.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps the navigation inside this WebView
                // rather than handing it to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
    }


}
