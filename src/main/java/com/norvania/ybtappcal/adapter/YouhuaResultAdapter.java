/*
 * Lists each BaoxiaoDetails as a result row with drug name, specification, quantity, price, maker
 * and dispensing place, plus a tip line whose tap opens an OK dialog. isBenyuan runs parallel to
 * the details list: at each position it holds a map whose "isB" Boolean decides the text color of
 * that row. When an item has no hospital name, the name passed to the constructor is shown
 * instead.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YouhuaResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<BaoxiaoDetails> list_baoxiaodetails;
    private List isBenyuan = new ArrayList();
    private Context mContext;
    private ListItemClickHelp clickHelp;
    private String hos_name;

    /**
     * Keeps both lists by reference, so later changes to them appear after notifyDataSetChanged;
     * isBenyuan1 must hold an entry for every position of list1.
     */
    public YouhuaResultAdapter(Context context, List<BaoxiaoDetails> list1, List isBenyuan1, String hos_name1, ListItemClickHelp listItemClickCallback) {
        this.mContext = context;
        this.list_baoxiaodetails = list1;
        this.isBenyuan = isBenyuan1;
        this.clickHelp = listItemClickCallback;
        this.hos_name = hos_name1;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list_baoxiaodetails.size();
    }

    @Override
    public Object getItem(int position) {
        return list_baoxiaodetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates once per new row and lets the ViewHolder constructor bind its fields through
        // ButterKnife; recycled rows reuse the holder stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.youhuaresult_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BaoxiaoDetails baoxiaoDetails = list_baoxiaodetails.get(position);
        viewHolder.tvDrugsName.setText(baoxiaoDetails.getDrugsDetails().getName());
        viewHolder.tvDrugsGuige.setText(baoxiaoDetails.getDrugsDetails().getSpecifications() + "*" + baoxiaoDetails.getDrugsDetails().getConversion() + "/" + baoxiaoDetails.getDrugsDetails().getUnit());
        // Appending "" turns the quantity into text, so setText receives a CharSequence rather
        // than an int resource id.
        viewHolder.tvDrugsNum.setText(baoxiaoDetails.getDrugNum() + "");
        viewHolder.tvDrugsPrice.setText(baoxiaoDetails.getDrugsDetails().getPrice());
        viewHolder.tvDrugFactory.setText(baoxiaoDetails.getDrugsDetails().getVender());
        // Falls back to the adapter-wide hos_name when the item's own hospital name is null or
        // empty.
        viewHolder.tvDrugKaiyaoaddress.setText("开药地点:" + (TextUtil.isNull(baoxiaoDetails.getHosName()) ? hos_name : baoxiaoDetails.getHosName()));
        String tishi = "注:(如果不是您的医保定点医疗机构请调整定点医保机构)";
        SpannableStringBuilder style = new SpannableStringBuilder(tishi);//设置不同字体颜色
        // Colors the eight characters from index 9 up to the exclusive end index 17; if the tip
        // text changes, these offsets must be recounted.
        style.setSpan(new ForegroundColorSpan(Color.RED), 9, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.tvDrugKaitishi.setText(style);
        // The listener is set again on every bind; it only shows a fixed message, so it needs no
        // position.
        viewHolder.tvDrugKaitishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.showOKDialog(mContext, "北京市a类19家、中医医院、专科医院和您选择的5家医院都是您的定点医疗机构");
            }
        });
        // Unchecked casts: the entry must be a Map with a Boolean under "isB", and a missing key
        // unboxes null and throws NullPointerException.
        boolean isB = (boolean) ((Map<String, Object>) isBenyuan.get(position)).get("isB");
        // Both branches set all four colors so a recycled row does not keep the color of the item
        // it showed before.
        if (isB) {
            viewHolder.tvDrugsName.setTextColor(Color.parseColor("#303f9f"));
            viewHolder.tvDrugsGuige.setTextColor(Color.parseColor("#303f9f"));
            viewHolder.tvDrugsNum.setTextColor(Color.parseColor("#303f9f"));
            viewHolder.tvDrugsPrice.setTextColor(Color.parseColor("#303f9f"));
        } else {
            viewHolder.tvDrugsName.setTextColor(Color.parseColor("#000000"));
            viewHolder.tvDrugsGuige.setTextColor(Color.parseColor("#000000"));
            viewHolder.tvDrugsNum.setTextColor(Color.parseColor("#000000"));
            viewHolder.tvDrugsPrice.setTextColor(Color.parseColor("#000000"));
        }
        return convertView;

    }

    static class ViewHolder {
        @Bind(R.id.tv_drugs_name)
        TextView tvDrugsName;
        @Bind(R.id.tv_drugs_guige)
        TextView tvDrugsGuige;
        @Bind(R.id.tv_drugs_num)
        TextView tvDrugsNum;
        @Bind(R.id.tv_drugs_price)
        TextView tvDrugsPrice;
        @Bind(R.id.liner_titlebar)
        LinearLayout linerTitlebar;
        @Bind(R.id.tv_drug_factory)
        TextView tvDrugFactory;
        @Bind(R.id.tv_drug_kaiyaoaddress)
        TextView tvDrugKaiyaoaddress;
        @Bind(R.id.tv_drug_kaiyaotishi)
        TextView tvDrugKaitishi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
