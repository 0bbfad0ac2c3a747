/*
 * Custom view that draws nothing until setDATA is called; after that, each draw shows two gray
 * axes and a centered "暂无数据" label.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 柱状图. The screen names no data for it, so setDATA() draws the empty chart: the two axes and
 * "暂无数据".
 */
public class BarChart01View extends View {

    /**
     * Stays false until setDATA, so earlier draws leave the view blank.
     */
    private boolean ready;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart01View(Context context) {
        this(context, null);
    }

    public BarChart01View(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#999999"));
        paint.setTextAlign(Paint.Align.CENTER);
        // The line width is one dp and the text 14sp, both converted to pixels from the display
        // metrics.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDATA() {
        ready = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!ready) {
            return;
        }
        // The margin is a tenth of the width; e.g. 500 by 400 pixels gives margin 50, a vertical
        // axis from (50,50) to (50,350) and a horizontal axis from (50,350) to (450,350).
        float margin = getWidth() / 10f;
        float bottom = getHeight() - margin;
        canvas.drawLine(margin, margin, margin, bottom, paint);
        canvas.drawLine(margin, bottom, getWidth() - margin, bottom, paint);
        // Center alignment centers the text horizontally; the y value is its baseline, so the
        // label sits slightly above the vertical middle.
        canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
