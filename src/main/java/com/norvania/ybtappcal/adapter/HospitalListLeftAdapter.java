/*
 * Shows nearby hospitals with type label, name, distance and price, plus a loading row at the end
 * while more data loads. A null list entry marks that loading row. addLoadding appends it and
 * re-enables entry animations, removeLoadding drops it and disables them, and banAnim sets the
 * flag directly. convert plays a one-time entry animation on rows past mOldCount.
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
import com.norvania.ybtappcal.inter.OnGetViewListener;

import java.util.List;

public class HospitalListLeftAdapter extends BaseCommonAdapter<HospitalBean> {
	private OnGetViewListener listener;
	/**
	 * Rows at positions above mOldCount - 1 play the entry animation once. mOldCount then moves up
	 * to the position after each animated one.
	 */
	private int mOldCount = 0;
	private boolean isAnimed = true;

	/**
	 * @param context
	 *            上下文
	 * @param mDatas
	 *            数据源
	 * @param itemLayoutId
	 *            条目布局
	 */
	public HospitalListLeftAdapter(Context context, List mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	public OnGetViewListener getListener() {
		return listener;
	}

	public void setListener(OnGetViewListener listener) {
		this.listener = listener;
	}

	public void banAnim(boolean isAnimed) {
		this.isAnimed = isAnimed;
		notifyDataSetChanged();
	}
	
	public void addLoadding() {
		// Reads the last entry, so the list must not be empty.
		HospitalBean h = mDatas.get(mDatas.size() - 1);
		if (h != null) { //判断 避免一次添加多个item
			mDatas.add(null);
		}
		isAnimed = true;
		// mOldCount becomes the loading row's index, so rows bound from there on can animate; e.g.
		// 10 hospitals plus the loading row give mOldCount 10.
		mOldCount = mDatas.size() - 1;
		notifyDataSetChanged();
	}

	public void removeLoadding(int index) {
		if (index < mDatas.size()) {
			mDatas.remove(index);
		}
		// Animations stay off after removal until addLoadding or banAnim(true) turns them on.
		isAnimed = false;
		notifyDataSetChanged();
	}

	@Override
	public void convert(ViewHolder helper, HospitalBean item, int position) {
		super.convert(helper, item, position);
		ImageView image_loadding = helper.getView(R.id.image_loadding);
		LinearLayout ll = helper.getView(R.id.ll_item_hispital_left);
		// Both views are reset before branching, so each bind sets them from this item alone.
		image_loadding.setVisibility(View.GONE);
		ll.setVisibility(View.VISIBLE);
		if (item == null) {
			image_loadding.setVisibility(View.VISIBLE);
			ll.setVisibility(View.GONE);
			image_loadding.setBackgroundResource(R.drawable.loadding_drug_scalresult);
			AnimationDrawable animationDrawable = (AnimationDrawable) image_loadding.getBackground();
			animationDrawable.start();
		} else {
			TextView tvCommunity = helper.getView(R.id.item_hospital_type_community);
			TextView tvHospital = helper.getView(R.id.item_hospital_type_hospital);
			int typeAddress = item.getTypeAddress();
			// typeAddress 0 shows the hospital label and one background; any other value shows the
			// community label and the other background.
			if (typeAddress == 0) {
				tvCommunity.setVisibility(View.GONE);
				tvHospital.setVisibility(View.VISIBLE);
				ll.setBackgroundResource(R.drawable.selector_item_radius_f6f9ff);

			} else {
				tvCommunity.setVisibility(View.VISIBLE);
				tvHospital.setVisibility(View.GONE);
				ll.setBackgroundResource(R.drawable.selector_item_radius_f8fffe);
			}
			TextView tv_name = helper.getView(R.id.tv_item_hispital_left_name);
			TextView tv_position = helper.getView(R.id.tv_item_hispital_left_position);
			TextView tv_price = helper.getView(R.id.tv_item_hispital_left_price);
			tv_name.setText(item.getName());
			// getDistance is parsed as a number and divided by 1000, e.g. "2500" gives 2.5 and the
			// text "2.5km"; a non-numeric string makes parseDouble throw.
			double dis = Double.parseDouble(item.getDistance()) / 1000;
			tv_position.setText(String.format("%.1f", dis).toString() + "km");
			tv_price.setText(item.getPrice() + "");
			// On a first load with more than five rows, starting from mOldCount 0, rows 0 to 4
			// animate and move mOldCount to 5, then row 5 turns the flag off before the check.
			if (position == 5 && mDatas.size() > 5) {
				isAnimed = false;
			}
			if (position > mOldCount - 1 && isAnimed) {
				mOldCount = position + 1;
				Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.list_drug_scalresult);
				ll.startAnimation(animation);
			}
		}

	}

}
