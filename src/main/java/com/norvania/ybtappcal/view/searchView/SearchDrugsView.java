package com.norvania.ybtappcal.view.searchView;

import android.content.Context;
import android.util.AttributeSet;

import com.norvania.ybtappcal.greendao.DrugMZ;

/**
 * 药品搜索框: a tapped tip is handed on as the DrugMZ of its row.
 */
public class SearchDrugsView extends TipSearchView<DrugMZ> {

    public SearchDrugsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SearchViewListener extends Listener<DrugMZ> {
    }
}
