package com.norvania.ybtappcal.view.searchView;

import android.content.Context;
import android.util.AttributeSet;

import com.norvania.ybtappcal.bean.DrugInHosShequ;

/**
 * 优化搜索框: a tapped tip is handed on as the DrugInHosShequ of its row.
 */
public class SearchYouhuaView extends TipSearchView<DrugInHosShequ> {

    public SearchYouhuaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SearchViewListener extends Listener<DrugInHosShequ> {
    }
}
