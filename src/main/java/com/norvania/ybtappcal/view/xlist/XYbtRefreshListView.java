/*
 * Extends ListView with its own header and footer rows and drives them from touch and scroll
 * events: onTouchEvent grows the header while the list is at its top and decides on release
 * whether to refresh, and onScrollStateChanged starts a load when the footer is reached at rest.
 * The refreshing and loading flags keep each request from starting twice until the matching stop
 * call clears it; the header's layout height is the only record of how far it is pulled.
 */
package com.norvania.ybtappcal.view.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.listener.OnYbtRefreshListener;

/**
 * 下拉刷新/上拉加载列表: pulling the top down past the header's height and letting go asks the
 * listener for a fresh first page; scrolling to the end (or tapping the footer) asks for the next
 * page. The screen calls stopRefresh / stopLoadMore (or onRefreshComplete for both) when the data
 * is in. The header is the list's first row, so row positions start at 1.
 */
public class XYbtRefreshListView extends ListView implements AbsListView.OnScrollListener {

    private final View headerContent;
    private final TextView headerHint;
    private final ProgressBar headerProgress;
    private final View footerContent;
    private final TextView footerHint;
    private final ProgressBar footerProgress;
    /**
     * Release threshold and also the height held while refreshing: 60dp, e.g. 120px at density 2.
     */
    private final int headerHeight;
    private OnYbtRefreshListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private float lastY;

    public XYbtRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        headerProgress = (ProgressBar) header.findViewById(R.id.xlistview_header_progressbar);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        // The header starts collapsed; its row stays in the list but takes no height.
        setVisibleHeight(0);
        // Added as not selectable, so taps on the header row are not item clicks.
        addHeaderView(header, null, false);

        View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerContent = footer.findViewById(R.id.xlistview_footer_content);
        footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
        footerProgress = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
        footerContent.setVisibility(GONE);
        footerContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        // The list registers itself to watch scroll state for the load-more check.
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnYbtRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // Disabling also folds away a header being pulled or showing a refresh; the refreshing
        // flag stays set until stopRefresh.
        if (!enable) {
            setVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerContent.setVisibility(enable ? VISIBLE : GONE);
        footerHint.setText("查看更多");
    }

    public void stopRefresh() {
        // Only a running refresh is wound up, so an extra call does nothing.
        if (refreshing) {
            refreshing = false;
            headerProgress.setVisibility(GONE);
            setVisibleHeight(0);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerProgress.setVisibility(GONE);
            footerHint.setText("查看更多");
        }
    }

    public void onRefreshComplete() {
        stopRefresh();
        stopLoadMore();
    }

    private int getVisibleHeight() {
        return headerContent.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        // Negative heights, as from an upward drag, are clamped to 0.
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
    }

    private void startRefresh() {
        refreshing = true;
        setVisibleHeight(headerHeight);
        headerHint.setText("正在刷新...");
        headerProgress.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onDownPullRefresh();
        }
    }

    private void startLoadMore() {
        // A load needs load-more on and no load or refresh running, so a footer tap and a scroll
        // to the end start at most one request.
        if (!pullLoadEnable || loading || refreshing) {
            return;
        }
        loading = true;
        footerHint.setText("正在加载...");
        footerProgress.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadingMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the previous event, not the down point, so each move adds
                // only its own step.
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // A pull starts only when the header row is first on screen and the finger moves
                // down, or goes on while the header is already open, so moving up can shrink it
                // again.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (getVisibleHeight() > 0 || dy > 0)) {
                    // Finger travel is damped by 1.8: a 90px move grows the header 50px, so with a
                    // 120px threshold the user drags about 216px to pass it.
                    setVisibleHeight((int) (getVisibleHeight() + dy / 1.8f));
                    headerHint.setText(getVisibleHeight() > headerHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the header row on top while it grows; returning true stops the list
                    // from scrolling as well.
                    setSelection(0);
                    return true;
                }
                break;
            // Any other action, such as ACTION_UP or ACTION_CANCEL, ends the pull: past
            // headerHeight it refreshes and startRefresh snaps the header to exactly headerHeight,
            // otherwise it folds away.
            default:
                if (!refreshing && getVisibleHeight() > 0) {
                    if (pullRefreshEnable && getVisibleHeight() > headerHeight) {
                        startRefresh();
                    } else {
                        setVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The last row is the footer, so resting with it visible means the end is reached;
        // getCount includes header and footer, so with no data rows (count 2) no load is asked.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    /**
     * Only the scroll state is used; positions are read from the list itself.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
