/*
 * Binds ConfirmActivity to its layout. Fifteen views are found by id and written into the
 * activity's fields, and two views send their clicks to the activity's onViewClicked handler.
 * tv_confirm_num is both a field and a click source, so it is looked up once and then cast for the
 * field. unbind nulls all fifteen fields, detaches both listeners, then calls the base binding,
 * and it throws if the binding was already cleared.
 */
package com.norvania.ybtappcal.activity.top;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class ConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmActivity target;

  /**
   * These fields exist for unbind. tvConfirmNumView is the same object as target.tv_confirm_num,
   * while ibRightView has no matching field on the activity.
   */
  private View tvConfirmNumView;
  private View ibRightView;

  @UiThread
  public ConfirmActivity_ViewBinding(ConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_confirm_name = Utils.findRequiredViewAsType(source, R.id.tv_confirm_name, "field 'tv_confirm_name'", TextView.class);
    target.tv_confirm_namefu = Utils.findRequiredViewAsType(source, R.id.tv_confirm_namefu, "field 'tv_confirm_namefu'", TextView.class);
    // tv_title_first is typed as ImageView, so the layout needs an ImageView or subclass at this
    // id, or the lookup throws.
    target.tv_title_first = Utils.findRequiredViewAsType(source, R.id.tv_title_first, "field 'tv_title_first'", ImageView.class);
    target.tv_confirm_spec = Utils.findRequiredViewAsType(source, R.id.tv_confirm_spec, "field 'tv_confirm_spec'", TextView.class);
    target.tv_confirm_foctory = Utils.findRequiredViewAsType(source, R.id.tv_confirm_foctory, "field 'tv_confirm_foctory'", TextView.class);
    target.tv_confirm_price = Utils.findRequiredViewAsType(source, R.id.tv_confirm_price, "field 'tv_confirm_price'", TextView.class);
    target.tv_confirm_oprice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_oprice, "field 'tv_confirm_oprice'", TextView.class);
    View view;
    // The description names both uses, so an error for a missing id mentions the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.tv_confirm_num, "field 'tv_confirm_num' and method 'onViewClicked'");
    // castView checks the type separately from the lookup, so a view found at this id but not a
    // TextView throws here.
    target.tv_confirm_num = Utils.castView(view, R.id.tv_confirm_num, "field 'tv_confirm_num'", TextView.class);
    tvConfirmNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv_confirm = Utils.findRequiredViewAsType(source, R.id.lv_confirm, "field 'lv_confirm'", XYbtRefreshListView.class);
    target.linear_drug = Utils.findRequiredViewAsType(source, R.id.linear_drug, "field 'linear_drug'", LinearLayout.class);
    // For these include_* ids the field names differ from the ids, so search by id when you change
    // the layout.
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.include_loading_linear, "field 'linear_loading'", LinearLayout.class);
    target.linear_confirm = Utils.findRequiredViewAsType(source, R.id.linear_confirm, "field 'linear_confirm'", LinearLayout.class);
    target.loading_image_iv = Utils.findRequiredViewAsType(source, R.id.include_loading_iv, "field 'loading_image_iv'", ImageView.class);
    target.net_error_linear = Utils.findRequiredViewAsType(source, R.id.include_net_error_linear, "field 'net_error_linear'", LinearLayout.class);
    target.net_setting = Utils.findRequiredViewAsType(source, R.id.include_net_setting_tv, "field 'net_setting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'onViewClicked'");
    ibRightView = view;
    // Both listeners call the same handler, and the clicked view is the only argument that tells
    // it which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm_name = null;
    target.tv_confirm_namefu = null;
    target.tv_title_first = null;
    target.tv_confirm_spec = null;
    target.tv_confirm_foctory = null;
    target.tv_confirm_price = null;
    target.tv_confirm_oprice = null;
    target.tv_confirm_num = null;
    target.lv_confirm = null;
    target.linear_drug = null;
    target.linear_loading = null;
    target.linear_confirm = null;
    target.loading_image_iv = null;
    target.net_error_linear = null;
    target.net_setting = null;

    // If this listener stayed attached, a later click would still reach the activity after its
    // fields were nulled above.
    tvConfirmNumView.setOnClickListener(null);
    tvConfirmNumView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;

    super.unbind();
  }
}
