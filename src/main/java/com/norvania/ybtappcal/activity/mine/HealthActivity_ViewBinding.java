/*
 * Binds HealthActivity's web view, title, input field, five radio buttons, scroll view, loading
 * view and network-error view from a layout root, and wires up click handling. Seven views send
 * their clicks through debouncing listeners to the single onViewClicked method: the title, each
 * radio button and ib_health_left. That method must tell them apart by the view it is given. Each
 * clickable view is also kept in a field so unbind can detach its listener. unbind nulls the
 * activity's fields, removes the listeners, and then lets the base class clear its own bindings.
 */
package com.norvania.ybtappcal.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class HealthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HealthActivity target;

  /**
   * Each of these seven fields holds one clickable view so its listener can be cleared in unbind;
   * they are listed in binding order except view2131689923, which belongs to ib_health_left.
   */
  private View view2131689924;

  private View view2131689929;

  private View view2131689930;

  private View view2131689931;

  private View view2131689932;

  private View view2131689933;

  private View view2131689923;

  @UiThread
  public HealthActivity_ViewBinding(HealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthActivity_ViewBinding(final HealthActivity target, View source) {
    // The base class binds first, so its fields exist before the ones below are set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the view and checks its type, and fails with the quoted
    // field name if either step does not work.
    target.web_health = Utils.findRequiredViewAsType(source, R.id.web_health, "field 'web_health'", WebView.class);
    // The title is found as a plain View first so the same reference can get a listener and be
    // cast into the TextView field.
    view = Utils.findRequiredView(source, R.id.tv_health_title, "field 'tv_health_title' and method 'onViewClicked'");
    target.tv_health_title = Utils.castView(view, R.id.tv_health_title, "field 'tv_health_title'", TextView.class);
    view2131689924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_health = Utils.findRequiredViewAsType(source, R.id.et_health, "field 'et_health'", EditText.class);
    // The five radio buttons are bound one after another in the same way, and every one of them
    // routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_health_info1, "field 'rb_health_info1' and method 'onViewClicked'");
    target.rb_health_info1 = Utils.castView(view, R.id.rb_health_info1, "field 'rb_health_info1'", RadioButton.class);
    view2131689929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_health_info2, "field 'rb_health_info2' and method 'onViewClicked'");
    target.rb_health_info2 = Utils.castView(view, R.id.rb_health_info2, "field 'rb_health_info2'", RadioButton.class);
    view2131689930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_health_info3, "field 'rb_health_info3' and method 'onViewClicked'");
    target.rb_health_info3 = Utils.castView(view, R.id.rb_health_info3, "field 'rb_health_info3'", RadioButton.class);
    view2131689931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_health_info4, "field 'rb_health_info4' and method 'onViewClicked'");
    target.rb_health_info4 = Utils.castView(view, R.id.rb_health_info4, "field 'rb_health_info4'", RadioButton.class);
    view2131689932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_health_info5, "field 'rb_health_info5' and method 'onViewClicked'");
    target.rb_health_info5 = Utils.castView(view, R.id.rb_health_info5, "field 'rb_health_info5'", RadioButton.class);
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading and net-error views use ids with an include_ prefix, so the layout must contain
    // those included views or binding fails here.
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.include_loading_linear, "field 'linear_loading'", LinearLayout.class);
    target.loading_image_iv = Utils.findRequiredViewAsType(source, R.id.include_loading_iv, "field 'loading_image_iv'", ImageView.class);
    target.health_scrollview = Utils.findRequiredViewAsType(source, R.id.health_scrollview, "field 'health_scrollview'", ScrollView.class);
    target.net_error_linear = Utils.findRequiredViewAsType(source, R.id.include_net_error_linear, "field 'net_error_linear'", LinearLayout.class);
    target.net_setting = Utils.findRequiredViewAsType(source, R.id.include_net_setting_tv, "field 'net_setting'", TextView.class);
    // ib_health_left is bound only for its click, so the activity has no field for it and unbind
    // only removes its listener.
    view = Utils.findRequiredView(source, R.id.ib_health_left, "method 'onViewClicked'");
    view2131689923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and set to null before any clearing, so a repeated unbind throws instead of
    // running on null views.
    HealthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from reaching views whose layout may be gone after
    // unbind.
    target.web_health = null;
    target.tv_health_title = null;
    target.et_health = null;
    target.rb_health_info1 = null;
    target.rb_health_info2 = null;
    target.rb_health_info3 = null;
    target.rb_health_info4 = null;
    target.rb_health_info5 = null;
    target.linear_loading = null;
    target.loading_image_iv = null;
    target.health_scrollview = null;
    target.net_error_linear = null;
    target.net_setting = null;

    // Listener removal follows the order in which the views were bound; each field is nulled right
    // after its view is detached.
    view2131689924.setOnClickListener(null);
    view2131689924 = null;
    view2131689929.setOnClickListener(null);
    view2131689929 = null;
    view2131689930.setOnClickListener(null);
    view2131689930 = null;
    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131689932.setOnClickListener(null);
    view2131689932 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131689923.setOnClickListener(null);
    view2131689923 = null;

    // Base bindings are cleared last, after every subclass field and listener.
    super.unbind();
  }
}
