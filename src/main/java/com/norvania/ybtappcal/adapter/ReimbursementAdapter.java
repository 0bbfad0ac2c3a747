/*
 * Binds recommendation rows with a Picasso-loaded image, a title and an intro, and lets callers
 * replace or extend the backing list, refreshing after each change.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.RecommendBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReimbursementAdapter extends BaseCommonAdapter<RecommendBean> {

    public ReimbursementAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }
    @Override
    public void convert(ViewHolder helper, RecommendBean item, int position) {
        super.convert(helper, item, position);
        ImageView iv = helper.getView(R.id.item_reimbursement_photo);
        TextView tv_title = helper.getView(R.id.item_reimbursement_name);
        TextView tv_content = helper.getView(R.id.item_reimbursement_after_reimbursement);

        // An empty image URL is passed to Picasso as null, as with the empty check that
        // MedicineGridViewAdapter does.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getImages()) ? null : item.getImages()).into(iv);
        tv_title.setText(item.getTitle());
        tv_content.setText(item.getIntro());

    }

    /**
     * Keeps the caller's list object as mDatas, so a later addList appends into that same list.
     */
    public void setList(List<RecommendBean> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list; list must not be null, since addAll is called on it
     * directly.
     */
    public void addList(List<RecommendBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
