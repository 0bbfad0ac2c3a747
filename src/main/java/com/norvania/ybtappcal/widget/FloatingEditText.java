package com.norvania.ybtappcal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose hint floats above the text, small, once something is typed.
 */
public class FloatingEditText extends EditText {

    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintPaint.setTextSize(getTextSize() * 0.6f);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) hintPaint.getTextSize(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (length() > 0 && getHint() != null) {
            hintPaint.setColor(getCurrentHintTextColor());
            canvas.drawText(getHint().toString(), getPaddingLeft() + getScrollX(), hintPaint.getTextSize(), hintPaint);
        }
    }
}
