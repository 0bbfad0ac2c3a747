/*
 * Shows insurance job types as a single-choice list whose highlight comes from each item's
 * selected flag; updateItem swaps one entry, clears the flag on all the others and then redraws.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.TypeJobStatus;

import java.util.List;

/**
 * 参保类型(工种)单选列表adapter
 */
public class TypeJobStatusAdapter extends BaseCommonAdapter<TypeJobStatus> {

	public TypeJobStatusAdapter(Context context, List<TypeJobStatus> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/** 只保留一项选中：position处换成t，其余取消选中 */
	public void updateItem(int position, TypeJobStatus t) {
		for (int i = 0; i < mDatas.size(); i++) {
			if (i == position) {
				mDatas.set(i, t);
			} else {
				mDatas.get(i).setSelected(false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * setSelected on the text view drives any selector drawable or colour state in the row layout.
	 */
	@Override
	public void convert(ViewHolder helper, TypeJobStatus item, int position) {
		super.convert(helper, item, position);
		TextView tv = helper.getView(R.id.item_pop_type_tv);
		tv.setText(item.getDesc());
		tv.setSelected(item.isSelected());
	}
}
