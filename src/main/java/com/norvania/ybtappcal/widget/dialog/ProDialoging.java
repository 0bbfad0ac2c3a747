package com.norvania.ybtappcal.widget.dialog;

import android.content.Context;

import com.norvania.ybtappcal.view.progressbar.LoadingProgressBar;

/**
 * 加载中对话框: the loading dialog base.BaseFragmentActivity and CityListPoupWindow show (show, hide, dismiss).
 */
public class ProDialoging extends LoadingProgressBar {

    public ProDialoging(Context context) {
        super(context);
    }
}
