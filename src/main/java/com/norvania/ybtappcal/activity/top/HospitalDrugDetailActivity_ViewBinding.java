/*
 * Binds HospitalDrugDetailActivity to its layout. Twelve views, among them a ViewPager, a
 * PageIndicatorView and a StarBar, are stored in the activity's fields, and four more views are
 * wired to send their clicks to the activity's single onViewClicked handler. Those four click
 * sources are held only by this binding, so unbind can detach them. unbind nulls the twelve
 * fields, clears the four listeners, then calls the base binding, and it throws if already
 * cleared. Every lookup is required, so removing any of these sixteen ids from the layout makes
 * construction throw.
 */
package com.norvania.ybtappcal.activity.top;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.StarBar;

import ybt.library.indicator.indicator.PageIndicatorView;

public class HospitalDrugDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HospitalDrugDetailActivity target;

  /**
   * There is one field per click source, each needed only by unbind; keep them paired with the
   * setOnClickListener calls and the clearing lines below.
   */
  private View ivDrugsDetailFinashView;
  private View linearDrugDetailGoCommntyView;
  private View linearDrugDetailGotoCommntyView;
  private View linearDrugDetailSavePlanView;

  @UiThread
  public HospitalDrugDetailActivity_ViewBinding(HospitalDrugDetailActivity target) {
    // The single-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDrugDetailActivity_ViewBinding(final HospitalDrugDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_drugs_detail_drugname = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail_drugname, "field 'tv_drugs_detail_drugname'", TextView.class);
    target.tv_drugs_detail_scanname = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail_scanname, "field 'tv_drugs_detail_scanname'", TextView.class);
    target.tv_drugs_detail_drug_pay = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail_drug_pay, "field 'tv_drugs_detail_drug_pay'", TextView.class);
    target.tv_drugs_detail_hospital = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail_hospital, "field 'tv_drugs_detail_hospital'", TextView.class);
    target.tv_drugs_detail_hospital_level = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail_hospital_level, "field 'tv_drugs_detail_hospital_level'", TextView.class);
    target.tv_drugs_detail_hospital_distance = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail_hospital_distance, "field 'tv_drugs_detail_hospital_distance'", TextView.class);
    target.tv_drugs_detail_hospital_commonitypoint = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail_hospital_commonitypoint, "field 'tv_drugs_detail_hospital_commonitypoint'", TextView.class);
    target.tv_drugs_detail_hospital_star = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail_hospital_star, "field 'tv_drugs_detail_hospital_star'", TextView.class);
    // This is typed as StarBar, unlike the RatingBar used for the field of the same name in
    // HcCommentEditActivity_ViewBinding, so the two layouts need different classes at this id.
    target.hc_fuwutaidu_comment_star_first = Utils.findRequiredViewAsType(source, R.id.hc_fuwutaidu_comment_star_first, "field 'hc_fuwutaidu_comment_star_first'", StarBar.class);
    target.detail_vp_bottom_linear = Utils.findRequiredViewAsType(source, R.id.detail_vp_bottom_linear, "field 'detail_vp_bottom_linear'", LinearLayout.class);
    target.detail_vp = Utils.findRequiredViewAsType(source, R.id.detail_vp, "field 'detail_vp'", ViewPager.class);
    target.detail_vp_indicator = Utils.findRequiredViewAsType(source, R.id.detail_vp_indicator, "field 'detail_vp_indicator'", PageIndicatorView.class);
    // The local view is reused for each click source, so each lookup is copied into its own field
    // before the next one overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_drugs_detail_finash, "method 'onViewClicked'");
    ivDrugsDetailFinashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // go_commnoty and goto_commnoty are separate ids, each with its own field and listener, but
    // both end in the same handler.
    view = Utils.findRequiredView(source, R.id.linear_drug_detail_go_commnoty, "method 'onViewClicked'");
    linearDrugDetailGoCommntyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_drug_detail_goto_commnoty, "method 'onViewClicked'");
    linearDrugDetailGotoCommntyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_drug_detail_save_plan, "method 'onViewClicked'");
    linearDrugDetailSavePlanView = view;
    // All four listeners pass only the clicked view, which is what lets the single onViewClicked
    // tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalDrugDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing anything means a repeated unbind fails at the check
    // above instead of touching fields that are already null.
    this.target = null;

    target.tv_drugs_detail_drugname = null;
    target.tv_drugs_detail_scanname = null;
    target.tv_drugs_detail_drug_pay = null;
    target.tv_drugs_detail_hospital = null;
    target.tv_drugs_detail_hospital_level = null;
    target.tv_drugs_detail_hospital_distance = null;
    target.tv_drugs_detail_hospital_commonitypoint = null;
    target.tv_drugs_detail_hospital_star = null;
    target.hc_fuwutaidu_comment_star_first = null;
    target.detail_vp_bottom_linear = null;
    target.detail_vp = null;
    target.detail_vp_indicator = null;

    // Each listener calls onViewClicked on the captured constructor parameter, which nulling
    // this.target does not affect, so all four are detached here.
    ivDrugsDetailFinashView.setOnClickListener(null);
    ivDrugsDetailFinashView = null;
    linearDrugDetailGoCommntyView.setOnClickListener(null);
    linearDrugDetailGoCommntyView = null;
    linearDrugDetailGotoCommntyView.setOnClickListener(null);
    linearDrugDetailGotoCommntyView = null;
    linearDrugDetailSavePlanView.setOnClickListener(null);
    linearDrugDetailSavePlanView = null;

    // The base binding is called only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
