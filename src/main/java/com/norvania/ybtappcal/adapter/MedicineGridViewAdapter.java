/*
 * Shows medicines in a grid with an image, a name and, when isShow is set, a check icon per cell.
 * Check state sits in a static SparseIntArray keyed by position, with icon resource ids as its
 * values, so all instances share it and each constructor resets it to unchecked. Tapping an icon
 * toggles its entry, redraws the icon and reports through the listener whether every entry is now
 * checked. getCheckIn reads the checked positions back.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.MedicineBean;
import com.norvania.ybtappcal.inter.OnAllCheckClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MedicineGridViewAdapter extends BaseCommonAdapter<MedicineBean> {
    private static  final int CHECKIN_DRAWABLE = R.mipmap.check_small_on;
    private static  final int CHECKOUT_DRAWABLE = R.mipmap.check_small_off;
    /**
     * Keys run 0..n-1 for the current list; the loops below read it by index, which relies on the
     * init methods writing contiguous keys.
     */
    private static SparseIntArray sparseIntArray;
    private boolean isShow;
    private OnAllCheckClickListener listener;

    public OnAllCheckClickListener getListener() {
        return listener;
    }

    public void setListener(OnAllCheckClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so it reads the state set up for the most recently built instance; with 3 items and
     * positions 0 and 2 checked it returns [0, 2].
     */
    public static  List<Integer> getCheckIn() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < sparseIntArray.size(); i++) {
            if (sparseIntArray.get(i) == CHECKIN_DRAWABLE) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * Creates a new shared array, while initAllNoCheckBox overwrites entries in the existing one.
     */
    public void initCheckBox() {
        sparseIntArray = new SparseIntArray();
        for (int i = 0; i < mDatas.size(); i++) {
            sparseIntArray.put(i, CHECKOUT_DRAWABLE);
        }
    }

    public void initAllNoCheckBox() {
        for (int i = 0; i < mDatas.size(); i++) {
            sparseIntArray.put(i, CHECKOUT_DRAWABLE);
        }
    }

    public void initAllCheckBox() {
        for (int i = 0; i < mDatas.size(); i++) {
            sparseIntArray.put(i, CHECKIN_DRAWABLE);
        }
    }

    /**
     * An empty array counts as all checked.
     */
    public  boolean isAllCheckBox() {
        for (int i = 0; i < sparseIntArray.size(); i++) {
            if (sparseIntArray.get(i) == CHECKOUT_DRAWABLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * 切换选中状态
     */
    private   void changeCheckBox(int position) {
        // A missing key reads as 0, which is not CHECKIN_DRAWABLE, so an unset position becomes
        // checked.
        if (sparseIntArray.get(position) == CHECKIN_DRAWABLE) {
            sparseIntArray.put(position, CHECKOUT_DRAWABLE);
        } else {
            sparseIntArray.put(position, CHECKIN_DRAWABLE);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public MedicineGridViewAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        initCheckBox();
    }

    @Override
    public void convert(ViewHolder helper, final MedicineBean item, final int position) {
        super.convert(helper, item, position);
        final ImageView iv_check = helper.getView(R.id.iv_item_gridview_check);
        ImageView iv = helper.getView(R.id.iv_item_gridview);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // Fixed image height in pixels, applied on every bind.
        layoutParams.height = 450;
        iv.setLayoutParams(layoutParams);

        TextView tv = helper.getView(R.id.tv_item_gridview);
        String images = item.getScanName();
        // An empty or null URL skips loading and clears iv.
        if (!TextUtils.isEmpty(images)) {
            Picasso.with(mContext).load(images).into(iv);
        } else {
            // Cancelling keeps an earlier pending load from filling this reused view later.
            Picasso.with(mContext).cancelRequest(iv);
            iv.setImageDrawable(null);
        }
        tv.setText(item.getGoodsName());

        if (isShow) {
            iv_check.setVisibility(View.VISIBLE);
            iv_check.setImageResource(sparseIntArray.get(position));
            iv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCheckBox(position);
                    // The icon is updated in place rather than by refreshing the grid; listener
                    // must be set before the tap.
                    iv_check.setImageResource(sparseIntArray.get(position));
                    boolean allCheckBox = isAllCheckBox();
                    listener.onAllCheckClick(allCheckBox);
                }
            });
        } else {
            iv_check.setVisibility(View.GONE);
        }


    }
}
