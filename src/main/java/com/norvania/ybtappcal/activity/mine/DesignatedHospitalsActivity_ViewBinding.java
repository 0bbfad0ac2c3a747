/*
 * Binds DesignatedHospitalsActivity's notice text and hospital ListView and loads its empty-list
 * message and title from resources. A click on the view with id tv_right goes to
 * onClickTitleRightTvBtn through a debouncing listener. That view is kept so unbind can remove the
 * listener.
 */
package com.norvania.ybtappcal.activity.mine;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class DesignatedHospitalsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DesignatedHospitalsActivity target;

  /**
   * Only the click handler needs tv_right, so no activity field is assigned, and this reference
   * exists just for unbind.
   */
  private View tvRightView;

  @UiThread
  public DesignatedHospitalsActivity_ViewBinding(DesignatedHospitalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignatedHospitalsActivity_ViewBinding(final DesignatedHospitalsActivity target,
                                                 View source) {
    super(target, source);

    this.target = target;

    target.designatedNotice = Utils.findRequiredViewAsType(source, R.id.designated_notice, "field 'designatedNotice'", TextView.class);
    target.designatedListview = Utils.findRequiredViewAsType(source, R.id.designated_listview, "field 'designatedListview'", ListView.class);
    // The view is still required, so binding fails if the layout lacks tv_right.
    View view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClickTitleRightTvBtn'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, unlike the no-argument handler style used for the
        // search button elsewhere.
        target.onClickTitleRightTvBtn(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.emptyDesignatedList = res.getString(R.string.empty_designated_list);
    target.titleName = res.getString(R.string.title_designated);
  }

  @Override
  public void unbind() {
    DesignatedHospitalsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.designatedNotice = null;
    target.designatedListview = null;

    // Clearing the listener releases the anonymous class's reference to the activity before the
    // base class unbinds.
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    super.unbind();
  }
}
