/*
 * Binds the three views of YidiDrugsAddActivity by id: bind finds each required view in source and
 * casts it into the matching target field, and unbind sets the same three fields back to null.
 */
package com.norvania.ybtappcal.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

public class YidiDrugsAddActivity$$ViewBinder<T extends com.norvania.ybtappcal.ui.YidiDrugsAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted field name is used in that error
    // text.
    view = finder.findRequiredView(source, R.id.ed_drugs_name, "field 'edDrugsName'");
    target.edDrugsName = finder.<EditText>castView(view, R.id.ed_drugs_name, "field 'edDrugsName'");
    view = finder.findRequiredView(source, R.id.add_nextdrugs, "field 'addNextdrugs'");
    target.addNextdrugs = finder.<ImageView>castView(view, R.id.add_nextdrugs, "field 'addNextdrugs'");
    view = finder.findRequiredView(source, R.id.finishDrugs, "field 'finishDrugs'");
    target.finishDrugs = finder.<Button>castView(view, R.id.finishDrugs, "field 'finishDrugs'");
  }

  @Override public void unbind(T target) {
    target.edDrugsName = null;
    target.addNextdrugs = null;
    target.finishDrugs = null;
  }
}
