/*
 * Extends the base title bar binding with the login form's inputs, animation containers and
 * buttons. The superclass binds first, then this class stores the form views into the activity.
 * The login button, the forget text and the second left title button all call the single handler
 * onViewClicked. unbind() clears this class's fields and listeners first and then delegates to the
 * superclass.
 */
package com.norvania.ybtappcal.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This class keeps its own target, apart from the superclass's private one, so each level can
   * check and clear its half.
   */
  private LoginActivity target;

  private View btnLoginView;
  private View tvLoginForgetView;
  private View ibLeft1View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Runs first so that the title bar is bound and its listeners are set before the listener
    // below replaces one of them.
    super(target, source);

    this.target = target;

    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.cbSetYan = Utils.findRequiredViewAsType(source, R.id.cb_set_yan, "field 'cbSetYan'", CheckBox.class);
    View view = Utils.findRequiredView(source, R.id.bt_login_thisd_anim, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.bt_login_thisd_anim, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, which is how one handler tells the login
        // button, the forget text and ib_left_1 apart.
        target.onViewClicked(p0);
      }
    });

    target.lineLoginFirstAnim = Utils.findRequiredViewAsType(source, R.id.linea_login_first_anim, "field 'lineLoginFirstAnim'", LinearLayout.class);
    target.lineLoginSecondAnim = Utils.findRequiredViewAsType(source, R.id.linea_login_second_anim, "field 'lineLoginSecondAnim'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onViewClicked'");
    target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
    tvLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    // This is the same view that the superclass already stored into vTitleLine, so the assignment
    // changes nothing.
    target.vTitleLine = Utils.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
    // A view holds only one click listener, so this replaces the superclass's listener on
    // ib_left_1; on this screen it calls onViewClicked, not onClickTitleRegisterLeftBtn.
    view = Utils.findRequiredView(source, R.id.ib_left_1, "method 'onViewClicked'");
    ibLeft1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat call throws here, before the superclass is reached.
    this.target = null;

      target.etLoginPhone = null;
      target.etLoginPassword = null;
      target.cbSetYan = null;
      target.btnLogin = null;
      target.lineLoginFirstAnim = null;
      target.lineLoginSecondAnim = null;
      target.tvLoginForget = null;
      target.ivLoginLogo = null;
      target.vTitleLine = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginForgetView.setOnClickListener(null);
    tvLoginForgetView = null;
    ibLeft1View.setOnClickListener(null);
    ibLeft1View = null;

    // Called last; the superclass then clears the title bar fields and removes the ib_left_1
    // listener a second time, which does no harm.
    super.unbind();
  }
}
