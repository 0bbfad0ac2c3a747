/*
 * Callback with no arguments, fired when the list should reload.
 */
package com.norvania.ybtappcal.inter;

/**
 * 选择城市后通知刷新
 */
public interface OnRefreshListener {
    void onRefresh();
}
