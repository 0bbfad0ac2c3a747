package com.norvania.ybtappcal.commons;

import android.view.View;

/**
 * The position and action id are passed through exactly as the caller chooses them.
 */
public interface ListItemClickHelp {
    /**
     * @param v         点击的控件
     * @param position item位置
     * @param action   点击的控件标识id
     */
    void onListIemClick(View v, View dateView, int position, int action);
}
