/*
 * Shows the capture layout briefly, then after 400 ms opens CaptureActivity, forwarding the int
 * "key.page.search" extra, and closes itself.
 */
package com.norvania.ybtappcal.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.zxing.activity.CaptureActivity;

import java.util.Timer;
import java.util.TimerTask;

public class LoddingSleepActivity extends BaseActivity {
    private int typePage;
    private Timer t;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_capture);
        typePage = getIntent().getExtras().getInt("key.page.search");
        t = new Timer();
        // The task runs on the Timer's background thread, not the UI thread.
        t.schedule(new TimerTask(){
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putInt("key.page.search", typePage);
                openActivity(CaptureActivity.class, bundle);
                finish();
            }
        }, 400);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a task that has not yet run from opening the capture screen after this
        // screen is gone.
        if (t != null) {
            t.cancel();
        }
        super.onDestroy();
    }
}
