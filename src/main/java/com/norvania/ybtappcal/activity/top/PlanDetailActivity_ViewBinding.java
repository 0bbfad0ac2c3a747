/*
 * Connects PlanDetailActivity's fields to the views of its layout, sends clicks on four views to
 * its onViewClicked method, and undoes both on unbind. Construction lets the base binding do its
 * own lookups first. It then finds each view by id under the source root, checks it against the
 * field's type and stores it on the target. The four clickable views also get a debouncing
 * listener and are kept in this object's own fields so unbind can detach them. unbind may run only
 * once; it clears the target's fields, then the listeners, then the base binding.
 */
package com.norvania.ybtappcal.activity.top;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.RatingBar;

public class PlanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity the views were bound into; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private PlanDetailActivity target;

  /**
   * Views with a click listener are held here, apart from the target's fields, so unbind can
   * detach the listener; ib_left and ib_right get no target field, so these are their only
   * references.
   */
  private View linearPlanDetailPriceView;
  private View linearPlanDetailGotoThereView;
  private View ibLeftView;
  private View ibRightView;

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the activity's window can be
    // found; the activity's layout must already be in place, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    // The base binding runs first, so the fields it binds are set before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent under source or the view is not of the given class, so a layout that drops or retypes
    // a view fails here.
    target.tv_plan_detail_drug_scanname = Utils.findRequiredViewAsType(source, R.id.tv_plan_detail_drug_scanname, "field 'tv_plan_detail_drug_scanname'", TextView.class);
    // Fetched untyped first because the same view is used twice: cast into linearPlanDetailPrice
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.linear_plan_detail_price, "field 'linearPlanDetailPrice' and method 'onViewClicked'");
    target.linearPlanDetailPrice = Utils.castView(view, R.id.linear_plan_detail_price, "field 'linearPlanDetailPrice'", LinearLayout.class);
    linearPlanDetailPriceView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps reach the handler once; all four listeners call the same onViewClicked, and only
    // the view passed in tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_plan_detail_drug_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_detail_drug_name, "field 'tv_plan_detail_drug_name'", TextView.class);
    target.tv_plan_detail_drug_money = Utils.findRequiredViewAsType(source, R.id.tv_plan_detail_drug_money, "field 'tv_plan_detail_drug_money'", TextView.class);
    target.tv_plan_detail_drug_money_price = Utils.findRequiredViewAsType(source, R.id.tv_plan_detail_drug_money_price, "field 'tv_plan_detail_drug_money_price'", TextView.class);
    target.tv_plan_detail_drug_red_money_price = Utils.findRequiredViewAsType(source, R.id.tv_plan_detail_drug_red_money_price, "field 'tv_plan_detail_drug_red_money_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_plan_detail_goto_there, "field 'linear_plan_detail_goto_there' and method 'onViewClicked'");
    target.linear_plan_detail_goto_there = Utils.castView(view, R.id.linear_plan_detail_goto_there, "field 'linear_plan_detail_goto_there'", LinearLayout.class);
    linearPlanDetailGotoThereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RatingBar is the app's own class from its view package, so the found view must be an
    // instance of that class, not of the framework widget.
    target.tv_plan_detail_start = Utils.findRequiredViewAsType(source, R.id.tv_plan_detail_start, "field 'tv_plan_detail_start'", RatingBar.class);
    target.tv_drugs_detail_hospital_level = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail_hospital_level, "field 'tv_drugs_detail_hospital_level'", TextView.class);
    target.tv_plan_detail_hospital = Utils.findRequiredViewAsType(source, R.id.tv_plan_detail_hospital, "field 'tv_plan_detail_hospital'", TextView.class);
    target.tv_drugs_detail_hospital_distance = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail_hospital_distance, "field 'tv_drugs_detail_hospital_distance'", TextView.class);
    target.tv_plan_commniuty_count = Utils.findRequiredViewAsType(source, R.id.tv_plan_commniuty_count, "field 'tv_plan_commniuty_count'", TextView.class);
    target.hc_fuwutaidu_tv_desc = Utils.findRequiredViewAsType(source, R.id.hc_fuwutaidu_tv_desc, "field 'hc_fuwutaidu_tv_desc'", TextView.class);
    target.tv_plan_detail_hospital_pic = Utils.findRequiredViewAsType(source, R.id.tv_plan_detail_hospital_pic, "field 'tv_plan_detail_hospital_pic'", ImageView.class);
    // ib_left and ib_right are wired only to the click handler; the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.ib_left, "method 'onViewClicked'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'onViewClicked'");
    ibRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    // The title is read from string resources through the source view's context when binding runs,
    // so it reflects that context's current configuration.
    target.titleName = context.getResources().getString(R.string.title_plan_detail);
  }

  @Override
  public void unbind() {
    PlanDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.tv_plan_detail_drug_scanname = null;
    target.linearPlanDetailPrice = null;
    target.tv_plan_detail_drug_name = null;
    target.tv_plan_detail_drug_money = null;
    target.tv_plan_detail_drug_money_price = null;
    target.tv_plan_detail_drug_red_money_price = null;
    target.linear_plan_detail_goto_there = null;
    target.tv_plan_detail_start = null;
    target.tv_drugs_detail_hospital_level = null;
    target.tv_plan_detail_hospital = null;
    target.tv_drugs_detail_hospital_distance = null;
    target.tv_plan_commniuty_count = null;
    target.hc_fuwutaidu_tv_desc = null;
    target.tv_plan_detail_hospital_pic = null;

    // Removing each listener matters because the anonymous listeners hold the final target; left
    // on a view, they would keep the activity reachable through that view.
    linearPlanDetailPriceView.setOnClickListener(null);
    linearPlanDetailPriceView = null;
    linearPlanDetailGotoThereView.setOnClickListener(null);
    linearPlanDetailGotoThereView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;

    // The base binding is released last, after this class has released its own views.
    super.unbind();
  }
}
