/*
 * Shows each BaoxiaoDetails of a calculation result as a row with the drug's name, vendor, spec,
 * goods name, price and count, plus four amounts formatted to two decimals. hosType picks which
 * price getter is shown. Clicks on the name and vendor views are forwarded to the
 * ListItemClickHelp with the row view, the parent, the position and the clicked view's id, so one
 * callback can tell which field was tapped.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.utils.TextUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 计算结果，详情adapter
 *
 */
public class CalDetailsAdapter extends BaseAdapter {

    private Context    context;
    private List<BaoxiaoDetails> list_baoxiaodetails;
    /**
     * Chooses the displayed price: "SQ0" shows getzPrice, anything else getPrice; it is
     * dereferenced on each bind, so it must not be null.
     */
    private String     hosType;
    private LayoutInflater layoutInflater;

    static class ViewHolder {
        TextView drugs_name;
        TextView drugs_guige;
        TextView drugs_changshang;
        TextView drugs_num;
        TextView drugs_price;
        TextView baoxiao_price;
        TextView zifeiprice;   // 自费
        TextView zifuA_price;  // 自付A
        TextView zifuB_price;  // 自付b
        TextView drugs_tongyongname;  //通用名
    }

    /**
     * Receives the name and vendor clicks from every row.
     */
    private ListItemClickHelp clickHelp;

    public CalDetailsAdapter(Context context, List<BaoxiaoDetails> list_baoxiaodetails, String hosType,
                             ListItemClickHelp itemClickHelp) {
        this.context = context;
        this.list_baoxiaodetails = list_baoxiaodetails;
        this.hosType = hosType;
        this.clickHelp = itemClickHelp;
        // The inflater is created once here and reused for every row.
        layoutInflater = LayoutInflater.from(context);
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
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with a null root means the layout's root layout parameters are not applied
            // against the list.
            view = layoutInflater.inflate(R.layout.calresult_details_item, null);
            holder.drugs_name = (TextView) view.findViewById(R.id.drugs_name);
            holder.drugs_guige = (TextView) view.findViewById(R.id.drugs_guige);
            holder.drugs_changshang = (TextView) view.findViewById(R.id.drugs_changshang);
            holder.drugs_price = (TextView) view.findViewById(R.id.drugs_price);
            holder.baoxiao_price = (TextView) view.findViewById(R.id.baoxiao_price);
            holder.zifeiprice = (TextView) view.findViewById(R.id.zifeiprice);  // 自费
            holder.drugs_num = (TextView) view.findViewById(R.id.drugs_num);
            holder.zifuA_price = (TextView) view.findViewById(R.id.zifuA_price);  // 自付A
            holder.zifuB_price = (TextView) view.findViewById(R.id.zifuB_price);
            holder.drugs_tongyongname = (TextView) view.findViewById(R.id.drugs_tongyongname);
            view.setTag(holder); //绑定ViewHolder对象
        } else {
            holder = (ViewHolder) view.getTag(); //取出ViewHolder对象
        }

        final BaoxiaoDetails bean = list_baoxiaodetails.get(i);

        // 设置格式
        DecimalFormat df = new DecimalFormat("#0.00");

        holder.drugs_name.setText(bean.getDrugsDetails().getName());
        holder.drugs_changshang.setText(bean.getDrugsDetails().getVender());
        holder.drugs_guige
                .setText("规格:" + bean.getDrugsDetails().getSpecifications() + "*" + bean.getDrugsDetails().getConversion() + "/" + bean.getDrugsDetails().getUnit());
        // When TextUtil.isNull reports the goods name as absent, the field is cleared rather than
        // left holding a recycled row's text.
        holder.drugs_tongyongname.setText(TextUtil.isNull(bean.getDrugsDetails().getGoodsName()) ? "" : bean.getDrugsDetails().getGoodsName());
        holder.drugs_price.setText(hosType.equals("SQ0") ? bean.getDrugsDetails().getzPrice() : bean
                .getDrugsDetails().getPrice());

        holder.baoxiao_price.setText(df.format(bean.getBaoxiao()));
        holder.zifeiprice.setText(df.format(bean.getZifei()));

        // Appending an empty string turns the count into text before it is shown.
        holder.drugs_num.setText(bean.getDrugNum() + "");

        holder.zifuA_price.setText(df.format(bean.getZifuA()));
        holder.zifuB_price.setText(df.format(bean.getZifuB()));

        // Final copies captured by the click listeners below.
        final int pos = i;
        final View view1 = view;
        final int drugs_name = holder.drugs_name.getId();
        // A new listener is set on every bind, replacing the one from the view's previous row, so
        // a recycled view reports its current position.
        holder.drugs_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onListIemClick(view1, viewGroup, pos, drugs_name);
            }
        });
        final int drugs_changshang = holder.drugs_changshang.getId();
        holder.drugs_changshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onListIemClick(view1, viewGroup, pos, drugs_changshang);
            }
        });

        return view;
    }

}
