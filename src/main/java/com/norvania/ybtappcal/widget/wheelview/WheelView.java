/*
 * Draws a vertical picker: a drag or a fling moves a float offset, and doScroll turns each full
 * row of offset into a change of currentItem through setCurrentItem. justify then snaps the
 * remainder to zero. Every touch event feeds both the manual drag and a GestureDetector; its fling
 * drives a Scroller that flingStep steps frame by frame. The scrolling flag pairs each started
 * notification with one finished notification. The adapter supplies the row count and texts, and a
 * null adapter counts as zero rows.
 */
package com.norvania.ybtappcal.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.norvania.ybtappcal.widget.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: shows visibleItems rows of its adapter around the current item. Dragging or flinging
 * turns it, and it comes to rest on the nearest row; a cyclic wheel wraps from the last row to the
 * first. Changing listeners hear every change of the current item, scrolling listeners the start
 * and the end of each turn.
 */
public class WheelView extends View {

    private WheelViewAdapter adapter;
    private int visibleItems = 5;
    private int currentItem = 0;
    private boolean cyclic;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row height in px is 2.2 times the text size. With sp scaling to 2 px, text is 36 px and rows
     * are (int) 79.2 = 79 px.
     */
    private final int itemHeight;
    /** How far the rows are moved from their rest position, in px; positive is downwards. */
    private float scrollingOffset;
    private boolean scrolling;
    private float lastTouchY;
    /**
     * Last Scroller y already applied, so each fling frame scrolls only by the difference since
     * the previous one.
     */
    private int lastScrollY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            // While the scroller runs, this moves the wheel by the distance since the last frame
            // and reposts itself for the next frame. Once the scroller stops, justify snaps to a
            // row and ends the turn.
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                doScroll(y - lastScrollY);
                lastScrollY = y;
                postOnAnimation(this);
            } else {
                justify();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = (int) (textSize * 2.2f);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector follow the gesture far enough to
                // report a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Starts from y 0 with bounds of about ±1e9, so the scroller never stops the wheel
                // itself; a non-cyclic wheel is held at its ends by doScroll. A downward fling
                // gives positive y, which moves rows down and the current item towards 0.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                startScrolling();
                postOnAnimation(flingStep);
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        adapter = viewAdapter;
        // The offset is reset. An out-of-range current item is pulled to the last row, or to 0
        // when empty, by direct assignment, so changing listeners are not told.
        scrollingOffset = 0;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // Width and height depend on the texts and the row count, so a new layout is needed as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        // Only affects the measured height (visibleItems rows plus padding) and how many rows
        // onDraw paints.
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * A cyclic wheel wraps an index outside the rows, any other wheel takes the nearest row.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // With 10 rows, a cyclic wheel turns -1 into 9 and 23 into 3; otherwise they become 0
            // and 9.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // Listeners hear only real changes; during a drag doScroll calls this once each time a row
        // is passed.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            CharSequence text = adapter.getItemText(i);
            if (text != null) {
                textWidth = Math.max(textWidth, textPaint.measureText(text.toString()));
            }
        }
        // Width is the widest text plus one row height as margin plus padding. Height for 5 rows
        // of 79 px is 395 px plus padding. resolveSize keeps both within the parent's spec.
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The two lines lie half a row above and below the middle, framing the current row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = getItemsCount();
        // With 5 visible items half is 3, so rows -3 to 3 are drawn. The extra row on each side is
        // already painted while it slides in during a scroll.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = adapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            // Rows fade towards the edges; the one at the centre is drawn dark.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            // Alpha falls from 255 at the centre to 255 × 0.25 = 63 once a row is half rows away.
            // With half 3 and 79 px rows, a row 118.5 px off centre has distance 0.5 and alpha
            // 159.
            textPaint.setColor(Color.argb((int) (255 * (1 - 0.75f * distance)), 0x33, 0x33, 0x33));
            // ascent is negative, so subtracting half of descent plus ascent puts the text's
            // vertical middle on y.
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to other views when the wheel is disabled or has no
        // rows.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling at once and removes its frames, so the finger
                // takes over from the current offset.
                scroller.forceFinished(true);
                removeCallbacks(flingStep);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Asks parents such as scrolling containers not to take over the vertical
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                if (delta != 0) {
                    // Only the first move of a turn notifies; later moves find scrolling already
                    // set.
                    startScrolling();
                    doScroll(delta);
                }
                break;
        }
        // The detector must see the event before the check below. On ACTION_UP its onFling starts
        // the scroller, so isFinished turns false and the snap is left to flingStep at the fling's
        // end.
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Without a fling, up or cancel snaps at once; the down had force-finished the scroller,
        // so a plain drag ends here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            // scrolling stays true until justify, so listeners hear one start per turn however
            // many moves it has.
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the rows by delta px; each whole row passed makes the next or the previous one current.
     * A wheel that is not cyclic stops half a row past its first and last rows.
     */
    private void doScroll(float delta) {
        int count = getItemsCount();
        scrollingOffset += delta;
        // The cast truncates towards zero, so less than a full row in either direction keeps the
        // row. With 80 px rows, item 4, offset 0 and delta +170, steps is 2, pos is 2 and 10 px of
        // offset remain.
        int steps = (int) (scrollingOffset / itemHeight);
        int pos = currentItem - steps;
        if (!cyclic) {
            // pos is clamped and steps recomputed to the rows actually passed. At item 1 with
            // offset 170, pos -1 becomes 0, steps becomes 1 and offset becomes 90, which the check
            // below cuts to 40.
            pos = Math.max(0, Math.min(pos, count - 1));
            steps = currentItem - pos;
        }
        scrollingOffset -= steps * itemHeight;
        setCurrentItem(pos);
        if (!cyclic) {
            if (currentItem == 0) {
                // At either end the offset may overrun by half a row at most, so justify, which
                // needs strictly more than half, never steps past the end.
                scrollingOffset = Math.min(scrollingOffset, itemHeight / 2f);
            }
            if (currentItem == count - 1) {
                scrollingOffset = Math.max(scrollingOffset, -itemHeight / 2f);
            }
        }
        invalidate();
    }

    /**
     * Settles on the row nearest the centre and tells the scrolling listeners the turn is over.
     */
    private void justify() {
        // Past half a row, scrolling by the rest makes the offset exactly one row, so doScroll
        // takes one step. An offset of 50 on 80 px rows scrolls 30 and moves the item one back;
        // below minus half, the mirrored step moves it one forward.
        if (scrollingOffset > itemHeight / 2f) {
            doScroll(itemHeight - scrollingOffset);
        } else if (scrollingOffset < -itemHeight / 2f) {
            doScroll(-itemHeight - scrollingOffset);
        }
        // Any smaller remainder is dropped so the chosen row sits in the middle.
        scrollingOffset = 0;
        invalidate();
        // Only a turn that was started reports its end, so a tap with no move calls justify
        // without telling the listeners.
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
