// Stand-in for the in-house indicator module (not published): the page dots that HospitalDrugDetailActivity_ViewBinding binds (detail_vp_indicator) beside its ViewPager.
package ybt.library.indicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a dot per page of the ViewPager that shares its parent, the current page's dot filled.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private final ViewPager.OnPageChangeListener redraw = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterChanged = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            invalidate();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.GRAY);
        setMinimumHeight((int) (12 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; pager == null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) parent.getChildAt(i);
                pager.addOnPageChangeListener(redraw);
                pager.addOnAdapterChangeListener(adapterChanged);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pager != null) {
            pager.removeOnPageChangeListener(redraw);
            pager.removeOnAdapterChangeListener(adapterChanged);
            pager = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        float radius = getHeight() / 4f, step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == pager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
