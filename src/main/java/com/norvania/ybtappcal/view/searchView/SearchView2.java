package com.norvania.ybtappcal.view.searchView;

import android.content.Context;
import android.util.AttributeSet;

import com.norvania.ybtappcal.greendao.DrugMoHu;

/**
 * 异地药品搜索框: a tapped tip is handed on as the DrugMoHu of its row.
 */
public class SearchView2 extends TipSearchView<DrugMoHu> {

    public SearchView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SearchViewListener extends Listener<DrugMoHu> {
    }
}
