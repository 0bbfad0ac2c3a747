/*
 * Fills the five row widgets of a HomeCalAdapter.ViewHolder and clears them again. bind looks up
 * each id in the source view through the Finder, which requires the view to exist, then casts it
 * to the field's type. unbind nulls the same five fields so the holder stops referencing the row's
 * views.
 */
package com.norvania.ybtappcal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

public class HomeCalAdapter$ViewHolder$$ViewBinder<T extends HomeCalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a missing id or a wrong widget type can be
    // reported against that field.
    view = finder.findRequiredView(source, R.id.drugs_name, "field 'drugsName'");
    target.drugsName = finder.castView(view, R.id.drugs_name, "field 'drugsName'");
    view = finder.findRequiredView(source, R.id.drugs_guige, "field 'drugsGuige'");
    target.drugsGuige = finder.castView(view, R.id.drugs_guige, "field 'drugsGuige'");
    view = finder.findRequiredView(source, R.id.drugs_number, "field 'drugsNumber'");
    target.drugsNumber = finder.castView(view, R.id.drugs_number, "field 'drugsNumber'");
    view = finder.findRequiredView(source, R.id.drugs_price, "field 'drugsPrice'");
    target.drugsPrice = finder.castView(view, R.id.drugs_price, "field 'drugsPrice'");
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
  }

  /**
   * The fields are nulled in the same set bind filled, so a holder after unbind has nothing left
   * pointing at its row.
   */
  @Override public void unbind(T target) {
    target.drugsName = null;
    target.drugsGuige = null;
    target.drugsNumber = null;
    target.drugsPrice = null;
    target.del = null;
  }
}
