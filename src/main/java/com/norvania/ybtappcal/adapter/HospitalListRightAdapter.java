/*
 * Binds hospital rows, drawing a null item as a looping loading image and each real item as a card
 * with name, distance in km and price. addLoadding appends the null placeholder and turns entry
 * animation on, and removeLoadding deletes by index and turns it off. convert shares mOldCount and
 * isAnimed with those calls, so the scale-in animation plays once for each newly reached position.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.HospitalBean;

import java.util.List;

public class HospitalListRightAdapter extends BaseCommonAdapter<HospitalBean> {

    public HospitalListRightAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * Count of leading positions already animated; convert animates only positions at or past it,
     * then raises it to position + 1.
     */
    private int mOldCount = 0;
    private boolean isAnimed = true;

    /**
     * Sets the flag to the value passed: true allows entry animation and false stops it; the
     * refresh rebinds rows under the new setting.
     */
    public void banAnim(boolean isAnimed) {
        this.isAnimed = isAnimed;
        notifyDataSetChanged();
    }

    /**
     * 增加加载效果
     */
    public void addLoadding() {
        // Expects a non-empty list, and appends a null only when the last item is real, so
        // repeated calls add at most one. With 10 real items the size becomes 11 and mOldCount 10,
        // so positions from 10 on count as new.
        HospitalBean h = mDatas.get(mDatas.size() - 1);
        if (h != null) {
            mDatas.add(null);
        }
        isAnimed = true;
        mOldCount = mDatas.size() - 1;
        notifyDataSetChanged();
    }

    /**
     * 去掉加载效果
     */
    public void removeLoadding(int index) {
        // An index at or past the end is ignored, but animation is switched off either way.
        if (index < mDatas.size()) {
            mDatas.remove(index);
        }
        isAnimed = false;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder helper, HospitalBean item, int position) {
        super.convert(helper, item, position);

        ImageView image_loadding = helper.getView(R.id.image_loadding);
        LinearLayout ll = helper.getView(R.id.ll_item_hispital_right);
        // Both states are reset first because the row view may still show the loading state from
        // an earlier binding.
        image_loadding.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);

        TextView tvCommunity = helper.getView(R.id.item_hospital_type_community);
        TextView tvHospital = helper.getView(R.id.item_hospital_type_hospital);

        //若是加载项（空项），显示加载动画
        if (item == null) {
            ll.setVisibility(View.GONE);
            image_loadding.setVisibility(View.VISIBLE);
            image_loadding.setBackgroundResource(R.drawable.loadding_drug_scalresult);
            AnimationDrawable ad = (AnimationDrawable) image_loadding.getBackground();
            ad.start();
        } else {

            // 0 selects the hospital label with bg_1; any other value selects the community label
            // with bg_2.
            int typeAddress = item.getTypeAddress();
            if (typeAddress == 0) {
                tvCommunity.setVisibility(View.GONE);
                tvHospital.setVisibility(View.VISIBLE);
                ll.setBackgroundResource(R.drawable.shape_rel_producecontent_bg_1);
            } else {
                tvCommunity.setVisibility(View.VISIBLE);
                tvHospital.setVisibility(View.GONE);
                ll.setBackgroundResource(R.drawable.shape_rel_producecontent_bg_2);
            }

            TextView tv_name = helper.getView(R.id.tv_item_hispital_right_name);
            TextView tv_position = helper.getView(R.id.tv_item_hispital_right_position);
            TextView tv_price = helper.getView(R.id.tv_item_hispital_right_price);

            tv_name.setText(item.getName());

            // The distance string is read as metres and shown in km to one decimal, so "1500"
            // gives "1.5km"; a non-numeric string makes parseDouble throw.
            double dis = Double.parseDouble(item.getDistance()) / 1000;
            tv_position.setText(String.format("%.1f", dis).toString() + "km");
            tv_price.setText("¥" + item.getPrice());

            if (position == 4 && mDatas.size() > 4) {
                isAnimed = false;
            }

            //只对新出现的项播放进入动画
            if (position > mOldCount - 1 && isAnimed) {
                mOldCount = position + 1;
                Animation animation = AnimationUtils.loadAnimation(mContext,
                        R.anim.list_drug_scalresult);
                ll.startAnimation(animation);
            }
        }
    }
}
