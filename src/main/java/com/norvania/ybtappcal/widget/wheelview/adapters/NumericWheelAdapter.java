/*
 * Maps row i to the number minValue + i, so 1 to 12 gives twelve rows "1" to "12".
 */
package com.norvania.ybtappcal.widget.wheelview.adapters;

import android.content.Context;

/**
 * 数字滚轮适配器: the numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Taking the max with 0 gives no rows when minValue is above maxValue.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null instead of a number.
        return index >= 0 && index < getItemsCount() ? String.valueOf(minValue + index) : null;
    }
}
