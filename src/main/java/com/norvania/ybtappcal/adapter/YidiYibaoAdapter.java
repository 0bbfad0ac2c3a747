/*
 * Shows a list of drugs, each with an insurance reimbursement label, a note icon and a delete
 * control, using yidiyibao_list_item rows. ButterKnife fills each row holder through the matching
 * ViewBinder, and the holder keeps the label's original colours. getView restores those colours
 * before choosing a label, so a red shown for an earlier item does not carry over. Taps on the
 * delete area, the label and the note icon all go to one ListItemClickHelp, with the row position
 * and the tapped view's id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.YidiDrugsDetailsBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.utils.TextUtil;

import java.util.List;

public class YidiYibaoAdapter extends BaseAdapter {
    /**
     * Backing list, used by reference; it must not be null, since getCount reads its size.
     */
    private List<YidiDrugsDetailsBean> yidiyibaoBeanList;
    private Context mContext;
    private LayoutInflater inflater;
    private ListItemClickHelp clickHelp;

    public YidiYibaoAdapter(Context context, List<YidiDrugsDetailsBean> yidiyibaoBean, ListItemClickHelp clickHelp) {
        this.yidiyibaoBeanList = yidiyibaoBean;
        mContext = context;
        this.clickHelp = clickHelp;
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
            // The row is inflated with no parent and attachToRoot false. The holder binds its
            // views once and is kept in the tag for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.yidiyibao_list_item, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        YidiDrugsDetailsBean yidiyibaoBean = yidiyibaoBeanList.get(position);
        viewHolder.tvDrugsName.setText(yidiyibaoBean.getName());
        // "甲" is checked before "乙", so a type holding both reads "报销". Anything else shows red
        // "自费". A null type clears the label's text.
        if (yidiyibaoBean.getyType() != null) {
            viewHolder.tvYibao.setTextColor(viewHolder.yibaoTextColors);
            if (yidiyibaoBean.getyType().contains("甲")) {
                viewHolder.tvYibao.setText("报销");
            } else if (yidiyibaoBean.getyType().contains("乙")) {
                viewHolder.tvYibao.setText("部分报销");
            } else {
                viewHolder.tvYibao.setText("自费");
                viewHolder.tvYibao.setTextColor(Color.RED);
            }
        } else {
            viewHolder.tvYibao.setText("");
        }
        // The note icon appears only when the drug has remarks. INVISIBLE keeps its space in the
        // row.
        if (TextUtil.isNull(yidiyibaoBean.getOther())) {
            viewHolder.beizhu.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.beizhu.setVisibility(View.VISIBLE);
        }
        // Final copies let the listeners capture this bind's row, parent and position. Each bind
        // replaces the previous listeners, so a recycled row reports its current position.
        final View convertView2 = convertView;
        final int pos = position;
        final ViewGroup parent2 = parent;
        final int relativeDel = viewHolder.relativeDel.getId();
        viewHolder.relativeDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onListIemClick(convertView2, parent2, pos, relativeDel);
            }
        });
        final int tvYibao = viewHolder.tvYibao.getId();
        viewHolder.tvYibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onListIemClick(convertView2, parent2, pos, tvYibao);
            }
        });

        final int beizhu = viewHolder.beizhu.getId();
        viewHolder.beizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onListIemClick(convertView2, parent2, pos, beizhu);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_drugs_name)
        TextView tvDrugsName;
        @Bind(R.id.tv_yibao)
        TextView tvYibao;
        @Bind(R.id.beizhu)
        ImageView beizhu;
        @Bind(R.id.relative_del)
        RelativeLayout relativeDel;
        /**
         * Read from the label right after binding, before getView can set it red, so it holds the
         * layout's own colours for resetting reused rows.
         */
        ColorStateList yibaoTextColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            yibaoTextColors = tvYibao.getTextColors();
        }
    }
}
