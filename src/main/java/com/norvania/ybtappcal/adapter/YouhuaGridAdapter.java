/*
 * Shows the drug name of each BaoxiaoDetails as a grid cell and colors one cell, picked by index,
 * differently from the rest. setTextColor changes which cell that is and redraws; because index
 * starts at 0, the first cell is highlighted until it is called.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.utils.TextUtil;

import java.util.List;

public class YouhuaGridAdapter extends BaseAdapter {
    private List<BaoxiaoDetails> list_baoxiaodetails;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Position drawn in the highlight color; a value outside 0..getCount()-1 leaves every cell in
     * the normal color.
     */
    private int index;//用于控制作用的颜色

    public YouhuaGridAdapter(List<BaoxiaoDetails> list_baoxiaodetails, Context context) {
        this.list_baoxiaodetails = list_baoxiaodetails;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list_baoxiaodetails.size();
    }

    @Override
    public Object getItem(int position) {
        return list_baoxiaodetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.youhuagrid_item, null);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_drugsname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null or empty name is shown as empty text so a recycled cell does not keep the name of
        // the item it showed before.
        if (!TextUtil.isNull(list_baoxiaodetails.get(position).getDrugsDetails().getName()))
            viewHolder.tv.setText(list_baoxiaodetails.get(position).getDrugsDetails().getName());
        else
            viewHolder.tv.setText("");
        if (index == position) {
            viewHolder.tv.setTextColor(Color.parseColor("#56AC4F"));
        } else {
            viewHolder.tv.setTextColor(Color.parseColor("#636363"));
        }
        return convertView;
    }

    //设置颜色
    public void setTextColor(int index) {
        // Redraws all cells so the old highlight reverts in the same pass that the new one
        // appears.
        this.index = index;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tv;//控件
    }

}
