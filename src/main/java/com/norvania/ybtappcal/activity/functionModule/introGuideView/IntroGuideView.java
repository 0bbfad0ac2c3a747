/*
 * Shows a swipeable guide of full-screen images with a row of indicator dots drawn over it.
 * setData stores a list of drawable resource ids and builds everything: one dot per id in a
 * LinearLayout, the pager and dot layout added to this frame, and one CENTER_CROP ImageView per id
 * handed to the inner pager adapter. Scroll state changes re-highlight the dot at the pager's
 * current item. A page selection forwards the position to an optional change listener, and a tap
 * on the last page calls an optional click listener. Dot size, margins, gravity and orientation
 * are static, so changes apply to every instance built afterwards.
 */
package com.norvania.ybtappcal.activity.functionModule.introGuideView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvania.ybtappcal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:</br>指导页
 * </p>
 */
public class IntroGuideView extends FrameLayout implements IntroGuideViewPage.OnPageChangeListener {
    /**
     * 导航圆点的尺寸
     */
    private static int DOT_WIDTH = 30, DOT_HEIGHT = DOT_WIDTH;

    /**
     * 导航圆点的方向
     */
    private static int DotLayoutGravity = Gravity.BOTTOM | Gravity.CENTER;
    /**
     * 导航圆点左右上下外边框的距离
     */
    private static int DotLayoutMarginLeft = 20, DotLayoutMarginRight = DotLayoutMarginLeft, DotLayoutMarginTop = DotLayoutMarginLeft, DotLayoutMarginBottom = DotLayoutMarginLeft;
    /**
     * 导航圆点的间隔
     */
    private static int DotMargin = 10;

    /**
     * 导航圆点的方向（纵向 or 横向）
     */
    private static int DotLayoutOrientation = LinearLayout.HORIZONTAL;

    /**
     * 绑定导航圆点在界面的方位 top, center or bottom
     */
    private static int BannerGravity = Gravity.BOTTOM;

    /**
     * Page views in the same order as list; the adapter serves them by position, so page indices
     * match dot indices.
     */
    private List<ImageView> pagers = new ArrayList<ImageView>();
    //accept Resources data
    private List<Integer> list = new ArrayList<Integer>();

    /**
     * Null until setData runs, so setOnClickLastPageListener has no effect before then.
     */
    private VerticalFragementPagerAdapter adapter;
    private IntroGuideViewPage introGuideViewPage;

    //default style
    private Drawable DefaultDotDrawable = getResources().getDrawable(R.drawable.simple_introguideview_dot_normol);
    /**
     * Both drawables load from resources during field initialisation, and these same two instances
     * are set on every dot of this view.
     */
    private Drawable FocusedDotDrawable = getResources().getDrawable(R.drawable.simple_introguideview_dot_focused);

    /**
     * Created in onCreate, so setDotLinearLayoutVisibility needs setData to have run first.
     */
    private LinearLayout linearLayout;

    private OnChangeViewPageListener onChangeViewPageListener;

