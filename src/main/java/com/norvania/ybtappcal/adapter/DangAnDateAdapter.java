package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

import java.util.List;

/**
 * 医保档案的日期格子
 */
public class DangAnDateAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> dates;

	public DangAnDateAdapter(Context context, List<String> dates) {
		this.inflater = LayoutInflater.from(context);
		this.dates = dates;
	}

	@Override
	public int getCount() {
		return dates.size();
	}

	@Override
	public Object getItem(int position) {
		return dates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dangan_date_item, parent, false);
		}
		((TextView) convertView).setText(dates.get(position));
		return convertView;
	}
}
