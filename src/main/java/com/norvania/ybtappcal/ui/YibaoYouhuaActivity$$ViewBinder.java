/*
 * Binds the twelve TextView fields of YibaoYouhuaActivity to their views and clears them again.
 * bind() looks up each view by id in source through the Finder and casts it to the field's type.
 * unbind() sets the same twelve fields back to null, so the two lists must name the same fields.
 */
package com.norvania.ybtappcal.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

public class YibaoYouhuaActivity$$ViewBinder<T extends com.norvania.ybtappcal.ui.YibaoYouhuaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error quoting the given field description when the id is
    // absent from the layout, so every listed view must exist; the single view variable is reused
    // for each lookup before the cast assigns it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_shequ, "field 'tvShequ'");
    target.tvShequ = finder.castView(view, R.id.tv_shequ, "field 'tvShequ'");
    view = finder.findRequiredView(source, R.id.tv_shequ_value, "field 'tvShequValue'");
    target.tvShequValue = finder.castView(view, R.id.tv_shequ_value, "field 'tvShequValue'");
    view = finder.findRequiredView(source, R.id.tv_shequ_select, "field 'tvShequSelect'");
    target.tvShequSelect = finder.castView(view, R.id.tv_shequ_select, "field 'tvShequSelect'");
    view = finder.findRequiredView(source, R.id.tv_otherhos, "field 'tvOtherhos'");
    target.tvOtherhos = finder.castView(view, R.id.tv_otherhos, "field 'tvOtherhos'");
    view = finder.findRequiredView(source, R.id.tv_otherhos_value, "field 'tvOtherhosValue'");
    target.tvOtherhosValue = finder.castView(view, R.id.tv_otherhos_value, "field 'tvOtherhosValue'");
    view = finder.findRequiredView(source, R.id.tv_otherhos_select, "field 'tvOtherhosSelect'");
    target.tvOtherhosSelect = finder.castView(view, R.id.tv_otherhos_select, "field 'tvOtherhosSelect'");
    view = finder.findRequiredView(source, R.id.tv_benyuanother, "field 'tvBenyuanother'");
    target.tvBenyuanother = finder.castView(view, R.id.tv_benyuanother, "field 'tvBenyuanother'");
    view = finder.findRequiredView(source, R.id.tv_benyuanother_value, "field 'tvBenyuanotherValue'");
    target.tvBenyuanotherValue = finder.castView(view, R.id.tv_benyuanother_value, "field 'tvBenyuanotherValue'");
    view = finder.findRequiredView(source, R.id.tv_benyuanother_select, "field 'tvBenyuanotherSelect'");
    target.tvBenyuanotherSelect = finder.castView(view, R.id.tv_benyuanother_select, "field 'tvBenyuanotherSelect'");
    view = finder.findRequiredView(source, R.id.tv_compare, "field 'tvCompare'");
    target.tvCompare = finder.castView(view, R.id.tv_compare, "field 'tvCompare'");
    view = finder.findRequiredView(source, R.id.tv_compare_value, "field 'tvCompareValue'");
    target.tvCompareValue = finder.castView(view, R.id.tv_compare_value, "field 'tvCompareValue'");
    view = finder.findRequiredView(source, R.id.tv_compare_select, "field 'tvCompareSelect'");
    target.tvCompareSelect = finder.castView(view, R.id.tv_compare_select, "field 'tvCompareSelect'");
  }

  /**
   * Invoked by ButterKnife.unbind. After it runs, the activity must not use these fields until
   * bind() runs again, since each one is null.
   */
  @Override
  public void unbind(T target) {
    target.tvShequ = null;
    target.tvShequValue = null;
    target.tvShequSelect = null;
    target.tvOtherhos = null;
    target.tvOtherhosValue = null;
    target.tvOtherhosSelect = null;
    target.tvBenyuanother = null;
    target.tvBenyuanotherValue = null;
    target.tvBenyuanotherSelect = null;
    target.tvCompare = null;
    target.tvCompareValue = null;
    target.tvCompareSelect = null;
  }
}
