/*
 * Plays a reward reveal in a full-screen popup. The amount appears with a confetti burst, then
 * shrinks and flies toward a small red packet. The packet bounces while a gold icon pops up and
 * falls back, and then the packet bobs forever and becomes tappable. Each stage starts the next
 * from its end callback: scaleAndAlpahAnim4, then startAnimation, then littePackgeAnim with
 * playGold, then defaultLittePackgeAnim. popupWindow doubles as a liveness flag, because
 * dissmissPopWindow nulls it and the end callbacks check it before going on. The listener hears
 * scan-button taps and every dismissal.
 */
package com.norvania.ybtappcal.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.common_dialogs.view.ProgressUtils;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.util.DensityUtils;
import com.norvania.ybtappcal.util.Intents;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * @描述： 跳转钱包的动画
 */
public class PopupLoadWindow {

    /**
     * dissmissPopWindow sets this to null, and the animation chain reads it to decide whether to
     * continue.
     */
    private BasePopupWindow popupWindow;
    private OnStartScanListener listener;
    private View contentView;
    private TextView moneyText;
    private TextView scanButton;
    private KonfettiView konfettiView;
    private TextView animatorText;
    private ImageView circleShadow;
    private RelativeLayout littleRedPacked;
    private ImageView goldIcon;
    private Activity context;
    /**
     * Holds the only endlessly repeating animator so that dismissal can cancel it.
     */
    private ObjectAnimator bobAnimator;

