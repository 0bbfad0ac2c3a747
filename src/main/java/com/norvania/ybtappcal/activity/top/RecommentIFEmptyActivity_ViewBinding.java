/*
 * Binds RecommentIFEmptyActivity's single list field to the XYbtRefreshListView with id
 * ptlv_recomment_druglist and sets its titleName from a string resource, on top of what the base
 * binding sets. unbind clears that field, then the base binding, and throws if called a second
 * time.
 */
package com.norvania.ybtappcal.activity.top;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class RecommentIFEmptyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecommentIFEmptyActivity target;

  @UiThread
  public RecommentIFEmptyActivity_ViewBinding(RecommentIFEmptyActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommentIFEmptyActivity_ViewBinding(RecommentIFEmptyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the id is absent under source or the view is not an
    // XYbtRefreshListView.
    target.ptlv_recomment_druglist = Utils.findRequiredViewAsType(source, R.id.ptlv_recomment_druglist, "field 'ptlv_recomment_druglist'", XYbtRefreshListView.class);

    Context context = source.getContext();
    target.titleName = context.getResources().getString(R.string.title_recommed);
  }

  @Override
  public void unbind() {
    RecommentIFEmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.ptlv_recomment_druglist = null;

    super.unbind();
  }
}
