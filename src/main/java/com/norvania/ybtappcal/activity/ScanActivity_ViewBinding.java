/*
 * Binds the scan screen's layout to ScanActivity's fields and click handler, then undoes it on
 * unbind. The constructor first lets the base binding run, then finds each required view by id in
 * the source view and stores it, cast, in the activity's field. Eight of these views get a
 * debouncing listener that forwards to the activity's single onViewClicked. Each of those views is
 * also kept in a field here, so unbind can later remove its listener. The constructor also copies
 * the torch on/off strings into the activity, and unbind clears the fields and listeners before
 * handing off to the base binding.
 */
package com.norvania.ybtappcal.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.scan.ScanBoxView;
import com.norvania.ybtappcal.view.scan.ScanView;

public class ScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ScanActivity target;

  /**
   * Each of these view fields exists only so unbind can detach the listener; the activity's own
   * fields are nulled separately and cannot be relied on for that.
   */
  private View viewTitlebarBack;

  private View viewTvFlash;

  private View viewMakeMoney;

  private View viewTvDrugbag;

  private View viewTvScanHistory;

  private View viewTvImageSelected;

  private View viewIvScanSuccess;

  private View viewTitlebarScanHelp;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    // The base binding runs before this class's lookups, so fields declared on the base activity
    // are bound first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description is used in that error. Any layout that drops or retypes one of these ids
    // fails here.
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", ScanView.class);
    target.scanViewBox = Utils.findRequiredViewAsType(source, R.id.scan_view_box, "field 'scanViewBox'", ScanBoxView.class);
    View view;
    // Clickable views are looked up and cast in two steps because the view must also be kept in
    // viewTitlebarBack and given a listener.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
    target.titlebarBack = Utils.castView(view, R.id.titlebar_back, "field 'titlebarBack'", TextView.class);
    viewTitlebarBack = view;
    // All eight listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by the view's id. The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebarContent = Utils.findRequiredViewAsType(source, R.id.titlebar_content, "field 'titlebarContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_scan_help, "field 'titlebarScanHelp' and method 'onViewClicked'");
    target.titlebarScanHelp = Utils.castView(view, R.id.titlebar_scan_help, "field 'titlebarScanHelp'", ImageButton.class);
    viewTitlebarScanHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_flash, "field 'tvFlash' and method 'onViewClicked'");
    target.tvFlash = Utils.castView(view, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    viewTvFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image_selected, "field 'tvImageSelected' and method 'onViewClicked'");
    target.tvImageSelected = Utils.castView(view, R.id.tv_image_selected, "field 'tvImageSelected'", TextView.class);
    viewTvImageSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_history, "field 'tvScanHistory' and method 'onViewClicked'");
    target.tvScanHistory = Utils.castView(view, R.id.tv_scan_history, "field 'tvScanHistory'", TextView.class);
    viewTvScanHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drugbag, "field 'tvDrugbag' and method 'onViewClicked'");
    target.tvDrugbag = Utils.castView(view, R.id.tv_drugbag, "field 'tvDrugbag'", TextView.class);
    viewTvDrugbag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShotImageTop = Utils.findRequiredViewAsType(source, R.id.iv_shot_image_top, "field 'ivShotImageTop'", ImageView.class);
    target.ivShotImageBottom = Utils.findRequiredViewAsType(source, R.id.iv_shot_image_bottom, "field 'ivShotImageBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_success, "field 'ivScanSuccess' and method 'onViewClicked'");
    target.ivScanSuccess = Utils.castView(view, R.id.iv_scan_success, "field 'ivScanSuccess'", ImageView.class);
    viewIvScanSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeScan = Utils.findRequiredViewAsType(source, R.id.relative_scan, "field 'relativeScan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.make_money, "field 'makeMoney' and method 'onViewClicked'");
    target.makeMoney = Utils.castView(view, R.id.make_money, "field 'makeMoney'", TextView.class);
    viewMakeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The strings come from the source view's context, so they follow that context's resources,
    // such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // torchOn and torchOff are plain strings copied once, so unbind leaves them in place.
    target.torchOn = res.getString(R.string.torch_on);
    target.torchOff = res.getString(R.string.torch_off);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second call finds target already null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the null check above catches any later call.
    this.target = null;

    target.scanView = null;
    target.scanViewBox = null;
    target.titlebarBack = null;
    target.titlebarContent = null;
    target.titlebarScanHelp = null;
    target.tvTop = null;
    target.tvBottom = null;
    target.tvFlash = null;
    target.tvImageSelected = null;
    target.tvScanHistory = null;
    target.tvDrugbag = null;
    target.ivShotImageTop = null;
    target.ivShotImageBottom = null;
    target.ivScanSuccess = null;
    target.relativeScan = null;
    target.makeMoney = null;

    // Removing the listener drops its reference to the activity. After this, clicks on the
    // still-attached view do nothing.
    viewTitlebarBack.setOnClickListener(null);
    viewTitlebarBack = null;
    viewTitlebarScanHelp.setOnClickListener(null);
    viewTitlebarScanHelp = null;
    viewTvFlash.setOnClickListener(null);
    viewTvFlash = null;
    viewTvImageSelected.setOnClickListener(null);
    viewTvImageSelected = null;
    viewTvScanHistory.setOnClickListener(null);
    viewTvScanHistory = null;
    viewTvDrugbag.setOnClickListener(null);
    viewTvDrugbag = null;
    viewIvScanSuccess.setOnClickListener(null);
    viewIvScanSuccess = null;
    viewMakeMoney.setOnClickListener(null);
    viewMakeMoney = null;

    // The base cleanup runs last, which reverses the constructor's order: this class's bindings
    // are cleared first, then the base's.
    super.unbind();
  }
}
