/*
 * Static property animators for views: fade in or out, slide in from the right edge, and slide a
 * bar between -moveWidth and 0 while its icon fades between 1 and 0.6. Fades and the slide-in take
 * DURATION (600 ms); the bar moves take half that, 300 ms.
 */
package com.norvania.ybtappcal.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 引导动画：淡入、淡出、从右侧滑入，首页滑动条的展开与收起
 */
public class AnimaUtil {
    private static final long DURATION = 600;

    /** 淡入（同时显示） */
    public static void animaAlpha0To1(View... views) {
        for (View view : views) {
            // Made visible before the fade starts so the fade from 0 can be seen; the end state is
            // alpha 1.
            view.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(DURATION).start();
        }
    }

    /** 淡出，结束时回调listener */
    public static void animaAlpha1To0(View view, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(DURATION);
        // The caller's listener gets onAnimationEnd, for example to hide or remove the view.
        animator.addListener(listener);
        animator.start();
    }

    /** 从屏幕右侧滑入到原位置 */
    public static void animaComeFromRight(View view, Context context) {
        view.setVisibility(View.VISIBLE);
        float width = context.getResources().getDisplayMetrics().widthPixels;
        // Starts one screen width to the right, for example 1080 px on a 1080-wide display, and
        // ends at the view's own position.
        ObjectAnimator.ofFloat(view, "translationX", width, 0f).setDuration(DURATION).start();
    }

    /** 收在左侧的滑动条向右展开（-moveWidth → 0） */
    public static void startAnimScreenLeftToRight(Activity activity, View bar, View icon, int moveWidth) {
        // The bar moves from -moveWidth to 0 while the icon fades from 1 to 0.6.
        move(bar, icon, -moveWidth, 0, 1f, 0.6f);
    }

    /** 滑动条向左收起（0 → -moveWidth） */
    public static void startAnimaScreenRightToLeft(Activity activity, View bar, View icon, int moveWidth) {
        // The reverse: the bar moves back to -moveWidth and the icon returns to full alpha.
        move(bar, icon, 0, -moveWidth, 0.6f, 1f);
    }

    private static void move(View bar, View icon, float fromX, float toX, float fromAlpha, float toAlpha) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(bar, "translationX", fromX, toX))
                .with(ObjectAnimator.ofFloat(icon, "alpha", fromAlpha, toAlpha));
        // Half of DURATION, so each bar move lasts 300 ms.
        set.setDuration(DURATION / 2);
        set.start();
    }
}
