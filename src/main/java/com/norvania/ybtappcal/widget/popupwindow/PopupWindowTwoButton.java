/*
 * Inflates a full-screen two-button layout and looks up its four text views once. It hands them
 * out so callers can fill in texts and attach click listeners before showing the popup.
 */
package com.norvania.ybtappcal.widget.popupwindow;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

/**
 * 两按钮提示框: title, message, ok and cancel over the whole screen. The callers set the texts
 * and the buttons' listeners; the getters come in two spellings.
 */
public class PopupWindowTwoButton extends BasePopupWindow {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvOk;
    private TextView tvCancel;

    public PopupWindowTwoButton(Activity context) {
        // MATCH_PARENT in both directions makes the popup cover the window; the base constructor
        // makes it focusable.
        super(context, R.layout.popup_two_button, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each lookup yields null if the layout lacks that id, and the getters then return null.
        tvTitle = (TextView) getConentView().findViewById(R.id.tv_two_bt_title);
        tvContent = (TextView) getConentView().findViewById(R.id.tv_two_bt_content);
        tvOk = (TextView) getConentView().findViewById(R.id.tv_two_bt_ok);
        tvCancel = (TextView) getConentView().findViewById(R.id.tv_two_bt_cancel);
    }

    public TextView getTv_title() {
        return tvTitle;
    }

    public TextView getTv_content() {
        return tvContent;
    }

    public TextView getTv_ok() {
        return tvOk;
    }

    public TextView getTv_cancel() {
        return tvCancel;
    }

    /**
     * These return the same views as getTv_ok and getTv_cancel, so either spelling works.
     */
    public TextView getTvOk() {
        return tvOk;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }
}
