/*
 * Binds AboutActivity's version text and email and WeChat rows from the root view. It also copies
 * six string resources into the activity's fields at bind time. unbind releases only the three
 * view fields, and the copied strings stay set on the activity.
 */
package com.norvania.ybtappcal.activity.mine;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.linearEmail = Utils.findRequiredViewAsType(source, R.id.linear_email, "field 'linearEmail'", LinearLayout.class);
    target.linearWechat = Utils.findRequiredViewAsType(source, R.id.linear_wechat, "field 'linearWechat'", LinearLayout.class);
    // The strings are read once through the root view's context, so later resource or locale
    // changes are not reflected in these fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleName = res.getString(R.string.title_about_mine);
    target.email = res.getString(R.string.email);
    target.emailPrompt =res.getString(R.string.email_prompt);
    target.appName = res.getString(R.string.app_name);
    target.wechatPublic = res.getString(R.string.wechat_public);
    target.wechatPublicPrompt = res.getString(R.string.wechat_public_prompt);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Only one unbind is allowed per binding, because target is set to null right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The string fields assigned in the constructor are left on the activity.
    target.tvVersionCode = null;
    target.linearEmail = null;
    target.linearWechat = null;

    super.unbind();
  }
}
