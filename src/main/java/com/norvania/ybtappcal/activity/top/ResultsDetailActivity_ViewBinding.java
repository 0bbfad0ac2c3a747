/*
 * Binds sixteen views of a ResultsDetailActivity into its fields and sends clicks on three of them
 * to its onViewClicked method. The constructor finds each id under a source view, casts it and
 * stores it on the activity. It also keeps the three clickable views here, so unbind can still
 * remove their listeners after the activity's fields are set to null. The base binding is set up
 * before these fields and torn down after them. Unbind may run only once per binding.
 */
package com.norvania.ybtappcal.activity.top;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class ResultsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value here is how a second
   * unbind is detected.
   */
  private ResultsDetailActivity target;

  /**
   * Held apart from the activity's fields so unbind still has these clickable views, and can clear
   * their listeners, once those fields are null.
   */
  private View nayaoDetailYibaoinfoView;
  private View nayaoDetailShuomingshuView;
  private View nayaoDetailQiyeView;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's whole view tree.
   */
  @UiThread
  public ResultsDetailActivity_ViewBinding(ResultsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsDetailActivity_ViewBinding(final ResultsDetailActivity target, View source) {
    // The base class binds its own views first, so a failure there stops before any field of this
    // activity is set.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another type, so a layout change fails at bind time rather than later.
    target.nayao_detail_vp = Utils.findRequiredViewAsType(source, R.id.nayao_detail_vp, "field 'nayao_detail_vp'", ViewPager.class);
    target.tvDrugSign = Utils.findRequiredViewAsType(source, R.id.tv_drug_sign, "field 'tvDrugSign'", TextView.class);
    target.tvHospPrice = Utils.findRequiredViewAsType(source, R.id.tv_hosp_price, "field 'tvHospPrice'", TextView.class);
    target.tv_drug_price = Utils.findRequiredViewAsType(source, R.id.tv_drug_price, "field 'tv_drug_price'", TextView.class);
    target.tv_vender = Utils.findRequiredViewAsType(source, R.id.tv_vender, "field 'tv_vender'", TextView.class);
    target.tv_drug_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_drug_detail_name, "field 'tv_drug_detail_name'", TextView.class);
    target.img_drug_type = Utils.findRequiredViewAsType(source, R.id.img_drug_type, "field 'img_drug_type'", ImageView.class);
    target.results_top_layout = Utils.findRequiredViewAsType(source, R.id.results_top_layout, "field 'results_top_layout'", RelativeLayout.class);
    target.results_detail_image = Utils.findRequiredViewAsType(source, R.id.results_detail_image, "field 'results_detail_image'", ImageView.class);
    target.nayao_detail_anim = Utils.findRequiredViewAsType(source, R.id.nayao_detail_anim, "field 'nayao_detail_anim'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nayao_detail_yibaoinfo, "field 'nayao_detail_yibaoinfo' and method 'onViewClicked'");
    target.nayao_detail_yibaoinfo = Utils.castView(view, R.id.nayao_detail_yibaoinfo, "field 'nayao_detail_yibaoinfo'", TextView.class);
    nayaoDetailYibaoinfoView = view;
    // The debouncing listener drops clicks that arrive before the main thread has caught up after
    // the previous one, so a quick double tap calls onViewClicked once. It passes the clicked
    // view, so one handler can serve all three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nayao_detail_shuomingshu, "field 'nayao_detail_shuomingshu' and method 'onViewClicked'");
    target.nayao_detail_shuomingshu = Utils.castView(view, R.id.nayao_detail_shuomingshu, "field 'nayao_detail_shuomingshu'", TextView.class);
    nayaoDetailShuomingshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nayao_detail_qiye, "field 'nayao_detail_qiye' and method 'onViewClicked'");
    target.nayao_detail_qiye = Utils.castView(view, R.id.nayao_detail_qiye, "field 'nayao_detail_qiye'", TextView.class);
    nayaoDetailQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.results_detail_drugname_center = Utils.findRequiredViewAsType(source, R.id.results_detail_drugname_center, "field 'results_detail_drugname_center'", LinearLayout.class);
    target.results_detail_linear_bottom = Utils.findRequiredViewAsType(source, R.id.results_detail_linear_bottom, "field 'results_detail_linear_bottom'", LinearLayout.class);
    target.results_detail_linear = Utils.findRequiredViewAsType(source, R.id.results_detail_linear, "field 'results_detail_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResultsDetailActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast here instead of running
    // the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nayao_detail_vp = null;
    target.tvDrugSign = null;
    target.tvHospPrice = null;
    target.tv_drug_price = null;
    target.tv_vender = null;
    target.tv_drug_detail_name = null;
    target.img_drug_type = null;
    target.results_top_layout = null;
    target.results_detail_image = null;
    target.nayao_detail_anim = null;
    target.nayao_detail_yibaoinfo = null;
    target.nayao_detail_shuomingshu = null;
    target.nayao_detail_qiye = null;
    target.results_detail_drugname_center = null;
    target.results_detail_linear_bottom = null;
    target.results_detail_linear = null;

    // The listeners are removed through the views kept in this binding, because the activity's
    // fields for them are already null. This drops the anonymous listeners, which hold the
    // activity.
    nayaoDetailYibaoinfoView.setOnClickListener(null);
    nayaoDetailYibaoinfoView = null;
    nayaoDetailShuomingshuView.setOnClickListener(null);
    nayaoDetailShuomingshuView = null;
    nayaoDetailQiyeView.setOnClickListener(null);
    nayaoDetailQiyeView = null;

    // Runs last, the reverse of the constructor, which bound the base views first.
    super.unbind();
  }
}
