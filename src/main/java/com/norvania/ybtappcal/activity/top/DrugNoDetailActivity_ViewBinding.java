/*
 * Binds five views of DrugNoDetailActivity's layout into the activity's fields and sends clicks on
 * one of them, empty_drug_recomment, to onViewClicked. That view is looked up once, cast to
 * TextView for the field, and also kept in this binding so unbind can detach its listener. unbind
 * nulls the five fields and the listener, and it throws if the binding was already cleared.
 */
package com.norvania.ybtappcal.activity.top;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class DrugNoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DrugNoDetailActivity target;

  private View emptyDrugRecommentView;

  @UiThread
  public DrugNoDetailActivity_ViewBinding(DrugNoDetailActivity target) {
    // The lookup searches the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugNoDetailActivity_ViewBinding(final DrugNoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_drug_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_drug_detail_name, "field 'tv_drug_detail_name'", TextView.class);
    target.tv_drug_detail_nickname = Utils.findRequiredViewAsType(source, R.id.tv_drug_detail_nickname, "field 'tv_drug_detail_nickname'", TextView.class);
    target.tv_drug_detail_vender = Utils.findRequiredViewAsType(source, R.id.tv_drug_detail_vender, "field 'tv_drug_detail_vender'", TextView.class);
    target.tv_desc_drug = Utils.findRequiredViewAsType(source, R.id.tv_desc_drug, "field 'tv_desc_drug'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_drug_recomment, "field 'empty_drug_recomment' and method 'onViewClicked'");
    // If the view at this id is not a TextView, castView throws, even though findRequiredView
    // succeeded on the line above.
    target.empty_drug_recomment = Utils.castView(view, R.id.empty_drug_recomment, "field 'empty_drug_recomment'", TextView.class);
    emptyDrugRecommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrugNoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_drug_detail_name = null;
    target.tv_drug_detail_nickname = null;
    target.tv_drug_detail_vender = null;
    target.tv_desc_drug = null;
    target.empty_drug_recomment = null;

    // The listener holds the constructor's target, so it has to be removed explicitly; nulling
    // this.target alone does not cut that link.
    emptyDrugRecommentView.setOnClickListener(null);
    emptyDrugRecommentView = null;

    super.unbind();
  }
}
