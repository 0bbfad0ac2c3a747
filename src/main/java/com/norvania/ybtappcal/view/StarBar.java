/*
 * setStarMark clamps and stores the mark, and onMeasure asks for 20 dp per star. onDraw builds
 * each star as a path and paints it grey. It then repaints it gold under a clip whose width is
 * that star's share of the mark.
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
 * 星级: five stars, filled (in part, for a fraction) up to the star mark, 0 to 5.
 */
public class StarBar extends View {

    static final int STAR_COUNT = 5;
    private float starMark;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(mark, STAR_COUNT));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five 20 dp cells across and one cell high. The parent may override this through
        // resolveSize.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells are square: a fifth of the width, but no taller than the view. Any spare width
        // stays empty on the right.
        float cell = Math.min(getWidth() / (float) STAR_COUNT, getHeight());
        float outer = cell * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            star.reset();
            // Ten points, 36 degrees apart, alternate between the outer radius and 0.4 of it,
            // starting at the top.
            for (int p = 0; p < 10; p++) {
                double angle = Math.toRadians(-90 + p * 36);
                float r = p % 2 == 0 ? outer : outer * 0.4f;
                float x = (float) (cx + r * Math.cos(angle));
                float y = (float) (cy + r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // With a mark of 3.5, stars 0 to 2 fill fully, star 3 fills half and star 4 stays
            // grey.
            float fill = Math.max(0, Math.min(starMark - i, 1));
            if (fill > 0) {
                canvas.save();
                // The clip covers only the filled share of the cell from its left edge, so gold
                // shows up to that point.
                canvas.clipRect(cx - cell / 2, 0, cx - cell / 2 + cell * fill, getHeight());
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
