/*
 * Callback that reports whether the list is now all checked.
 */
package com.norvania.ybtappcal.inter;

/**
 * 全选状态变化
 */
public interface OnAllCheckClickListener {
    void onAllCheckClick(boolean isAllCheck);
}
