/*
 * The constructor reads colours, sizes, max, the text flag and the style from XML attributes, each
 * with a default. setProgress stores a clamped value. onDraw then paints the background ring, the
 * progress arc or pie, and the percentage, all with one shared Paint whose style it resets on each
 * pass.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvania.ybtappcal.R;

/**
 * 圆形进度条: a ring (or, with styles FILL, a pie) covering progress out of max, from the top
 * clockwise, with the percentage in the middle when textIsDisplayable.
 */
public class RoundProgressBar extends View {

    /**
     * Style value for the ring. Any other styles value draws a filled pie and hides the text.
     */
    private static final int STROKE = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private int max;
    private boolean textIsDisplayable;
    private int style;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        float density = getResources().getDisplayMetrics().density;
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.parseColor("#E0E0E0"));
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.parseColor("#1E88E5"));
        textColor = a.getColor(R.styleable.RoundProgressBar_textColor, Color.parseColor("#1E88E5"));
        // Size defaults are given in dp and scaled by density: 15 dp is 30 px at density 2.
        textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 15 * density);
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_width, 5 * density);
        max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
        textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = a.getInt(R.styleable.RoundProgressBar_styles, STROKE);
        a.recycle();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max, so with a max of 0 the progress is always 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by half the stroke so the ring stays inside the view. A 100 px wide view with a 10
        // px stroke gives radius 45.
        float radius = Math.min(cx, cy) - roundWidth / 2;
        // Set on every pass because the previous draw may have left the paint in a fill style for
        // the text or the pie.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(roundProgressColor);
        // Progress 25 of 100 sweeps 90 degrees. A max of 0 sweeps nothing instead of dividing by
        // zero.
        float sweep = max > 0 ? 360f * progress / max : 0;
        if (style == STROKE) {
            // -90 degrees is twelve o'clock, since canvas angles run clockwise from three o'clock.
            canvas.drawArc(oval, -90, sweep, false, paint);
        } else if (progress != 0) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // useCenter true closes the arc through the centre into a pie slice. A progress of
            // zero draws no pie at all.
            canvas.drawArc(oval, -90, sweep, true, paint);
        }

        if (textIsDisplayable && style == STROKE) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Integer division truncates, so 2 of 3 shows 66%.
            int percent = max > 0 ? progress * 100 / max : 0;
            // ascent is negative, so subtracting half of descent plus ascent centres the text
            // vertically on cy.
            canvas.drawText(percent + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
