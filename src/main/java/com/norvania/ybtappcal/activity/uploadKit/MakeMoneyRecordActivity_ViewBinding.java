/*
 * Binds the activity's two views by id after the base class binds its own views, and clears them
 * again on unbind. Lookups fail when a view is missing or has the wrong type.
 */
package com.norvania.ybtappcal.activity.uploadKit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class MakeMoneyRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MakeMoneyRecordActivity target;

  @UiThread
  public MakeMoneyRecordActivity_ViewBinding(MakeMoneyRecordActivity target) {
    // Without a source view given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeMoneyRecordActivity_ViewBinding(MakeMoneyRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.makeMoneyText = Utils.findRequiredViewAsType(source, R.id.make_money_text, "field 'makeMoneyText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", XYbtRefreshListView.class);
  }

  @Override
  public void unbind() {
    MakeMoneyRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeMoneyText = null;
    target.mListView = null;

    super.unbind();
  }
}
