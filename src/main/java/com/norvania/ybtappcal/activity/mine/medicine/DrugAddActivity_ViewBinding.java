/*
 * Wires DrugAddActivity to its views, click handling and two string resources when the activity is
 * bound, and undoes the view wiring on unbind. The constructor looks up each id under the source
 * view and stores the typed views in the activity's fields. The search, scan and right-title views
 * get debounced listeners that all call the single onViewClicked(View), so that handler must tell
 * them apart by the view it receives. unbind must run once after construction.
 */
package com.norvania.ybtappcal.activity.mine.medicine;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class DrugAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind, and that null is what makes a second unbind throw instead of clearing twice.
   */
  private DrugAddActivity target;

  private View drugAddSearchView;

  private View durgAddScanView;

  /**
   * The tv_right view has no activity field, so this is the only reference unbind has to detach
   * its listener.
   */
  private View tvRightView;

  @UiThread
  public DrugAddActivity_ViewBinding(DrugAddActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugAddActivity_ViewBinding(final DrugAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is absent, naming both the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.drug_add_search, "field 'drugAddSearch' and method 'onViewClicked'");
    target.drugAddSearch = Utils.castView(view, R.id.drug_add_search, "field 'drugAddSearch'", TextView.class);
    drugAddSearchView = view;
    // After a click, clicks on any debounced view are ignored until a posted runnable re-enables
    // them, so a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.durg_add_scan, "field 'durgAddScan' and method 'onViewClicked'");
    target.durgAddScan = Utils.castView(view, R.id.durg_add_scan, "field 'durgAddScan'", TextView.class);
    durgAddScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading overlay and list are only looked up and cast; they get no listener.
    target.relLoading = Utils.findRequiredViewAsType(source, R.id.rel_loading, "field 'relLoading'", RelativeLayout.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_listview, "field 'xListView'", XYbtRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The strings are resolved through the source view's context, so they follow that context's
    // current configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleName = res.getString(R.string.tilte_name_drug_add);
    target.complete = res.getString(R.string.complete);
  }

  @Override
  public void unbind() {
    DrugAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drugAddSearch = null;
    target.durgAddScan = null;
    target.relLoading = null;
    target.xListView = null;

    // Listeners are detached so that later clicks no longer call into an activity whose fields are
    // now null.
    drugAddSearchView.setOnClickListener(null);
    drugAddSearchView = null;
    durgAddScanView.setOnClickListener(null);
    durgAddScanView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
