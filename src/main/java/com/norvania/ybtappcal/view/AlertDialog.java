/*
 * Wraps a Dialog around an inflated layout whose title, message, buttons and divider all start
 * hidden. Each setter reveals and fills its own part, and show works out which buttons and whether
 * the divider appear. builder must run before any setter or show, because it creates the views and
 * the dialog they use.
 */
package com.norvania.ybtappcal.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

/**
 * 提示对话框: builder() makes the dialog, then title, message and up to two buttons are set in a
 * chain and show() shows it. Each button runs its listener and closes the dialog; with no button
 * set, one "确定" button just closes it.
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View imgLine;
    /**
     * These flags record which buttons were configured, and show reads them to decide visibility.
     */
    private boolean showNeg = false;
    private boolean showPos = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        LinearLayout layoutBg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnNeg = (TextView) view.findViewById(R.id.btn_neg);
        btnPos = (TextView) view.findViewById(R.id.btn_pos);
        imgLine = view.findViewById(R.id.img_line);
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        // Everything starts hidden so that only the parts given a setter appear.
        imgLine.setVisibility(View.GONE);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // A transparent window background means only the layout's own background shows, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 宽度为屏幕宽度的0.85
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        // E.g. a screen 1080 pixels wide gives a dialog 918 pixels wide (1080 × 0.85).
        layoutBg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPos = true;
        setButton(btnPos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNeg = true;
        setButton(btnNeg, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissal comes after the listener, so the listener runs while the dialog is
                // still open.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        if (!showPos && !showNeg) {
            // Adds a default "确定" button whose only action is to close the dialog.
            setButton(btnPos, "确定", null);
        }
        // The positive button is hidden only when the negative one alone was set; e.g. negative
        // only gives positive GONE, negative VISIBLE and divider GONE, while both give all three
        // VISIBLE.
        btnPos.setVisibility(!showPos && showNeg ? View.GONE : View.VISIBLE);
        btnNeg.setVisibility(showNeg ? View.VISIBLE : View.GONE);
        imgLine.setVisibility(showPos && showNeg ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public boolean isShowing() {
        // False before builder has created the dialog.
        return dialog != null && dialog.isShowing();
    }
}
