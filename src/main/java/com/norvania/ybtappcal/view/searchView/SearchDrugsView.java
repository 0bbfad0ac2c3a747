package com.norvania.ybtappcal.view.searchView;

import android.content.Context;
import android.util.AttributeSet;

import com.norvania.ybtappcal.greendao.DrugMZ;

/**
 * 药品搜索框: a tapped tip is handed on as the DrugMZ of its row.
 */
public class SearchDrugsView extends BaseSearchView {

    private SearchViewListener listener;

    public SearchDrugsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    @Override
    void refresh(String text) {
        if (listener != null) {
            listener.onRefreshAutoComplete(text);
        }
    }

    @Override
    void search(String text) {
        if (listener != null) {
            listener.onSearch(text);
        }
    }

    @Override
    void tipClick(Object item) {
        if (listener != null) {
            listener.onTipsItemClick((DrugMZ) item);
        }
    }

    public interface SearchViewListener {

        /** 输入改变时，更新联想列表 */
        void onRefreshAutoComplete(String text);

        /** 点击搜索键 */
        void onSearch(String text);

        /** 点击联想条目 */
        void onTipsItemClick(DrugMZ item);
    }
}
