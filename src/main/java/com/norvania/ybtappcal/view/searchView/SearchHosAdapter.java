/*
 * Supplies the row text for a HosSearch tips list; SearchTipAdapter does the counting, recycling
 * and inflating, and calls getText here for each row.
 */
package com.norvania.ybtappcal.view.searchView;

import android.content.Context;

import com.norvania.ybtappcal.greendao.HosSearch;

import java.util.List;

/**
 * 医院联想: a hospital's short name.
 */
public class SearchHosAdapter extends SearchTipAdapter<HosSearch> {

    public SearchHosAdapter(Context context, List<HosSearch> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    CharSequence getText(HosSearch item) {
        return item.getShortName();
    }
}
