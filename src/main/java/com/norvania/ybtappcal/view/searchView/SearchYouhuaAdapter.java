package com.norvania.ybtappcal.view.searchView;

import android.content.Context;

import com.norvania.ybtappcal.bean.DrugInHosShequ;

import java.util.List;

/**
 * 医院/社区联想: the name of a hospital or community that has the drug.
 */
public class SearchYouhuaAdapter extends SearchTipAdapter<DrugInHosShequ> {

    public SearchYouhuaAdapter(Context context, List<DrugInHosShequ> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    CharSequence getText(DrugInHosShequ item) {
        return item.getHosName();
    }
}
