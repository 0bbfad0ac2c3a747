package com.norvania.ybtappcal.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow over an inflated layout, focusable so that the back key closes it;
 * showPopupWindow places it in the window of the given view, showDropPopLeft under the view.
 */
public class BasePopupWindow extends PopupWindow {

    private View conentView;

    public BasePopupWindow(Context context, int layoutId, int width, int height) {
        super(LayoutInflater.from(context).inflate(layoutId, null), width, height, true);
        conentView = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public View getConentView() {
        return conentView;
    }

    public void showPopupWindow(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
    }

    public void showDropPopLeft(View anchor, int gravity) {
        showAsDropDown(anchor, 0, 0, gravity);
    }
}
