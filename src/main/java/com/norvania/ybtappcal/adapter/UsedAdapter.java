/*
 * Binds saved address rows: each shows its address text, and its button reports the row's position
 * to an OnAddressClickListener set by the caller.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.UsedPositionBean;
import com.norvania.ybtappcal.inter.OnAddressClickListener;

import java.util.List;

public class UsedAdapter extends BaseCommonAdapter<UsedPositionBean> {

    public UsedAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * Must be set before any button is tapped, since the click handler calls it directly.
     */
    private OnAddressClickListener listener;

    public OnAddressClickListener getListener() {
        return listener;
    }

    public void setListener(OnAddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder helper, UsedPositionBean item, final int position) {
        super.convert(helper, item, position);
        TextView tv = helper.getView(R.id.tv_used);
        ImageButton ibt = helper.getView(R.id.ibt_used);
        tv.setText(item.getAddress());
        // position is captured at bind time, so a rebind after the list changes installs a new
        // handler with the current index.
        ibt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddressClick(position);
            }
        });
    }
}
