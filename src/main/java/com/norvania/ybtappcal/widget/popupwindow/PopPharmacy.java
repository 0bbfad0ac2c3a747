/*
 * Displays a full-screen, focusable popup about a pharmacy, built from a Bundle of strings. The
 * constructor stores the Bundle and calls init, which builds the window if none exists and then
 * shows it at the left of the anchor's window. The Bundle keys pharmacy_logo, pharmacy_title and
 * pharmacy_title_str are optional, and each fills or reveals its view only when it is non-empty.
 * The pharmacy text goes through StringUtils.matcherText into a scrollable text view, and the
 * close label dismisses the window and drops it.
 */
package com.norvania.ybtappcal.widget.popupwindow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.util.StringUtils;
import com.norvania.ybtappcal.view.roundimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class PopPharmacy {

    private Activity mContext;
    private PopupWindow popupWindow;
    private TextView tvClose;

    private Bundle mBundle;

    public PopPharmacy(View view, Activity context, Bundle mBundle) {
        this.mContext = context;
        this.mBundle = mBundle;
        init(view);
    }

    private void init(View view){
        // This must run before showAtLocation because on the first call it is what creates
        // popupWindow.
        getPopupWindow();
        popupWindow.showAtLocation(view, Gravity.LEFT, 0, 0);
    }

    protected void initPopuptWindow() {
        // 获取自定义布局文件的视图
        final View popupWindow_view = mContext.getLayoutInflater().inflate(R.layout.pop_pharmacy,
                null, false);
        // 创建PopupWindow实例，宽高充满父布局
        popupWindow = new PopupWindow(popupWindow_view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        tvClose = popupWindow_view.findViewById(R.id.tv_close);
        RoundedImageView imgShow = popupWindow_view.findViewById(R.id.img_show);
        ImageView imgTitle = popupWindow_view.findViewById(R.id.img_title);
        TextView tvTitle = popupWindow_view.findViewById(R.id.tv_title);

        // If the logo key is empty, the rounded image keeps its layout default. Otherwise Picasso
        // shows the placeholder while loading and again if the load fails.
        if (!TextUtils.isEmpty(mBundle.getString("pharmacy_logo"))) {
            Picasso.with(mContext).load(mBundle.getString("pharmacy_logo"))
                    .placeholder(R.mipmap.image_empty_category)
                    .error(R.mipmap.image_empty_category)
                    .into(imgShow);
        }
        // pharmacy_title holds an image address, not text; the title image is made visible only
        // when that value is present.
        if (!TextUtils.isEmpty(mBundle.getString("pharmacy_title"))) {
            Picasso.with(mContext).load(mBundle.getString("pharmacy_title"))
                    .placeholder(R.mipmap.image_empty_category)
                    .error(R.mipmap.image_empty_category)
                    .into(imgTitle);
            imgTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mBundle.getString("pharmacy_title_str"))) {
            tvTitle.setText(mBundle.getString("pharmacy_title_str"));
            tvTitle.setVisibility(View.VISIBLE);
        }

        String text = mBundle.getString("pharmacy");
        TextView tvInfo = popupWindow_view.findViewById(R.id.tv_info);
        tvInfo.setText(StringUtils.matcherText(text));
        // Lets the info text scroll inside its own bounds when it is longer than the view.
        tvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                closePopupWindow();
            }
        });
    }

    /**
     * Pops the given view: it scales from 1 to 1.1 on both axes, then back to 1. setDuration(200)
     * applies to each child, so the grow and the shrink take 200 ms each, 400 ms in all.
     */
    public void show(View v) {
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.1f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.1f);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(v, "scaleX", 1.1f, 1);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(v, "scaleY", 1.1f, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim2).with(anim3);
        animSet.play(anim4).after(anim3);
        animSet.play(anim5).after(anim3);
        animSet.setDuration(200);
        animSet.start();
    }

    /**
     * 关闭弹窗
     */
    private void closePopupWindow(){
        // The isShowing check makes a second tap after dismissal do nothing; the field is cleared
        // afterwards.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 获取PopupWindow实例
     *
     */
    private void getPopupWindow(){
        // If a window already exists, it is only dismissed and init shows that same window again;
        // otherwise a new one is inflated and wired.
        if (null != popupWindow) {
            popupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
    }
}
