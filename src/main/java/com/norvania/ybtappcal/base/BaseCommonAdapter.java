/*
 * Generic list adapter: subclasses supply rows by overriding convert, while getView recycles rows
 * through ViewHolder and passes in the item at that position from the shared mDatas list.
 */
package com.norvania.ybtappcal.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表Adapter：数据源mDatas、条目布局mLayoutId，子类在convert中绑定条目
 */
public class BaseCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Subclasses may change this list directly, but they must call notifyDataSetChanged afterwards
     * for the list view to redraw.
     */
    protected List<T> mDatas;
    protected int mLayoutId;

    public BaseCommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mLayoutId = itemLayoutId;
    }

    /**
     * A null list is shown as an empty list instead of failing here.
     */
    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * The position is used as the id, so ids do not stay with items across inserts or removals.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convert runs on every call, for a reused row or a new one, so it must set every view state
     * it relies on.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /** 绑定一个条目，子类重写 */
    public void convert(ViewHolder helper, T item, int position) {
    }
}
