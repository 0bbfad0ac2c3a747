/*
 * Subclass of the carousel library's banner that adds nothing; its three constructors pass
 * straight to the library, so it can also be declared in XML layouts.
 */
package com.norvania.ybtappcal.util.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用内使用的轮播图
 */
public class Banner extends com.youth.banner.Banner {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
