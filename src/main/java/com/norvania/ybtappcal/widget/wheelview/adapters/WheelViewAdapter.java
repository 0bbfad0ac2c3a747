package com.norvania.ybtappcal.widget.wheelview.adapters;

/**
 * The rows a WheelView shows.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);
}
