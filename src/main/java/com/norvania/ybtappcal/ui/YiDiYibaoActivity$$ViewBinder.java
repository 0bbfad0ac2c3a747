/*
 * Binds the four annotated view fields of YiDiYibaoActivity: bind looks each ID up in the source
 * as a required view and casts it to the field's type, and unbind sets the same fields back to
 * null.
 */
package com.norvania.ybtappcal.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.view.MyListView;

public class YiDiYibaoActivity$$ViewBinder<T extends YiDiYibaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chexk_menzhen, "field 'chexkMenzhen'");
    target.chexkMenzhen = finder.castView(view, R.id.chexk_menzhen, "field 'chexkMenzhen'");
    view = finder.findRequiredView(source, R.id.chexk_hos, "field 'chexkHos'");
    target.chexkHos = finder.castView(view, R.id.chexk_hos, "field 'chexkHos'");
    view = finder.findRequiredView(source, R.id.liner_titlebar, "field 'linerTitlebar'");
    target.linerTitlebar = finder.castView(view, R.id.liner_titlebar, "field 'linerTitlebar'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'myListview'");
    target.myListview = finder.castView(view, R.id.my_listview, "field 'myListview'");
  }

  /**
   * Clears the same four fields that bind filled, so the views are no longer referenced through
   * the activity; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.chexkMenzhen = null;
    target.chexkHos = null;
    target.linerTitlebar = null;
    target.myListview = null;
  }
}
