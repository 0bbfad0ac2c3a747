package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.utils.TextUtil;

import java.util.List;

/**
 * 药品模糊查询提示：药名（商品名）
 */
public class YidiDrugsAdapter extends BaseAdapter {
    private Context context;
    private List<DrugMoHu> list;

    public YidiDrugsAdapter(Context context, List<DrugMoHu> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.yidi_drugs_item, parent, false);
        }
        DrugMoHu bean = list.get(position);
        ((TextView) convertView).setText(TextUtil.isNull(bean.getGoodsName()) ? bean.getName()
                : bean.getName() + "（" + bean.getGoodsName() + "）");
        return convertView;
    }
}
