/*
 * Binds a list of scanned drug events to rows of the scan_drug_item layout for a ListView, showing
 * each drug's name, maker and specification. getView reuses inflated rows through a ViewHolder
 * stored as the row's tag. Taps on the delete icon and on the rules link go to the shared
 * ListItemClickHelp callback, together with the row position and the tapped view's id, so one
 * callback can tell the two actions apart. The list is held by reference, so later changes to it
 * show up once the list is redrawn.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.ScanDrugsEvent;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.utils.TextUtil;

import java.util.List;

public class ScanDrugsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing rows, which getCount, getItem and getView read directly, so the list must not be
     * null.
     */
    private List<ScanDrugsEvent> list;
    private ListItemClickHelp callback;
    private List<YiBaoRuleBean> rule_list;

    public ScanDrugsAdapter(Context context, List<ScanDrugsEvent> list, ListItemClickHelp callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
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
        // Ids are plain positions, so an item's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in the tag. Otherwise the cached holder is reused, which skips the
        // findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.scan_drug_item, null);
            viewHolder.drugs_name = (TextView) convertView.findViewById(R.id.drugs_name);
            viewHolder.drugs_factory = (TextView) convertView.findViewById(R.id.drugs_factory);
            viewHolder.drugs_guige = (TextView) convertView.findViewById(R.id.drugs_guige);
            viewHolder.drugs_num = (TextView) convertView.findViewById(R.id.drugs_num);
            viewHolder.del_drug = (ImageView) convertView.findViewById(R.id.del);
            viewHolder.search_tv = (TextView) convertView.findViewById(R.id.search_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.drugs_name.setText(list.get(position).getDrugsname());
        // TextUtil.isNull decides emptiness here. An empty maker shows a single space, while an
        // empty specification below shows nothing.
        viewHolder.drugs_factory.setText(TextUtil.isNull(list.get(position).getDrugsFactoer()) ? " " : list.get(position).getDrugsFactoer());
        viewHolder.drugs_guige.setText(TextUtil.isNull(list.get(position).getDrugsGuige()) ? "" : list.get(position).getDrugsGuige());

        final int pos = position;
        final View view = convertView;

        // Listeners are set again on every bind and replace those left by the row's previous item,
        // so a recycled row reports its current position. The view id passed along is what lets
        // the callback separate delete from the rules lookup.
        final int del_drug = viewHolder.del_drug.getId();
        viewHolder.del_drug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onListIemClick(view, parent, pos, del_drug);
            }
        });
        final int search_tv = viewHolder.search_tv.getId();
        viewHolder.search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onListIemClick(view, parent, pos, search_tv);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView drugs_factory;    //厂家
        TextView drugs_guige;    //规格
        TextView drugs_num;      //数量
        TextView drugs_name;      //通用名
        ImageView del_drug;        //删除药品
        TextView search_tv;        //查看规定
    }
}
