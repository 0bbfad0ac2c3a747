/*
 * Callbacks for the two list gestures: pull down and load more.
 */
package com.norvania.ybtappcal.listener;

/**
 * 列表下拉刷新、上拉加载更多
 */
public interface OnYbtRefreshListener {
    void onDownPullRefresh();

    void onLoadingMore();
}
