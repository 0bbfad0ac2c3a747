/*
 * setProgress clamps and stores the level. onDraw paints a pale circle, then a shape with a wavy
 * top filled up to that level. It is clipped to the circle so only the part inside shows. Nothing
 * moves the wave between draws.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波进度: a circle filled with water up to the progress (0 to 100), its surface a wave.
 */
public class WaveProgressView extends View {

    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final Path wave = new Path();

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 2;
        circle.reset();
        circle.addCircle(w / 2, h / 2, radius, Path.Direction.CW);
        paint.setColor(Color.parseColor("#E3F2FD"));
        canvas.drawPath(circle, paint);

        // Progress 0 puts the level at the circle's bottom and 100 at its top. With height 200,
        // radius 100 and progress 25, the level is y 150.
        float level = h / 2 + radius - 2 * radius * progress / 100f;
        float amplitude = radius / 12;
        wave.reset();
        wave.moveTo(0, level);
        for (int x = 0; x <= w; x += 4) {
            // Two sine periods span the width, with an amplitude of a twelfth of the radius,
            // sampled every 4 px.
            wave.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / w * 2)));
        }
        // Running down to the bottom corners turns the surface line into a closed region to fill.
        wave.lineTo(w, h);
        wave.lineTo(0, h);
        wave.close();
        canvas.save();
        canvas.clipPath(circle);
        paint.setColor(Color.parseColor("#4FC3F7"));
        canvas.drawPath(wave, paint);
        canvas.restore();
    }
}
