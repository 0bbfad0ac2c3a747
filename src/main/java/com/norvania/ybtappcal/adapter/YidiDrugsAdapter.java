/*
 * Fills the drug fuzzy-search suggestion list using one fixed row layout, each row showing the
 * drug name and, when present, its goods name in full-width brackets.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.utils.TextUtil;

import java.util.List;

/**
 * 药品模糊查询提示：药名（商品名）
 */
public class YidiDrugsAdapter extends BaseCommonAdapter<DrugMoHu> {

    public YidiDrugsAdapter(Context context, List<DrugMoHu> list) {
        super(context, list, R.layout.activity_search_autotext_list);
    }

    /**
     * E.g. name "A" and goods name "B" give "A（B）"; when TextUtil.isNull accepts the goods name,
     * only "A" is shown.
     */
    @Override
    public void convert(ViewHolder helper, DrugMoHu bean, int position) {
        TextView tip = helper.getView(R.id.search_tv_tip);
        tip.setText(TextUtil.isNull(bean.getGoodsName()) ? bean.getName() : bean.getName() + "（" + bean.getGoodsName() + "）");
    }
}
