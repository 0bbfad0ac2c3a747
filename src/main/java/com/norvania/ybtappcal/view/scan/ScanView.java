package com.norvania.ybtappcal.view.scan;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the camera preview behind the scan box; with no camera here it stays black.
 */
public class ScanView extends FrameLayout {

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
