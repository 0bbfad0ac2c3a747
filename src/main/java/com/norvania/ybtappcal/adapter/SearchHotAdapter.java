/*
 * Binds hot search terms to a list: each row shows one HotBean's drug name in its item_search_hot
 * text view, using the row layout passed in by the caller.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.HotBean;

import java.util.List;

/**
 * 热门搜索词adapter
 */
public class SearchHotAdapter extends BaseCommonAdapter<HotBean> {

	public SearchHotAdapter(Context context, List<HotBean> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * The row layout must contain item_search_hot; rows may be recycled, so the text is set again
	 * on every bind.
	 */
	@Override
	public void convert(ViewHolder helper, HotBean item, int position) {
		super.convert(helper, item, position);
		TextView tv = helper.getView(R.id.item_search_hot);
		tv.setText(item.getDrug_name());
	}
}
