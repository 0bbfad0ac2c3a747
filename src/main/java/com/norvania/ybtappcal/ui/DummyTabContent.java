/*
 * Gives each TabHost tab an empty View, since the visible content is shown elsewhere.
 */
package com.norvania.ybtappcal.ui;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * TabHost要求每个标签有内容，真正的界面由Fragment放在realtabcontent里，这里给一个空View
 */
public class DummyTabContent implements TabHost.TabContentFactory {
    private Context mContext;

    public DummyTabContent(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(mContext);
    }
}
