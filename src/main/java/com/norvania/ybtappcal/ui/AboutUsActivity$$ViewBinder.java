/*
 * Binds AboutUsActivity's two annotated fields to views looked up by id when ButterKnife.bind
 * runs, and clears them in unbind; findRequiredView fails with the quoted field description if the
 * layout lacks the id, and castView checks the view's type.
 */
package com.norvania.ybtappcal.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.view.CopyTextView;

public class AboutUsActivity$$ViewBinder<T extends com.norvania.ybtappcal.ui.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ybt_weixin, "field 'ybtWeixin'");
    target.ybtWeixin = finder.<CopyTextView>castView(view, R.id.ybt_weixin, "field 'ybtWeixin'");
    view = finder.findRequiredView(source, R.id.linerlayout, "field 'linerlayout'");
    target.linerlayout = finder.<LinearLayout>castView(view, R.id.linerlayout, "field 'linerlayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity no longer holds these views, so any later use of ybtWeixin or
    // linerlayout meets null.
    target.ybtWeixin = null;
    target.linerlayout = null;
  }
}