    public IntroGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager receives this view's attributes but becomes a child only once setData runs.
        introGuideViewPage = new IntroGuideViewPage(context, attrs);
    }

    /**
     * Static: affects the dots of IntroGuideViews built after the call, not ones already built.
     */
    public static void setDotWidth(int dotWidth) {
        DOT_WIDTH = dotWidth;
    }

    public static void setDotHeight(int dotHeight) {
        DOT_HEIGHT = dotHeight;
    }

    /**
     * set linearLayout visibility
     *
     * @param isVisibility whether the dot layout is visible
     */
    public void setDotLinearLayoutVisibility(boolean isVisibility) {
        if (isVisibility)
            linearLayout.setVisibility(View.VISIBLE);
        else
            linearLayout.setVisibility(View.GONE);
    }

    public void setOnChangeViewPageListener(OnChangeViewPageListener onChangeViewPageListener) {
        this.onChangeViewPageListener = onChangeViewPageListener;
    }

    public void setOnClickLastPageListener(OnClickViewPageListener onClickViewPageListener) {
        if (adapter != null)
            adapter.setOnClickViewPageListener(onClickViewPageListener);
    }

    /**
     * set List Data
     *
     * @param list accept Resources data
     */
    public void setData(List<Integer> list) {
        this.list = list;
        onCreate(getContext());
    }

    /**
     * set created View
     *
     * @param context context used to create the views
     */
    private void onCreate(Context context) {
        introGuideViewPage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // set dot layout gravity
        linearLayout.setGravity(DotLayoutGravity);
        // set dot layout orientation
        linearLayout.setOrientation(DotLayoutOrientation);
        // One dot per list entry, built before the pages from the same list; three ids give three
        // dots.
        for (int i = 0; i < list.size(); i++) {
            View view = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DOT_WIDTH, DOT_HEIGHT);
            lp.setMargins(DotMargin, DotMargin, DotMargin, DotMargin);
            view.setLayoutParams(lp);
            view.setBackgroundDrawable(DefaultDotDrawable);
            linearLayout.addView(view);
        }

        // The pager is added first so the dot layout, added second, draws on top of it.
        addView(introGuideViewPage);
        android.widget.FrameLayout.LayoutParams lpDotLayoutParams = new android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lpDotLayoutParams.setMargins(DotLayoutMarginLeft, DotLayoutMarginTop, DotLayoutMarginRight, DotLayoutMarginBottom);
        // set view's gravity
        lpDotLayoutParams.gravity = BannerGravity;
        addView(linearLayout, lpDotLayoutParams);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setIntroGuideViewPage(context);
    }

    /**
     * SetIntroGuideViewPage done
     *
     * @param context
     */
    private void setIntroGuideViewPage(Context context) {
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(context);
            // Each list entry must be a drawable resource id.
            imageView.setImageDrawable(getResources().getDrawable(list.get(i)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pagers.add(imageView);
        }

        //new adapter and set List Date
        adapter = new VerticalFragementPagerAdapter();
        introGuideViewPage.setAdapter(adapter);
        // Registering this view as the page listener is what keeps the dots in step with paging.
        introGuideViewPage.setOnPageChangeListener(this);

        // Highlights the dot matching the pager's current item before any swipe happens.
        initDotView();
    }

    /**
     * highlight the dot of the current page
     */
    @SuppressLint("NewApi")
    private void initDotView() {
        // Only the dot whose index equals the current item gets the focused drawable; all others
        // are reset, which clears the previous highlight.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            if (i == introGuideViewPage.getCurrentItem())
                view.setBackground(FocusedDotDrawable);
            else
                view.setBackground(DefaultDotDrawable);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Dots refresh here on scroll state changes, not in onPageSelected.
        initDotView();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Passes the selected position to the listener method named onPageScrollStateChanged; with
        // no listener set, nothing is called.
        if (onChangeViewPageListener != null)
            onChangeViewPageListener.onPageScrollStateChanged(position);
    }

    private class VerticalFragementPagerAdapter extends IntroGuidePagerAdapter {

        private OnClickViewPageListener onClickViewPageListener = null;

        public void setOnClickViewPageListener(OnClickViewPageListener onClickViewPageListener) {
            this.onClickViewPageListener = onClickViewPageListener;
        }

        @Override
        public int getCount() {
            return pagers.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup arg0, final int position) {
            View view = pagers.get(position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the last page reacts: with four images, only a tap at position 3
                    // reaches the listener.
                    if (onClickViewPageListener != null && position == list.size() - 1)
                        onClickViewPageListener.onClick(position);
                }
            });
            arg0.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Returns the page view itself as the key, which matches the identity check in
            // isViewFromObject.
            return pagers.get(position);
        }

        @Override
        public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
            // The object is the page view returned by instantiateItem, so it can be removed
            // directly.
            arg0.removeView((View) arg2);
        }
    }

    public interface OnClickViewPageListener {
        public void onClick(int position);
    }

    public interface OnChangeViewPageListener {
        public void onPageScrollStateChanged(int position);
    }
}
