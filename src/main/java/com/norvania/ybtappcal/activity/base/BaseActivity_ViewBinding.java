/*
 * Binds the title bar views shared by every screen built on BaseActivity and loads its message
 * strings. Each title button has a debounced click listener that forwards to a matching handler on
 * the activity, and the bar's layout and root views are stored into the activity's fields. The
 * four clickable views are also kept here, so that unbind() can detach their listeners and null
 * the activity's fields. The constructor must run before the activity uses any bound field, and
 * unbind() may run only once.
 */
package com.norvania.ybtappcal.activity.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null marks the bindings as already cleared.
   */
  private BaseActivity target;

  /**
   * Kept apart from target so that unbind() can still reach these views to remove their listeners
   * after it has dropped target.
   */
  private View mTitleLeftBtnView;
  private View mTitleRegisterLeftBtnView;
  private View mTitleRightTvBtnView;
  private View mTitleRightBtnView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
      this.target = target;

      target.vTitleLine = Utils.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
      // findRequiredView throws IllegalStateException, quoting this description, if the layout has
      // no such id; castView throws if the view is not an ImageButton.
      View view = Utils.findRequiredView(source, R.id.ib_left, "field 'mTitleLeftBtn' and method 'onClickTitleLeftBtn'");
      target.mTitleLeftBtn = Utils.castView(view, R.id.ib_left, "field 'mTitleLeftBtn'", ImageButton.class);
      mTitleLeftBtnView = view;
      // The debouncing listener drops a second click that arrives before the main thread
      // re-enables clicks, so a quick double tap calls the handler once.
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
      target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);

      // The strings are read once here, so the fields keep the text that was in force when the
      // bind happened.
      Context context = source.getContext();
      Resources res = context.getResources();
      target.errorNetToast = res.getString(R.string.error_net_toast);
      target.determine = res.getString(R.string.determine);
      target.determine2 = res.getString(R.string.determine2);
      target.cancel = res.getString(R.string.cancel);
      target.errorServer = res.getString(R.string.empty_error_net_server);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second call fails fast here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.vTitleLine = null;

      target.mTitleLeftBtn = null;

      target.mTitleRegisterLeftBtn = null;

      target.mTitleTv = null;

      target.mTitleRightTvBtn = null;

      target.mTitleRightBtn = null;

      target.mTitleLayout = null;

      target.rootLayout = null;

    // Each view would otherwise keep its anonymous listener, which captures the activity and calls
    // back into it.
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
