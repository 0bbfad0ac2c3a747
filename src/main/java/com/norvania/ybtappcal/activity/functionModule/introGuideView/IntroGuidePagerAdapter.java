package com.norvania.ybtappcal.activity.functionModule.introGuideView;

import android.support.v4.view.PagerAdapter;

/**
 * <p>Description:</br>指导页的页面Adapter
 * </p>
 */
public abstract class IntroGuidePagerAdapter extends PagerAdapter {
}
