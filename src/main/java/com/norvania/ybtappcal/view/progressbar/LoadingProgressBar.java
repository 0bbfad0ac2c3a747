package com.norvania.ybtappcal.view.progressbar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.norvania.ybtappcal.R;

/**
 * 加载框: a spinner with "加载中..." over the screen while a request runs; show() and dismiss().
 */
public class LoadingProgressBar extends Dialog {

    public LoadingProgressBar(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_progress_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }
}
