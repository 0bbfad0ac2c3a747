package com.norvania.ybtappcal.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseFragment_ViewBinding;
import com.norvania.ybtappcal.view.BadgeView;
import com.norvania.ybtappcal.widget.IRecyclerView2;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  /**
   * The shop-card and net-setting views have no fragment field, so these fields are the only
   * references unbind has to them.
   */
  private View linSearchView;
  private View relShopCardView;
  private View includeNetSettingTvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView2.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.badgeViewCarNum = Utils.findRequiredViewAsType(source, R.id.badgeview_car_num, "field 'badgeViewCarNum'", BadgeView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.imgCartGray = Utils.findRequiredViewAsType(source, R.id.img_cart_gray, "field 'imgCartGray'", ImageView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    // One untyped lookup serves both the field and the click listener; the description names both,
    // so a missing view reports which binding failed.
    View view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the layout gives this id
    // another type.
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToTop = Utils.findRequiredViewAsType(source, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
    // vNetError is bound as a plain View, so no type check applies.
    target.vNetError = Utils.findRequiredView(source, R.id.net_error, "field 'vNetError'");
    // Reusing the local is safe because the previous view was already stored in its own field.
    view = Utils.findRequiredView(source, R.id.rel_shop_card, "method 'onViewClicked'");
    relShopCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_net_setting_tv, "method 'onViewClicked'");
    includeNetSettingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvSearchTitle = null;
    target.badgeViewCarNum = null;
    target.imgCart = null;
    target.imgCartGray = null;
    target.tvCarNum = null;
    target.linSearch = null;
    target.tvToTop = null;
    target.vNetError = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which
    // capture the fragment.
    linSearchView.setOnClickListener(null);
    linSearchView = null;
    relShopCardView.setOnClickListener(null);
    relShopCardView = null;
    includeNetSettingTvView.setOnClickListener(null);
    includeNetSettingTvView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
