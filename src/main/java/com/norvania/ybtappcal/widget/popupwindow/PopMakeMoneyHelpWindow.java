/*
 * Shows a full-screen help popup with the caller's title and body text, centered on the given
 * view, and closes it from its close label. The popup is shown before its text views are filled,
 * so the text is set on views that are already on screen.
 */
package com.norvania.ybtappcal.widget.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

public class PopMakeMoneyHelpWindow {

    private Activity context;
    private View contentView;
    private BasePopupWindow popupWindow;

    public PopMakeMoneyHelpWindow(Activity context, View contentView, String title, String content) {
        this.context = context;
        popupWindow = new BasePopupWindow(context, R.layout.make_money_help_pop,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        //设置PopupWindow之外区域是否可以点击
        popupWindow.setOutsideTouchable(true);


        popupWindow.showPopupWindow(contentView, Gravity.CENTER);

        View conentView = popupWindow.getConentView();
        TextView tvTitle = conentView.findViewById(R.id.tv_title);
        TextView tvInfo = conentView.findViewById(R.id.tv_info);
        TextView tvClose = conentView.findViewById(R.id.tv_close);
        tvTitle.setText(title);
        tvInfo.setText(content);


        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow();
            }
        });
    }

    /**
     * Clearing the reference after the dismiss means a repeated call, such as a second tap on
     * close, does nothing.
     */
    public void dissmissPopWindow(){
        if (popupWindow != null){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
