/*
 * Holds fixed settings for the two-column waterfall layout: picture counts per load and in total,
 * column count, and a message delay and code.
 */
package com.norvania.ybtappcal.activity.functionModule.lib.dodowaterfall;

/**
 * 瀑布流常量
 */
public class Constants {
	public static final int PICTURE_TOTAL_COUNT = 10000;// 模拟的图片总个数
	public static final int PICTURE_COUNT_PER_LOAD = 10;// 每次加载的图片个数
	public static final int COLUMN_COUNT = 2;// 瀑布流分为2列
	public static final int MESSAGE_DELAY = 200;// 发送消息的延迟时间
	public static final int HANDLER_WHAT = 1;// handler的消息

}
