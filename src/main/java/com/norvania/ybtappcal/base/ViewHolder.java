/*
 * Keeps a row view together with a cache of its child views. get either reuses the holder stored
 * in a recycled row's tag or inflates the layout and tags the new row, and getView looks up each
 * id once per holder.
 */
package com.norvania.ybtappcal.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用列表项的ViewHolder：保存在条目View的tag里，按id缓存子View
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;
    private int mPosition;

    /**
     * The layout is inflated without attaching it to parent; setting the tag here is what lets get
     * recognise the row when the list recycles it.
     */
    private ViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId, int position) {
        mConvertView = inflater.inflate(layoutId, parent, false);
        mPosition = position;
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        return get(LayoutInflater.from(context), convertView, parent, layoutId, position);
    }

    /**
     * This overload inflates without any parent.
     */
    public static ViewHolder get(LayoutInflater inflater, View convertView, int layoutId, int position) {
        return get(inflater, convertView, null, layoutId, position);
    }

    /**
     * A recycled view is reused only if its tag is a ViewHolder; the position is then updated,
     * since one holder serves different positions over time.
     */
    private static ViewHolder get(LayoutInflater inflater, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(inflater, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is assigned. An id not found in the layout yields null and is searched for again
     * on each call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
