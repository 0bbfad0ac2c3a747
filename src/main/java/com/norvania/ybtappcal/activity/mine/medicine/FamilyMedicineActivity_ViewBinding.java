/*
 * Binds FamilyMedicineActivity's list, loading overlay and add row from its view tree, and clears
 * them on unbind. The add row's debounced click calls the no-argument onViewClicked(), so the
 * activity receives no view and that handler serves only this row. unbind must follow construction
 * exactly once; a repeat call throws.
 */
package com.norvania.ybtappcal.activity.mine.medicine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class FamilyMedicineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FamilyMedicineActivity target;

  private View linAddView;

  @UiThread
  public FamilyMedicineActivity_ViewBinding(FamilyMedicineActivity target) {
    // Uses the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMedicineActivity_ViewBinding(final FamilyMedicineActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_listview, "field 'xListView'", XYbtRefreshListView.class);
    target.relLoading = Utils.findRequiredViewAsType(source, R.id.rel_loading, "field 'relLoading'", RelativeLayout.class);
    // If the id is missing, the exception names both the linAdd field and the click handler.
    view = Utils.findRequiredView(source, R.id.lin_add, "field 'linAdd' and method 'onViewClicked'");
    target.linAdd = Utils.castView(view, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    linAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FamilyMedicineActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.relLoading = null;
    target.linAdd = null;

    // Detaching the listener keeps later clicks from reaching an activity whose fields were just
    // nulled.
    linAddView.setOnClickListener(null);
    linAddView = null;

    super.unbind();
  }
}
