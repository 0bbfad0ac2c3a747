/*
 * Connects HotActivity's listHot field to the XYbtRefreshListView with id list_hot, looked up
 * under the given root view after BaseActivity_ViewBinding has bound its own part. unbind later
 * clears that field and then hands off to the base class.
 */
package com.norvania.ybtappcal.activity.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class HotActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HotActivity target;

  @UiThread
  public HotActivity_ViewBinding(HotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotActivity_ViewBinding(HotActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listHot = Utils.findRequiredViewAsType(source, R.id.list_hot, "field 'listHot'", XYbtRefreshListView.class);
  }

  @Override
  public void unbind() {
    HotActivity target = this.target;
    // A second unbind call fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listHot = null;

    // The base class clears its own bindings last, after this class's field is released.
    super.unbind();
  }
}
