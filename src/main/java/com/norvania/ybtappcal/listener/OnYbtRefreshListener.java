package com.norvania.ybtappcal.listener;

/**
 * What an XYbtRefreshListView asks of its screen: a fresh first page, or the next page.
 */
public interface OnYbtRefreshListener {

    void onDownPullRefresh();

    void onLoadingMore();
}
