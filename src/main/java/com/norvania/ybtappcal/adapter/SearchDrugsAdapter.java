/*
 * Fills drug search-result rows with the trade and generic names, maker, packaging spec, hospital
 * and community prices, insurance class, a basic-drug tag and a bar comparing how many hospitals
 * adopted each drug. The constructor scans the list once for the largest adopting-hospital count.
 * getView scales each row's count against that maximum on a 0 to 100 bar. Taps on the maker, the
 * name and the count go to ListItemClickHelp with the row position and the tapped view's id.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.DrugDetailsBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.view.SpringProgressView;

import java.text.DecimalFormat;
import java.util.List;

public class SearchDrugsAdapter extends BaseAdapter {
    private Context mContext;
    private List<DrugDetailsBean> search_drugs;
    private LayoutInflater inflater;
    /**
     * Insurance class shown on the hospital side of every row. When it is empty or null, every row
     * shows "自费" there.
     */
    private String yb_type;
    private ListItemClickHelp callback;
    /**
     * Largest hosNum in the list, set only in the constructor and not recomputed if the list
     * changes later. It stays 0 for an empty list, which hides every bar.
     */
    private int max;

    public SearchDrugsAdapter(Context mContext, List<DrugDetailsBean> zhilist, String yb_type, ListItemClickHelp callback) {
        this.mContext = mContext;
        search_drugs = zhilist;
        this.yb_type = yb_type;
        this.callback = callback;
        inflater = LayoutInflater.from(mContext);
        // Every hosNum must parse as an int, or Integer.parseInt throws and construction fails.
        // For counts "3", "12" and "6", max starts at 3 and ends at 12.
        if (zhilist.size() > 0) {
            max = Integer.parseInt(zhilist.get(0).getHosNum());
            for (int i = 0; i < zhilist.size(); i++) {
                if (max < Integer.parseInt(zhilist.get(i).getHosNum())) {
                    max = Integer.parseInt(zhilist.get(i).getHosNum());
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getView for a row.
        return search_drugs == null ? 0 : search_drugs.size();
    }

    @Override
    public Object getItem(int position) {
        return search_drugs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolders holders = null;
        // Inflate and cache the child views only when there is no row to recycle; otherwise reuse
        // the holder kept in the tag.
        if (convertView == null) {
            holders = new ViewHolders();
            convertView = inflater.inflate(R.layout.searchdrugs_item, null);
            holders.drugs_factory = (TextView) convertView.findViewById(R.id.drugs_factory);//厂家
            holders.durgs_guige = (TextView) convertView.findViewById(R.id.durgs_guige); //规格
            holders.drugs_tongyongname = (TextView) convertView.findViewById(R.id.drugs_tongyongname);  //通用名
            holders.drugs_name = (TextView) convertView.findViewById(R.id.drugs_name);   //商品名
            holders.hos_price = (TextView) convertView.findViewById(R.id.hos_price);   //医院价格
            holders.hos_zifu = (TextView) convertView.findViewById(R.id.hos_zifu); //医院自费
            holders.shequ_price = (TextView) convertView.findViewById(R.id.shequ_price);   //社区价格
            holders.shequ_zifu = (TextView) convertView.findViewById(R.id.shequ_zifu);   //社区自费
            holders.hos_drugs_type = (TextView) convertView.findViewById(R.id.hos_yibao_type);
            holders.shequ_drugs_type = (TextView) convertView.findViewById(R.id.shequ_yibao_type);
            holders.drugs_jiyao = (TextView) convertView.findViewById(R.id.drugs_jiyao);
            holders.caina_num = (TextView) convertView.findViewById(R.id.caina_num);
            holders.progressView = (SpringProgressView) convertView.findViewById(R.id.progressBar);
            convertView.setTag(holders);
        } else {
            holders = (ViewHolders) convertView.getTag();
        }
        DrugDetailsBean search_details = search_drugs.get(position);
        // The bar's scale is fixed at 100, so the percentage computed below maps straight onto it.
        holders.progressView.setMaxCount(100);
        DecimalFormat df = new DecimalFormat("#.00");
        holders.drugs_factory.setText(TextUtil.isNull(search_details.getVender()) ? "厂商:无" : search_details.getVender());
        // The spec is built as specification*conversion/unit; for example "0.25g", 24 and "盒" give
        // "规格:0.25g*24/盒". Only the specification is checked for emptiness.
        holders.durgs_guige.setText(TextUtil.isNull(search_details.getSpecifications()) ? "规格:无" : "规格:" + search_details.getSpecifications() + "*" + search_details.getConversion() + "/" + search_details.getUnit());
        holders.drugs_tongyongname.setText(TextUtil.isNull(search_details.getGoodsName()) ? "" : search_details.getGoodsName());
        holders.drugs_name.setText(TextUtil.isNull(search_details.getName()) ? "" : search_details.getName());
        holders.hos_price.setText(TextUtil.isNull(search_details.getPrice()) ? "" : "¥" + search_details.getPrice());
        holders.shequ_price.setText(TextUtil.isNull(search_details.getzPrice()) ? "" : "¥" + search_details.getzPrice());
        // The hospital class comes from the adapter-wide yb_type, while the community class comes
        // from each drug's own drugType.
        holders.hos_drugs_type.setText(TextUtil.isNull(yb_type) ? "自费" : "医保" + yb_type);
        holders.shequ_drugs_type.setText(TextUtil.isNull(search_details.getDrugType()) ? "" : "医保" + search_details.getDrugType());
        // Only the exact value "否" hides the basic-drug tag, and any other value shows "基药".
        // INVISIBLE keeps the tag's space in the row. getZy must return a non-null value here.
        if (search_details.getZy().equals("否")) {
            holders.drugs_jiyao.setVisibility(View.INVISIBLE);
        } else {
            holders.drugs_jiyao.setVisibility(View.VISIBLE);
            holders.drugs_jiyao.setText("基药");
        }
        // The percentage is the row's count divided by the list maximum, times 100, in float: with
        // max 12, a count of 6 gives 50 and a count of 12 gives 100. When max is 0 the division is
        // skipped, the count reads "0" and the bar is hidden.
        if (max > 0) {
            holders.progressView.setVisibility(View.VISIBLE);
            holders.caina_num.setText(TextUtil.isNull(search_details.getHosNum()) ? "" : search_details.getHosNum());
            holders.progressView.setCurrentCount((Float.parseFloat(search_details.getHosNum()) / max) * 100);
        } else {
            holders.caina_num.setText("0");
            holders.progressView.setVisibility(View.INVISIBLE);
        }
        final int pos = position;
        final View view = convertView;
        // The view id passed to the callback tells which of the three tappable fields was pressed.
        // Listeners are replaced on each bind, so recycled rows report their current position.
        final int drugs_factory = holders.drugs_factory.getId();
        holders.drugs_factory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onListIemClick(view, parent, pos, drugs_factory);
            }
        });

        final int drugs_name = holders.drugs_name.getId();
        holders.drugs_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onListIemClick(view, parent, pos, drugs_name);
            }
        });
        final int caina_num = holders.caina_num.getId();
        holders.caina_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onListIemClick(view, parent, pos, caina_num);
            }
        });
        return convertView;
    }

    /**
     * Child views of one inflated row, looked up once and kept in the row's tag.
     */
    public static class ViewHolders {
        TextView drugs_factory;
        TextView durgs_guige;
        TextView drugs_tongyongname;
        TextView drugs_name;
        TextView hos_price;
        TextView hos_zifu;
        TextView shequ_price;
        TextView shequ_zifu;
        TextView hos_drugs_type;
        TextView shequ_drugs_type;
        TextView drugs_jiyao;
        TextView caina_num;//采纳医院数
        SpringProgressView progressView;
    }
}
