/*
 * Binds FeedbackHelpActivity's refresh layout, list, work-time text and three rows from a layout
 * root, and fills two string fields from resources. linear_kefu and linear_feedback both send
 * their clicks through debouncing listeners to the single onViewClicked method, so that method
 * must tell them apart by the view it receives. Those two views are also held in fields so unbind
 * can take their listeners off. unbind then nulls the activity's fields and ends with the base
 * class unbind.
 */
package com.norvania.ybtappcal.activity.mine;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class FeedbackHelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackHelpActivity target;

  /**
   * Holds the linear_kefu view so unbind can remove its click listener; view2131689878 does the
   * same for linear_feedback.
   */
  private View view2131689877;

  private View view2131689878;

  @UiThread
  public FeedbackHelpActivity_ViewBinding(FeedbackHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackHelpActivity_ViewBinding(final FeedbackHelpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.huiTan = Utils.findRequiredViewAsType(source, R.id.huitan, "field 'huiTan'", TwinklingRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
    // findRequiredView fails when the view is absent, and this description string names the field
    // and method in that failure.
    view = Utils.findRequiredView(source, R.id.linear_kefu, "field 'linearKefu' and method 'onViewClicked'");
    target.linearKefu = Utils.castView(view, R.id.linear_kefu, "field 'linearKefu'", LinearLayout.class);
    view2131689877 = view;
    // The anonymous listener captures target, so onViewClicked runs on this activity; the
    // debouncing base drops clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_feedback, "field 'linearFeedback' and method 'onViewClicked'");
    target.linearFeedback = Utils.castView(view, R.id.linear_feedback, "field 'linearFeedback'", LinearLayout.class);
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearAction = Utils.findRequiredViewAsType(source, R.id.linear_action, "field 'linearAction'", LinearLayout.class);

    // These two strings come from the source view's context resources and are stored as plain
    // fields, so they do not depend on any view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleName = res.getString(R.string.help);
    target.kefuHelp = res.getString(R.string.kefu_help);
  }

  @Override
  public void unbind() {
    FeedbackHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huiTan = null;
    target.mListView = null;
    target.tvWorktime = null;
    target.linearKefu = null;
    target.linearFeedback = null;
    target.linearAction = null;

    // Listeners are removed before the references are dropped, so these views no longer hold a
    // listener that points back to the activity.
    view2131689877.setOnClickListener(null);
    view2131689877 = null;
    view2131689878.setOnClickListener(null);
    view2131689878 = null;

    super.unbind();
  }
}
