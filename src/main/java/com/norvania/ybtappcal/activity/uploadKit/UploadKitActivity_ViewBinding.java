/*
 * Binds the views of UploadKitActivity's layout to its fields and routes clicks on the two image
 * slots, the two delete buttons and the submit button to its OnClick. The constructor looks up
 * each required view by id and casts it. It keeps the clickable views in fields so unbind can
 * remove their listeners. unbind may run once: it clears the activity's fields and listeners, then
 * calls the base class.
 */
package com.norvania.ybtappcal.activity.uploadKit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class UploadKitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadKitActivity target;

  /**
   * Each clickable view is held only so unbind can detach its listener.
   */
  private View view2131690345;

  private View view2131690344;

  private View view2131690341;

  private View view2131690342;

  private View view2131690346;

  @UiThread
  public UploadKitActivity_ViewBinding(UploadKitActivity target) {
    // Without an explicit source view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadKitActivity_ViewBinding(final UploadKitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.upLoadCode = Utils.findRequiredViewAsType(source, R.id.upload_bitmap_code, "field 'upLoadCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_second_bitmap_image, "field 'secondUpLoadView' and method 'OnClick'");
    target.secondUpLoadView = Utils.castView(view, R.id.upload_second_bitmap_image, "field 'secondUpLoadView'", ImageView.class);
    view2131690344 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not trigger
    // OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets call the same OnClick, which switches on the view id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_first_bitmap_image, "field 'firstUpLoadView' and method 'OnClick'");
    target.firstUpLoadView = Utils.castView(view, R.id.upload_first_bitmap_image, "field 'firstUpLoadView'", ImageView.class);
    view2131690341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_delete_bitmap_image, "field 'deleteUpLoadView' and method 'OnClick'");
    target.deleteUpLoadView = Utils.castView(view, R.id.upload_delete_bitmap_image, "field 'deleteUpLoadView'", ImageView.class);
    view2131690345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_delete_first_bitmap_image, "field 'deleteFirstUpLoadView' and method 'OnClick'");
    target.deleteFirstUpLoadView = Utils.castView(view, R.id.upload_delete_first_bitmap_image, "field 'deleteFirstUpLoadView'", ImageView.class);
    view2131690342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_bitmap_button, "field 'upLoadBitmapButton' and method 'OnClick'");
    target.upLoadBitmapButton = Utils.castView(view, R.id.upload_bitmap_button, "field 'upLoadBitmapButton'", TextView.class);
    view2131690346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.uploadKitContentText = Utils.findRequiredViewAsType(source, R.id.upload_kit_content_text, "field 'uploadKitContentText'", TextView.class);
    target.relSecondView = Utils.findRequiredViewAsType(source, R.id.rel_image_second_view, "field 'relSecondView'", RelativeLayout.class);
    target.bigText = Utils.findRequiredViewAsType(source, R.id.big_text, "field 'bigText'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadKitActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upLoadCode = null;
    target.secondUpLoadView = null;
    target.firstUpLoadView = null;
    target.deleteUpLoadView = null;
    target.deleteFirstUpLoadView = null;
    target.upLoadBitmapButton = null;
    target.uploadKitContentText = null;
    target.relSecondView = null;
    target.bigText = null;

    // Listeners are removed so the views stop holding a reference back to the activity.
    view2131690344.setOnClickListener(null);
    view2131690344 = null;
    view2131690341.setOnClickListener(null);
    view2131690341 = null;
    view2131690345.setOnClickListener(null);
    view2131690345 = null;
    view2131690342.setOnClickListener(null);
    view2131690342 = null;
    view2131690346.setOnClickListener(null);
    view2131690346 = null;

    super.unbind();
  }
}
