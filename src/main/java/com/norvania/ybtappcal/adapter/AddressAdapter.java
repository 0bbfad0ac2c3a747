/*
 * Fills each list row with one UsedPositionBean's address: BaseCommonAdapter calls convert with
 * the row's ViewHolder, the base convert runs first, and only the tv_item_address text is then
 * set.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.UsedPositionBean;

import java.util.List;

public class AddressAdapter extends BaseCommonAdapter<UsedPositionBean> {

	public AddressAdapter(Context context, List mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, UsedPositionBean item, int position) {
		super.convert(helper, item, position);
		TextView tv = helper.getView(R.id.tv_item_address);
		tv.setText(item.getAddress());
	}

}
