package com.norvania.ybtappcal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The app's list type in the G2 layouts; a plain ListView.
 */
public class YbtListView extends ListView {

    public YbtListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
