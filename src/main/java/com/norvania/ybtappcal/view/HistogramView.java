/*
 * setProgress clamps the value into 0..1 and then either sets the drawn fraction at once or
 * animates it up from 0 over one second. onDraw reads only the drawn fraction, so colour and
 * orientation changes repaint at whatever state is current.
 */
package com.norvania.ybtappcal.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 柱状条: a bar filled to the progress (0 to 1) in the rate colour, from the bottom up when the
 * orientation is 1 (vertical), from the left otherwise. With anim on, a new progress grows in.
 */
public class HistogramView extends View {

    /**
     * Target fraction after clamping. shown is the fraction onDraw actually paints, and it trails
     * this value while an animation runs.
     */
    private double progress;
    private float shown;
    private int orientation;
    private boolean anim;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setProgress(double progress) {
        // NaN becomes 0 and the rest is clamped, so 1.7 draws a full bar and -0.2 draws an empty
        // one.
        this.progress = Double.isNaN(progress) ? 0 : Math.max(0, Math.min(progress, 1));
        if (animator != null) {
            // Cancelling the previous animator stops its listener from writing frames for the old
            // value over the new one.
            animator.cancel();
        }
        if (anim) {
            // Each animation starts again from 0, not from the current fill, so the bar grows from
            // empty on every update.
            animator = ValueAnimator.ofFloat(0, (float) this.progress);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    shown = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            shown = (float) this.progress;
            invalidate();
        }
    }

    public void setRateBackgroundColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // old colour stays.
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (orientation == 1) {
            // The top edge sits h times (1 - shown) from the top. With h = 200 and shown = 0.25
            // the bar spans y 150 to 200.
            canvas.drawRect(0, h - h * shown, w, h, paint);
        } else {
            canvas.drawRect(0, 0, w * shown, h, paint);
        }
    }
}
