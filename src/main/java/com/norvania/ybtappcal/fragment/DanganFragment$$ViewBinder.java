/*
 * Binds DanganFragment's two mode checkboxes and its date grid to views in the inflated layout,
 * and clears them again. bind finds each required id, casts it to the declared type and assigns
 * it. unbind sets the same three fields to null.
 */
package com.norvania.ybtappcal.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.view.MyGridView;

public class DanganFragment$$ViewBinder<T extends DanganFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_bendi, "field 'checkBendi'");
    target.checkBendi = (CheckBox) finder.castView(view, R.id.check_bendi, "field 'checkBendi'");
    view = finder.findRequiredView(source, R.id.check_yidi, "field 'checkYidi'");
    target.checkYidi = (CheckBox) finder.castView(view, R.id.check_yidi, "field 'checkYidi'");
    view = finder.findRequiredView(source, R.id.danan_grid, "field 'dananGrid'");
    target.dananGrid = (MyGridView) finder.castView(view, R.id.danan_grid, "field 'dananGrid'");
  }

  /**
   * These must be the same fields bind assigns, so the fragment drops all view references.
   */
  @Override public void unbind(T target) {
    target.checkBendi = null;
    target.checkYidi = null;
    target.dananGrid = null;
  }
}
