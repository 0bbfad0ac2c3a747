/*
 * Binds the views of ReimbursementNoYbDetailsActivity's layout to its fields and sends taps on the
 * save view to its onViewClicked method; unbind undoes both. The one-argument constructor searches
 * the activity's window decor view, while the two-argument form accepts any root, and both let the
 * base binding fill its own views first. unbind may run only once after a successful construction,
 * because a second call finds target null and throws.
 */
package com.norvania.ybtappcal.activity.reimbursement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class ReimbursementNoYbDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; the first unbind sets it to null, which is how
   * a repeated call is detected.
   */
  private ReimbursementNoYbDetailsActivity target;

  /**
   * Kept apart from target.saveButton so the listener can still be detached after that field has
   * been nulled.
   */
  private View saveButtonView;

  @UiThread
  public ReimbursementNoYbDetailsActivity_ViewBinding(ReimbursementNoYbDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimbursementNoYbDetailsActivity_ViewBinding(ReimbursementNoYbDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing under source or the view has the wrong class, and
    // the quoted text names the field in that error.
    target.brandTextView = Utils.findRequiredViewAsType(source, R.id.activity_reimbursement_utils_brand, "field 'brandTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.activity_reimbursement_utils_drugs_name, "field 'nameTextView'", TextView.class);
    target.reimbursementTextView = Utils.findRequiredViewAsType(source, R.id.activity_reimbursement_utils_drugs_reimbursement, "field 'reimbursementTextView'", TextView.class);
    target.conditionTextView = Utils.findRequiredViewAsType(source, R.id.activity_reimbursement_utils_drugs_condition, "field 'conditionTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.field_activity_reimbursement_utils_save, "field 'saveButton' and method 'onViewClicked'");
    target.saveButton = Utils.castView(view, R.id.field_activity_reimbursement_utils_save, "field 'saveButton'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReimbursementNoYbDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandTextView = null;
    target.nameTextView = null;
    target.reimbursementTextView = null;
    target.conditionTextView = null;
    target.saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
