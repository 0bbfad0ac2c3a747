/*
 * Binds CitylistSearchActivity to its layout. The constructor finds six views by id and stores
 * them in the activity's fields, wires two more views so their clicks go to the activity's
 * onViewClicked handler, and reads one string resource. unbind reverses this by nulling the fields
 * and detaching both listeners, and it can run only once per binding. Every lookup is required, so
 * the activity's content must already be in place when the binding is created.
 */
package com.norvania.ybtappcal.activity.top;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.RightBar;
import com.norvania.ybtappcal.widget.ClearEditTextView;

public class CitylistSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CitylistSearchActivity target;

  /**
   * These two views are kept only so unbind can detach their listeners, because the activity has
   * no fields for them.
   */
  private View ivFangdajingView;
  private View titlebarRightView;

  @UiThread
  public CitylistSearchActivity_ViewBinding(CitylistSearchActivity target) {
    // The search root is the window's decor view, so an id anywhere in the activity's hierarchy is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitylistSearchActivity_ViewBinding(final CitylistSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.rightBar = Utils.findRequiredViewAsType(source, R.id.right_bar, "field 'rightBar'", RightBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditTextView.class);
    target.tvAlphabet = Utils.findRequiredViewAsType(source, R.id.tv_alphabet, "field 'tvAlphabet'", TextView.class);
    target.dimListView = Utils.findRequiredViewAsType(source, R.id.listview_dim, "field 'dimListView'", ListView.class);
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_fangdajing, "method 'onViewClicked'");
    ivFangdajingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the final constructor parameter it captured, not this.target, so
        // nulling this.target does not stop these calls; unbind has to remove the listener itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_right, "method 'onViewClicked'");
    titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    // The string is resolved once, at bind time, from the source view's context; if the resource
    // is missing, Resources.getString throws instead of returning null.
    target.emptyCity = context.getResources().getString(R.string.empty_city);
  }

  @Override
  public void unbind() {
    CitylistSearchActivity target = this.target;
    // this.target is set to null before any field is cleared, so a second unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.rightBar = null;
    target.etSearch = null;
    target.tvAlphabet = null;
    target.dimListView = null;
    target.relContent = null;

    ivFangdajingView.setOnClickListener(null);
    ivFangdajingView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;

    super.unbind();
  }
}
