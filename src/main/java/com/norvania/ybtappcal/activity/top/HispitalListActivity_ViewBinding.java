/*
 * Binds HispitalListActivity by finding one list, typed as XYbtRefreshListView, and reading the
 * title_hispital_list string into titleName. No listeners are attached. unbind nulls only
 * mListView, leaves titleName as it is, and hands off to the base binding; a second call throws.
 */
package com.norvania.ybtappcal.activity.top;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class HispitalListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HispitalListActivity target;

  @UiThread
  public HispitalListActivity_ViewBinding(HispitalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HispitalListActivity_ViewBinding(HispitalListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", XYbtRefreshListView.class);

    Context context = source.getContext();
    // The text is taken from the source view's context at bind time; a missing resource throws
    // here rather than setting null.
    target.titleName = context.getResources().getString(R.string.title_hispital_list);
  }

  @Override
  public void unbind() {
    HispitalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
