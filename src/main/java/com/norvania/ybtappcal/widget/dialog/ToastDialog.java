/*
 * Shows a message in a transparent, untitled dialog and dismisses it after a delay posted to a
 * main-thread handler. showHandler reuses show and queues the activity's finish after the same
 * delay.
 */
package com.norvania.ybtappcal.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

/**
 * 提示框: shows a message for the given milliseconds and closes by itself; showHandler also
 * closes the activity then.
 */
public class ToastDialog extends Dialog {

    private final TextView tvMsg;
    /**
     * Bound to the main looper, so the delayed dismiss and finish always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ToastDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.simple_dialog_toast);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvMsg = (TextView) findViewById(R.id.tv_msg);
    }

    public void show(String msg, int ms) {
        // Drops every pending runnable first, so a repeated call restarts the timer. This also
        // cancels a finish queued by an earlier showHandler.
        handler.removeCallbacksAndMessages(null);
        tvMsg.setText(msg);
        show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips dismiss when the dialog was already closed some other way.
                if (isShowing()) {
                    dismiss();
                }
            }
        }, ms);
    }

    public void showHandler(String msg, int ms, final Activity ac) {
        show(msg, ms);
        // Posted after show's dismiss with the same delay, so at ms the dialog closes first and
        // the activity finishes next.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ac.finish();
            }
        }, ms);
    }
}
