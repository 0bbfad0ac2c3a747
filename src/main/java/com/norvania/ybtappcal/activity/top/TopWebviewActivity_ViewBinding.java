/*
 * Binds the webView field of a TopWebviewActivity and sends clicks on ib_left to
 * onClickTitleLeftBtn; unbind undoes both, once.
 */
package com.norvania.ybtappcal.activity.top;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.ProgressWebView;

public class TopWebviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TopWebviewActivity target;

  /**
   * The activity has no field for ib_left, so this is the only reference unbind can use to remove
   * the listener.
   */
  private View ibLeftView;

  @UiThread
  public TopWebviewActivity_ViewBinding(TopWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopWebviewActivity_ViewBinding(final TopWebviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming webView if the id is missing or is not a ProgressWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ProgressWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_left, "method 'onClickTitleLeftBtn'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTitleLeftBtn(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TopWebviewActivity target = this.target;
    // A repeated unbind fails here with an exception, before any teardown runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    ibLeftView.setOnClickListener(null);
    ibLeftView = null;

    super.unbind();
  }
}
