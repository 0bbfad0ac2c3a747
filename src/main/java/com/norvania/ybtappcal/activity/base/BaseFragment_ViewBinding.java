/*
 * Binds the title bar of a fragment's view and loads one error string into the fragment. The bar
 * is the same as in BaseActivity_ViewBinding, minus the title line and root layout. Each of the
 * four title buttons gets a debounced listener that calls a handler on the fragment. unbind()
 * nulls the fragment's view fields and removes those listeners, and it may be called only once.
 */
package com.norvania.ybtappcal.activity.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;

public class BaseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); while it is null, any further unbind() call throws.
   */
  private BaseFragment target;

  private View mTitleLeftBtnView;
  private View mTitleRegisterLeftBtnView;
  private View mTitleRightTvBtnView;
  private View mTitleRightBtnView;

  /**
   * There is no one-argument form, because a fragment has no window to search; the caller passes
   * the fragment's own root view.
   */
  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    // If the id is missing or holds the wrong view type, the Utils lookups throw
    // IllegalStateException, so every title view here is required in the fragment layout.
    View view = Utils.findRequiredView(source, R.id.ib_left, "field 'mTitleLeftBtn' and method 'onClickTitleLeftBtn'");
    target.mTitleLeftBtn = Utils.castView(view, R.id.ib_left, "field 'mTitleLeftBtn'", ImageButton.class);
    mTitleLeftBtnView = view;
    // The handler receives the clicked view, and a second click that arrives before the debounce
    // resets is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleLeftBtn(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ib_left_1, "field 'mTitleRegisterLeftBtn' and method 'onClickTitleRegisterLeftBtn'");
    target.mTitleRegisterLeftBtn = Utils.castView(view, R.id.ib_left_1, "field 'mTitleRegisterLeftBtn'", ImageButton.class);
    mTitleRegisterLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleRegisterLeftBtn(p0);
      }
    });

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTitleRightTvBtn' and method 'onClickTitleRightTvBtn'");
    target.mTitleRightTvBtn = Utils.castView(view, R.id.tv_right, "field 'mTitleRightTvBtn'", TextView.class);
    mTitleRightTvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleRightTvBtn(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ib_right, "field 'mTitleRightBtn' and method 'onClickTitleRightBtn'");
    target.mTitleRightBtn = Utils.castView(view, R.id.ib_right, "field 'mTitleRightBtn'", ImageButton.class);
    mTitleRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleRightBtn(p0);
      }
    });

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mTitleLayout'", RelativeLayout.class);

      // errorServer is the only string this binding loads; it is read once at bind time.
      Context context = source.getContext();
      Resources res = context.getResources();
      target.errorServer = res.getString(R.string.empty_error_net_server);
  }

  @Override
  @CallSuper
  public void unbind() {
      BaseFragment target = this.target;
      // Clearing target before the work below means a second unbind() fails instead of detaching
      // listeners twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTitleLeftBtn = null;

      target.mTitleRegisterLeftBtn = null;

      target.mTitleTv = null;

      target.mTitleRightTvBtn = null;

      target.mTitleRightBtn = null;

      target.mTitleLayout = null;

      // The stored views are used because the fragment's fields were just nulled; without this,
      // the views keep listeners that reference the fragment.
      mTitleLeftBtnView.setOnClickListener(null);
      mTitleLeftBtnView = null;
      mTitleRegisterLeftBtnView.setOnClickListener(null);
      mTitleRegisterLeftBtnView = null;
      mTitleRightTvBtnView.setOnClickListener(null);
      mTitleRightTvBtnView = null;
      mTitleRightBtnView.setOnClickListener(null);
      mTitleRightBtnView = null;
  }
}
