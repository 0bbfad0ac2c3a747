package com.norvania.ybtappcal.widget;

/**
 * Counts the displayed number from the start number to the value given to withNumber over the set
 * duration. start() runs it, and the end listener is told when it finishes.
 */
public interface IRiseNumber {

    /**
     * 设置动画的时间
     * @param time 时间，毫秒
     */
    void setDuration(long time);

    /**
     * 设置动画开始的数字
     * @param from 开始数字
     */
    void setStartNumber(float from);

    /**
     * 动画结束的数字
     *
     * @param number 结束数字
     */
    void withNumber(float number);

    /**
     * 动画结束的数字
     *
     * @param number 结束数字
     */
    void withNumber(int number);

    /**
     * 设置监听
     *
     * @param listener 监听回调
     */
    void setOnEndListener(RiseNumberTextView.EndListener listener);

    /**
     * 开始动画
     */
    void start();
}
