/*
 * Fills a grid of date strings, using the inflated dangan_date_item view itself as each date's
 * TextView.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;

import java.util.List;

/**
 * 医保档案的日期格子
 */
public class DangAnDateAdapter extends BaseCommonAdapter<String> {

	public DangAnDateAdapter(Context context, List<String> dates) {
		super(context, dates, R.layout.dangan_date_item);
	}

	/**
	 * The item layout's root must be a TextView, because the convert view is cast directly.
	 */
	@Override
	public void convert(ViewHolder helper, String date, int position) {
		((TextView) helper.getConvertView()).setText(date);
	}
}
