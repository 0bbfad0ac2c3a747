/*
 * A ViewPager with only the layout-inflation constructor, plus a nested listener interface that
 * just extends ViewPager's page-change listener, so either can be passed where ViewPager expects
 * one.
 */
package com.norvania.ybtappcal.activity.functionModule.introGuideView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * <p>Description:</br>指导页的翻页容器
 * </p>
 */
public class IntroGuideViewPage extends ViewPager {

    public IntroGuideViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
