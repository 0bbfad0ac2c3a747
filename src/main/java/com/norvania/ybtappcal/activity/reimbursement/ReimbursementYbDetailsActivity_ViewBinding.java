/*
 * Binds ReimbursementYbDetailsActivity's five progress bars, six text views, next image and save
 * button, and sends taps on the last two to one shared onViewClicked handler, which must tell them
 * apart by the clicked view. Construction walks the source hierarchy once and fails fast on any
 * absent or mistyped view, so the layout must contain every id listed here. unbind works in a
 * fixed order: drop the target, null its fields, detach both listeners, then let the base binding
 * release its own views.
 */
package com.norvania.ybtappcal.activity.reimbursement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.RoundProgressBar;

public class ReimbursementYbDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and the first unbind; unbind uses the null check to reject a
   * second call.
   */
  private ReimbursementYbDetailsActivity target;

  /**
   * Raw handles to the two clickable views, kept so unbind can remove their listeners without
   * going through the activity's fields.
   */
  private View nextImageViewView;

  private View saveView;

  @UiThread
  public ReimbursementYbDetailsActivity_ViewBinding(ReimbursementYbDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimbursementYbDetailsActivity_ViewBinding(ReimbursementYbDetailsActivity target,
      View source) {
    // Java requires this call first, so the base binding fills the inherited fields before any
    // lookup below can fail.
    super(target, source);
    this.target = target;

    target.workerRoundProgressBar = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_workers, "field 'workerRoundProgressBar'",
        RoundProgressBar.class);
    target.residentRoundProgressBar = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_resident, "field 'residentRoundProgressBar'",
        RoundProgressBar.class);
    target.xinNongHeRoundProgressBar = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_xin_nong_he, "field 'xinNongHeRoundProgressBar'",
        RoundProgressBar.class);
    target.studentRoundProgressBar = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_student, "field 'studentRoundProgressBar'",
        RoundProgressBar.class);
    target.oldRoundProgressBar = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_old, "field 'oldRoundProgressBar'",
        RoundProgressBar.class);
    target.brandName = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_brand, "field 'brandName'", TextView.class);

    target.drugsName = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_drugs_name, "field 'drugsName'", TextView.class);
    target.specifications = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_drugs_specifications, "field 'specifications'",
        TextView.class);
    target.dType = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_drugs_one, "field 'dType'", TextView.class);
    target.drugsType = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_drugs_two, "field 'drugsType'", TextView.class);
    // Here the condition text is read from the drugs_three id rather than a dedicated condition
    // id, so this layout must provide that id.
    target.conditionTextView = Utils.findRequiredViewAsType(source,
        R.id.activity_reimbursement_utils_drugs_three, "field 'conditionTextView'",
        TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_reimbursement_utils_next,
        "field 'nextImageView' and method 'onViewClicked'");
    target.nextImageView = Utils.castView(view, R.id.activity_reimbursement_utils_next,
        "field 'nextImageView'", ImageView.class);
    nextImageViewView = view;
    // A debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_reimbursement_utils_save,
        "field 'saveButton' and method 'onViewClicked'");
    // castView only checks and casts the view already found, so the Button field and saveView
    // refer to the same object.
    target.saveButton = Utils.castView(view, R.id.activity_reimbursement_utils_save,
        "field 'saveButton'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReimbursementYbDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workerRoundProgressBar = null;
    target.residentRoundProgressBar = null;
    target.xinNongHeRoundProgressBar = null;
    target.studentRoundProgressBar = null;
    target.oldRoundProgressBar = null;
    target.brandName = null;
    target.drugsName = null;
    target.specifications = null;
    target.dType = null;
    target.drugsType = null;
    target.conditionTextView = null;
    target.nextImageView = null;
    target.saveButton = null;

    // Each anonymous listener captured the constructor's target argument, which survives
    // this.target being nulled; removing the listeners ends the views' hold on the activity.
    nextImageViewView.setOnClickListener(null);
    nextImageViewView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // The base binding is released last, after this class has cleared everything it bound.
    super.unbind();
  }
}
