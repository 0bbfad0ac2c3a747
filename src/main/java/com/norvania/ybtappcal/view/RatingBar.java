package com.norvania.ybtappcal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 评分: a star bar the user sets by touching it, in whole stars.
 */
public class RatingBar extends StarBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = Math.min(getWidth() / (float) STAR_COUNT, getHeight());
        setStarMark((float) Math.ceil(event.getX() / cell));
        return true;
    }
}
