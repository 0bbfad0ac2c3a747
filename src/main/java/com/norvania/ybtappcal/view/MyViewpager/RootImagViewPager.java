/*
 * A ViewPager that decides, gesture by gesture, whether its parents may take over touches. On
 * touch-down it blocks parent interception when isScooll is true. During a move, a drag of more
 * than 5 pixels past the first or the last page hands the gesture back to the parent, and this
 * happens at most once per gesture. Up and cancel always release the parent.
 */
package com.norvania.ybtappcal.view.MyViewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RootImagViewPager extends ViewPager {
    private boolean isScooll = true;
    private float mLastMotionX;
    /**
     * 1 means the edge check has not fired yet in the current gesture; touch-down resets it.
     */
    private int abc = 1;

    public RootImagViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoParentViewScoll(boolean b) {
        this.isScooll = b;
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestDisallowInterceptTouchEvent(isScooll);
                abc = 1;
                mLastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (abc == 1) {
                    // Example: touch-down at x=100 on page 0, then a move to x=106 gives 6 > 5, so
                    // the parent may intercept the rightward pull.
                    if (x - mLastMotionX > 5 && getCurrentItem() == 0) {
                        abc = 0;
                        requestDisallowInterceptTouchEvent(false);
                    }
                    if (x - mLastMotionX < -5
                            && getCurrentItem() == getAdapter().getCount() - 1) {
                        abc = 0;
                        requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Touches always reach the normal ViewPager handling after the parent flag is adjusted.
        return super.dispatchTouchEvent(ev);

    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
