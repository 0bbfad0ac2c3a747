package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.DrugInHosShequ;

import java.util.List;

/**
 * 有某药品的医院或社区名称列表
 */
public class DrugsInHosAdapter extends BaseAdapter {
    private Context context;
    private List<DrugInHosShequ> list;

    public DrugsInHosAdapter(Context context, List<DrugInHosShequ> list) {
        this.context = context;
        this.list = list;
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
        ((TextView) convertView).setText(list.get(position).getHosName());
        return convertView;
    }
}
