/*
 * Builds a fresh ValueAnimator on each start() from what the setters stored, so the setters come
 * first; each frame writes the animated value as text, and the end goes to one listener.
 */
package com.norvania.ybtappcal.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 数字增长: start() counts the text up from the start number to the number given to withNumber
 * (two decimals for a float, none for an int) over the duration, then tells the end listener.
 */
public class RiseNumberTextView extends TextView implements IRiseNumber {

    /**
     * Milliseconds; 1000 unless setDuration is called.
     */
    private long duration = 1000;
    private float fromNumber;
    private float number;
    /**
     * Set by whichever withNumber overload ran last, and chooses the text format.
     */
    private boolean isInt;
    private EndListener endListener;
    /**
     * Two decimals with at least one integer digit, e.g. 0.5 becomes 0.50, with the default
     * locale's separator.
     */
    private final DecimalFormat format = new DecimalFormat("##0.00");

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDuration(long time) {
        duration = time;
    }

    @Override
    public void setStartNumber(float from) {
        fromNumber = from;
    }

    @Override
    public void withNumber(float number) {
        this.number = number;
        isInt = false;
    }

    @Override
    public void withNumber(int number) {
        // The int is kept as a float so both kinds share one animator.
        this.number = number;
        isInt = true;
    }

    @Override
    public void setOnEndListener(EndListener listener) {
        endListener = listener;
    }

    @Override
    public void start() {
        // Counting down works too when the start number is above the target.
        ValueAnimator animator = ValueAnimator.ofFloat(fromNumber, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Int mode truncates each frame, e.g. 99.7 shows 99.
                setText(isInt ? String.valueOf((int) value) : format.format(value));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Without a listener the end passes unnoticed.
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    public interface EndListener {
        void onEndFinish();
    }
}
