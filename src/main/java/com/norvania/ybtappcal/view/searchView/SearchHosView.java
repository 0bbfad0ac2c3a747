package com.norvania.ybtappcal.view.searchView;

import android.content.Context;
import android.util.AttributeSet;

import com.norvania.ybtappcal.greendao.HosSearch;

/**
 * 医院搜索框: a tapped tip is handed on as the HosSearch of its row.
 */
public class SearchHosView extends TipSearchView<HosSearch> {

    public SearchHosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SearchViewListener extends Listener<HosSearch> {
    }
}
