package com.norvania.ybtappcal.view.searchView;

import android.content.Context;
import android.util.AttributeSet;

import com.norvania.ybtappcal.bean.DrugInHosShequ;

/**
 * 医院/社区搜索框: a tapped tip is handed on as the DrugInHosShequ of its row.
 */
public class SearchYouhuaHosView extends TipSearchView<DrugInHosShequ> {

    public SearchYouhuaHosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SearchViewListener extends Listener<DrugInHosShequ> {
    }
}
