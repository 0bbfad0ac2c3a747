/*
 * Connects the six view fields of the personal-info fragment to views found by resource id, and
 * clears them again. The fragment calls `bind` from `onCreateView` and `unbind` from
 * `onDestroyView`.
 */
package com.norvania.ybtappcal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

public class PersonlMessFragment$$ViewBinder<T extends com.norvania.ybtappcal.fragment.PersonlMessFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with `findRequiredView` and then cast to the field's declared type. The
   * quoted description names the field in the error raised when the id is missing from `source`.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'editNickname'");
    target.editNickname = finder.castView(view, R.id.edit_nickname, "field 'editNickname'");
    view = finder.findRequiredView(source, R.id.edit_phonenum, "field 'editPhonenum'");
    target.editPhonenum = finder.castView(view, R.id.edit_phonenum, "field 'editPhonenum'");
    view = finder.findRequiredView(source, R.id.pass, "field 'editpass'");
    target.editpass = finder.castView(view, R.id.pass, "field 'editpass'");
    view = finder.findRequiredView(source, R.id.change_ok, "field 'Ok'");
    target.Ok = finder.castView(view, R.id.change_ok, "field 'Ok'");
    view = finder.findRequiredView(source, R.id.chang_zhanghao, "field 'changZhanghao'");
    target.changZhanghao = finder.castView(view, R.id.chang_zhanghao, "field 'changZhanghao'");
    view = finder.findRequiredView(source, R.id.logout, "field 'logout'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'");
  }

  /**
   * Nulls the same six fields so the fragment stops holding views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.editNickname = null;
    target.editPhonenum = null;
    target.editpass = null;
    target.Ok = null;
    target.changZhanghao = null;
    target.logout = null;
  }
}
