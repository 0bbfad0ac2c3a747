/*
 * Binds each row map's uri and content to an image and a text, and keeps each row's checked state
 * in a SparseIntArray keyed by row position. The stored value is the drawable id to show, and a
 * row counts as checked exactly when that value equals the check-in drawable. Every row starts
 * unchecked at construction. Tapping a row's check area flips its entry and redraws the check
 * image, and getCheckIn and getCheckNum read the same array to report checked indices and their
 * count.
 */
package com.norvania.ybtappcal.activity.functionModule.checkboxlist;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description:</br>多选列表
 * </p>
 */
public class CheckBoxListAdapter extends BaseCommonAdapter<Map<String, String>> {

    /**
     * These two drawable ids double as the checked and unchecked flags stored per row.
     */
    private static final int CHECKOUT_DRAWABLE = R.mipmap.simple_checkboxlist_checkout;
    private static final int CHECKIN_DRAWABLE = R.mipmap.simple_checkboxlist_checkin;

    /**
     * Key is row position, value is CHECKOUT_DRAWABLE or CHECKIN_DRAWABLE; keys 0 to size-1 are
     * filled once, at construction.
     */
    private SparseIntArray sparseIntArray;

    public CheckBoxListAdapter(Context context, List<Map<String, String>> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        // initCheckBox reads mDatas, so it runs only after the super constructor has taken the
        // list.
        initCheckBox();
    }

    /**
     * 得到选中的index
     *
     * @return List<String>  index list
     */
    public List<String> getCheckIn() {
        List<String> list = new ArrayList<String>();
        // The loop index doubles as the key, which matches because keys are exactly 0 to n-1; with
        // rows 2 and 5 of 40 checked, this returns ["2", "5"].
        for (int i = 0; i < sparseIntArray.size(); i++) {
            if (sparseIntArray.get(i) == R.mipmap.simple_checkboxlist_checkin) {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * 得到选中的总数
     *
     * @return int 总数
     */
    public int getCheckNum() {
        int checkNum = 0;
        // Tests the same condition as getCheckIn, so the result always equals the size of that
        // list.
        for (int i = 0; i < sparseIntArray.size(); i++) {
            if (sparseIntArray.get(i) == R.mipmap.simple_checkboxlist_checkin) {
                checkNum += 1;
            }
        }
        return checkNum;
    }

    /**
     * 初始化checkBox标志
     */
    private void initCheckBox() {
        sparseIntArray = new SparseIntArray();
        for (int i = 0; i < mDatas.size(); i++) {
            sparseIntArray.put(i, CHECKOUT_DRAWABLE);
        }
    }

    /**
     * 设置CheckBox变化
     *
     * @param position 行号
     */
    private void changeCheckBox(int position) {
        // Toggles the row: a checked row becomes unchecked, and any other value, including 0 for a
        // missing key, becomes checked.
        if (sparseIntArray.get(position) == R.mipmap.simple_checkboxlist_checkin) {
            sparseIntArray.put(position, CHECKOUT_DRAWABLE);
        } else {
            sparseIntArray.put(position, CHECKIN_DRAWABLE);
        }
    }


    @Override
    public void convert(ViewHolder helper, Map<String, String> item, int position) {
        ImageView checkboxlist_imageview = helper.getView(R.id.checkboxlist_imageview);
        TextView checkboxlist_textview = helper.getView(R.id.checkboxlist_textview);
        final ImageView checkboxlist_checkbox = helper.getView(R.id.checkboxlist_checkboxView);
        LinearLayout checkboxlist_layout_checkboxview = helper.getView(R.id.checkboxlist_layout_checkboxview);
        LinearLayout checkboxlist_layout_checkboxlayout = helper.getView(R.id.checkboxlist_layout_checkboxlayout);

        // Final copy of the position so both click listeners below capture this row's index.
        final int p = position;

        String uri = item.get("uri");
        String content = item.get("content");

        ImageLoader.getInstance().displayImage(uri, checkboxlist_imageview);
        checkboxlist_textview.setText(content);

        // Reapplied on every bind because list rows are recycled; without it, a reused view would
        // keep the previous row's check image.
        checkboxlist_checkbox.setBackgroundResource(sparseIntArray.get(position));

        checkboxlist_layout_checkboxview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is flipped and the image redrawn directly, since the list is not
                // refreshed; listeners are replaced on each bind, so a recycled view always acts
                // on its current row.
                changeCheckBox(p);
                checkboxlist_checkbox.setBackgroundResource(sparseIntArray.get(p));
            }
        });

        checkboxlist_layout_checkboxlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rest of the row only shows a toast with the row index and leaves the check
                // state unchanged.
                ToastUtil.showLong(mContext, "点击了第" + p + "行");
            }
        });
    }
}
