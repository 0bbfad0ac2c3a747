/*
 * Connects the six view fields of HomeDrugAdapter80.DrugViewHolder to views inside a row layout,
 * then releases them. The constructor finds each view by id under source, checks its type and
 * assigns it to the holder. unbind clears those fields and may run only once.
 */
package com.norvania.ybtappcal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;

public class HomeDrugAdapter80$DrugViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets this to null, which is how a second unbind call is
   * detected and rejected.
   */
  private HomeDrugAdapter80.DrugViewHolder target;

  @UiThread
  public HomeDrugAdapter80$DrugViewHolder_ViewBinding(HomeDrugAdapter80.DrugViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws instead of returning null when the id is missing or the view has another
    // type, so every field is non-null after construction. The quoted string names the field in
    // that error.
    target.imgDrug = Utils.findRequiredViewAsType(source, R.id.img_home_drug, "field 'imgDrug'", ImageView.class);
    target.imgCannotBuy = Utils.findRequiredViewAsType(source, R.id.img_cannot_buy, "field 'imgCannotBuy'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDrugPrice = Utils.findRequiredViewAsType(source, R.id.item_home_drug_price, "field 'tvDrugPrice'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDrugAdapter80.DrugViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrug = null;
    target.imgCannotBuy = null;
    target.tvGoodsName = null;
    target.tvName = null;
    target.tvDrugPrice = null;
    target.tvReturnMoney = null;
  }
}
