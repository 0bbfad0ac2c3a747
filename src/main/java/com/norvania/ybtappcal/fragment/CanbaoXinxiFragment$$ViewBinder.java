/*
 * Binds the six view fields of CanbaoXinxiFragment to views in its inflated layout, and clears
 * those fields again. bind looks up each id as a required view, casts it to the field's declared
 * widget type and stores it on the target. unbind sets the same six fields back to null, so the
 * fragment keeps no reference to a view hierarchy that has been torn down.
 */
package com.norvania.ybtappcal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

public class CanbaoXinxiFragment$$ViewBinder<T extends CanbaoXinxiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source layout. castView throws if the
    // widget is not a TextView or EditText, so the layout and the field types must change
    // together.
    view = finder.findRequiredView(source, R.id.edit_dingdianhos, "field 'editDingdianhos'");
    target.editDingdianhos = (TextView) finder.castView(view, R.id.edit_dingdianhos, "field 'editDingdianhos'");
    view = finder.findRequiredView(source, R.id.save_canbao, "field 'saveCanbao'");
    target.saveCanbao = (TextView) finder.castView(view, R.id.save_canbao, "field 'saveCanbao'");
    view = finder.findRequiredView(source, R.id.edit_canbaotype, "field 'editCanbaotype'");
    target.editCanbaotype = (TextView) finder.castView(view, R.id.edit_canbaotype, "field 'editCanbaotype'");
    view = finder.findRequiredView(source, R.id.edit_canbao_city, "field 'editCanbaoCity'");
    target.editCanbaoCity = (TextView) finder.castView(view, R.id.edit_canbao_city, "field 'editCanbaoCity'");
    view = finder.findRequiredView(source, R.id.canbao_year, "field 'canbaoYear'");
    target.canbaoYear = (TextView) finder.castView(view, R.id.canbao_year, "field 'canbaoYear'");
    view = finder.findRequiredView(source, R.id.edit_leiji, "field 'editLeiji'");
    target.editLeiji = (EditText) finder.castView(view, R.id.edit_leiji, "field 'editLeiji'");
  }

  /**
   * The fields cleared here must match the fields assigned in bind, or a stale view reference
   * stays on the fragment.
   */
  @Override public void unbind(T target) {
    target.editDingdianhos = null;
    target.saveCanbao = null;
    target.editCanbaotype = null;
    target.editCanbaoCity = null;
    target.canbaoYear = null;
    target.editLeiji = null;
  }
}
