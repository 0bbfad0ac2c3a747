/*
 * Binds MineWithdrawDetailActivity's seven display views and clears them on unbind. There are no
 * listeners, so this binding only fills and empties fields. Six lookups require a TextView, while
 * vBottom accepts any view type. The single-argument constructor binds against the window's decor
 * view, and unbind may run only once.
 */
package com.norvania.ybtappcal.activity.mine.withdraw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class MineWithdrawDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MineWithdrawDetailActivity target;

  @UiThread
  public MineWithdrawDetailActivity_ViewBinding(MineWithdrawDetailActivity target) {
    // The activity's content view must be set first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWithdrawDetailActivity_ViewBinding(MineWithdrawDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", TextView.class);
    target.aliname = Utils.findRequiredViewAsType(source, R.id.aliname, "field 'aliname'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.msgType = Utils.findRequiredViewAsType(source, R.id.msg_type, "field 'msgType'", TextView.class);
    // This lookup is untyped, so only the id's presence is checked.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
  }

  @Override
  public void unbind() {
    MineWithdrawDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.balance = null;
    target.alipay = null;
    target.aliname = null;
    target.createTime = null;
    target.tvMsg = null;
    target.msgType = null;
    target.vBottom = null;

    // The base class clears its own bindings after these fields.
    super.unbind();
  }
}
