package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.greendao.People;

import java.util.List;

/**
 * 横向的参保人列表，选中的参保人名字高亮
 */
public class HorizontalAdapter extends BaseAdapter {
    private Context context;
    private List<People> list;
    private int selected = -1;

    public HorizontalAdapter(Context context, List<People> list) {
        this.context = context;
        this.list = list;
    }

    public void selectOne(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_search_autotext_list2, parent, false);
        }
        TextView name = (TextView) convertView;
        name.setText(list.get(position).getNickname());
        name.setTextColor(context.getResources().getColor(position == selected ? R.color.main_color : R.color.black));
        return convertView;
    }
}
