/*
 * Connects a YibaoRules2Activity to the views of its layout. bind looks up each resource id in the
 * given source, casts the view to the type of the matching field, and stores it on the target.
 * unbind clears those same fields again. ButterKnife calls bind when the activity binds itself and
 * unbind when it is unbound, so the two methods must list the same fields: a field added to only
 * one of them stays set, or stays null. Each quoted description names a field and is used only in
 * the errors ButterKnife raises.
 */
package com.norvania.ybtappcal.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

/**
 * Generic over T, so the same binder serves the activity class and any subclass of it. Every field
 * it writes must be reachable from this package, which is why the activity declares its bound
 * fields without private.
 */
public class YibaoRules2Activity$$ViewBinder<T extends com.norvania.ybtappcal.ui.YibaoRules2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Goes through 39 view ids in the order the activity declares its fields. findRequiredView
   * throws if the source has no view with the id, so a layout that lacks any one of these ids
   * cannot back this activity. castView throws when the found view is not of the field's type, for
   * example if R.id.pan were not a LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    // The quoted text only feeds the exception message that names the field that failed.
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    
    // The toolbar bound here is later passed to setSupportActionBar, and the activity looks up
    // toolbar_title inside it again.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    
    // The id velocimeter fills the field velocimeter1, while velocimeter2 keeps matching names.
    // The activity reads the field name, not the id.
    view = finder.findRequiredView(source, R.id.velocimeter, "field 'velocimeter1'");
    target.velocimeter1 = finder.castView(view, R.id.velocimeter, "field 'velocimeter1'");
    
    view = finder.findRequiredView(source, R.id.detalis, "field 'detalis'");
    target.detalis = finder.castView(view, R.id.detalis, "field 'detalis'");
    
    view = finder.findRequiredView(source, R.id.velocimeter2, "field 'velocimeter2'");
    target.velocimeter2 = finder.castView(view, R.id.velocimeter2, "field 'velocimeter2'");
    
    view = finder.findRequiredView(source, R.id.pan, "field 'pan'");
    target.pan = finder.castView(view, R.id.pan, "field 'pan'");
    
    view = finder.findRequiredView(source, R.id.pay_byself, "field 'payByself'");
    target.payByself = finder.castView(view, R.id.pay_byself, "field 'payByself'");
    
    view = finder.findRequiredView(source, R.id.totle_price, "field 'totlePrice'");
    target.totlePrice = finder.castView(view, R.id.totle_price, "field 'totlePrice'");
    
    view = finder.findRequiredView(source, R.id.baoxiao, "field 'baoxiao'");
    target.baoxiao = finder.castView(view, R.id.baoxiao, "field 'baoxiao'");
    
    view = finder.findRequiredView(source, R.id.zifu_title, "field 'zifuTitle'");
    target.zifuTitle = finder.castView(view, R.id.zifu_title, "field 'zifuTitle'");
    
    view = finder.findRequiredView(source, R.id.pay_byself_num, "field 'payByselfNum'");
    target.payByselfNum = finder.castView(view, R.id.pay_byself_num, "field 'payByselfNum'");
    
    view = finder.findRequiredView(source, R.id.totle_price_num, "field 'totlePriceNum'");
    target.totlePriceNum = finder.castView(view, R.id.totle_price_num, "field 'totlePriceNum'");
    
    view = finder.findRequiredView(source, R.id.baoxiao_num, "field 'baoxiaoNum'");
    target.baoxiaoNum = finder.castView(view, R.id.baoxiao_num, "field 'baoxiaoNum'");
    
    view = finder.findRequiredView(source, R.id.zhifu, "field 'zhifu'");
    target.zhifu = finder.castView(view, R.id.zhifu, "field 'zhifu'");
    
    view = finder.findRequiredView(source, R.id.tv_canbao, "field 'tvCanbao'");
    target.tvCanbao = finder.castView(view, R.id.tv_canbao, "field 'tvCanbao'");
    
    // The cast target is the custom HorizontalListView, so the layout must use that class for this
    // id.
    view = finder.findRequiredView(source, R.id.horizontallistview1, "field 'horizontallistview1'");
    target.horizontallistview1 = finder.castView(view, R.id.horizontallistview1, "field 'horizontallistview1'");
    
    view = finder.findRequiredView(source, R.id.add_people, "field 'addPeople'");
    target.addPeople = finder.castView(view, R.id.add_people, "field 'addPeople'");
    
    view = finder.findRequiredView(source, R.id.canbaoren_liner, "field 'canbaorenLiner'");
    target.canbaorenLiner = finder.castView(view, R.id.canbaoren_liner, "field 'canbaorenLiner'");
    
    view = finder.findRequiredView(source, R.id.chexk_menzhen, "field 'chexkMenzhen'");
    target.chexkMenzhen = finder.castView(view, R.id.chexk_menzhen, "field 'chexkMenzhen'");
    
    view = finder.findRequiredView(source, R.id.chexk_hos, "field 'chexkHos'");
    target.chexkHos = finder.castView(view, R.id.chexk_hos, "field 'chexkHos'");
    
    view = finder.findRequiredView(source, R.id.mz_hos_liner, "field 'mzHosLiner'");
    target.mzHosLiner = finder.castView(view, R.id.mz_hos_liner, "field 'mzHosLiner'");
    
    // check_shequ and check_feishequ keep their underscore names because the binder must write the
    // exact field names the activity declares.
    view = finder.findRequiredView(source, R.id.check_shequ, "field 'check_shequ'");
    target.check_shequ = finder.castView(view, R.id.check_shequ, "field 'check_shequ'");
    
    view = finder.findRequiredView(source, R.id.liner_me, "field 'linerMe'");
    target.linerMe = finder.castView(view, R.id.liner_me, "field 'linerMe'");
    
    view = finder.findRequiredView(source, R.id.check_feishequ, "field 'check_feishequ'");
    target.check_feishequ = finder.castView(view, R.id.check_feishequ, "field 'check_feishequ'");
    
    view = finder.findRequiredView(source, R.id.menzhen_linerlayout, "field 'menzhenLinerlayout'");
    target.menzhenLinerlayout = finder.castView(view, R.id.menzhen_linerlayout, "field 'menzhenLinerlayout'");
    
    view = finder.findRequiredView(source, R.id.check_one_level, "field 'checkOneLevel'");
    target.checkOneLevel = finder.castView(view, R.id.check_one_level, "field 'checkOneLevel'");
    
    view = finder.findRequiredView(source, R.id.check_two_level, "field 'checkTwoLevel'");
    target.checkTwoLevel = finder.castView(view, R.id.check_two_level, "field 'checkTwoLevel'");
    
    view = finder.findRequiredView(source, R.id.check_three_level, "field 'checkThreeLevel'");
    target.checkThreeLevel = finder.castView(view, R.id.check_three_level, "field 'checkThreeLevel'");
    
    view = finder.findRequiredView(source, R.id.hos_linerlayout, "field 'hosLinerlayout'");
    target.hosLinerlayout = finder.castView(view, R.id.hos_linerlayout, "field 'hosLinerlayout'");
    
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    
    view = finder.findRequiredView(source, R.id.zero, "field 'zero'");
    target.zero = finder.castView(view, R.id.zero, "field 'zero'");
    
    view = finder.findRequiredView(source, R.id.tv_yibao_value, "field 'tvYibaoValue'");
    target.tvYibaoValue = finder.castView(view, R.id.tv_yibao_value, "field 'tvYibaoValue'");
    
    view = finder.findRequiredView(source, R.id.tv_max_value, "field 'tvMaxValue'");
    target.tvMaxValue = finder.castView(view, R.id.tv_max_value, "field 'tvMaxValue'");
    
    view = finder.findRequiredView(source, R.id.liner_content, "field 'linerContent'");
    target.linerContent = finder.castView(view, R.id.liner_content, "field 'linerContent'");
    
    view = finder.findRequiredView(source, R.id.seekBarOne, "field 'seekBarOne'");
    target.seekBarOne = finder.castView(view, R.id.seekBarOne, "field 'seekBarOne'");
    
    view = finder.findRequiredView(source, R.id.seekBarTwo, "field 'seekBarTwo'");
    target.seekBarTwo = finder.castView(view, R.id.seekBarTwo, "field 'seekBarTwo'");
    
    // The id seekBar1 is bound to the field seekBar0, and that field is typed LinearLayout in the
    // activity. castView therefore expects a container under this id, not a SeekBar.
    view = finder.findRequiredView(source, R.id.seekBar1, "field 'seekBar0'");
    target.seekBar0 = finder.castView(view, R.id.seekBar1, "field 'seekBar0'");
    
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tv_tishi'");
    target.tv_tishi = finder.castView(view, R.id.tv_tishi, "field 'tv_tishi'");
    
    // Last binding. The activity's keyboard listener and seek handlers both read and write this
    // field's text.
    view = finder.findRequiredView(source, R.id.ed_spend_yuan, "field 'edSpendYuan'");
    target.edSpendYuan = finder.castView(view, R.id.ed_spend_yuan, "field 'edSpendYuan'");
  }

  /**
   * Sets each of the 39 bound fields back to null, so the target no longer holds the views after
   * unbinding. It does not remove any listener the activity attached, and fields the activity
   * reassigned itself are cleared the same way.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.velocimeter1 = null;
    target.detalis = null;
    target.velocimeter2 = null;
    target.pan = null;
    target.payByself = null;
    target.totlePrice = null;
    target.baoxiao = null;
    target.zifuTitle = null;
    target.payByselfNum = null;
    target.totlePriceNum = null;
    target.baoxiaoNum = null;
    target.zhifu = null;
    target.tvCanbao = null;
    target.horizontallistview1 = null;
    target.addPeople = null;
    target.canbaorenLiner = null;
    target.chexkMenzhen = null;
    target.chexkHos = null;
    target.mzHosLiner = null;
    target.check_shequ = null;
    target.linerMe = null;
    target.check_feishequ = null;
    target.menzhenLinerlayout = null;
    target.checkOneLevel = null;
    target.checkTwoLevel = null;
    target.checkThreeLevel = null;
    target.hosLinerlayout = null;
    target.frameLayout = null;
    target.zero = null;
    target.tvYibaoValue = null;
    target.tvMaxValue = null;
    target.linerContent = null;
    target.seekBarOne = null;
    target.seekBarTwo = null;
    target.seekBar0 = null;
    target.tv_tishi = null;
    target.edSpendYuan = null;
  }
}
