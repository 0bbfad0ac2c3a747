/*
 * Shows promoted drugs as cards with name, price, return amount and image. updata replaces the
 * adapter's own copy of the list. onBindViewHolder fills each card and attaches a click that
 * passes the drug's DKID to the listener registered through setOnPromotionListener.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.GoodsListBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 下期预告的药品格子，点击回传DKID
 */
public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionHolder> {
    private Context mContext;
    /**
     * Owned by the adapter; updata clears it and adds the new items.
     */
    private List<GoodsListBean> mData = new ArrayList<>();
    private PromotionListener onPromotionListener;

    public PromotionAdapter(Context context) {
        mContext = context;
    }

    public void updata(List<GoodsListBean> data) {
        mData.clear();
        // Null data leaves the adapter empty.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public PromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromotionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_promotion, parent, false));
    }

    @Override
    public void onBindViewHolder(PromotionHolder holder, int position) {
        final GoodsListBean bean = mData.get(position);
        holder.tvGoodsName.setText(bean.getName());
        // Price and return amount are shown as the bean returns them, with no currency sign added.
        holder.tvPrice.setText(bean.getDeKaiPrice());
        holder.tvReturnPrice.setText(bean.getReturnMoney());
        // Picasso shows image_cache_drug while the real image loads.
        Picasso.with(mContext).load(bean.getImage()).placeholder(R.mipmap.image_cache_drug).into(holder.imgDrug);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, and taps do nothing when none is set.
                if (onPromotionListener != null) {
                    onPromotionListener.onItem(bean.getDKID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnPromotionListener(PromotionListener onPromotionListener) {
        this.onPromotionListener = onPromotionListener;
    }

    class PromotionHolder extends RecyclerView.ViewHolder {
        ImageView imgDrug;
        TextView tvGoodsName, tvPrice, tvReturnPrice;

        PromotionHolder(View itemView) {
            super(itemView);
            imgDrug = (ImageView) itemView.findViewById(R.id.img_drug);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvReturnPrice = (TextView) itemView.findViewById(R.id.tv_return_price);
        }
    }

    public interface PromotionListener {
        void onItem(String dkID);
    }
}
