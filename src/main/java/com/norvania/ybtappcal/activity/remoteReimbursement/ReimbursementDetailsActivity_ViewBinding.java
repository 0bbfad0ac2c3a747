/*
 * Wires ReimbursementDetailsActivity's layout to its fields: a scroll view, a title bar, drug
 * details, two parallel panels whose fields end in Yy and Sq, a conditions section and a popup top
 * bar. Eight views get debounced listeners that all call the single onViewClicked method, so that
 * method must branch on the clicked view; seven of them are also stored in fields, while rel_all
 * is bound for its click only. Every lookup throws if its id is absent or of the wrong class.
 * unbind clears the fields, then the listeners, then the base binding, and throws if repeated.
 */
package com.norvania.ybtappcal.activity.remoteReimbursement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.WaveProgressView;
import com.norvania.ybtappcal.widget.RiseNumberTextView;

public class ReimbursementDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity between construction and unbind; null afterwards marks the binding as
   * spent.
   */
  private ReimbursementDetailsActivity target;

  /**
   * One raw handle per clickable view, eight in all, kept only so unbind can detach each listener;
   * they match the click registrations in the constructor one to one.
   */
  private View ibLeftView;

  private View tvContentView;

  private View ivArrowView;

  private View ibRightView;

  private View relTitlebarView;

  private View tvMoreView;

  private View tvSeeHospitalView;

  private View relAllView;

  @UiThread
  public ReimbursementDetailsActivity_ViewBinding(ReimbursementDetailsActivity target) {
    // With no explicit root, lookups search the activity's whole window, decor included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimbursementDetailsActivity_ViewBinding(ReimbursementDetailsActivity target, View source) {
    // Base views are bound first; if a later lookup here throws, construction fails and no
    // instance exists on which unbind could be called.
    super(target, source);

    this.target = target;

    target.scrollAll = Utils.findRequiredViewAsType(source, R.id.scroll_all, "field 'scrollAll'", ScrollView.class);
    View view;
    // Each clickable view is found once and then cast, so a single error message can name both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.ib_left, "field 'sresultTitlebarLeft' and method 'onViewClicked'");
    target.sresultTitlebarLeft = Utils.castView(view, R.id.ib_left, "field 'sresultTitlebarLeft'", ImageButton.class);
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'sresultTitlebarContent' and method 'onViewClicked'");
    target.sresultTitlebarContent = Utils.castView(view, R.id.tv_content, "field 'sresultTitlebarContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'sresultTitlebarContentIv' and method 'onViewClicked'");
    target.sresultTitlebarContentIv = Utils.castView(view, R.id.iv_arrow, "field 'sresultTitlebarContentIv'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'sresultTitlebarRight' and method 'onViewClicked'");
    target.sresultTitlebarRight = Utils.castView(view, R.id.ib_right, "field 'sresultTitlebarRight'", ImageButton.class);
    ibRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title bar container also gets a listener, so a tap on its bare area reaches
    // onViewClicked with the container as the clicked view, while a tap on a clickable child
    // arrives with that child instead.
    view = Utils.findRequiredView(source, R.id.rel_titlebar, "field 'sresultTitlebarRelative' and method 'onViewClicked'");
    target.sresultTitlebarRelative = Utils.castView(view, R.id.rel_titlebar, "field 'sresultTitlebarRelative'", RelativeLayout.class);
    relTitlebarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgDrug = Utils.findRequiredViewAsType(source, R.id.img_drug, "field 'imgDrug'", ImageView.class);
    target.imgDrugType = Utils.findRequiredViewAsType(source, R.id.img_drug_type, "field 'imgDrugType'", ImageView.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVender = Utils.findRequiredViewAsType(source, R.id.tv_vender, "field 'tvVender'", TextView.class);
    target.tvBaoxiao = Utils.findRequiredViewAsType(source, R.id.tv_baoxiao, "field 'tvBaoxiao'", TextView.class);
    target.imgZifei = Utils.findRequiredViewAsType(source, R.id.img_zifei, "field 'imgZifei'", ImageView.class);
    target.imgYy = Utils.findRequiredViewAsType(source, R.id.img_yy, "field 'imgYy'", ImageView.class);
    target.tvBalanceOldYy = Utils.findRequiredViewAsType(source, R.id.tv_balance_old_yy, "field 'tvBalanceOldYy'", TextView.class);
    target.roundLeftYy = Utils.findRequiredViewAsType(source, R.id.round_left_yy, "field 'roundLeftYy'", ImageView.class);
    target.tvBalanceNewYy = Utils.findRequiredViewAsType(source, R.id.tv_balance_new_yy, "field 'tvBalanceNewYy'", TextView.class);
    target.roundRightYy = Utils.findRequiredViewAsType(source, R.id.round_right_yy, "field 'roundRightYy'", ImageView.class);
    // WaveProgressView and RiseNumberTextView are the app's own classes; the lookup casts to them,
    // so the layout must declare those classes or subclasses at these ids.
    target.waveHosiptal = Utils.findRequiredViewAsType(source, R.id.wave_hosiptal, "field 'waveHosiptal'", WaveProgressView.class);
    target.tvReturnYy = Utils.findRequiredViewAsType(source, R.id.tv_return_yy, "field 'tvReturnYy'", RiseNumberTextView.class);
    target.frameYy = Utils.findRequiredViewAsType(source, R.id.frame_yy, "field 'frameYy'", FrameLayout.class);
    target.linHosptial = Utils.findRequiredViewAsType(source, R.id.lin_hosptial, "field 'linHosptial'", LinearLayout.class);
    target.imgSq = Utils.findRequiredViewAsType(source, R.id.img_sq, "field 'imgSq'", ImageView.class);
    target.tvBalanceOldSq = Utils.findRequiredViewAsType(source, R.id.tv_balance_old_sq, "field 'tvBalanceOldSq'", TextView.class);
    target.roundLeftSq = Utils.findRequiredViewAsType(source, R.id.round_left_sq, "field 'roundLeftSq'", ImageView.class);
    target.tvBalanceNewSq = Utils.findRequiredViewAsType(source, R.id.tv_balance_new_sq, "field 'tvBalanceNewSq'", TextView.class);
    target.roundRightSq = Utils.findRequiredViewAsType(source, R.id.round_right_sq, "field 'roundRightSq'", ImageView.class);
    // The id and the field name are spelled differently; the layout id must stay wave_cummunity
    // for this lookup to succeed.
    target.waveCommunity = Utils.findRequiredViewAsType(source, R.id.wave_cummunity, "field 'waveCommunity'", WaveProgressView.class);
    target.tvReturnSq = Utils.findRequiredViewAsType(source, R.id.tv_return_sq, "field 'tvReturnSq'", RiseNumberTextView.class);
    target.frameSq = Utils.findRequiredViewAsType(source, R.id.frame_sq, "field 'frameSq'", FrameLayout.class);
    target.linShequ = Utils.findRequiredViewAsType(source, R.id.lin_shequ, "field 'linShequ'", LinearLayout.class);
    target.tvConditionsVisibility = Utils.findRequiredViewAsType(source, R.id.tv_conditions_visibility, "field 'tvConditionsVisibility'", TextView.class);
    target.tvConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, "field 'tvConditions'", TextView.class);
    // Lookups run in this order, so when several ids are missing, the first one reached is the one
    // reported.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linConditions = Utils.findRequiredViewAsType(source, R.id.lin_conditions, "field 'linConditions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_see_hospital, "field 'tvSeeHospital' and method 'onViewClicked'");
    target.tvSeeHospital = Utils.castView(view, R.id.tv_see_hospital, "field 'tvSeeHospital'", TextView.class);
    tvSeeHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.popLinearTop = Utils.findRequiredViewAsType(source, R.id.linear_pop_top, "field 'popLinearTop'", LinearLayout.class);
    // rel_all has no field in the activity, so relAllView is the only reference kept to it and the
    // description names just the click method.
    view = Utils.findRequiredView(source, R.id.rel_all, "method 'onViewClicked'");
    relAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the rest of the method clear the
    // activity's fields while the binding already reads as unbound.
    ReimbursementDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to these views; afterwards any use of
    // them in the activity sees null.
    target.scrollAll = null;
    target.sresultTitlebarLeft = null;
    target.sresultTitlebarContent = null;
    target.sresultTitlebarContentIv = null;
    target.sresultTitlebarRight = null;
    target.sresultTitlebarRelative = null;
    target.imgDrug = null;
    target.imgDrugType = null;
    target.tvDrugName = null;
    target.tvPrice = null;
    target.tvVender = null;
    target.tvBaoxiao = null;
    target.imgZifei = null;
    target.imgYy = null;
    target.tvBalanceOldYy = null;
    target.roundLeftYy = null;
    target.tvBalanceNewYy = null;
    target.roundRightYy = null;
    target.waveHosiptal = null;
    target.tvReturnYy = null;
    target.frameYy = null;
    target.linHosptial = null;
    target.imgSq = null;
    target.tvBalanceOldSq = null;
    target.roundLeftSq = null;
    target.tvBalanceNewSq = null;
    target.roundRightSq = null;
    target.waveCommunity = null;
    target.tvReturnSq = null;
    target.frameSq = null;
    target.linShequ = null;
    target.tvConditionsVisibility = null;
    target.tvConditions = null;
    target.tvMore = null;
    target.linConditions = null;
    target.tvSeeHospital = null;
    target.popLinearTop = null;

    // Each listener captured the constructor's target argument, so removing them ends the views'
    // hold on the activity; the raw handles are needed because rel_all has no field and the other
    // fields were just nulled.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;
    relTitlebarView.setOnClickListener(null);
    relTitlebarView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvSeeHospitalView.setOnClickListener(null);
    tvSeeHospitalView = null;
    relAllView.setOnClickListener(null);
    relAllView = null;

    // The base binding is released last, the reverse of construction, where it was bound first.
    super.unbind();
  }
}
