/*
 * A pager adapter that builds one page per data item from a single item layout. Each page gets a
 * ViewHolder and is passed to convert() for binding. instantiateItem adds the returned view to the
 * container and returns that same view as the page key, which is why isViewFromObject compares by
 * identity and destroyItem removes the key itself as a view.
 */
package com.norvania.ybtappcal.activity.functionModule.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norvania.ybtappcal.base.ViewHolder;

import java.util.List;

/**
 * 通用ViewPager Adapter：每页用条目布局mItemLayoutId，子类在convert中绑定并返回页面View
 */
public class CommonPagerAdapter<T> extends PagerAdapter {
    protected List<T> mDatas;
    protected int mItemLayoutId;
    protected Context mContext;

    public CommonPagerAdapter(List<T> mDatas, int itemLayoutId, Context context) {
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passes null as the view to reuse, so each page is inflated fresh for its position.
        ViewHolder holder = ViewHolder.get(mContext, null, container, mItemLayoutId, position);
        View view = convert(holder, mDatas.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** 绑定一页，子类重写 */
    public View convert(ViewHolder viewHolder, T item, int position) {
        // By default the page is returned unbound. Subclasses override this to fill views from the
        // item.
        return viewHolder.getConvertView();
    }
}
