/*
 * Binds HcCommentEditActivity's comment form. Three star widgets, their three description
 * TextViews, an EditText and a TextView named id_tv_count are stored into the activity's fields,
 * and one view, hc_comment_edit_send, sends its clicks to onViewClicked. The send view is held
 * only here, for unbind. unbind nulls the eight fields, removes the send listener, then calls the
 * base binding, and it throws on a second call.
 */
package com.norvania.ybtappcal.activity.top;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.RatingBar;

public class HcCommentEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HcCommentEditActivity target;

  /**
   * This is the only click source, and the activity has no field for it; it is kept here so unbind
   * can clear its listener.
   */
  private View hcCommentEditSendView;

  @UiThread
  public HcCommentEditActivity_ViewBinding(HcCommentEditActivity target) {
    // The decor view is the search root, so all eleven ids must be present somewhere in the
    // window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HcCommentEditActivity_ViewBinding(final HcCommentEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // RatingBar here is com.norvania.ybtappcal.view.RatingBar, not the platform widget, so the layout
    // must use that class at these ids.
    target.hc_fuwutaidu_comment_star_first = Utils.findRequiredViewAsType(source, R.id.hc_fuwutaidu_comment_star_first, "field 'hc_fuwutaidu_comment_star_first'", RatingBar.class);
    target.hc_yaopinqiquan_comment_star_second = Utils.findRequiredViewAsType(source, R.id.hc_yaopinqiquan_comment_star_second, "field 'hc_yaopinqiquan_comment_star_second'", RatingBar.class);
    target.hc_nayaofangbian_comment_star_third = Utils.findRequiredViewAsType(source, R.id.hc_nayaofangbian_comment_star_third, "field 'hc_nayaofangbian_comment_star_third'", RatingBar.class);
    target.hc_fuwutaidu_tv_desc = Utils.findRequiredViewAsType(source, R.id.hc_fuwutaidu_tv_desc, "field 'hc_fuwutaidu_tv_desc'", TextView.class);
    target.hc_yaopinqiquan_tv_desc = Utils.findRequiredViewAsType(source, R.id.hc_yaopinqiquan_tv_desc, "field 'hc_yaopinqiquan_tv_desc'", TextView.class);
    target.hc_nayaofangbian_tv_desc = Utils.findRequiredViewAsType(source, R.id.hc_nayaofangbian_tv_desc, "field 'hc_nayaofangbian_tv_desc'", TextView.class);
    target.hc_comment_edit_content = Utils.findRequiredViewAsType(source, R.id.hc_comment_edit_content, "field 'hc_comment_edit_content'", EditText.class);
    // id_tv_count is bound as a plain TextView field; nothing in this binding links it to the
    // EditText above.
    target.id_tv_count = Utils.findRequiredViewAsType(source, R.id.id_tv_count, "field 'id_tv_count'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hc_comment_edit_send, "method 'onViewClicked'");
    hcCommentEditSendView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has
    // run, so repeat taps on send landing before then are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HcCommentEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity available for clearing, while nulling this.target makes
    // any later unbind call throw.
    this.target = null;

    target.hc_fuwutaidu_comment_star_first = null;
    target.hc_yaopinqiquan_comment_star_second = null;
    target.hc_nayaofangbian_comment_star_third = null;
    target.hc_fuwutaidu_tv_desc = null;
    target.hc_yaopinqiquan_tv_desc = null;
    target.hc_nayaofangbian_tv_desc = null;
    target.hc_comment_edit_content = null;
    target.id_tv_count = null;

    // The listener captured the constructor's final target, so leaving it attached would let a
    // click reach the activity after its fields are null.
    hcCommentEditSendView.setOnClickListener(null);
    hcCommentEditSendView = null;

    super.unbind();
  }
}
