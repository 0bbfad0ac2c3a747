/*
 * Wires a search screen's views, click handlers and two string resources into SearchActivity
 * fields, using Butter Knife's generated-binding pattern. The constructor looks up each required
 * view by id, casts it to the field's type, and attaches debouncing click listeners that all
 * forward to the activity's onViewClicked. unbind clears those fields, detaches the listeners and
 * then defers to the base binding, and it may run only once per binding.
 */
package com.norvania.ybtappcal.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.YbtListView;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;
import com.norvania.ybtappcal.widget.ClearEditTextView;
import com.norvania.ybtappcal.widget.CustomGridView;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; setting it to null marks this binding as
   * cleared.
   */
  private SearchActivity target;

  /**
   * The clickable views are kept here, separately from the target's fields, so unbind can detach
   * their listeners.
   */
  private View titlebarLeftView;

  private View titlebarRightView;

  private View searchDrugbagView;

  private View ibLeftView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view serves as the lookup root, so any id inside the activity's whole
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The base binding runs first and binds whatever BaseActivity declares before this class fills
    // in the search screen's fields.
    super(target, source);

    this.target = target;

    View view;
    // The description text becomes part of the error Butter Knife raises when this id is missing
    // from the layout, naming both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.ib_titlebar_left, "field 'titlebarLeft' and method 'onViewClicked'");
    target.titlebarLeft = Utils.castView(view, R.id.ib_titlebar_left, "field 'titlebarLeft'", ImageView.class);
    titlebarLeftView = view;
    // Debouncing drops clicks that follow too closely on an earlier one, and every bound click
    // goes to the same onViewClicked, which must tell sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_right, "field 'titlebarRight' and method 'onViewClicked'");
    target.titlebarRight = Utils.castView(view, R.id.titlebar_right, "field 'titlebarRight'", TextView.class);
    titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebarEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'titlebarEdit'", LinearLayout.class);
    target.searchLinearHot = Utils.findRequiredViewAsType(source, R.id.search_linear_hot, "field 'searchLinearHot'", LinearLayout.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", ClearEditTextView.class);
    target.drugContentView = Utils.findRequiredViewAsType(source, R.id.drug_contentview, "field 'drugContentView'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.searchDrugNum = Utils.findRequiredViewAsType(source, R.id.search_drug_num, "field 'searchDrugNum'", TextView.class);
    target.searchDrugScanNum = Utils.findRequiredViewAsType(source, R.id.search_scan_num, "field 'searchDrugScanNum'", TextView.class);
    target.linearDrugSearch = Utils.findRequiredViewAsType(source, R.id.linear_drug_search, "field 'linearDrugSearch'", LinearLayout.class);
    target.linearDrugScan = Utils.findRequiredViewAsType(source, R.id.linear_search_scan, "field 'linearDrugScan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_drugbag, "field 'searchDrugbag' and method 'onViewClicked'");
    target.searchDrugbag = Utils.castView(view, R.id.search_drugbag, "field 'searchDrugbag'", ImageView.class);
    searchDrugbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchOverscroll = Utils.findRequiredViewAsType(source, R.id.search_overscroll, "field 'searchOverscroll'", TwinklingRefreshLayout.class);
    target.searchHotGv = Utils.findRequiredViewAsType(source, R.id.search_hot_gv, "field 'searchHotGv'", CustomGridView.class);
    target.dimListView = Utils.findRequiredViewAsType(source, R.id.listview_dim, "field 'dimListView'", YbtListView.class);
    target.mXYbtRefreshListView = Utils.findRequiredViewAsType(source, R.id.lv_search_druglist, "field 'mXYbtRefreshListView'", XYbtRefreshListView.class);
    // This button has no field on the activity, only a click handler, so this binding is the sole
    // holder of its reference.
    view = Utils.findRequiredView(source, R.id.ib_left, "method 'onViewClicked'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The strings are read once at bind time from the source view's context, so they do not follow
    // later configuration changes.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tiltleScanResults = res.getString(R.string.title_scan_results);
    target.emptyDrugList = res.getString(R.string.empty_drug_list);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the view fields, so even if a later step throws, the
    // binding already counts as cleared.
    this.target = null;

    target.titlebarLeft = null;
    target.titlebarRight = null;
    target.titlebarEdit = null;
    target.searchLinearHot = null;
    target.inputEdit = null;
    target.drugContentView = null;
    target.contentView = null;
    target.searchDrugNum = null;
    target.searchDrugScanNum = null;
    target.linearDrugSearch = null;
    target.linearDrugScan = null;
    target.searchDrugbag = null;
    target.searchOverscroll = null;
    target.searchHotGv = null;
    target.dimListView = null;
    target.mXYbtRefreshListView = null;

    // Removing each listener breaks the path from a view back to the activity through the
    // anonymous listener, which captures target.
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    searchDrugbagView.setOnClickListener(null);
    searchDrugbagView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;

    // The base class is unbound last, after this subclass has released its own fields and
    // listeners.
    super.unbind();
  }
}
