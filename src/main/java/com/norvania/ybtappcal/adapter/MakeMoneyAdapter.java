/*
 * Fills a list row for each MakeMoneyBean with its code, upload time, a status label with an icon,
 * and an action button. The styling depends on the bean's state string. States "-1", "0", "1" and
 * "2" each set their own icon, label, button background, color and text. A button click sends a
 * claim (state "1") or a delete (states "-1" and "2") to the listener given in the constructor,
 * with the item's ID and row position, and state "0" sends nothing.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.example.common_dialogs.view.ProgressUtils;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.MakeMoneyBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 标记item，根据状态，处理不同界面
 */

public class MakeMoneyAdapter extends CommonAdapter<MakeMoneyBean> {

    private Context mContext;
    /**
     * May be null: both click paths check it before calling.
     */
    private OnMakeMoneyChangeListener listener;// 回调接口给V层传递数据

    public MakeMoneyAdapter(Context context, int layoutId, List<MakeMoneyBean> datas, OnMakeMoneyChangeListener listener) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final MakeMoneyBean item, final int position) {
        TextView makeMoneyButton = viewHolder.getView(R.id.make_money_button);
        TextView makeMoneyCode = viewHolder.getView(R.id.make_money_code);
        TextView makeMoneyStatus = viewHolder.getView(R.id.make_money_status);
        TextView makeMoneyDate = viewHolder.getView(R.id.make_money_date);

        // Final so that the click listener created below tests the same state the row was drawn
        // with.
        final String type = item.getState();
        String code = item.getCode();
        String date = item.getUploadTime();

        // Label used by states "1" and "2". The money string is placed into the literal, so money
        // "5" gives "通过 (赚5元)".
        String successText = "通过 (赚" + item.getMoney() + "元)";
        if (type.equals("-1")) {// 未通过
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_make_money_no_pass);
            // Bounds must be set because setCompoundDrawables, unlike
            // setCompoundDrawablesWithIntrinsicBounds, draws only within the bounds the drawable
            // already has. The 50x50 is in pixels, so the icon's physical size changes with screen
            // density.
            drawable.setBounds(0, 0, 50, 50);
            makeMoneyStatus.setCompoundDrawables(drawable, null, null, null);
            makeMoneyStatus.setCompoundDrawablePadding(ProgressUtils.dp2px(mContext, 10));

            makeMoneyStatus.setText("未通过");
            makeMoneyButton.setVisibility(View.VISIBLE);
            makeMoneyButton.setBackgroundResource(R.drawable.shape_make_money_button);
            makeMoneyButton.setTextColor(mContext.getResources().getColor(R.color.color_1aa98c));
            makeMoneyButton.setText("删除");
        } else if (type.equals("0")) {// 审核中
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_make_money_wait);
            drawable.setBounds(0, 0, 50, 50);
            makeMoneyStatus.setCompoundDrawables(drawable, null, null, null);
            makeMoneyStatus.setCompoundDrawablePadding(ProgressUtils.dp2px(mContext, 10));

            makeMoneyStatus.setText("审核中");
            makeMoneyButton.setVisibility(View.VISIBLE);
            // Grey style while under review. The click handler below ignores state "0", so this
            // button shows but does nothing.
            makeMoneyButton.setBackgroundResource(R.drawable.shape_make_money_no_button);
            makeMoneyButton.setTextColor(mContext.getResources().getColor(R.color.color_aab2b5));
            makeMoneyButton.setText("领取");
        } else if (type.equals("1")) {// 通过，但是未领取的

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_make_money_yes);
            drawable.setBounds(0, 0, 50, 50);
            makeMoneyStatus.setCompoundDrawables(drawable, null, null, null);
            makeMoneyStatus.setCompoundDrawablePadding(ProgressUtils.dp2px(mContext, 10));
            SpannableStringBuilder ssb = new SpannableStringBuilder(successText);
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(ProgressUtils.sp2px(mContext, 13));
            // The span runs from index 3 to the end, so the first three characters, "通过 ", keep
            // the view's own size and only the bracketed amount is drawn at the pixel size sp2px
            // returns for 13. For "通过 (赚5元)" (length 8), that covers indexes 3 to 7. Exclusive
            // flags keep text inserted at either edge outside the span.
            ssb.setSpan(textSize, 3, successText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            makeMoneyStatus.setText(ssb);
            makeMoneyButton.setVisibility(View.VISIBLE);
            makeMoneyButton.setBackgroundResource(R.drawable.shape_make_money_button);
            makeMoneyButton.setTextColor(mContext.getResources().getColor(R.color.color_1aa98c));
            makeMoneyButton.setText("领取");

        } else if (type.equals("2")) {//通过 领过了n元

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_make_money_yes);
            drawable.setBounds(0, 0, 50, 50);
            makeMoneyStatus.setCompoundDrawables(drawable, null, null, null);
            makeMoneyStatus.setCompoundDrawablePadding(ProgressUtils.dp2px(mContext, 10));
            SpannableStringBuilder ssb = new SpannableStringBuilder(successText);
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(ProgressUtils.sp2px(mContext, 13));
            ssb.setSpan(textSize, 3, successText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            makeMoneyStatus.setText(ssb);
            makeMoneyButton.setVisibility(View.VISIBLE);
            makeMoneyButton.setBackgroundResource(R.drawable.shape_make_money_button);
            makeMoneyButton.setTextColor(mContext.getResources().getColor(R.color.color_1aa98c));
            makeMoneyButton.setText("删除");
        }
        // Code and date are set after the branches, so every state shows them.
        makeMoneyCode.setText(code);
        makeMoneyDate.setText(date);

        makeMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Uses the state captured at bind time. A claim also passes the item's money
                // string, and a delete passes only ID and position.
                if (type.equals("1")) {// 通过，但是未领取的
                    if (listener != null) {
                        listener.onMakeMoneyChangeListener(item.getID(), position, item.getMoney());
                    }
                } else if (type.equals("-1") || type.equals("2")) {
                    if (listener != null) {
                        listener.onMakeMoneyDeleteChangeListener(item.getID(), position);
                    }
                }
            }
        });


    }

    /**
     * 自定义监听器，用于V层和适配器间传递数据
     */
    public interface OnMakeMoneyChangeListener {
        /**
         * 领取金额
         *
         * @param bonusId  ID
         * @param position 位置
         * @param price    金额
         */
        void onMakeMoneyChangeListener(String bonusId, int position, String price);

        /**
         * 删除
         *
         * @param bonusId  ID
         * @param position 位置
         */
        void onMakeMoneyDeleteChangeListener(String bonusId, int position);
    }
}
