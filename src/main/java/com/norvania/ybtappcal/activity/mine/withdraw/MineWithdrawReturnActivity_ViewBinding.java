/*
 * Binds MineWithdrawReturnActivity's list, four labels and top layout from its view tree, and
 * nulls them on unbind. There are no click listeners, so binding is only lookup, cast and
 * assignment. A missing id or a view of the wrong type makes the constructor throw. unbind must
 * run once after construction; a second call throws.
 */
package com.norvania.ybtappcal.activity.mine.withdraw;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class MineWithdrawReturnActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MineWithdrawReturnActivity target;

  @UiThread
  public MineWithdrawReturnActivity_ViewBinding(MineWithdrawReturnActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWithdrawReturnActivity_ViewBinding(MineWithdrawReturnActivity target, View source) {
    super(target, source);

    this.target = target;

    // The layout must hold the support-library RecyclerView at this id, or the typed lookup
    // throws.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvReturnBalanceRise = Utils.findRequiredViewAsType(source, R.id.tv_return_balance_rise, "field 'tvReturnBalanceRise'", TextView.class);
    target.tvReturnBalance = Utils.findRequiredViewAsType(source, R.id.tv_return_balance, "field 'tvReturnBalance'", TextView.class);
    target.tvReturnNotice = Utils.findRequiredViewAsType(source, R.id.tv_return_notice, "field 'tvReturnNotice'", TextView.class);
    // The field name differs from its id, so renaming the id in the layout means changing it here
    // too.
    target.relTop = Utils.findRequiredViewAsType(source, R.id.layout, "field 'relTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineWithdrawReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as released before any field is cleared.
    this.target = null;

    target.recyclerview = null;
    target.tvType = null;
    target.tvReturnBalanceRise = null;
    target.tvReturnBalance = null;
    target.tvReturnNotice = null;
    target.relTop = null;

    // The base class clears its bindings last.
    super.unbind();
  }
}
