package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.greendao.People;

import java.util.List;

/**
 * 横向参保人列表，选中的一项高亮
 */
public class HorizontalAdapter extends BaseAdapter {
    private Context context;
    private List<People> list;
    private int selectPos = -1;

    public HorizontalAdapter(Context context, List<People> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.horizontal_people_item, parent, false);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(list.get(position).getNickname());
        tv_name.setSelected(position == selectPos);
        tv_name.setTextColor(position == selectPos ? Color.WHITE : Color.BLACK);
        return convertView;
    }

    public void selectOne(int position) {
        selectPos = position;
        notifyDataSetChanged();
    }
}
