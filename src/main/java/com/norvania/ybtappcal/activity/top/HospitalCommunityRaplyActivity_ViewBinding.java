/*
 * Binds six views of HospitalCommunityRaplyActivity's layout into its fields: a refreshable list,
 * an EditText, a TextView, a loading ImageView with its LinearLayout, and a RelativeLayout. No
 * click listeners are attached here, so tv_raply_send_message is bound only as a field. unbind
 * nulls the six fields, then calls the base binding, and it throws if run twice.
 */
package com.norvania.ybtappcal.activity.top;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class HospitalCommunityRaplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HospitalCommunityRaplyActivity target;

  @UiThread
  public HospitalCommunityRaplyActivity_ViewBinding(HospitalCommunityRaplyActivity target) {
    // Searching from the decor view means the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalCommunityRaplyActivity_ViewBinding(HospitalCommunityRaplyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.id_hospital_community_lv = Utils.findRequiredViewAsType(source, R.id.id_hospital_community_lv, "field 'id_hospital_community_lv'", XYbtRefreshListView.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.tv_raply_send_message = Utils.findRequiredViewAsType(source, R.id.tv_raply_send_message, "field 'tv_raply_send_message'", TextView.class);
    // These two fields read ids with an include_ prefix whose names differ from the field names;
    // match by id when you edit the layout.
    target.loading_image_iv = Utils.findRequiredViewAsType(source, R.id.include_loading_iv, "field 'loading_image_iv'", ImageView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.include_loading_linear, "field 'linear_loading'", LinearLayout.class);
    target.id_relative_show_content = Utils.findRequiredViewAsType(source, R.id.id_relative_show_content, "field 'id_relative_show_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying this.target and then nulling it first means any later unbind call finds null and
    // throws.
    HospitalCommunityRaplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_hospital_community_lv = null;
    target.edit_comment = null;
    target.tv_raply_send_message = null;
    target.loading_image_iv = null;
    target.linear_loading = null;
    target.id_relative_show_content = null;

    super.unbind();
  }
}
