package com.norvania.ybtappcal.view.searchView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A search box whose tips are rows of type T: a tapped tip is handed on as its row.
 */
abstract class TipSearchView<T> extends BaseSearchView {

    private Listener<T> listener;

    TipSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchViewListener(Listener<T> listener) {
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
    @SuppressWarnings("unchecked")
    void tipClick(Object item) {
        if (listener != null) {
            listener.onTipsItemClick((T) item);
        }
    }

    public interface Listener<T> {

        /** 输入改变时，更新联想列表 */
        void onRefreshAutoComplete(String text);

        /** 点击搜索键 */
        void onSearch(String text);

        /** 点击联想条目 */
        void onTipsItemClick(T item);
    }
}
