/*
 * Fills each row of a hospital selection list from a ChoosePointBean list item, showing its name,
 * a star rating and a level line. CommonAdapter reuses the row views and calls convert once for
 * each position with that position's item.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.ChoosePointBean;
import com.norvania.ybtappcal.view.StarBar;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ChoosePointHospitalAdapter extends CommonAdapter<ChoosePointBean.DataBean.ListBean> {

    public ChoosePointHospitalAdapter(Context context, int layoutId, List<ChoosePointBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder helper, ChoosePointBean.DataBean.ListBean item,int position) {
        TextView tv_personal_point_hospital_name = helper.getView(R.id.tv_choose_name);
        StarBar tv_choose_start = helper.getView(R.id.tv_choose_start);
        TextView tv_choose_type = helper.getView(R.id.tv_choose_type);
        // String concatenation turns a null name into the text "null" and does not throw.
        tv_personal_point_hospital_name.setText(""+item.getName()+"");
        // The average arrives as text; Float.parseFloat throws for null or non-numeric values, so
        // each item needs a parsable number.
        tv_choose_start.setStarMark(Float.parseFloat(item.getAverage()));
        // The level and jibie strings are joined with no separator; for example, "A" and "B" show
        // as "AB".
        tv_choose_type.setText(item.getLevel()+item.getJibie());
    }
}
