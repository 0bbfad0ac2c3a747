/*
 * Shows drug categories as rows whose name toggles a grid of medicines, and num keeps at most one
 * row expanded. Every row binds the same MedicineGridViewAdapter over dList, so the grid content
 * is the same under each category and only its visibility differs. Checkbox changes in the grid go
 * to allCheckListener, and grid taps open DrugDetailActivity with the tapped medicine's ids.
 * reload and reloadAll uncheck or check every medicine in that grid adapter.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.top.DrugDetailActivity;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.DrugTypeBean;
import com.norvania.ybtappcal.bean.MedicineBean;
import com.norvania.ybtappcal.inter.OnAddressClickListener;
import com.norvania.ybtappcal.inter.OnAllCheckClickListener;
import com.norvania.ybtappcal.util.LogUtil;
import com.norvania.ybtappcal.widget.ExtraGridView;

import java.util.ArrayList;
import java.util.List;

public class MedicineAdapter extends BaseCommonAdapter<DrugTypeBean> {
    /**
     * Index of the expanded row, or -1 when no row is expanded.
     */
    private int num = -1;
    private List<MedicineBean> dList = new ArrayList<>();
    private boolean isShow;
    private OnAddressClickListener listener;
    private MedicineGridViewAdapter adapter;
    /**
     * Grid adapters that reload and reloadAll reset; one is added only while adapter is null, and
     * setdList clears both, so it holds at most one.
     */
    private List<MedicineGridViewAdapter> adapters = new ArrayList<>();
    private OnAllCheckClickListener allCheckListener;

    public OnAllCheckClickListener getAllCheckListener() {
        return allCheckListener;
    }

    public void setAllCheckListener(OnAllCheckClickListener allCheckListener) {
        this.allCheckListener = allCheckListener;
    }

    public List<MedicineBean> getdList() {
        return dList;
    }

    public void setdList(List<MedicineBean> dList) {
        this.dList = dList;
        adapter = null;
        adapters.clear();
    }

    public OnAddressClickListener getListener() {
        return listener;
    }

    public void setListener(OnAddressClickListener listener) {
        this.listener = listener;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {

        this.isShow = isShow;
    }

    public MedicineAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, DrugTypeBean item, final int position) {
        super.convert(helper, item, position);
        final TextView tv = helper.getView(R.id.tv_item_medicine);
        ExtraGridView gv = helper.getView(R.id.gv_item_medicine);
        LogUtil.e("item", "item######################" + item.getName());
        tv.setText(item.getName());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expanded row collapses it and refreshes at once. Tapping another row
                // records it and calls listener, which must be set, without refreshing here, so
                // the arrow and grid switch only when rows are rebound.
                if (num == position) {
                    num = -1;
                    MedicineAdapter.this.notifyDataSetChanged();
                } else {
                    listener.onAddressClick(position);
                    num = position;
                }
            }
        });
        if (position == num) {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.down_address), null);
            gv.setVisibility(View.VISIBLE);
        } else {
            gv.setVisibility(View.GONE);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.next_address), null);
        }
        // All rows share one grid adapter over dList, built on the first bind after dList is set.
        // Its constructor resets the static check state, so only a new dList clears selections.
        if (adapter == null) {
            adapter = new MedicineGridViewAdapter(mContext, dList, R.layout.item_gridview);
            // allCheckListener must be set before any grid checkbox is tapped, since this relay
            // calls it directly.
            adapter.setListener(new OnAllCheckClickListener() {
                @Override
                public void onAllCheckClick(boolean isAllCheck) {
                    allCheckListener.onAllCheckClick(isAllCheck);
                }
            });
            adapters.add(adapter);
        }
        // The show flag is copied on every bind, so a setIsShow change takes effect when rows
        // rebind.
        adapter.setIsShow(isShow);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, DrugDetailActivity.class);
                intent.putExtra("drugNameID", dList.get(position).getDrugNameID());
                intent.putExtra("specificationsID", dList.get(position).getSpecificationsID());
                intent.putExtra("venderID", dList.get(position).getVenderID());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Unchecks every medicine and redraws the grid; reloadAll below does the same with every
     * medicine checked.
     */
    public void reload() {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).initAllNoCheckBox();
            adapters.get(i).notifyDataSetChanged();
        }
    }

    public void reloadAll() {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).initAllCheckBox();
            adapters.get(i).notifyDataSetChanged();
        }
    }
}
