/*
 * Lists insured people by nickname in a horizontal row. The person at the selected position is
 * shown in the main colour and the others in black.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.greendao.People;

import java.util.List;

/**
 * 横向的参保人列表，选中的参保人名字高亮
 */
public class HorizontalAdapter extends BaseCommonAdapter<People> {
    /**
     * -1 means nobody is selected, because no position equals it.
     */
    private int selected = -1;

    public HorizontalAdapter(Context context, List<People> list) {
        super(context, list, R.layout.activity_search_autotext_list2);
    }

    public void selectOne(int position) {
        // Redraws every row so the previous selection loses its colour.
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder helper, People item, int position) {
        TextView name = (TextView) helper.getConvertView();
        name.setText(item.getNickname());
        name.setTextColor(mContext.getResources().getColor(position == selected ? R.color.main_color : R.color.black));
    }
}
