/*
 * An AsyncTask that does no work; onPostExecute runs on the UI thread after the current callback
 * returns, then ends the list's refresh state.
 */
package com.norvania.ybtappcal.util;

import android.os.AsyncTask;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 结束下拉/上拉刷新：在刷新回调之后再调用onRefreshComplete，刷新状态才能复位
 */
public class FinishRefresh extends AsyncTask<Void, Void, Void> {
    private final PullToRefreshListView listView;

    public FinishRefresh(PullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Nothing runs in the background; the task only defers onPostExecute.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listView.onRefreshComplete();
    }
}
