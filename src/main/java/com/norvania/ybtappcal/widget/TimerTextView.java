/*
 * Drives its countdown with a Runnable reposted on its own message queue once a second; the left
 * counter alone says whether a count is running.
 */
package com.norvania.ybtappcal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码 button: start() disables it for 60 seconds, counting them down in its text, then
 * gives back its own text and enables it again.
 */
public class TimerTextView extends TextView {

    private static final int SECONDS = 60;
    private CharSequence normalText;
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                setText(left + "秒后重新获取");
                postDelayed(this, 1000);
            } else {
                // The 60th tick, about 60 seconds after start, brings left to 0 and restores the
                // text saved in start().
                setText(normalText);
                setEnabled(true);
            }
        }
    };

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Ignored while counting, so a second tap cannot restart the count or overwrite the saved
        // text.
        if (left > 0) {
            return;
        }
        normalText = getText();
        left = SECONDS;
        setEnabled(false);
        setText(left + "秒后重新获取");
        postDelayed(tick, 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching stops the ticks, so a count paused off-window resumes here; removing first
        // keeps two posts from ticking twice a second.
        if (left > 0) {
            removeCallbacks(tick);
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
