/*
 * Supplies list rows for drugs picked for a cost calculation, one per DrugsCalBean, each showing
 * name, specification, quantity, price and a delete icon. getView reuses a recycled row by reading
 * its ViewHolder from the view's tag, or inflates a new row and binds a fresh holder. The isFei
 * flag fixed at construction picks which of the two prices every row shows. Delete taps are passed
 * to the ListItemClickHelp with the row, parent, position and icon id, so the caller decides what
 * removal does.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.DrugDetailsBean;
import com.norvania.ybtappcal.bean.DrugsCalBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;

import java.util.List;

public class HomeCalAdapter extends BaseAdapter {

    private Context mContext;
    private List<DrugsCalBean> list_drugscal;
    private LayoutInflater inflater;
    private boolean isFei;
    private ListItemClickHelp clickHelp;

    /**
     * The list is kept by reference, so edits the caller makes to it appear once it calls
     * notifyDataSetChanged.
     */
    public HomeCalAdapter(Context mContext, List<DrugsCalBean> list_drugscal, boolean isFei, ListItemClickHelp clickHelp) {
        this.mContext = mContext;
        this.list_drugscal = list_drugscal;
        this.isFei = isFei;
        this.clickHelp = clickHelp;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list_drugscal.size();
    }

    @Override
    public Object getItem(int i) {
        return list_drugscal.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids shift when items before it are removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.home_list_adapter, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DrugDetailsBean drugDetailsBean = list_drugscal.get(i).getDrugsDetails();

        holder.drugsName.setText(drugDetailsBean.getName());
        // Builds the text as specification, "*", conversion, "/", unit; for example "0.25g", 24
        // and "box" give "0.25g*24/box".
        holder.drugsGuige.setText(drugDetailsBean.getSpecifications() + "*" + drugDetailsBean.getConversion() + "/" + drugDetailsBean.getUnit());
        // Appending an empty string turns the count into text, so the CharSequence form of setText
        // is used.
        holder.drugsNumber.setText(list_drugscal.get(i).getNum() + "");
        // isFei true shows getPrice, false shows getzPrice.
        holder.drugsPrice.setText(isFei ? drugDetailsBean.getPrice() : drugDetailsBean.getzPrice());
        // The listener is set again on every bind, so a recycled row reports its current position
        // and not the one it had before.
        final View views = view;
        final int p = i;
        // The delete icon's id goes to the callback so it can tell this control apart from other
        // clicks on the same row.
        final int id = holder.del.getId();
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickHelp.onListIemClick(views, viewGroup, p, id);
            }
        });
        return view;
    }


    /**
     * Caches the row's widgets on the view's tag so a recycled row skips the lookups.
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
        //删除按钮
        @Bind(R.id.del)
        ImageView del;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
