/*
 * Binds a list of YouhuaBean drug items to rows that show maker, specification, names, adoption
 * count, price and self-pay amount, plus a bar scaled against the largest count. The constructor
 * finds that largest count and builds two parallel per-row lists of one-entry maps ("HosName" and
 * "Zifu", both empty at start). setTextPos and setShequ replace entries in those lists, and
 * getView reads them back to override what a row shows; setSelectedPos marks one row as
 * highlighted. Taps on four child views go to a ListItemClickHelp with the row position and the
 * tapped view's id, so the caller decides what each tap does.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.YouhuaBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.view.SpringProgressView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouhuaAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<YouhuaBean> list_youhua;
    private ListItemClickHelp listItemClickHelp;
    /**
     * One map per row, keyed "HosName", with indexes lined up with list_youhua; a non-empty value
     * is shown in the chufangBen label, and an empty one hides that label.
     */
    public List hos_name = new ArrayList();//存有值，存储到选定的位置上为了记住处方本院的值或修改过的值。
    /**
     * Parallel to hos_name, one map per row keyed "Zifu"; a non-empty value switches that row to
     * zPrice and shows this string as the self-pay amount instead of the computed one.
     */
    public List zifuValue = new ArrayList();
    private String value;//记录改变的值
    private String hosType;//医院类型
    /**
     * Largest hos num over all items, set in the constructor; it is the 100% mark for every row's
     * progress bar, and 0 hides the bars.
     */
    private int max;//最大的值
    /**
     * -1 means no row is drawn as selected, since no position can equal it.
     */
    private int mSelectedPos = -1;
    private int selectPos = -1;

    /**
     * Builds the per-row maps and finds max in one pass. Each item's getHosNum must parse as an
     * int, because Integer.parseInt throws NumberFormatException on null or non-numeric text here,
     * even though getView shows a null count as "0". With an empty list both lists stay empty and
     * max stays 0.
     */
    public YouhuaAdapter(List<YouhuaBean> list_youhua, Context mContext, String hosType, ListItemClickHelp listItemClickHelp) {
        this.list_youhua = list_youhua;
        this.mContext = mContext;
        this.hosType = hosType;
        this.listItemClickHelp = listItemClickHelp;
        this.inflater = LayoutInflater.from(mContext);
        if (list_youhua.size() > 0) {
            // Seeded from the first item so the loop compares against a real count; for example,
            // counts 5, 12 and 3 give max 12.
            max = Integer.parseInt(list_youhua.get(0).getDrugsDetails().getHosNum());
            for (int i = 0; i < list_youhua.size(); i++) {
                Map<String, String> hos_name1 = new HashMap<>();
                hos_name1.put("HosName", "");
                hos_name.add(hos_name1);
                Map<String, String> zifu1 = new HashMap<>();
                zifu1.put("Zifu", "");
                zifuValue.add(zifu1);
                if (max < Integer.parseInt( list_youhua.get(i).getDrugsDetails().getHosNum())) {
                    max = Integer.parseInt(list_youhua.get(i).getDrugsDetails().getHosNum());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return list_youhua.size();
    }

    @Override
    public Object getItem(int position) {
        return list_youhua.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Uses the holder pattern: a fresh row is inflated and its children are looked up once, then
     * the holder rides in the view's tag so recycled rows skip findViewById. Because rows are
     * recycled, each branch below sets both states (text, color, visibility) so nothing from
     * another position is left on screen.
     */
    @Override
    public View getView(final int position, View itemView, final ViewGroup mylist) {
        ViewHolders viewHolders;
        if (itemView == null) {
            viewHolders = new ViewHolders();
            itemView = inflater.inflate(R.layout.youhua_item, null);
            viewHolders.drugs_factory = (TextView) itemView.findViewById(R.id.drugs_factory);
            viewHolders.durgs_guige = (TextView) itemView.findViewById(R.id.durgs_guige);
            viewHolders.drugs_tongyongname = (TextView) itemView.findViewById(R.id.drugs_tongyongname);
            viewHolders.drugs_name = (TextView) itemView.findViewById(R.id.drugs_name);
            viewHolders.price = (TextView) itemView.findViewById(R.id.hos_price);
            viewHolders.zifu = (TextView) itemView.findViewById(R.id.hos_zifu);
            viewHolders.caina_num = (TextView) itemView.findViewById(R.id.caina_num);
            viewHolders.chufangBen = (TextView) itemView.findViewById(R.id.idBenyuan);
            viewHolders.selectW = (TextView) itemView.findViewById(R.id.select);
            viewHolders.main_content = (LinearLayout) itemView.findViewById(R.id.main_content);
            viewHolders.paogress = (SpringProgressView) itemView.findViewById(R.id.progressBar);
            viewHolders.liner_caina = (LinearLayout) itemView.findViewById(R.id.liner_caina);
            itemView.setTag(viewHolders);
        } else {
            viewHolders = (ViewHolders) itemView.getTag();
        }
        final YouhuaBean youhuaBean = list_youhua.get(position);
        viewHolders.drugs_factory.setText(TextUtil.isNull(youhuaBean.getDrugsDetails().getVender()) ? "" : youhuaBean.getDrugsDetails().getVender());
        // With a specification present the text reads spec*conversion/unit, e.g. "10mg", "24",
        // "box" give "10mg*24/box"; the null check looks only at the specification.
        viewHolders.durgs_guige.setText(TextUtil.isNull(youhuaBean.getDrugsDetails().getSpecifications()) ? "" : youhuaBean.getDrugsDetails().getSpecifications() + "*" + youhuaBean.getDrugsDetails().getConversion() + "/" + youhuaBean.getDrugsDetails().getUnit());
        viewHolders.drugs_name.setText(!TextUtil.isNull(youhuaBean.getDrugsDetails().getName()) ? youhuaBean.getDrugsDetails().getName() : "");
        viewHolders.drugs_tongyongname.setText(!TextUtil.isNull(youhuaBean.getDrugsDetails().getGoodsName()) ? youhuaBean.getDrugsDetails().getGoodsName() : "");
        // Keeps at least one integer digit and exactly two decimals, so 3.5 becomes "3.50" and
        // 0.456 becomes "0.46".
        final DecimalFormat df = new DecimalFormat("#0.00");
        viewHolders.caina_num.setText(!TextUtil.isNull(youhuaBean.getDrugsDetails().getHosNum()) ? youhuaBean.getDrugsDetails().getHosNum() : "0");
        if (youhuaBean.isBen()) {//如果是处方本院
            viewHolders.price.setText(hosType.equals("SQ0") ? ((!TextUtil.isNull(youhuaBean.getDrugsDetails().getPrice())) ? youhuaBean.getDrugsDetails().getPrice() : "0") : ((!TextUtil.isNull(youhuaBean.getDrugsDetails().getzPrice())) ? youhuaBean.getDrugsDetails().getzPrice() : "0"));
            viewHolders.chufangBen.setText("处方本院开药");
        } else {
            viewHolders.chufangBen.setText("社区开药");
        }
        viewHolders.selectW.setText("选择");
        // The selected row gets the filled button and the grey background; every other row gets
        // the outline style and white, which also resets a recycled row that was selected before.
        if (mSelectedPos == position) {
            viewHolders.selectW.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolders.selectW.setBackgroundResource(R.drawable.btn_select);
            viewHolders.main_content.setBackgroundResource(R.color.fontgray);
        } else {
            viewHolders.selectW.setTextColor(mContext.getResources().getColor(R.color.main_color));
            viewHolders.selectW.setBackgroundResource(R.drawable.btn_select_normal);
            viewHolders.main_content.setBackgroundResource(R.color.white);
        }
        // The override lists are read by position, so they must hold at least getCount() entries;
        // the unchecked cast relies on each element being a Map<String, String>.
        Map<String, String> hosMap = (Map<String, String>) hos_name.get(position);
        String hosNamev = hosMap.get("HosName");
        // A stored hospital name replaces the label text set above; an empty one blanks the label
        // and makes it INVISIBLE, which keeps its space in the layout, unlike GONE.
        if (!TextUtil.isNull(hosNamev)) {
            viewHolders.chufangBen.setVisibility(View.VISIBLE);
            viewHolders.chufangBen.setText(hosNamev);
        } else {
            viewHolders.chufangBen.setText("");
            viewHolders.chufangBen.setVisibility(View.INVISIBLE);
        }
        Map<String, String> shequ = (Map<String, String>) zifuValue.get(position);
        String shequValue = shequ.get("Zifu");
        // An override from setShequ shows zPrice and the stored text as-is; without one the row
        // shows price and the bean's own zifu formatted to two decimals.
        if (!TextUtil.isNull(shequValue)) {
            viewHolders.price.setText(!TextUtil.isNull(youhuaBean.getDrugsDetails().getzPrice()) ? youhuaBean.getDrugsDetails().getzPrice() : "0");
            viewHolders.zifu.setText(shequValue);
        } else {
            viewHolders.price.setText(!TextUtil.isNull(youhuaBean.getDrugsDetails().getPrice()) ? youhuaBean.getDrugsDetails().getPrice() : "0");
            viewHolders.zifu.setText(df.format(youhuaBean.getZifu()));
        }

        // Final copy of the row so the click listeners below can hand it to the callback.
        final View view = itemView;

        // The view id, not the position, tells the callback which control was tapped; the position
        // is captured separately in each listener.
        final int selectW = viewHolders.selectW.getId();
        viewHolders.selectW.setTag(position);
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position, so a tap reports the position now shown.
        viewHolders.selectW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listItemClickHelp.onListIemClick(view, mylist, position, selectW);
            }
        });
        final int caina = viewHolders.liner_caina.getId();
        viewHolders.liner_caina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listItemClickHelp.onListIemClick(view, mylist, position, caina);
            }
        });
        final int drug_factory = viewHolders.drugs_factory.getId();
        viewHolders.drugs_factory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listItemClickHelp.onListIemClick(view, mylist, position, drug_factory);
            }
        });
        final int drug_name = viewHolders.drugs_name.getId();
        viewHolders.drugs_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listItemClickHelp.onListIemClick(view, mylist, position, drug_name);
            }
        });
        // Bar length is this item's count as a percent of max, computed in float: a count of 3
        // with max 12 gives 3 / 12 * 100 = 25. getHosNum is parsed again here, so a null count
        // throws even though the label above allows it.
        if (max > 0) {
            viewHolders.paogress.setVisibility(View.VISIBLE);
            viewHolders.caina_num.setText(TextUtil.isNull(youhuaBean.getDrugsDetails().getHosNum()) ? "" : youhuaBean.getDrugsDetails().getHosNum());
            viewHolders.paogress.setCurrentCount((Float.parseFloat(youhuaBean.getDrugsDetails().getHosNum()) / max) * 100);
        } else {
            viewHolders.paogress.setVisibility(View.INVISIBLE);
        }
        return itemView;
    }

    /**
     * Stores the highlighted position and redraws every row so the old selection loses its style;
     * -1 clears the selection.
     */
    public void setSelectedPos(int position) {
        mSelectedPos = position;
        notifyDataSetChanged();
    }

    /**
     * Saves a hospital name for one row, which getView then shows in the chufangBen label;
     * position must be a valid index of hos_name, or set throws IndexOutOfBoundsException.
     */
    public void setTextPos(int position, String hos_names) {//修改的本院
        selectPos = position;
        value = hos_names;
        Map<String, String> map = new HashMap<>();
        map.put("HosName", hos_names);
        hos_name.set(position, map);
        for (int i = 0; i < list_youhua.size(); i++) {
            Map<String, String> zifu = new HashMap<>();
            zifu.put("Zifu", "");
            zifuValue.add(zifu);
        }
        notifyDataSetChanged();
    }

    /**
     * Saves a self-pay string for one row; a non-empty value makes that row show zPrice and this
     * text, and an empty string returns the row to its computed values.
     */
    public void setShequ(int position, String zifu) {//修改的社区
        selectPos = position;
        Map<String, String> map = new HashMap<>();
        map.put("Zifu", zifu);
        zifuValue.set(position, map);
        notifyDataSetChanged();
    }

    /*
    * 内部类，记录列表项的控件*/
    public static class ViewHolders {
        /**
         * Child views of one youhua_item row, found once at inflation and reused for every
         * position the row shows later.
         */
        TextView durgs_guige, drugs_factory, drugs_tongyongname, drugs_name, price, zifu, caina_num, chufangBen, selectW;
        LinearLayout main_content, liner_caina;
        SpringProgressView paogress;

    }


}