    public PopupLoadWindow(Activity context, View view, OnStartScanListener listener, String money) {
        this.listener = listener;
        this.context = context;
        popupWindow = new BasePopupWindow(context, R.layout.pop_upload_kit, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow之外区域是否可以点击
        popupWindow.setOutsideTouchable(false);
        // Shown before its views are filled and measured; touches outside the popup do not dismiss
        // it.
        popupWindow.showPopupWindow(view, Gravity.CENTER);

        int COLORS[] = new int[]{
                context.getResources().getColor(R.color.pink_color),
                context.getResources().getColor(R.color.blue_color),
                context.getResources().getColor(R.color.yellow_color)
        };

        Size sizes[] = new Size[]{
                new Size(12, 10f),
                new Size(10, 6f),
                new Size(3, 3f),
                new Size(6, 6f),
                new Size(8, 6f)
        };

        // The content is measured with unspecified specs so that its measured width and height are
        // non-zero before layout; the confetti origin and the fly-out distance both depend on
        // them.
        View conentView = popupWindow.getConentView();
        //先测量内容视图，以便取得宽高
        popupWindow.getContentView().measure(0, 0);
        moneyText = conentView.findViewById(R.id.money_text);
        scanButton = conentView.findViewById(R.id.scan_button);
        konfettiView = conentView.findViewById(R.id.konfettiView);
        animatorText = conentView.findViewById(R.id.animator_text);
        circleShadow = conentView.findViewById(R.id.circle_shadow);
        littleRedPacked = (RelativeLayout) conentView.findViewById(R.id.little_red_packed);
        goldIcon = conentView.findViewById(R.id.gold_icon);
        // Only the amount is bold and 46 sp, while the whole string is white. For money "12.5"
        // plus the one-character unit suffix, bold and size cover indexes 0 to 4 and the color
        // covers 0 to 5.
        String contentMoney = money + "元";
        SpannableStringBuilder ssb = new SpannableStringBuilder(contentMoney);
        StyleSpan thirdBold = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(ProgressUtils.sp2px(context, 46));
        ssb.setSpan(thirdBold, 0, money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(textSize, 0, money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, contentMoney.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        moneyText.setText(ssb);
        // Both views get the same spans; animatorText is the copy that animates away.
        animatorText.setText(ssb);
        initKonfettView(COLORS, sizes);
        // Grows animatorText from scale 0 and alpha 0 to full size and full opacity, which starts
        // the chain.
        scaleAndAlpahAnim4(animatorText, 0, 1.0f, 0, 1.0f);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStartScanListener();
                }
            }
        });
        // Runs on any dismissal, including dissmissPopWindow, so onKeyDownListener is called
        // however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onKeyDownListener();
                }
            }
        });
        // The red packet stays inert until playGold finishes.
        littleRedPacked.setClickable(false);
        littleRedPacked.setEnabled(false);

        circleShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到对应的提现页面
                Bundle bundle = new Bundle();
                // Opens the withdraw screen with type 2 in the Bundle; the popup itself stays
                // open.
                bundle.putInt("type", 2);
                Intents.openMineWithdrawReturnActivity(context, bundle);
            }
        });
    }

    //礼炮效果
    private void initKonfettView(int COLORS[], Size sizes[]) {
        // Fires one burst of 300 rectangles and circles in the three colors. The origin is
        // centered horizontally and 20 dp below the vertical center of the measured content, and
        // the particles fade out within an 8000 ms lifetime.
        if (konfettiView != null) {
            konfettiView.build().addColors(COLORS)
                    .setDirection(0, 1000)
                    .setSpeed(1.0f, 15.0f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(8000L)
                    .addShapes(Shape.RECT, Shape.CIRCLE)
                    .addSizes(sizes)
                    .setPosition(popupWindow.getConentView().getMeasuredWidth() / 2, popupWindow.getConentView().getMeasuredHeight() / 2 + DensityUtils.dp2px(20))
                    .burst(300);
        }
    }


    //缩放和透明度动画联合动画
    private void scaleAndAlpahAnim4(View view, float start, float end, float startalpha,
                                    float endalpha) {
        // circleShadow is also revealed here, so it appears as the amount starts to grow.
        animatorText.setVisibility(View.VISIBLE);
        circleShadow.setVisibility(View.VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", start, end);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", start, end);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "alpha",
                startalpha, endalpha);
        AnimatorSet set = new AnimatorSet();
        // The 1500 ms duration applies to all three animators, which run together.
        set.setDuration(1500);
        set.play(animator1).with(animator2).with(animator3);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Stops the chain if the popup was dismissed during the grow-in.
                if (popupWindow != null) {
                    startAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void startAnimation() {
        // Scale animation
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Tranaslate animation adjust to fly in
        float endX = animatorText.getMeasuredWidth() / 2;
        // While shrinking to nothing around its center, the text moves right by half its own
        // measured width and down by half the content height. For a text 400 px wide and content
        // 1600 px tall, that is 200 px right and 800 px down.
        float endY = popupWindow.getConentView().getMeasuredHeight() / 2;
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, endX, 0f, endY);

        // Set the animation for this AnimationSet
        AnimationSet animationSet = new AnimationSet(true);  // true - for shared interpolator
        animationSet.setDuration(1000);
        animationSet.setFillAfter(true);  // Set animation to keep at end
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animatorText.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once the text has shrunk away; the packet bounce and the gold pop start
                // together.
                littePackgeAnim();
                playGold();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void defaultLittePackgeAnim() {
        // Moves translationY between +10 and -10 px, 1500 ms each way, reversing forever until
        // cancelled.
        ObjectAnimator animator = ObjectAnimator.ofFloat(littleRedPacked, "translationY", 10, -10);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(1500);
        animator.start();
        bobAnimator = animator;
    }

    private void littePackgeAnim() {
        // Seven keyframes over 1500 ms make six 250 ms segments of shrinking swings (40, -30, 20,
        // -10, 5, -3) that settle at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(littleRedPacked, "translationY",
                40, -30, 20, -10, 5, -3, 0);
        animator.setDuration(1500);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 金币的动画
     */
    public void playGold() {
        // Reads the icon's y once, so both the rise and the return are measured from it.
        float start_y = goldIcon.getY();
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(goldIcon, "scaleX", 0f, 4f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(goldIcon, "scaleY", 0f, 4f);

        ObjectAnimator anim4 = ObjectAnimator.ofFloat(goldIcon, "y", start_y, start_y - 300);

        // With one value, this animates from the icon's y at that moment back to start_y.
        ObjectAnimator anim8 = ObjectAnimator.ofFloat(goldIcon, "y", start_y);

        ObjectAnimator anim5 = ObjectAnimator.ofFloat(goldIcon, "scaleX", 4f, 0.0f);
        ObjectAnimator anim6 = ObjectAnimator.ofFloat(goldIcon, "scaleY", 4f, 0.0f);
        // setDuration(1000) applies to every child. In the first second the icon grows from 0 to 4
        // times its size while rising 300 px; in the next second anim8 returns it to start_y while
        // anim5 and anim6 shrink it to 0. The whole set takes about 2000 ms.
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim2).with(anim3);
        animSet.play(anim3).with(anim4);
        animSet.play(anim8).after(anim4);
        animSet.play(anim5).with(anim8).after(anim4);
        animSet.play(anim6).with(anim8).after(anim4);
        animSet.setDuration(1000);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The red packet is enabled only after the gold finishes, and the endless bob
                // starts unless the popup is gone.
                littleRedPacked.setClickable(true);
                littleRedPacked.setEnabled(true);
                if (popupWindow != null) {
                    defaultLittePackgeAnim();
                }
            }
        });
    }

    /**
     * onStartScanListener is called on scan-button taps, and onKeyDownListener on every dismissal
     * of the popup.
     */
    public interface OnStartScanListener {

        void onStartScanListener();

        void onKeyDownListener();

    }

    /**
     * Cancels the bob before dismissing so that no endless animator outlives the popup. Nulling
     * popupWindow stops the pending chain callbacks, and a second call does nothing.
     */
    public void dissmissPopWindow() {
        if (bobAnimator != null) {
            bobAnimator.cancel();
            bobAnimator = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
