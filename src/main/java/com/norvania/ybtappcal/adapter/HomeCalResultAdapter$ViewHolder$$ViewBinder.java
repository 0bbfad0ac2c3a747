/*
 * Fills the four text widgets of a HomeCalResultAdapter.ViewHolder and nulls them again. bind
 * finds each required id in the source and casts it to the field's type. unbind clears the same
 * four fields, so the holder no longer refers to the row.
 */
package com.norvania.ybtappcal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

public class HomeCalResultAdapter$ViewHolder$$ViewBinder<T extends HomeCalResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name in the description lets a missing or mistyped view be reported against the
    // field that needed it.
    view = finder.findRequiredView(source, R.id.drugs_name, "field 'drugsName'");
    target.drugsName = finder.castView(view, R.id.drugs_name, "field 'drugsName'");
    view = finder.findRequiredView(source, R.id.drugs_guige, "field 'drugsGuige'");
    target.drugsGuige = finder.castView(view, R.id.drugs_guige, "field 'drugsGuige'");
    view = finder.findRequiredView(source, R.id.drugs_number, "field 'drugsNumber'");
    target.drugsNumber = finder.castView(view, R.id.drugs_number, "field 'drugsNumber'");
    view = finder.findRequiredView(source, R.id.drugs_price, "field 'drugsPrice'");
    target.drugsPrice = finder.castView(view, R.id.drugs_price, "field 'drugsPrice'");
  }

  @Override public void unbind(T target) {
    target.drugsName = null;
    target.drugsGuige = null;
    target.drugsNumber = null;
    target.drugsPrice = null;
  }
}
