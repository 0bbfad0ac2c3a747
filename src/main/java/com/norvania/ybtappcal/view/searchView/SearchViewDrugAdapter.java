package com.norvania.ybtappcal.view.searchView;

import android.content.Context;

import com.norvania.ybtappcal.greendao.DrugMZ;

import java.util.List;

/**
 * 药品联想: a drug's name, then its goods name when it has one.
 */
public class SearchViewDrugAdapter extends SearchTipAdapter<DrugMZ> {

    public SearchViewDrugAdapter(Context context, List<DrugMZ> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    CharSequence getText(DrugMZ item) {
        return item.getGoodsName() == null || item.getGoodsName().isEmpty()
                ? item.getName() : item.getName() + "  " + item.getGoodsName();
    }
}
