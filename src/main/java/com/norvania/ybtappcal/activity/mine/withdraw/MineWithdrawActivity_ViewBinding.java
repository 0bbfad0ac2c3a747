/*
 * Attaches the withdraw screen's views to MineWithdrawActivity and routes three click sources into
 * one handler. Construction resolves every id under the source view and assigns nine activity
 * fields. The submit view, the outer layout and the cache image also get debounced listeners that
 * all call onViewClicked(View), so the handler tells them apart by the view it receives. A view
 * missing from the layout stops binding with an exception. unbind reverses the wiring once, and a
 * repeat call throws.
 */
package com.norvania.ybtappcal.activity.mine.withdraw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.widget.ClearEditTextView;

/**
 * Binds the withdraw form: balance and count labels, three ClearEditTextView inputs, submit, the outer
 * layout, the cache image and the progress overlay.
 */
public class MineWithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MineWithdrawActivity target;

  /**
   * The binding holds these click views itself, so unbind can still reach them after the
   * activity's fields are nulled.
   */
  private View tvSubmitView;

  private View relHideView;

  private View imgShowCacheView;

  @UiThread
  public MineWithdrawActivity_ViewBinding(MineWithdrawActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWithdrawActivity_ViewBinding(final MineWithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has another type, naming the field
    // in the message.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.act_mine_wd_balance, "field 'tvBalance'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.activity_mine_withdraw_draw_num, "field 'tvCount'", TextView.class);
    // The typed lookup fails on a type mismatch, so these ids must be ClearEditTextView in the layout.
    target.editBalance = Utils.findRequiredViewAsType(source, R.id.act_mine_wd_draw_balance, "field 'editBalance'", ClearEditTextView.class);
    target.editAlipay = Utils.findRequiredViewAsType(source, R.id.act_mine_wd_input_alipay, "field 'editAlipay'", ClearEditTextView.class);
    target.editAliname = Utils.findRequiredViewAsType(source, R.id.act_mine_wd_input_aliname, "field 'editAliname'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.act_mine_wd_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.act_mine_wd_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Clicks on any debounced view are dropped until a posted runnable re-enables them, so a quick
    // double tap on submit calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The outer layout is clickable as well, so taps on it reach the same handler as submit and
    // the cache image.
    view = Utils.findRequiredView(source, R.id.activity_mine_withdraw_layout, "field 'relHide' and method 'onViewClicked'");
    target.relHide = Utils.castView(view, R.id.activity_mine_withdraw_layout, "field 'relHide'", RelativeLayout.class);
    relHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_show_cache, "field 'imgShowCache' and method 'onViewClicked'");
    target.imgShowCache = Utils.castView(view, R.id.img_show_cache, "field 'imgShowCache'", ImageView.class);
    imgShowCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress overlay is bound without a listener.
    target.relProgress = Utils.findRequiredViewAsType(source, R.id.rel_progress, "field 'relProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding counts as released from here on.
    this.target = null;

    target.tvBalance = null;
    target.tvCount = null;
    target.editBalance = null;
    target.editAlipay = null;
    target.editAliname = null;
    target.tvSubmit = null;
    target.relHide = null;
    target.imgShowCache = null;
    target.relProgress = null;

    // Listeners are removed so the views stop calling into the activity after its fields are gone.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    relHideView.setOnClickListener(null);
    relHideView = null;
    imgShowCacheView.setOnClickListener(null);
    imgShowCacheView = null;

    // The base class unbinds last.
    super.unbind();
  }
}
