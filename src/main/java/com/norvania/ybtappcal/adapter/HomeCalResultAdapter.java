/*
 * Lists the result rows of a calculation, one per BaoxiaoDetails, showing its drug's name,
 * specification, quantity and price, with no controls. getView reuses a recycled row through the
 * ViewHolder kept in its tag, or inflates and binds a new one. The isFei flag given at
 * construction selects which price column is shown.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.bean.DrugDetailsBean;
import com.norvania.ybtappcal.utils.logger.Logger;

import java.util.List;

public class HomeCalResultAdapter extends BaseAdapter {

    private Context mContext;
    private List<BaoxiaoDetails> list_baoxiaodetails;
    private boolean isFei;

    /**
     * The list is held by reference, so later changes made by the caller appear after
     * notifyDataSetChanged.
     */
    public HomeCalResultAdapter(Context mContext, List<BaoxiaoDetails> list_drugscal, boolean isFei) {
        this.mContext = mContext;
        this.list_baoxiaodetails = list_drugscal;
        this.isFei = isFei;
    }

    @Override
    public int getCount() {
        return list_baoxiaodetails.size();
    }

    @Override
    public Object getItem(int i) {
        return list_baoxiaodetails.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions serve as ids.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.home_callist_adapter, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        DrugDetailsBean drugDetailsBean = list_baoxiaodetails.get(i).getDrugsDetails();
        // Logs each drug's details at error level every time a row is bound, including when
        // scrolling reuses rows.
        Logger.e(drugDetailsBean.toString()+"");

        holder.drugsName.setText(drugDetailsBean.getName());
        // Specification text reads "spec*conversion/unit", for example "10mg", 30 and "box" give
        // "10mg*30/box".
        holder.drugsGuige.setText(drugDetailsBean.getSpecifications() + "*" + drugDetailsBean.getConversion() + "/" + drugDetailsBean.getUnit());
        // The quantity comes from the detail row itself, not from the drug bean.
        holder.drugsNumber.setText(list_baoxiaodetails.get(i).getDrugNum() + "");
        // isFei true shows getPrice, false shows getzPrice.
        holder.drugsPrice.setText(isFei ? drugDetailsBean.getPrice() : drugDetailsBean.getzPrice());

        return view;
    }


    /**
     * Holds the four widgets of a result row so a recycled view skips the lookups.
     */
    static class ViewHolder {
        //药品名称
        @Bind(R.id.drugs_name)
        TextView drugsName;
        //药品规格
        @Bind(R.id.drugs_guige)
        TextView drugsGuige;
        //药品数量
        @Bind(R.id.drugs_number)
        TextView drugsNumber;
        //药品价格
        @Bind(R.id.drugs_price)
        TextView drugsPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
