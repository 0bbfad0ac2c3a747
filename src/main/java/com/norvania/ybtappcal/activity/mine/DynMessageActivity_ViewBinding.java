/*
 * Binds DynMessageActivity's message_dyn_lv refresh list from a layout root and clears it again in
 * unbind. The one-argument constructor uses the window's decor view as that root. The base class
 * binding is set up first and torn down last.
 */
package com.norvania.ybtappcal.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class DynMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DynMessageActivity target;

  @UiThread
  public DynMessageActivity_ViewBinding(DynMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynMessageActivity_ViewBinding(DynMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.message_dyn_lv = Utils.findRequiredViewAsType(source, R.id.message_dyn_lv, "field 'message_dyn_lv'", XYbtRefreshListView.class);
  }

  @Override
  public void unbind() {
    DynMessageActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_dyn_lv = null;

    super.unbind();
  }
}
