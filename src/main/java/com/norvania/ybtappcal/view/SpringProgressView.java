/*
 * Each setter stores its value and redraws. onDraw paints a full-width grey capsule, then a green
 * capsule over it whose width is the clamped ratio of current to max.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条: a rounded bar filled to currentCount out of maxCount (100 unless set).
 */
public class SpringProgressView extends View {

    private float maxCount = 100;
    private float currentCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SpringProgressView(Context context) {
        this(context, null);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#E8E8E8"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The ratio is clamped to 0..1, and a max of 0 or less draws no fill.
        float section = maxCount > 0 ? Math.max(0, Math.min(currentCount / maxCount, 1)) : 0;
        if (section > 0) {
            // rect is reused: its right edge is shrunk here and set back to full width on the next
            // draw. The fill is never narrower than the height, so it keeps its round ends. On a
            // 300 x 20 bar, 5 of 100 gives 15, which is raised to 20.
            rect.right = Math.max(getWidth() * section, getHeight());
            paint.setColor(Color.parseColor("#4CAF50"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
