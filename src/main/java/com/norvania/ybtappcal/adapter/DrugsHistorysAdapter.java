/*
 * Shows search history entries, each row with the searched text and its creation time formatted as
 * month-day hour:minute. Callers replace the whole list with setList, empty it with clear, or swap
 * one entry with setIndex; each of them notifies the list to redraw.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.HistorySearch;
import com.norvania.ybtappcal.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录adapter
 * 
 */
public class DrugsHistorysAdapter extends BaseCommonAdapter<HistorySearch> {
	private Context mContext;
	private int index = -1;
	
	public void setIndex(int index, HistorySearch hs) {
		// Replaces the entry at index with hs; index must lie within the current list size.
		mDatas.set(index, hs);
		notifyDataSetChanged();
	}

	/**
	 * @param context
	 *            上下文
	 * @param mDatas
	 *            数据源
	 * @param itemLayoutId
	 *            条目布局
	 */
	public DrugsHistorysAdapter(Context context, List<HistorySearch> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		mContext = context;
	}

	public void setList(List<HistorySearch> list) {
		if (mDatas == null) {
			// A null list is replaced with a new empty one, so setList works before any data was
			// given.
			mDatas = new ArrayList<HistorySearch>();
		}
		mDatas.clear();
		mDatas.addAll(list);
		notifyDataSetChanged();
	}
	public void clear() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	@Override
	public void convert(ViewHolder helper, HistorySearch item, int position) {
		super.convert(helper, item, position);
		TextView tv_name = helper.getView(R.id.item_drugs_history_goodsname);
		TextView tv_time = helper.getView(R.id.item_drugs_history_createtime);
		tv_name.setText(item.getContent() + "");
		// The pattern gives a two-digit month and day, then 24-hour time; a new formatter is built
		// on each bind.
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		tv_time.setText("" + TimeUtil.getTime(item.getCreateTime(), format));
		RelativeLayout view = helper.getView(R.id.item_drugs_history_rel);
		
		if(index == position) {
			View lineView = helper.getView(R.id.item_drugs_history_line);
			lineView.setVisibility(View.GONE);
		}
	}

}
