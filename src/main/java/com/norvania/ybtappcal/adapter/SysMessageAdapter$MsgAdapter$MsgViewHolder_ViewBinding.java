/*
 * Binds the imgDrug field of the thumbnail view holder to the R.id.img_drug ImageView when it is
 * built with that holder and its row view, and clears the field on unbind; MsgViewHolder starts it
 * through ButterKnife.bind.
 */
package com.norvania.ybtappcal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;

public class SysMessageAdapter$MsgAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private SysMessageAdapter.MsgAdapter.MsgViewHolder target;

  @UiThread
  public SysMessageAdapter$MsgAdapter$MsgViewHolder_ViewBinding(
      SysMessageAdapter.MsgAdapter.MsgViewHolder target, View source) {
    this.target = target;

    target.imgDrug = Utils.findRequiredViewAsType(source, R.id.img_drug, "field 'imgDrug'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMessageAdapter.MsgAdapter.MsgViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrug = null;
  }
}
