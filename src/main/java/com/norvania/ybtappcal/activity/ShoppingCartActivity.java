/*
 * Shows the cart ids passed in the intent as the children of one expandable group, fetches their
 * goods details in a single request, and keeps a set of selected ids plus a map of loaded beans
 * keyed by id. Every change (a row tap, select-all, edit toggle, delete, arriving details) ends in
 * refresh(), which redraws the list, labels and totals from that shared state. The title's right
 * button switches edit mode, which turns the submit button from settlement into delete. Delete
 * removes the selected ids from the list held in this screen.
 */
package com.norvania.ybtappcal.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalong.marqueeview.MarqueeView;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.activity.payment.order.OrderbyActivity;
import com.norvania.ybtappcal.bean.GoodsListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 购物车：显示传入的cart_ids，可全选，合计选中药品的价格和返现，编辑状态下删除选中的药品
 */
public class ShoppingCartActivity extends BaseActivity {

    LinearLayout linearCartRemind;
    MarqueeView marqueeView;
    ImageView ivSelected;
    TextView tvSelected;
    TextView tvTotalMoney;
    TextView tvFanxian;
    TextView tvPostage;
    TextView tvSubmit;
    RelativeLayout relBottom;
    FloatingGroupExpandableListView mExpandableLv;
    LinearLayout linearPlaceOrder;
    RelativeLayout relAll;
    LinearLayout limitGoods;

    String emptyMsg;
    String titleName;
    String mEdit;
    String mSetttlement;
    String mDelete;
    String mComplete;

    /**
     * Cart ids in display order. A child position in the list is an index into this list, so
     * removing ids shifts later positions.
     */
    private List<String> mIds = new ArrayList<>();
    /**
     * Ids currently checked. Delete removes them from both this set and mIds, so the set stays a
     * subset of mIds.
     */
    private Set<String> mSelected = new HashSet<>();
    /**
     * Details keyed by DKID from the response. An id without an entry shows a fallback label and
     * adds nothing to the totals.
     */
    private Map<String, GoodsListBean> mGoods = new HashMap<>();
    private boolean isEdit;
    private CartAdapter mAdapter = new CartAdapter();

    @Override
    public int getContentViewId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void init() {
        setTitleName(titleName);
        setPageStateView();
        mTitleRightTvBtn.setVisibility(View.VISIBLE);
        // Null when the extra is absent, which leaves the cart empty so no request is sent.
        List<String> ids = getIntent().getStringArrayListExtra("cart_ids");
        if (ids != null) {
            mIds.addAll(ids);
        }
        mExpandableLv.setAdapter(new WrapperExpandableListAdapter(mAdapter));
        mExpandableLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // There is only one group, so childPosition indexes mIds directly.
                String dkId = mIds.get(childPosition);
                // Toggles the row: remove returns false when the id was not selected, and then it
                // is added.
                if (!mSelected.remove(dkId)) {
                    mSelected.add(dkId);
                }
                refresh();
                // Returning true marks the click as handled.
                return true;
            }
        });
        refresh();
        // The request is skipped for an empty cart. Ids are sent comma-joined, e.g. "a,b,c", with
        // request code 105.
        if (!mIds.isEmpty()) {
            request(OrderbyActivity.goodsParams(mContext, TextUtils.join(",", mIds)), 105);
        }
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        // The request code is not checked; every response is parsed as goods. Null data leaves the
        // map unchanged, but the screen is still redrawn.
        List<GoodsListBean> data = OrderbyActivity.goods(response);
        if (data != null) {
            for (GoodsListBean bean : data) {
                mGoods.put(bean.getDKID(), bean);
            }
        }
        refresh();
    }

    private void refresh() {
        // Notified before the empty check so the list also redraws when the last item was deleted.
        mAdapter.notifyDataSetChanged();
        // An empty cart shows the empty page and returns early, so labels and totals are not
        // updated on this path.
        if (mIds.isEmpty()) {
            showEmpty(emptyMsg, R.mipmap.empty_shopping_cart);
            return;
        }
        // Group 0 exists only when mIds is non-empty, which the early return above guarantees.
        mExpandableLv.expandGroup(0);
        mTitleRightTvBtn.setText(isEdit ? mComplete : mEdit);
        // The count shows the selection size, e.g. "(3)" with three rows checked.
        tvSubmit.setText((isEdit ? mDelete : mSetttlement) + "(" + mSelected.size() + ")");
        // The select-all icon is on only when the selection size equals the number of ids.
        ivSelected.setSelected(mSelected.size() == mIds.size());
        // Price and cashback of every selected id that has loaded details are summed with
        // BigDecimal. Ids still without details count as zero.
        BigDecimal total = BigDecimal.ZERO, fanxian = BigDecimal.ZERO;
        for (String dkId : mSelected) {
            GoodsListBean bean = mGoods.get(dkId);
            if (bean != null) {
                total = total.add(new BigDecimal(bean.getDeKaiPrice()));
                fanxian = fanxian.add(new BigDecimal(bean.getReturnMoney()));
            }
        }
        // Shown with two decimals rounded half up, e.g. 12.345 becomes 12.35 and 10 becomes 10.00.
        tvTotalMoney.setText("合计：¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
        tvFanxian.setText("返现：¥" + fanxian.setScale(2, BigDecimal.ROUND_HALF_UP));
        // INVISIBLE hides the order bar in edit mode but keeps its space in the layout.
        linearPlaceOrder.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
        showContent();
    }

    @Override
    public void onClickTitleRightTvBtn(View v) {
        // The selection is kept across the switch, so rows checked in normal mode are the ones
        // delete would remove.
        isEdit = !isEdit;
        refresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_selected:
            case R.id.tv_selected:
                // Select-all toggles: if every id is selected it clears the set, otherwise it adds
                // every id. On an empty cart 0 equals 0, so it just clears an empty set.
                if (mSelected.size() == mIds.size()) {
                    mSelected.clear();
                } else {
                    mSelected.addAll(mIds);
                }
                refresh();
                break;
            case R.id.tv_submit:
                // Submit acts here only in edit mode. In normal mode this branch does nothing.
                if (isEdit) {
                    mIds.removeAll(mSelected);
                    mSelected.clear();
                    refresh();
                }
                break;
            case R.id.cart_remind:
                linearCartRemind.setVisibility(View.GONE);
                break;
        }
    }

    private class CartAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            // One group holds all items; with no ids there are no groups, so nothing is drawn.
            return mIds.isEmpty() ? 0 : 1;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every id belongs to the single group, whatever groupPosition is.
            return mIds.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return titleName;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mIds.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            TextView view = (TextView) getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            view.setText("药品（" + mIds.size() + "）");
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            CheckedTextView view = (CheckedTextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            GoodsListBean bean = mGoods.get(mIds.get(childPosition));
            // Until details arrive, the row shows its id after a fixed prefix.
            view.setText(bean != null ? bean.getName() : "药品编号：" + mIds.get(childPosition));
            // The checkmark mirrors mSelected, so a redraw after any toggle updates every row.
            view.setChecked(mSelected.contains(mIds.get(childPosition)));
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
