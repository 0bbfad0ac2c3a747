package com.norvania.ybtappcal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView without the over-scroll glow and the faded edges.
 */
public class NoShadowListView extends ListView {

    public NoShadowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setVerticalFadingEdgeEnabled(false);
    }
}
