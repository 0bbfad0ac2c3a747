package com.norvania.ybtappcal.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseFragment_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class OrderMineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderMineFragment target;

  @UiThread
  public OrderMineFragment_ViewBinding(OrderMineFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view there is not an XYbtRefreshListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", XYbtRefreshListView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.emptyOrderMine = res.getString(R.string.empty_ordermine);
    target.promptConfirmGoods = res.getString(R.string.prompt_confirm_goods);
  }

  @Override
  public void unbind() {
    OrderMineFragment target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two string fields are left set; they hold no view.
    target.mListView = null;

    super.unbind();
  }
}
