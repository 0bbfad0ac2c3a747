package com.norvania.ybtappcal.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseFragment_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class RecommendedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecommendedFragment target;

  @UiThread
  public RecommendedFragment_ViewBinding(RecommendedFragment target, View source) {
    super(target, source);

    this.target = target;

    // This is a required lookup: a missing or differently typed view throws, and the message names
    // the field.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", XYbtRefreshListView.class);
  }

  @Override
  public void unbind() {
    RecommendedFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
