/*
 * When inflation finishes, each child present at that point gets a click listener. The listener
 * restyles all children through select, then tells the listener the tapped index. Children added
 * later get no listener.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分段选择: each child view in the layout is one segment. A tap selects that segment (white text on
 * blue, the others blue on white) and reports its index; the first one starts selected.
 */
public class SegmentControl extends LinearLayout {

    private static final int COLOR = Color.parseColor("#1E88E5");
    private OnSegmentControlClickListener listener;

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Copied to a final local so each anonymous listener keeps its own fixed index.
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        // Called on every tap, including a tap on the segment that was already
                        // selected.
                        listener.onSegmentControlClick(index);
                    }
                }
            });
        }
        // Styles the first segment as selected without calling the listener.
        select(0);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            child.setBackgroundColor(i == index ? COLOR : Color.WHITE);
            // Only TextView children get their text colour swapped. Other views change only their
            // background and selected state.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == index ? Color.WHITE : COLOR);
            }
        }
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }
}
