// Stand-in for the SwipeMenuListView library (not served by any registry): one button of a row's menu, with the setters activity/my/MessageListActivity calls.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

public class SwipeMenuItem {

    private final Context context;
    private String title;
    private int titleSize;
    private int titleColor;
    private Drawable background;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** In sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    /** In pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    int getWidth() {
        return width;
    }

    /**
     * The button shows the title only; the library's menu item can also carry an icon, which this
     * stub gives no setter for.
     */
    TextView createView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(title);
        if (titleSize > 0) {
            view.setTextSize(titleSize);
        }
        view.setTextColor(titleColor);
        view.setBackgroundDrawable(background);
        return view;
    }
}
