// Stand-in for the com.android.pc.ioc injection library (no registry serves it).
package com.android.pc.ioc.image;

import android.widget.AbsListView;

/** A list scroll listener that hands the scroll events to the two methods its subclass writes. */
public abstract class OnScrollLoaderListener implements AbsListView.OnScrollListener {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        onScrollStateChange(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onScrollListener(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public abstract void onScrollStateChange(AbsListView view, int scrollState);

    public abstract void onScrollListener(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
