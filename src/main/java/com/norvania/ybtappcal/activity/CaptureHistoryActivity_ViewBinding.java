/*
 * Looks up the list view in the activity's layout and stores it in the activity's field, then
 * clears that field again on unbind. The superclass binding is constructed first and unbound last,
 * so it handles the views it declares itself.
 */
package com.norvania.ybtappcal.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class CaptureHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CaptureHistoryActivity target;

  @UiThread
  public CaptureHistoryActivity_ViewBinding(CaptureHistoryActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureHistoryActivity_ViewBinding(CaptureHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.capture_history_listview = Utils.findRequiredViewAsType(source, R.id.capture_history_listview, "field 'capture_history_listview'", XYbtRefreshListView.class);
  }

  @Override
  public void unbind() {
    CaptureHistoryActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capture_history_listview = null;

    // Runs after this class's field is cleared, so the base binding tears down its own views last.
    super.unbind();
  }
}
