/*
 * Lists CityBean regions as rows whose text view's selected state follows each bean; updateItem
 * clears every other row's selection when one row changes.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.CityBean;

import java.util.List;

public class CityListOpenIsAdapter extends BaseCommonAdapter<CityBean> {

	/**
	 * @param context
	 *            上下文
	 * @param mDatas
	 *            数据源
	 * @param itemLayoutId
	 *            条目布局
	 */
	public CityListOpenIsAdapter(Context context, List<CityBean> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * Single-choice update: each item except position is unselected in place, and t replaces the
	 * item at position with whatever selected flag it carries. E.g. three cities and updateItem(1,
	 * t) leave rows 0 and 2 unselected; an out-of-range position clears all and stores nothing.
	 */
	public void updateItem(int position, CityBean t) {
		CityBean tt;
		for (int i = 0; i < mDatas.size(); i++) {
			if (i != position) {
				tt = mDatas.get(i);
				tt.setSelected(false);
				mDatas.set(i, tt);
			} else {
				mDatas.set(i, t);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public void convert(ViewHolder helper, CityBean item, int position) {
		super.convert(helper, item, position);

		TextView tv = helper.getView(R.id.item_pop_type_tv);
		LinearLayout view = helper.getView(R.id.item_pop_type_lay);

		tv.setText(item.getRegion_name() + "");
		tv.setSelected(item.isSelected());
	}

}
