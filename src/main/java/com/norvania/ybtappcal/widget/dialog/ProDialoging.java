package com.norvania.ybtappcal.widget.dialog;

import android.content.Context;

import com.norvania.ybtappcal.view.progressbar.LoadingProgressBar;

/**
 * 加载中对话框 of the G1 bases: the app's loading dialog under this name (show, hide, dismiss).
 */
public class ProDialoging extends LoadingProgressBar {

    public ProDialoging(Context context) {
        super(context);
    }
}
