/*
 * Hands input changes and searches on to one listener as plain strings; unlike the typed boxes, a
 * tapped tip is not passed on as an object but written into the input first.
 */
package com.norvania.ybtappcal.view.searchView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索框 over text tips: a tapped tip is put into the box and searched.
 */
public class SearchView extends BaseSearchView {

    private SearchViewListener listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    @Override
    void refresh(String text) {
        // Without a listener, input changes and searches are dropped.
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
        // String.valueOf turns any tip into its toString text, and a null tip into "null"; the
        // cursor goes to the end before doSearch.
        String text = String.valueOf(item);
        etInput.setText(text);
        etInput.setSelection(text.length());
        doSearch();
    }

    public interface SearchViewListener {

        /** 输入改变时，更新联想列表 */
        void onRefreshAutoComplete(String text);

        /** 点击搜索键或联想条目 */
        void onSearch(String text);
    }
}
