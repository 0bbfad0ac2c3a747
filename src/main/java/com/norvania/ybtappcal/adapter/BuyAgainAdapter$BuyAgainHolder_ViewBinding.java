/*
 * Connects a buy-again list row's child views to the fields of a BuyAgainHolder and later
 * disconnects them. The constructor looks up seven views by id in the row's root view and stores
 * each in the matching holder field. The lookups require every id to be present, and the typed
 * ones also require the declared widget class. unbind clears all seven fields and the stored
 * holder, so it can succeed only once per binding.
 */
package com.norvania.ybtappcal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;

public class BuyAgainAdapter$BuyAgainHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private BuyAgainAdapter.BuyAgainHolder target;

  @UiThread
  public BuyAgainAdapter$BuyAgainHolder_ViewBinding(BuyAgainAdapter.BuyAgainHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the row
    // layout or has the wrong view class.
    target.imgDrug = Utils.findRequiredViewAsType(source, R.id.img_drug, "field 'imgDrug'", ImageView.class);
    target.imgCannotBuy = Utils.findRequiredViewAsType(source, R.id.img_cannot_buy, "field 'imgCannotBuy'", ImageView.class);
    target.frameImage = Utils.findRequiredViewAsType(source, R.id.frame_image, "field 'frameImage'", FrameLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tvReturnPrice'", TextView.class);
    // vBottom is only shown or hidden, so it is bound as a plain View and not cast.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyAgainAdapter.BuyAgainHolder target = this.target;
    // The holder is read and checked before clearing, so a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrug = null;
    target.imgCannotBuy = null;
    target.frameImage = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvReturnPrice = null;
    target.vBottom = null;
  }
}
