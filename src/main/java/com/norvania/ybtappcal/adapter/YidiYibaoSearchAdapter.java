/*
 * Displays drugs found in a search, each with its insurance label and a note icon, using
 * yidiyibao_list_item_2 rows whose holders ButterKnife binds. getView resets the label colour from
 * the holder's saved default, then picks the label from the drug's type. Unlike YidiYibaoAdapter,
 * it takes no callback and sets no click listeners on row children.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.YidiyibaoBean;
import com.norvania.ybtappcal.utils.AppToast;
import com.norvania.ybtappcal.utils.TextUtil;

import java.util.List;

public class YidiYibaoSearchAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference; it must not be null, since getCount reads its size.
     */
    private List<YidiyibaoBean> yidiyibaoBeanList;
    private String hosType;
    private Context mContext;

    public YidiYibaoSearchAdapter(Context context, List<YidiyibaoBean> yidiyibaoBean) {
        this.yidiyibaoBeanList = yidiyibaoBean;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return yidiyibaoBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return yidiyibaoBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflate a new row and bind a holder only when there is no row to recycle; otherwise
            // reuse the holder from the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.yidiyibao_list_item_2, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        YidiyibaoBean yidiyibaoBean = yidiyibaoBeanList.get(position);
        viewHolder.tvDrugsName.setText(yidiyibaoBean.getName());
        // Non-null types map as in YidiYibaoAdapter: "甲" first, then "乙", otherwise red "自费". A
        // null type clears the label's text.
        viewHolder.tvYibao.setTextColor(viewHolder.defaultYibaoColors);
        if (yidiyibaoBean.getyType() == null) {
            viewHolder.tvYibao.setText("");
        } else if (yidiyibaoBean.getyType().contains("甲")) {
            viewHolder.tvYibao.setText("报销");
        } else if (yidiyibaoBean.getyType().contains("乙")) {
            viewHolder.tvYibao.setText("部分报销");
        } else {
            viewHolder.tvYibao.setText("自费");
            viewHolder.tvYibao.setTextColor(Color.RED);
        }

        // The note icon shows only when the drug has remarks. INVISIBLE keeps its slot in the row.
        if (TextUtil.isNull(yidiyibaoBean.getOther())) {
            viewHolder.beizhu.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.beizhu.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_drugs_name)
        TextView tvDrugsName;
        @Bind(R.id.tv_yibao)
        TextView tvYibao;
        @Bind(R.id.beizhu)
        ImageView beizhu;
        /**
         * Captured once at construction, before any red can be applied.
         */
        ColorStateList defaultYibaoColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultYibaoColors = tvYibao.getTextColors();
        }
    }
}
