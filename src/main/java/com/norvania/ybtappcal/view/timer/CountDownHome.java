/*
 * Wraps a CountDownShopManager in a view: the manager's per-tick day, hour, minute and second
 * strings become the label text, and its stop callback is passed on to one listener. The screen
 * calls addTime and then start(); the background image is set separately through updataBg.
 */
package com.norvania.ybtappcal.view.timer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.squareup.picasso.Picasso;

/**
 * 首页限时倒计时: counts the seconds given to addTime down once start() is called, shows what is
 * left as "d天 hh:mm:ss" over a background image, and tells the listener when time is up.
 */
public class CountDownHome extends FrameLayout {

    private final ImageView imgBg;
    private final TextView tvTime;
    private final CountDownShopManager manager;
    private OnCountDwonViewListener listener;

    public CountDownHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_count_down_home, this);
        imgBg = (ImageView) findViewById(R.id.img_count_down_bg);
        tvTime = (TextView) findViewById(R.id.tv_count_down_time);
        // The manager gets its callbacks here in the constructor, before any addTime or start can
        // run, so the first tick already reaches the label.
        manager = new CountDownShopManager(context);
        manager.setListener(new CountDownShopManager.StopListener() {
            @Override
            public void onStartListener(String day, String hour, String min, String sec) {
                // A day of "00" is left out; any other day is parsed so its leading zero drops,
                // e.g. "01","02","03","04" shows "1天 02:03:04".
                tvTime.setText((day.equals("00") ? "" : Integer.parseInt(day) + "天 ") + hour + ":" + min + ":" + sec);
            }

            @Override
            public void onStopListener() {
                // If time runs out before a listener is set, the end is not reported.
                if (listener != null) {
                    listener.ontTimeDown();
                }
            }
        });
    }

    public void addTime(long seconds) {
        manager.addTime(seconds);
    }

    public void start() {
        manager.start();
    }

    public void updataBg(String url) {
        // An empty or null url keeps whatever image is already shown; Picasso loads asynchronously
        // into imgBg.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(getContext()).load(url).into(imgBg);
        }
    }

    public void setOnCountDownViewListener(OnCountDwonViewListener listener) {
        this.listener = listener;
    }

    public interface OnCountDwonViewListener {
        void ontTimeDown();
    }
}
