/*
 * Shows a list of goods that can be bought again and reports which one the user tapped. updata
 * replaces the rows and redraws them. onBindViewHolder fills each recycled row from its
 * GoodsListBean. A row tap passes that bean's DKID to the listener set through
 * setOnBuyAgainListener. Row views are reached through BuyAgainHolder, whose fields ButterKnife
 * fills when the holder is created.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.GoodsListBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BuyAgainAdapter extends RecyclerView.Adapter<BuyAgainAdapter.BuyAgainHolder> {
    private Context mContext;

    /**
     * The adapter's own list, filled by updata; the caller's list object is never kept.
     */
    private List<GoodsListBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private BuyAgainListener onBuyAgainListener;

    public BuyAgainAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Clears first, so null or empty input leaves the adapter with no rows; notifyDataSetChanged
     * then redraws every row.
     */
    public void updata(List<GoodsListBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public BuyAgainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item XML's layout params apply, and false leaves adding the
        // row to the RecyclerView.
        return new BuyAgainHolder(mInflater.inflate(R.layout.item_buy_again, parent, false));
    }

    @Override
    public void onBindViewHolder(BuyAgainHolder holder, int position) {
        // Only the last row shows the bottom view. With 3 items, position 2 shows it and positions
        // 0 and 1 hide it. Visibility is set on every bind because holders are reused.
        holder.vBottom.setVisibility(position == mData.size() - 1 ? View.VISIBLE : View.GONE);
        GoodsListBean bean = mData.get(position);
        // A goodsName of "A" and a name of "B" give "A B"; an empty goodsName gives just "B".
        String goodsName = "";
        if (!TextUtils.isEmpty(bean.getGoodsName())) {
            goodsName = bean.getGoodsName() + " ";
        }
        holder.tvGoodsName.setText(goodsName + bean.getName());
        holder.tvPrice.setText(bean.getDeKaiPrice());
        holder.tvReturnPrice.setText(bean.getReturnMoney());
        // A limited value of exactly 1 shows the cannot-buy marker; any other value hides it.
        holder.imgCannotBuy.setVisibility(1 == bean.getLimited() ? View.VISIBLE : View.GONE);
        Picasso.with(mContext).load(bean.getImage()).into(holder.imgDrug);
        // Each bind installs a fresh listener on the reused row, so a tap reports the bean now
        // shown, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before any listener is set are ignored.
                if (onBuyAgainListener != null) {
                    onBuyAgainListener.onItem(bean.getDKID());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnBuyAgainListener(BuyAgainListener onBuyAgainListener) {
        this.onBuyAgainListener = onBuyAgainListener;
    }

    class BuyAgainHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_drug)
        ImageView imgDrug;
        @BindView(R.id.img_cannot_buy)
        ImageView imgCannotBuy;
        @BindView(R.id.frame_image)
        FrameLayout frameImage;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_return_price)
        TextView tvReturnPrice;
        @BindView(R.id.v_bottom)
        View vBottom;

        public BuyAgainHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BuyAgainListener {
        /**
         * Receives the DKID of the tapped row's bean.
         */
        void onItem(String dkId);
    }
}
