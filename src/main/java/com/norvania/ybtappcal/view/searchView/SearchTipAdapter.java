/*
 * Backs a tips dropdown with a list of rows of any type: the base class counts, inflates and
 * recycles rows, and each subclass only decides what text a row shows through getText.
 */
package com.norvania.ybtappcal.view.searchView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

import java.util.List;

/**
 * Tips list over the caller's list, one row layout (with a search_tv_tip text) per item; the
 * list is read again on every notifyDataSetChanged.
 */
abstract class SearchTipAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> data;
    private final int layoutId;

    SearchTipAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the dropdown shows no rows and asks for none.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list's order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; a reused view keeps its
            // layout and only gets new text.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.search_tv_tip)).setText(getText(getItem(position)));
        return convertView;
    }

    abstract CharSequence getText(T item);
}
