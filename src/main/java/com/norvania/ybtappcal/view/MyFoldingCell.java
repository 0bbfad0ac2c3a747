package com.norvania.ybtappcal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 折叠卡片: holds the folded content (first child) and the unfolded content (second child) and
 * shows one of them; toggle() switches.
 */
public class MyFoldingCell extends FrameLayout {

    private boolean unfolded;

    public MyFoldingCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show();
    }

    public void toggle() {
        unfolded = !unfolded;
        show();
    }

    private void show() {
        if (getChildCount() == 2) {
            getChildAt(0).setVisibility(unfolded ? GONE : VISIBLE);
            getChildAt(1).setVisibility(unfolded ? VISIBLE : GONE);
        }
    }
}
