/*
 * Binds the shopping-cart screen's views and strings onto a ShoppingCartActivity and wires its
 * click handlers, then undoes that in unbind. The constructor finds each view by id inside the
 * source view, casts it where a typed field exists, and stores it on the target. Views that get a
 * click listener are also kept in private fields so unbind can detach them later. The base class
 * binds first and unbinds last. unbind may run only once: a second call throws.
 */
package com.norvania.ybtappcal.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalong.marqueeview.MarqueeView;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class ShoppingCartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private ShoppingCartActivity target;

  /**
   * These five fields keep the clickable views, including tv_right and cart_remind, which have no
   * field on the activity, so unbind can remove their listeners.
   */
  private View ivSelectedSuper;
  private View tvSelectedSuper;
  private View tvSubmitSuper;
  private View tvRightSuper;
  private View cartRemindSuper;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the source, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    // Runs before any lookup here, so the base class's bindings are in place first.
    super(target, source);

    this.target = target;

    View view;
    // The quoted text names the field in the error raised if the id is missing or the view has
    // another type.
    target.linearCartRemind = Utils.findRequiredViewAsType(source, R.id.linear_cart_remind, "field 'linearCartRemind'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected' and method 'onViewClicked'");
    target.ivSelected = Utils.castView(view, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    ivSelectedSuper = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives too quickly, so a
    // fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ivSelected, tvSelected, tvSubmit and cart_remind all route here, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tvSelected' and method 'onViewClicked'");
    target.tvSelected = Utils.castView(view, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    tvSelectedSuper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvFanxian = Utils.findRequiredViewAsType(source, R.id.tv_fanxian, "field 'tvFanxian'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitSuper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.mExpandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'mExpandableLv'", FloatingGroupExpandableListView.class);
    target.linearPlaceOrder = Utils.findRequiredViewAsType(source, R.id.linear_place_order, "field 'linearPlaceOrder'", LinearLayout.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
    target.limitGoods = Utils.findRequiredViewAsType(source, R.id.limit_goods, "field 'limitGoods'", LinearLayout.class);
    // Looked up only to attach the title-bar handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClickTitleRightTvBtn'");
    tvRightSuper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleRightTvBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_remind, "method 'onViewClicked'");
    cartRemindSuper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Strings are read once, from the source view's context, and copied into plain fields, so
    // later resource changes do not reach them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorServer = res.getString(R.string.empty_error_net_server);
    target.emptyMsg = res.getString(R.string.empty_shoping_cart);
    target.titleName = res.getString(R.string.cart_title);
    target.mEdit = res.getString(R.string.edit);
    target.mSetttlement = res.getString(R.string.cart_setttlement);
    target.mDelete = res.getString(R.string.delete);
    target.mComplete = res.getString(R.string.complete);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a second unbind reaches the check above and throws
    // rather than touching released views.
    this.target = null;

    // Only view fields are nulled; the string fields set in the constructor keep their values.
    target.linearCartRemind = null;
    target.marqueeView = null;
    target.ivSelected = null;
    target.tvSelected = null;
    target.tvTotalMoney = null;
    target.tvFanxian = null;
    target.tvPostage = null;
    target.tvSubmit = null;
    target.relBottom = null;
    target.mExpandableLv = null;
    target.linearPlaceOrder = null;
    target.relAll = null;
    target.limitGoods = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer hold it.
    ivSelectedSuper.setOnClickListener(null);
    ivSelectedSuper = null;
    tvSelectedSuper.setOnClickListener(null);
    tvSelectedSuper = null;
    tvSubmitSuper.setOnClickListener(null);
    tvSubmitSuper = null;
    tvRightSuper.setOnClickListener(null);
    tvRightSuper = null;
    cartRemindSuper.setOnClickListener(null);
    cartRemindSuper = null;

    // Base bindings are released after this class's, the reverse of the constructor's order.
    super.unbind();
  }
}
