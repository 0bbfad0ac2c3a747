package com.norvania.ybtappcal.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The home page's RecyclerView: a vertical list unless the screen sets another layout manager.
 */
public class IRecyclerView2 extends RecyclerView {

    public IRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
