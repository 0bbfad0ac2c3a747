package com.norvania.ybtappcal.view.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫描框: darkens all but a centred square and marks the square's corners, where the code is to be
 * held.
 */
public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float side = Math.min(w, h) * 0.7f;
        float left = (w - side) / 2;
        float top = (h - side) / 2;
        float right = left + side;
        float bottom = top + side;
        paint.setColor(Color.parseColor("#60000000"));
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, bottom, w, h, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, w, bottom, paint);
        paint.setColor(Color.parseColor("#1E88E5"));
        float corner = side / 10;
        float thick = 4 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, top, left + corner, top + thick, paint);
        canvas.drawRect(left, top, left + thick, top + corner, paint);
        canvas.drawRect(right - corner, top, right, top + thick, paint);
        canvas.drawRect(right - thick, top, right, top + corner, paint);
        canvas.drawRect(left, bottom - thick, left + corner, bottom, paint);
        canvas.drawRect(left, bottom - corner, left + thick, bottom, paint);
        canvas.drawRect(right - corner, bottom - thick, right, bottom, paint);
        canvas.drawRect(right - thick, bottom - corner, right, bottom, paint);
    }
}
