/*
 * Lists the hospitals or clinics that carry a drug by writing each item's hospital name into its
 * item view.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.DrugInHosShequ;

import java.util.List;

/**
 * 有某药品的医院或社区名称列表
 */
public class DrugsInHosAdapter extends BaseCommonAdapter<DrugInHosShequ> {

    public DrugsInHosAdapter(Context context, List<DrugInHosShequ> list) {
        super(context, list, R.layout.activity_search_autotext_list2);
    }

    /**
     * The root of activity_search_autotext_list2 is cast to TextView, so that layout must be a
     * single TextView.
     */
    @Override
    public void convert(ViewHolder helper, DrugInHosShequ item, int position) {
        ((TextView) helper.getConvertView()).setText(item.getHosName());
    }
}
