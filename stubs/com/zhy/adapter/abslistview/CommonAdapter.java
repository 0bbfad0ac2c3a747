// Stand-in for the base-adapter library (not served by any registry): the list adapter base that adapter/ChoosePointHospitalAdapter and adapter/MakeMoneyAdapter extend.
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Shows the items of a list (the caller's own list, so changes show after notifyDataSetChanged),
 * each in a row inflated from one layout and filled by {@link #convert}.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final List<T> datas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
                : (ViewHolder) convertView.getTag();
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
