/*
 * A bottom-anchored popup that offers six share targets inflated from activity_share. Every target
 * sends its clicks to the single listener the caller supplies, which must tell the targets apart
 * by view id. The popup is full width and focusable, animates with AnimBottom and sits on a
 * translucent black drawable. A touch listener on the root dismisses it when a release lands above
 * the pop_layout panel.
 */
package com.norvania.ybtappcal.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norvania.ybtappcal.R;

public class SharePop extends PopupWindow {

    private View mMenuView;
    private LinearLayout weixin;
    private LinearLayout xinlang;
    private LinearLayout kongjian;
    private LinearLayout pengyouquan;
    private LinearLayout qq;
    private LinearLayout tengxun;

    public SharePop(Activity context,View.OnClickListener itemsOnClick){
        super(context);
        // The layout is inflated with a null parent, so the root's own layout params are not
        // applied; the window's width and height are set below instead.
        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.activity_share, null);

        weixin = (LinearLayout) mMenuView.findViewById(R.id.weixin);
        xinlang = (LinearLayout) mMenuView.findViewById(R.id.xinlang);
        kongjian = (LinearLayout) mMenuView.findViewById(R.id.kongjian);
        pengyouquan = (LinearLayout) mMenuView.findViewById(R.id.pengyouquan);
        qq = (LinearLayout) mMenuView.findViewById(R.id.qq);
        tengxun = (LinearLayout) mMenuView.findViewById(R.id.tengxun);

        weixin.setOnClickListener(itemsOnClick);
        xinlang.setOnClickListener(itemsOnClick);
        kongjian.setOnClickListener(itemsOnClick);
        pengyouquan.setOnClickListener(itemsOnClick);
        qq.setOnClickListener(itemsOnClick);
        tengxun.setOnClickListener(itemsOnClick);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xa0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top edge in mMenuView's coordinates; anything above it counts as
                // outside the choice area.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                // Only the release is checked, so a press that starts above the panel but ends
                // inside it keeps the popup open.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returns true for every event, so the root consumes each touch that reaches it.
                return true;
            }
        });

    }

}
