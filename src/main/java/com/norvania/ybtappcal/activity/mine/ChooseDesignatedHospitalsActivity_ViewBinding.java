/*
 * Binds ChooseDesignatedHospitalsActivity's search input, search button, distance label, two
 * YbtListViews, two LinearLayouts and the TwinklingRefreshLayout, and sets its title from a string
 * resource. A click on the search view is routed to the activity's onViewClicked through a
 * debouncing listener. The binding keeps the clicked view so unbind can detach that listener after
 * it has nulled every bound field.
 */
package com.norvania.ybtappcal.activity.mine;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.ContainsEmojiEditText;
import com.norvania.ybtappcal.view.YbtListView;

public class ChooseDesignatedHospitalsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseDesignatedHospitalsActivity target;

  /**
   * Holds the search view only so unbind can remove its click listener, because the activity's own
   * field is set to null first.
   */
  private View searchTextviewView;

  @UiThread
  public ChooseDesignatedHospitalsActivity_ViewBinding(ChooseDesignatedHospitalsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDesignatedHospitalsActivity_ViewBinding(final ChooseDesignatedHospitalsActivity target,
                                                       View source) {
    super(target, source);

    this.target = target;

    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", ContainsEmojiEditText.class);
    // The description names both the field and the click method, so an error about a missing view
    // points at both bindings.
    View view = Utils.findRequiredView(source, R.id.search_textview, "field 'searchTextview' and method 'onViewClicked'");
    target.searchTextview = Utils.castView(view, R.id.search_textview, "field 'searchTextview'", TextView.class);
    searchTextviewView = view;
    // The debouncing listener drops repeat clicks that arrive before its posted reset has run, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvChooseDistance = Utils.findRequiredViewAsType(source, R.id.tv_choose_distance, "field 'tvChooseDistance'", TextView.class);
    target.designatedNearbyListView = Utils.findRequiredViewAsType(source, R.id.designated_nearby_lv, "field 'designatedNearbyListView'", YbtListView.class);
    target.searchDimListView = Utils.findRequiredViewAsType(source, R.id.designated_search_dim, "field 'searchDimListView'", YbtListView.class);
    target.designatedLinear = Utils.findRequiredViewAsType(source, R.id.designated_linear, "field 'designatedLinear'", LinearLayout.class);
    target.designatedSearchOverscroll = Utils.findRequiredViewAsType(source, R.id.designated_search_overscroll, "field 'designatedSearchOverscroll'", TwinklingRefreshLayout.class);
    target.nearbyLinear = Utils.findRequiredViewAsType(source, R.id.nearby_linear, "field 'nearbyLinear'", LinearLayout.class);
    Context context = source.getContext();
    // The title is stored into titleName before super's binding can use it, since super ran first.
    target.titleName = context.getResources().getString(R.string.title_designated_choose);
  }

  @Override
  public void unbind() {
    ChooseDesignatedHospitalsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdit = null;
    target.searchTextview = null;
    target.tvChooseDistance = null;
    target.designatedNearbyListView = null;
    target.searchDimListView = null;
    target.designatedLinear = null;
    target.designatedSearchOverscroll = null;
    target.nearbyLinear = null;

    // Removing the listener drops the anonymous class's hold on the activity, and this line
    // depends on the constructor having set searchTextviewView.
    searchTextviewView.setOnClickListener(null);
    searchTextviewView = null;

    super.unbind();
  }
}
