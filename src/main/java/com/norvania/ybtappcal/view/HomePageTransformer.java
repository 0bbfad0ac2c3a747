package com.norvania.ybtappcal.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the pages beside the centre one, down to 85% at one page away.
 */
public class HomePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
