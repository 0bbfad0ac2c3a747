/*
 * After the rows are drawn, dispatchDraw finds the nearest pinned row at or above the first
 * visible position. It builds a separate copy of that row from the adapter and paints it over the
 * top edge. The copy is cached by position and dropped on every layoutChildren pass, so a relayout
 * rebuilds it.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header row of the section in view pinned at its top; the next section's
 * header pushes it up. Header rows are the rows whose view type the adapter calls pinned.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View pinnedView;
    /**
     * -1 means no cached copy, so the next draw calls getView again.
     */
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        pinnedPosition = -1;
    }

    private PinnedSectionListAdapter sectionAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // With header or footer views added, getAdapter returns a wrapper, so the section adapter
        // is unwrapped first.
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(PinnedSectionListAdapter adapter, int position) {
        return position >= 0 && position < adapter.getCount()
                && adapter.isItemViewTypePinned(adapter.getItemViewType(position));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PinnedSectionListAdapter adapter = sectionAdapter();
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        // Positions are counted in the section adapter, so list header views are subtracted. While
        // a header view is at the top, first is negative and nothing is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        // Capped so that when footer views are visible, the backward search starts at the last
        // real row.
        int section = Math.min(first, adapter.getCount() - 1);
        while (section >= 0 && !isPinned(adapter, section)) {
            section--;
        }
        // Nothing is pinned when no header row precedes the view, or when the top row is that
        // header itself and fully visible.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= 0)) {
            return;
        }
        if (section != pinnedPosition) {
            pinnedView = adapter.getView(section, null, this);
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(adapter, first + i)) {
                // The next header pushes the copy up. A pinned height of 40 with the next header's
                // top at 25 gives offset -15. A header lower than 40 leaves the offset at 0.
                offset = Math.min(0, getChildAt(i).getTop() - pinnedView.getHeight());
                break;
            }
        }
        canvas.save();
        // The left padding is added because the copy was laid out at x 0 with the padded width.
        canvas.translate(getPaddingLeft(), offset);
        pinnedView.draw(canvas);
        canvas.restore();
    }
}
