/*
 * Fills the activity's thirteen view fields from a layout and later clears them. bind looks up
 * each resource id in the source, casts the view to the field's declared type and stores it on the
 * target. unbind sets the same fields back to null, so both methods have to name the same set of
 * fields.
 */
package com.norvania.ybtappcal.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

/**
 * The type parameter lets the same binder serve the activity or a subclass, since every field it
 * writes is declared on the activity.
 */
public class MyYouhuaActivity$$ViewBinder<T extends com.norvania.ybtappcal.ui.MyYouhuaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for each lookup; it only carries a view from the find call to the
    // cast that follows it.
    View view;
    // Because the view is required, a missing id stops binding with an error that quotes the field
    // description given here.
    view = finder.findRequiredView(source, R.id.hv1, "field 'hv1'");
    // The cast target comes from the field's declared type; if the view has another class, the
    // cast fails and names this field.
    target.hv1 = finder.castView(view, R.id.hv1, "field 'hv1'");
    view = finder.findRequiredView(source, R.id.hv2, "field 'hv2'");
    target.hv2 = finder.castView(view, R.id.hv2, "field 'hv2'");
    view = finder.findRequiredView(source, R.id.tv_yuan_zifuNum, "field 'tvYuanZifuNum'");
    target.tvYuanZifuNum = finder.castView(view, R.id.tv_yuan_zifuNum, "field 'tvYuanZifuNum'");
    view = finder.findRequiredView(source, R.id.tv_youhua_zifuNum, "field 'tvYouhuaZifuNum'");
    target.tvYouhuaZifuNum = finder.castView(view, R.id.tv_youhua_zifuNum, "field 'tvYouhuaZifuNum'");
    view = finder.findRequiredView(source, R.id.tv_yuan_TotalNum, "field 'tvYuanTotalNum'");
    target.tvYuanTotalNum = finder.castView(view, R.id.tv_yuan_TotalNum, "field 'tvYuanTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_youhua_TotalNum, "field 'tvYouhuaTotalNum'");
    target.tvYouhuaTotalNum = finder.castView(view, R.id.tv_youhua_TotalNum, "field 'tvYouhuaTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_yuan_baoxiaoNum, "field 'tvYuanBaoxiaoNum'");
    target.tvYuanBaoxiaoNum = finder.castView(view, R.id.tv_yuan_baoxiaoNum, "field 'tvYuanBaoxiaoNum'");
    view = finder.findRequiredView(source, R.id.tv_youhua_baoxiaoNum, "field 'tvYouhuaBaoxiaoNum'");
    target.tvYouhuaBaoxiaoNum = finder.castView(view, R.id.tv_youhua_baoxiaoNum, "field 'tvYouhuaBaoxiaoNum'");
    view = finder.findRequiredView(source, R.id.liner_titlebar, "field 'linerTitlebar'");
    target.linerTitlebar = finder.castView(view, R.id.liner_titlebar, "field 'linerTitlebar'");
    view = finder.findRequiredView(source, R.id.list_youhua, "field 'listYouhua'");
    target.listYouhua = finder.castView(view, R.id.list_youhua, "field 'listYouhua'");
    view = finder.findRequiredView(source, R.id.liner_content, "field 'linerContent'");
    target.linerContent = finder.castView(view, R.id.liner_content, "field 'linerContent'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.tv_drugsNum, "field 'tvDrugsNum'");
    target.tvDrugsNum = finder.castView(view, R.id.tv_drugsNum, "field 'tvDrugsNum'");
  }

  @Override
  public void unbind(T target) {
    target.hv1 = null;
    target.hv2 = null;
    target.tvYuanZifuNum = null;
    target.tvYouhuaZifuNum = null;
    target.tvYuanTotalNum = null;
    target.tvYouhuaTotalNum = null;
    target.tvYuanBaoxiaoNum = null;
    target.tvYouhuaBaoxiaoNum = null;
    target.linerTitlebar = null;
    target.listYouhua = null;
    target.linerContent = null;
    target.seekBar = null;
    target.tvDrugsNum = null;
  }
}
