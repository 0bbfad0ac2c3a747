/*
 * Serves array elements as wheel rows through String.valueOf, so a null element shows as "null".
 */
package com.norvania.ybtappcal.widget.wheelview.adapters;

import android.content.Context;

/**
 * 数组滚轮适配器: one row per array element, shown by its toString().
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // A null array gives no rows.
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null, which WheelView skips when drawing.
        return index >= 0 && index < getItemsCount() ? String.valueOf(items[index]) : null;
    }
}
