/*
 * Callback that reports the index of the clicked list entry.
 */
package com.norvania.ybtappcal.inter;

/**
 * 列表中某一项（分类）被点击
 */
public interface OnAddressClickListener {
    void onAddressClick(int position);
}
