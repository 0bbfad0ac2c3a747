/*
 * Turns each banner URL into a pager page by loading it with Picasso into the page's image view
 * and returning the holder's root view.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.functionModule.banner.CommonPagerAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PageAdapterBanner extends CommonPagerAdapter<String> {

    public PageAdapterBanner(List<String> mDatas, int itemLayoutId, Context context) {
        super(mDatas, itemLayoutId, context);
    }
    @Override
    public View convert(ViewHolder viewHolder, String item, int position) {
        super.convert(viewHolder, item, position);
        ImageView iv = viewHolder.getView(R.id.iv_banner);
        // The load runs asynchronously, so the page view is returned before its image arrives.
        Picasso.with(mContext).load(item).into(iv);
        return viewHolder.getConvertView();
    }
}
