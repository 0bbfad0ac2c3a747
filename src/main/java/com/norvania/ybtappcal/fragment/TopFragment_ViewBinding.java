package com.norvania.ybtappcal.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseFragment_ViewBinding;
import com.norvania.ybtappcal.view.NoShadowListView;

public class TopFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TopFragment target;

  /**
   * These four fields mirror fragment fields but live here, so unbind can still reach the views
   * after the fragment's fields are nulled.
   */
  private View tvDingweiView;
  private View tvSearchView;
  private View linearAllView;
  private View ivHistoryClearView;

  @UiThread
  public TopFragment_ViewBinding(final TopFragment target, View source) {
    super(target, source);

    this.target = target;

    // Bound as ImageView, so the layout must place an ImageView at this id or binding throws.
    target.tvStartAnim = Utils.findRequiredViewAsType(source, R.id.tv_start_anim, "field 'tvStartAnim'", ImageView.class);
    // Clickable views are looked up untyped first, so the same View can be cast for the field and
    // then given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_dingwei, "field 'tvDingwei' and method 'onViewClicked'");
    target.tvDingwei = Utils.castView(view, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    tvDingweiView = view;
    // All four listeners call the same handler and pass the clicked view, which is how
    // onViewClicked can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // The search view is cast to LinearLayout, so the layout must use a LinearLayout for this id.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", LinearLayout.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relAnim = Utils.findRequiredViewAsType(source, R.id.rel_anim, "field 'relAnim'", RelativeLayout.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.tvAnimUnder = Utils.findRequiredViewAsType(source, R.id.tv_anim_under, "field 'tvAnimUnder'", TextView.class);
    target.linearHidden = Utils.findRequiredViewAsType(source, R.id.linear_hidden, "field 'linearHidden'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.tvAnimBg = Utils.findRequiredViewAsType(source, R.id.tv_anim_bg, "field 'tvAnimBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_all, "field 'linearAll' and method 'onViewClicked'");
    target.linearAll = Utils.castView(view, R.id.linear_all, "field 'linearAll'", LinearLayout.class);
    linearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Requires the custom NoShadowListView class at this id; any other list type fails the cast
    // check.
    target.noShowdowListView = Utils.findRequiredViewAsType(source, R.id.no_showdow_listview, "field 'noShowdowListView'", NoShadowListView.class);
    target.linearHistory = Utils.findRequiredViewAsType(source, R.id.linear_history, "field 'linearHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "field 'ivHistoryClear' and method 'onViewClicked'");
    target.ivHistoryClear = Utils.castView(view, R.id.iv_history_clear, "field 'ivHistoryClear'", ImageView.class);
    ivHistoryClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pull-to-refresh container from the tkrefreshlayout library is required as well; a layout
    // without it makes the whole binding throw.
    target.scrollPull = Utils.findRequiredViewAsType(source, R.id.scroll_pull, "field 'scrollPull'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed; the order is free because listener removal
    // uses this binding's own view references.
    target.tvStartAnim = null;
    target.tvDingwei = null;
    target.tvSearch = null;
    target.relAnim = null;
    target.relBottom = null;
    target.tvAnimUnder = null;
    target.linearHidden = null;
    target.imageView = null;
    target.tvAnimBg = null;
    target.linearAll = null;
    target.noShowdowListView = null;
    target.linearHistory = null;
    target.ivHistoryClear = null;
    target.scrollPull = null;

    // Detaching the listener drops the link from each view to its anonymous listener, which
    // captures the fragment.
    tvDingweiView.setOnClickListener(null);
    tvDingweiView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    linearAllView.setOnClickListener(null);
    linearAllView = null;
    ivHistoryClearView.setOnClickListener(null);
    ivHistoryClearView = null;

    // The base unbind goes last, after this class's state is cleared.
    super.unbind();
  }
}
