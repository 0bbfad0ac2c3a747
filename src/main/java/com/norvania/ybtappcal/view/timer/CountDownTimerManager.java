/*
 * Drives an eight-digit countdown of days, hours, minutes and seconds whose state lives in the
 * text of caller-supplied TextViews. Callers wire the views through the setters, seed them with
 * addTime, then call start. A Timer then posts a message every second, and the Handler runs
 * countDown, which decrements the digits in place with borrowing from seconds upward. When every
 * digit borrows, all views are zeroed and stop cancels the timer and notifies OnCountDwonListener.
 */
package com.norvania.ybtappcal.view.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimerManager {

	private Context context;

	private Timer timer;

	/**
	 * These views hold the countdown state itself: countDown parses their text back, so all eight
	 * must be set and show digits before start.
	 */
	private TextView tv_day_decade,tv_day_unit,	tv_hour_decade,tv_hour_unit,tv_min_decade,tv_min_unit,tv_sec_decade,tv_sec_unit;

	private long day_decade,day_unit,hour_decade,hour_unit,min_decade,min_unit,sec_decade,sec_unit;

	/**
	 * Handler:每秒倒计时一次
	 */
	private Handler handler = new Handler() {

		// Runs on the Looper of the thread that built this manager, so the TextViews are changed
		// on that thread and not on the Timer thread.
		public void handleMessage(Message msg) {


			countDown();

		}
	};

	public CountDownTimerManager(Context context){
		this.context = context;
	}

	/**
	 * 开始倒计时
	 */
	public void start() {
		if (timer == null) {
			timer = new Timer();

			// A delay of 0 means the first decrement happens at once, and the null check makes
			// repeated start calls do nothing until stop.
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
		// The listener hears every stop, including the automatic one from countDown when zero is
		// reached.
		if(onCountDwonListener!=null){
			onCountDwonListener.ontTimeDown();
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

	}

	/**
	 * 初始化时间
	 */
	public void addTime(long time) {
		// Any exception, such as the range error from setTime or an unset view, is printed and
		// swallowed, so the caller gets no error.
		try {
			String ss=time + "秒";
			long day = 0;
			long hour = 0;
			long min = 0;
			long sec = 0;
			// Example: 90061 s gives 1501 min and 1 s, then 25 h and 1 min, then 1 day and 1 h.
			if (time > 60) {
				sec = time % 60;
				min = time / 60;
				String time2 = min + "分" + sec + "秒";
				if (min >= 60) {
					min = (time / 60) % 60;
					hour = (time / 60) / 60;
					String time3 = hour + "小时" + min + "分" + sec + "秒";
					if (hour >= 24) {
						hour = ((time / 60) / 60) % 24;
						day = ((time / 60) / 60) / 24;
						String time4 = day + "天" + hour + "小时" + min + "分" + sec + "秒";
					}
				}
			}else if(time>10){
				sec = time % 60;
				min = time / 60;
			}else {
				sec=time;
			}

			setTime(day, hour, min, sec);
		}catch (Exception e){
			e.printStackTrace();
		}


	}




	/**
	 * 设置时间
	 */
	public void setTime(long day, long hour, long min, long sec) {

		if (day >= 365 || hour >= 24 || min >= 60 || sec >= 60 ||
				day < 0 || hour < 0 || min < 0 || sec < 0) {
			throw new RuntimeException("Time format is error,please check out your code");
		}
		// Splits each part into tens and ones; for example, 37 gives 3 and 7.
		day_decade=day/10;
		day_unit=day-day_decade*10;
		hour_decade=hour/10;
		hour_unit=hour-hour_decade*10;
		min_decade=min/10;
		min_unit=min-min_decade*10;
		sec_decade=sec/10;
		sec_unit=sec-sec_decade*10;


		timeClean();
	}
	private void timeClean(){
		tv_day_decade.setText(""+day_decade);
		tv_day_unit.setText(""+day_unit);
		tv_hour_decade.setText(""+hour_decade);
		tv_hour_unit.setText(""+hour_unit);
		tv_min_decade.setText(""+min_decade);
		tv_min_unit.setText(""+min_unit);
		tv_sec_decade.setText(""+sec_decade);
		tv_sec_unit.setText(""+sec_unit);
	}

	public Boolean countDown(){
		Boolean if_over=false;
		// Each helper decrements one digit and returns true only when that digit was 0 and
		// wrapped, so the next digit up is touched only on a borrow. Example: 1 day 00:00:00 wraps
		// the seconds and minutes to 59, then the hour units to 3 and the hour tens to 2, then the
		// day units fall to 0, giving 0 days 23:59:59.
		if(isCarry4Unit(tv_sec_unit)){//个位秒
			if (isCarry4Decade(tv_sec_decade)) {//十位秒
				if(isCarry4Unit(tv_min_unit)){//个位分
					if (isCarry4Decade(tv_min_decade)) {//十位分
						if(isHour4Unit(tv_hour_unit)){//个位小时
							if (isDay4Decade(tv_hour_decade)) {//十位小时
								if(isDay4Unit(tv_day_unit)){//个位天
									if (isDay4Decade(tv_day_decade)) {//十位天
										// Reached only when every digit was already 0, so the
										// views are reset from their wrapped values and the timer
										// is stopped.
										tv_day_decade.setText("0");
										tv_day_unit.setText("0");
										tv_hour_decade.setText("0");
										tv_hour_unit.setText("0");
										tv_min_decade.setText("0");
										tv_min_unit.setText("0");
										tv_sec_decade.setText("0");
										tv_sec_unit.setText("0");
										stop();
										return if_over;
									}
								}
							}
						}
					}
				}
			}
		}
		// if_over is never set, so every path returns false.
		return if_over;
	}

	/**
	 * 十位进一
	 */
	private boolean isCarry4Decade(TextView tv){
		int time=Integer.valueOf(tv.getText().toString());
		boolean if_carry;
		if(time-1<0){
			time=5;
			tv.setText(""+time);
			if_carry=true;
		}else {
			tv.setText(""+(--time));
			if_carry=false;
		}
		return if_carry;
	}

	/**
	 * 个位进一
	 */
	private boolean isCarry4Unit(TextView tv){
		int time=Integer.valueOf(tv.getText().toString());
		boolean if_carry;
		if(time-1<0){
			time=9;
			tv.setText(""+time);
			if_carry=true;
		}else {
			tv.setText(""+(--time));
			if_carry=false;
		}
		return if_carry;
	}

	/**
	 * 小时进一
	 */
	private boolean isHour4Unit(TextView tv){
		// Hour units wrap to 3 when the tens digit is still 0, so 00 becomes 23, and to 9
		// otherwise, so 10 becomes 09. The tens digit is read before it is decremented.
		int time=Integer.valueOf(tv.getText().toString());
		boolean if_carry;
		if(time-1<0){
			time="0".equals(tv_hour_decade.getText().toString())?3:9;
			tv.setText(""+time);
			if_carry=true;
		}else {
			tv.setText(""+(--time));
			if_carry=false;
		}
		return if_carry;
	}

	/**
	 * 天
	 */
	private boolean isDay4Unit(TextView tv){
		int time=Integer.valueOf(tv.getText().toString());
		boolean if_carry;
		if(time-1<0){
			time=9;
			tv.setText(""+time);
			if_carry=true;
		}else {
			tv.setText(""+(--time));
			if_carry=false;
		}
		return if_carry;
	}

	/**
	 * 十位进一，借位后为2
	 */
	private boolean isDay4Decade(TextView tv){
		// Used for both hour tens and day tens, and wraps to 2 to pair with isHour4Unit.
		int time=Integer.valueOf(tv.getText().toString());
		boolean if_carry;
		if(time-1<0){
			time=2;
			tv.setText(""+time);
			if_carry=true;
		}else {
			tv.setText(""+(--time));
			if_carry=false;
		}
		return if_carry;
	}

	private OnCountDwonListener onCountDwonListener;
	public void setOnCountDwonListener(OnCountDwonListener onCountDwonListener){
		this.onCountDwonListener=onCountDwonListener;
	}

	public interface OnCountDwonListener{
		void ontTimeDown();
	}
	public TextView getTv_day_decade() {
		return tv_day_decade;
	}

	public void setTv_day_decade(TextView tv_day_decade) {
		this.tv_day_decade = tv_day_decade;
	}

	public TextView getTv_day_unit() {
		return tv_day_unit;
	}

	public void setTv_day_unit(TextView tv_day_unit) {
		this.tv_day_unit = tv_day_unit;
	}

	public TextView getTv_hour_decade() {
		return tv_hour_decade;
	}

	public void setTv_hour_decade(TextView tv_hour_decade) {
		this.tv_hour_decade = tv_hour_decade;
	}

	public TextView getTv_hour_unit() {
		return tv_hour_unit;
	}

	public void setTv_hour_unit(TextView tv_hour_unit) {
		this.tv_hour_unit = tv_hour_unit;
	}

	public TextView getTv_min_decade() {
		return tv_min_decade;
	}

	public void setTv_min_decade(TextView tv_min_decade) {
		this.tv_min_decade = tv_min_decade;
	}

	public TextView getTv_min_unit() {
		return tv_min_unit;
	}

	public void setTv_min_unit(TextView tv_min_unit) {
		this.tv_min_unit = tv_min_unit;
	}

	public TextView getTv_sec_decade() {
		return tv_sec_decade;
	}

	public void setTv_sec_decade(TextView tv_sec_decade) {
		this.tv_sec_decade = tv_sec_decade;
	}

	public TextView getTv_sec_unit() {
		return tv_sec_unit;
	}

	public void setTv_sec_unit(TextView tv_sec_unit) {
		this.tv_sec_unit = tv_sec_unit;
	}
}
