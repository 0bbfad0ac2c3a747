/*
 * setValue stores the value, with NaN turned to 0. onDraw sizes the dial to the smaller side and
 * draws a grey 270 degree track. Over it go a coloured arc for the clamped value and the unclamped
 * value as text.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

/**
 * 仪表盘: a 270° dial whose coloured arc covers the value (a percentage, 0 to 100) and whose
 * centre shows it as "xx.xx%". A value that is not a number (0/0) shows as 0.
 */
public class VelocimeterView extends View {

    private float value;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final DecimalFormat format = new DecimalFormat("#0.00");

    public VelocimeterView(Context context) {
        this(context, null);
    }

    public VelocimeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setValue(float value) {
        this.value = Float.isNaN(value) ? 0 : value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the side and the radius is inset by half of it. A 240 px view
        // gets a 20 px stroke and radius 110.
        float stroke = size / 12;
        float radius = (size - stroke) / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#E0E0E0"));
        // Starting at 135 degrees and sweeping 270 leaves the gap at the bottom, since angles run
        // clockwise from three o'clock.
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#F7B52C"));
        // A value of 50 sweeps 135 degrees. Values above 100 fill the whole track and negative
        // values draw nothing.
        canvas.drawArc(oval, 135, 270 * Math.max(0, Math.min(value, 100)) / 100, false, arcPaint);
        textPaint.setTextSize(size / 7);
        // The text is not clamped, so 120 shows as 120.00% over a full arc.
        canvas.drawText(format.format(value) + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
