/*
 * Binds a BrowseFragment to its layout. The constructor looks up the root layout and the refresh
 * list by id and copies four string resources into the fragment. unbind clears the two view fields
 * again, with the base binding run first on construction and last on unbind.
 */
package com.norvania.ybtappcal.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseFragment_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class BrowseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BrowseFragment target;

  @UiThread
  public BrowseFragment_ViewBinding(BrowseFragment target, View source) {
    super(target, source);

    this.target = target;

    // This is a required lookup: if no view has this id, or it is not a LinearLayout, the library
    // throws, and the quoted field text appears in the message.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", XYbtRefreshListView.class);
    // The strings are read through the source view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.emptyBrowseHistoryGoods = res.getString(R.string.empty_browse_history_list_goods);
    target.emptyBrowseHistoryDurg = res.getString(R.string.empty_browse_history_list_drug);
    target.edit = res.getString(R.string.edit);
    target.complete = res.getString(R.string.complete);
  }

  @Override
  public void unbind() {
    BrowseFragment target = this.target;
    // A second unbind on the same binding throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the four strings stay on the fragment.
    target.rootLayout = null;
    target.mListView = null;

    super.unbind();
  }
}
