/*
 * Binds thirty-two views of a ScanResultActivity into its fields and sends clicks on thirteen
 * views to its single onViewClicked method, passing the clicked view. Every lookup happens once,
 * in the constructor, under a source view; a missing or mistyped id makes the constructor throw.
 * The thirteen clickable views are also kept in this binding's own fields. Unbind first nulls the
 * activity's fields and then uses the kept views to remove each listener. Two buttons,
 * ib_left_scan and ib_right_scan, get a listener but no activity field. The base binding is set up
 * first and torn down last, and unbind may run only once.
 */
package com.norvania.ybtappcal.activity.top;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.RoundedRectListView;

public class ScanResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value here marks the binding
   * as already cleared.
   */
  private ScanResultActivity target;

  /**
   * One field per view that received a listener. ibLeftScanView and ibRightScanView are the only
   * references this binding keeps to their buttons, since the activity has no fields for them.
   */
  private View tvContentView;
  private View ivArrowView;
  private View tvLocationOpenView;
  private View viewOutView;
  /**
   * Not the activity's field of the same name. This one holds the linear_pop_sh_one layout so its
   * listener can be removed, while the activity's popShLinearOneView gets view_pop_nayao_one. The
   * same split applies to popShLinearTwoView.
   */
  private View popShLinearOneView;
  private View popShLinearTwoView;
  private View tvTabAddressView;
  private View tvTabNayaoView;
  private View tvTabPriceView;
  private View tvTabJuliView;
  private View tvTabNaYaoCancelView;
  private View ibLeftScanView;
  private View ibRightScanView;

  /**
   * Uses the window's decor view as source, so every id below must be present in the activity's
   * full view tree when this runs.
   */
  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    // The base class binds its views before any field here, so its fields are ready if this
    // constructor throws partway.
    super(target, source);

    this.target = target;

    // A single local is reused for each clickable view. The view is found as a plain View, cast
    // for the activity's field, given a listener and saved here, so the same object serves all
    // three roles.
    View view;
    // The description names both the field and onViewClicked, so a missing tv_content produces an
    // error that mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    // The debouncing listener ignores clicks that come before the main thread has caught up after
    // the previous one, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relTitleBar = Utils.findRequiredViewAsType(source, R.id.rel_titlebar, "field 'relTitleBar'", RelativeLayout.class);
    // viewLine and viewOut are stored as plain View with no cast, so any view type under these ids
    // binds without error.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_location_open, "field 'tvLocationOpen' and method 'onViewClicked'");
    target.tvLocationOpen = Utils.castView(view, R.id.tv_location_open, "field 'tvLocationOpen'", TextView.class);
    tvLocationOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'ivLocationIcon'", ImageView.class);
    target.relLocation = Utils.findRequiredViewAsType(source, R.id.rel_location, "field 'relLocation'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.linearContentView = Utils.findRequiredViewAsType(source, R.id.linear_content_view, "field 'linearContentView'", LinearLayout.class);
    target.linearPop = Utils.findRequiredViewAsType(source, R.id.linear_pop, "field 'linearPop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_out, "field 'viewOut' and method 'onViewClicked'");
    target.viewOut = view;
    viewOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout must declare both ids as RoundedRectListView or a subclass; a plain ListView
    // fails the cast when the binding is created.
    target.lvPopLeft = Utils.findRequiredViewAsType(source, R.id.lv_pop_left, "field 'lvPopLeft'", RoundedRectListView.class);
    target.lvPopRight = Utils.findRequiredViewAsType(source, R.id.lv_pop_right, "field 'lvPopRight'", RoundedRectListView.class);
    target.linearPopCity = Utils.findRequiredViewAsType(source, R.id.linear_pop_city, "field 'linearPopCity'", LinearLayout.class);
    // This fills the activity's popShLinearOneView with view_pop_nayao_one. It has no listener and
    // is unrelated to this binding's field of the same name.
    target.popShLinearOneView = Utils.findRequiredView(source, R.id.view_pop_nayao_one, "field 'popShLinearOneView'");
    target.popShTvOne = Utils.findRequiredViewAsType(source, R.id.tv_pop_sh_one, "field 'popShTvOne'", TextView.class);
    target.popShTvOne2 = Utils.findRequiredViewAsType(source, R.id.tv_pop_sh_one2, "field 'popShTvOne2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_pop_sh_one, "field 'popShLinearOne' and method 'onViewClicked'");
    target.popShLinearOne = Utils.castView(view, R.id.linear_pop_sh_one, "field 'popShLinearOne'", LinearLayout.class);
    popShLinearOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The activity's popShLinearTwoView is set to view_pop_sh_linear_two. The clickable
    // pop_sh_linear_two layout is stored separately, further down.
    target.popShLinearTwoView = Utils.findRequiredView(source, R.id.view_pop_sh_linear_two, "field 'popShLinearTwoView'");
    target.popShTvTwo = Utils.findRequiredViewAsType(source, R.id.pop_sh_tv_two, "field 'popShTvTwo'", TextView.class);
    target.popShTvTwo2 = Utils.findRequiredViewAsType(source, R.id.pop_sh_tv_two2, "field 'popShTvTwo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_sh_linear_two, "field 'popShLinearTwo' and method 'onViewClicked'");
    target.popShLinearTwo = Utils.castView(view, R.id.pop_sh_linear_two, "field 'popShLinearTwo'", LinearLayout.class);
    popShLinearTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearPopHospital = Utils.findRequiredViewAsType(source, R.id.linear_pop_hospital, "field 'linearPopHospital'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_address, "field 'tvTabAddress' and method 'onViewClicked'");
    target.tvTabAddress = Utils.castView(view, R.id.tv_tab_address, "field 'tvTabAddress'", TextView.class);
    tvTabAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_nayao, "field 'tvTabNayao' and method 'onViewClicked'");
    target.tvTabNayao = Utils.castView(view, R.id.tv_tab_nayao, "field 'tvTabNayao'", TextView.class);
    tvTabNayaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_price, "field 'tvTabPrice' and method 'onViewClicked'");
    target.tvTabPrice = Utils.castView(view, R.id.tv_tab_price, "field 'tvTabPrice'", TextView.class);
    tvTabPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_juli, "field 'tvTabJuli' and method 'onViewClicked'");
    target.tvTabJuli = Utils.castView(view, R.id.tv_tab_juli, "field 'tvTabJuli'", TextView.class);
    tvTabJuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearTab = Utils.findRequiredViewAsType(source, R.id.linear_tab, "field 'linearTab'", LinearLayout.class);
    target.relTab = Utils.findRequiredViewAsType(source, R.id.rel_tab, "field 'relTab'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_nayao_cancel, "field 'tvTabNaYaoCancel' and method 'onViewClicked'");
    target.tvTabNaYaoCancel = Utils.castView(view, R.id.tv_tab_nayao_cancel, "field 'tvTabNaYaoCancel'", TextView.class);
    tvTabNaYaoCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearPopContent = Utils.findRequiredViewAsType(source, R.id.linear_pop_content, "field 'linearPopContent'", LinearLayout.class);
    target.linearPopTop = Utils.findRequiredViewAsType(source, R.id.linear_pop_top, "field 'linearPopTop'", LinearLayout.class);
    // Only a listener is attached here. The description names just the method because the activity
    // has no field for this button, and ibLeftScanView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ib_left_scan, "method 'onViewClicked'");
    ibLeftScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right_scan, "method 'onViewClicked'");
    ibRightScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ScanResultActivity target = this.target;
    // A second unbind stops here with this exception, before any field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivArrow = null;
    target.relTitleBar = null;
    target.viewLine = null;
    target.tvLocationOpen = null;
    target.ivLocationIcon = null;
    target.relLocation = null;
    target.mListView = null;
    target.linearContentView = null;
    target.linearPop = null;
    target.viewOut = null;
    target.lvPopLeft = null;
    target.lvPopRight = null;
    target.linearPopCity = null;
    // This clears the activity's field, the view_pop_nayao_one view. The binding's
    // popShLinearOneView is cleared below, after its listener is removed.
    target.popShLinearOneView = null;
    target.popShTvOne = null;
    target.popShTvOne2 = null;
    target.popShLinearOne = null;
    target.popShLinearTwoView = null;
    target.popShTvTwo = null;
    target.popShTvTwo2 = null;
    target.popShLinearTwo = null;
    target.linearPopHospital = null;
    target.tvTabAddress = null;
    target.tvTabNayao = null;
    target.tvTabPrice = null;
    target.tvTabJuli = null;
    target.linearTab = null;
    target.relTab = null;
    target.tvTabNaYaoCancel = null;
    target.linearPopContent = null;
    target.linearPopTop = null;

    // The listeners are removed through the views kept in this binding, because the matching
    // activity fields were nulled above. This releases the anonymous listeners, each of which
    // holds the activity.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    tvLocationOpenView.setOnClickListener(null);
    tvLocationOpenView = null;
    viewOutView.setOnClickListener(null);
    viewOutView = null;
    popShLinearOneView.setOnClickListener(null);
    popShLinearOneView = null;
    popShLinearTwoView.setOnClickListener(null);
    popShLinearTwoView = null;
    tvTabAddressView.setOnClickListener(null);
    tvTabAddressView = null;
    tvTabNayaoView.setOnClickListener(null);
    tvTabNayaoView = null;
    tvTabPriceView.setOnClickListener(null);
    tvTabPriceView = null;
    tvTabJuliView.setOnClickListener(null);
    tvTabJuliView = null;
    tvTabNaYaoCancelView.setOnClickListener(null);
    tvTabNaYaoCancelView = null;
    // These two buttons never had activity fields, so removing their listeners through these
    // references is the only cleanup they get.
    ibLeftScanView.setOnClickListener(null);
    ibLeftScanView = null;
    ibRightScanView.setOnClickListener(null);
    ibRightScanView = null;

    // Runs last, the reverse of the constructor, which bound the base views first.
    super.unbind();
  }
}
