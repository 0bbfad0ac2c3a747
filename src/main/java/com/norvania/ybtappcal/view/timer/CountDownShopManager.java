/*
 * Counts down a number of seconds once per second and reports each step through StopListener as
 * two-digit day, hour, minute and second strings. addTime seeds the count and formats it, and
 * start schedules a Timer whose ticks pass through the Handler. Each tick decrements allLong and
 * re-runs addTime, and once the count drops below zero onStopListener fires and the timer stops.
 */
package com.norvania.ybtappcal.view.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownShopManager {

	private Context context;

	private Timer timer;

	private long allLong;

	private long day_decade,day_unit,hour_decade,hour_unit,min_decade,min_unit,sec_decade,sec_unit;

	private StopListener listener;

	public void setListener(StopListener listener) {
		this.listener = listener;
	}

	public interface StopListener{

		void onStartListener(String day_decade,String hour_decade,String min_decade,String sec_decade);


		void onStopListener();
	}



	/**
	 * Handler:每秒将剩余时间减一
	 */
	private Handler handler = new Handler() {

		// Runs on the Looper of the thread that created this manager, so listener callbacks arrive
		// there rather than on the Timer thread.
		public void handleMessage(Message msg) {


			allLong--;
			addTime(allLong);

		}
	};

	public CountDownShopManager(Context context){
		this.context = context;
	}

	/**
	 * 开始倒计时
	 */
	public void start() {
		if (timer == null) {
			timer = new Timer();

			// The first tick fires with no delay, and repeated start calls do nothing while a
			// timer exists.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {

					handler.sendEmptyMessage(0);

				}
			}, 0, 1000);
		}
	}

	/**
	 * 停止倒计时
	 */
	public void stop() {

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if(handler != null){
			// Drops ticks already queued so that none decrement the count after stop.
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * 初始化时间
	 */
	public void addTime(long time) {
		allLong=time;


		if (allLong >= 0) {
			String ss=allLong + "秒";

		long day = 0;
		long hour = 0;
		long min = 0;
		long sec = allLong;
		// Example: 3725 s gives 62 min 5 s, then 1 h 2 min.
		if (allLong >= 60) {
			sec = allLong % 60;
			min = allLong / 60;
			String time2 = min + "分" + sec + "秒";
			if (min >= 60) {
				min = (allLong / 60) % 60;
				hour = (allLong / 60) / 60;
				String time3 = hour + "小时" + min + "分" + sec + "秒";
				if (hour >= 24) {
					hour = ((allLong / 60) / 60) % 24;
					day = ((allLong / 60) / 60) / 24;
					String time4 = day + "天" + hour + "小时" + min + "分" + sec + "秒";
				}
			}
		}
		setTime(day, hour, min, sec);
	} else {
		// Stopping happens here only when a listener is set.
		if (listener != null){
			listener.onStopListener();
			stop();
		}
	}


	}

	/**
	 * 设置时间
	 */
	public void setTime(long day, long hour, long min, long sec) {

		// A count of 365 days or more makes this throw from inside the Handler tick.
		if (day >= 365 || hour >= 24 || min >= 60 || sec >= 60 ||
				day < 0 || hour < 0 || min < 0 || sec < 0) {
			throw new RuntimeException("Time format is error,please check out your code");
		}
		day_decade=day/10;
		day_unit=day-day_decade*10;
		hour_decade=hour/10;
		hour_unit=hour-hour_decade*10;
		min_decade=min/10;
		min_unit=min-min_decade*10;
		sec_decade=sec/10;
		sec_unit=sec-sec_decade*10;



		if(listener!=null){
			listener.onStartListener(""+day_decade+day_unit,""+hour_decade+hour_unit,""+min_decade+min_unit,""+sec_decade+sec_unit);
		}
	}




}
