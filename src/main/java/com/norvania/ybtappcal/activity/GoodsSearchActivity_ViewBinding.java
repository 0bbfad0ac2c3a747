/*
 * Wires the search screen's views into the activity's fields and sends clicks from five views to
 * the activity's single onViewClicked handler, which must tell them apart by the view passed in.
 * The constructor does every lookup at once. Unbind reverses that work: it nulls the activity's
 * fields, detaches each listener, and then lets the base binding clean up. Calling unbind a second
 * time throws.
 */
package com.norvania.ybtappcal.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.widget.ClearEditTextView;
import com.norvania.ybtappcal.widget.CustomGridView;

public class GoodsSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsSearchActivity target;

  /**
   * These are views that carry click listeners, kept so unbind can remove the listeners. Most
   * duplicate an activity field, but ivHistoryClearView has no activity field counterpart.
   */
  private View tvCancelView;
  private View ivClearView;
  private View titleBackView;
  private View tvInputView;
  private View ivHistoryClearView;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // Delegates with the decor view as the root, so every ID is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the ID is absent or the view is not of the given class. The
    // string names the field in that error message.
    target.linearTitleBar = Utils.findRequiredViewAsType(source, R.id.linear_titlebar, "field 'linearTitleBar'", LinearLayout.class);
    target.linearEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linearEdit'", LinearLayout.class);
    target.linearEditNone = Utils.findRequiredViewAsType(source, R.id.linear_edit_none, "field 'linearEditNone'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditTextView.class);
    // Shared temporary for views that need both a field and a listener. Each reuse overwrites it
    // only after its reference has been saved in a member.
    View view;
    // The view is found untyped first, so the same View object gets the listener, while castView
    // checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls this same method with the clicked view, here the cancel text
        // view.
        target.onViewClicked(p0);
      }
    });
    target.goodsGridviewHot = Utils.findRequiredViewAsType(source, R.id.gv_hot, "field 'goodsGridviewHot'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvHistory = Utils.findRequiredViewAsType(source, R.id.gv_history, "field 'gvHistory'", CustomGridView.class);
    target.nestedSearchScroll = Utils.findRequiredViewAsType(source, R.id.nested_search_scroll, "field 'nestedSearchScroll'", NestedScrollView.class);
    target.relHistoryBar = Utils.findRequiredViewAsType(source, R.id.rel_history_bar, "field 'relHistoryBar'", RelativeLayout.class);
    target.relHistoryBarTop = Utils.findRequiredViewAsType(source, R.id.rel_history_bar_top, "field 'relHistoryBarTop'", RelativeLayout.class);
    target.relHotHis = Utils.findRequiredViewAsType(source, R.id.rel_hot_his, "field 'relHotHis'", RelativeLayout.class);
    target.relDrugList = Utils.findRequiredViewAsType(source, R.id.rel_drug_list, "field 'relDrugList'", RelativeLayout.class);
    target.lvvDim = Utils.findRequiredViewAsType(source, R.id.lv_dim, "field 'lvvDim'", ListView.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvDrugList = Utils.findRequiredViewAsType(source, R.id.lv_druglist, "field 'lvDrugList'", ListView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    target.scrollList = Utils.findRequiredViewAsType(source, R.id.scroll_list, "field 'scrollList'", TwinklingRefreshLayout.class);
    target.scrollSearch = Utils.findRequiredViewAsType(source, R.id.scroll_search, "field 'scrollSearch'", TwinklingRefreshLayout.class);
    // Only a click listener is bound here. The activity gets no field for this view, so the error
    // text mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "method 'onViewClicked'");
    ivHistoryClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, so it no longer holds views from this
    // layout.
    target.linearTitleBar = null;
    target.linearEdit = null;
    target.linearEditNone = null;
    target.etInput = null;
    target.tvCancel = null;
    target.goodsGridviewHot = null;
    target.ivClear = null;
    target.gvHistory = null;
    target.nestedSearchScroll = null;
    target.relHistoryBar = null;
    target.relHistoryBarTop = null;
    target.relHotHis = null;
    target.relDrugList = null;
    target.lvvDim = null;
    target.relBottom = null;
    target.titleBack = null;
    target.tvInput = null;
    target.lvDrugList = null;
    target.relSearch = null;
    target.scrollList = null;
    target.scrollSearch = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it or calling onViewClicked after unbind.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    // ivHistoryClear appears only here and not in the field-nulling block above, because the
    // activity has no field for it.
    ivHistoryClearView.setOnClickListener(null);
    ivHistoryClearView = null;

    // Base cleanup runs last, after this class has released everything it bound.
    super.unbind();
  }
}
