/*
 * Shows GoodsListBean items as RecyclerView rows with an image, two title lines, a price, a
 * cashback amount and a marker for limited items. upata replaces the adapter's own copy of the
 * data and redraws every row. onCreateViewHolder inflates test_item_home_drug, and
 * ButterKnife.bind fills the holder through the HomeDrugAdapter80$DrugViewHolder_ViewBinding
 * class. onBindViewHolder fills a row from the bean at that position and sends row clicks, as the
 * bean's getDKID value, to the DrugListener80 given through setOnDrugListener80.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.GoodsListBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeDrugAdapter80 extends RecyclerView.Adapter<HomeDrugAdapter80.DrugViewHolder> {

    private Context mContext;
    /**
     * List owned by the adapter: upata copies the elements into it, so later changes to the
     * caller's list do not show until upata runs again.
     */
    private List<GoodsListBean> mDataDrugs = new ArrayList<>();

    public HomeDrugAdapter80(Context context) {
        mContext = context;
    }

    public void upata(List<GoodsListBean> data) {
        mDataDrugs.clear();
        // Null or empty input leaves the list empty, so getItemCount returns 0.
        if (data != null && !data.isEmpty()) {
            mDataDrugs.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public DrugViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrugViewHolder(LayoutInflater.from(mContext).inflate(R.layout.test_item_home_drug, parent, false));
    }

    @Override
    public void onBindViewHolder(DrugViewHolder holder, int position) {
        final GoodsListBean bean = mDataDrugs.get(position);
        // The listener field is read at click time, not bind time, so a listener set after binding
        // still receives clicks. The id comes from the bean this row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDrugListener80 != null) {
                    onDrugListener80.onItem(bean.getDKID());
                }
            }
        });
        String name;
        String goodsName;
        // An empty goods name moves getName to the first line and blanks the second. For example,
        // goods name "" and name "X" show "X " and "".
        if (TextUtils.isEmpty(bean.getGoodsName())) {
            //如果为空 取另一字段
            name = "";
            goodsName = bean.getName();
        } else {
            goodsName = bean.getGoodsName();
            name = bean.getName();
        }
        holder.tvDrugPrice.setText(bean.getDeKaiPrice());
        holder.tvReturnMoney.setText("返现 " + bean.getReturnMoney());
        holder.tvGoodsName.setText(goodsName + " ");
        holder.tvName.setText(name);
        // Only the exact value 1 shows the marker, and any other value hides it, so a recycled row
        // never keeps the previous row's marker.
        if (1 == bean.getLimited()) {
            holder.imgCannotBuy.setVisibility(View.VISIBLE);
        } else {
            holder.imgCannotBuy.setVisibility(View.GONE);
        }
        // With an empty image path any pending load is cancelled and the placeholder is shown.
        // Otherwise the same placeholder shows while loading and on error.
        if (!TextUtils.isEmpty(bean.getImage())) {
            Picasso.with(mContext).load(bean.getImage())
                    .error(R.mipmap.image_empty_no_bg)
                    .placeholder(R.mipmap.image_empty_no_bg).into(holder.imgDrug);
        } else {
            Picasso.with(mContext).cancelRequest(holder.imgDrug);
            holder.imgDrug.setImageResource(R.mipmap.image_empty_no_bg);
        }
    }

    @Override
    public int getItemCount() {
        return mDataDrugs.size();
    }

    class DrugViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_home_drug)
        ImageView imgDrug;
        @BindView(R.id.img_cannot_buy)
        ImageView imgCannotBuy;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.item_home_drug_price)
        TextView tvDrugPrice;
        @BindView(R.id.tv_return_money)
        TextView tvReturnMoney;

        public DrugViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private DrugListener80 onDrugListener80;

    public void setOnDrugListener80(DrugListener80 onDrugListener80) {
        this.onDrugListener80 = onDrugListener80;
    }

    public interface DrugListener80 {
        void onItem(String drugId);
    }
}
