/*
 * Binds the eight annotated fields of YouhuaResultAdapter.ViewHolder to views found by id under
 * the given source, and unbind clears them again. Each view is found with findRequiredView, which
 * fails with the quoted field description if the id is absent, and is then cast to the field's
 * type by castView.
 */
package com.norvania.ybtappcal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

/**
 * ButterKnife finds this binder from the holder class by name, which is why the name joins the
 * outer class, the holder class and the $$ViewBinder suffix.
 */
public class YouhuaResultAdapter$ViewHolder$$ViewBinder<T extends YouhuaResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_drugs_name, "field 'tvDrugsName'");
        target.tvDrugsName = (TextView) finder.castView(view, R.id.tv_drugs_name, "field 'tvDrugsName'");
        view = (View) finder.findRequiredView(source, R.id.tv_drugs_guige, "field 'tvDrugsGuige'");
        target.tvDrugsGuige = (TextView) finder.castView(view, R.id.tv_drugs_guige, "field 'tvDrugsGuige'");
        view = (View) finder.findRequiredView(source, R.id.tv_drugs_num, "field 'tvDrugsNum'");
        target.tvDrugsNum = (TextView) finder.castView(view, R.id.tv_drugs_num, "field 'tvDrugsNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_drugs_price, "field 'tvDrugsPrice'");
        target.tvDrugsPrice = (TextView) finder.castView(view, R.id.tv_drugs_price, "field 'tvDrugsPrice'");
        view = (View) finder.findRequiredView(source, R.id.liner_titlebar, "field 'linerTitlebar'");
        target.linerTitlebar = (LinearLayout) finder.castView(view, R.id.liner_titlebar, "field 'linerTitlebar'");
        view = (View) finder.findRequiredView(source, R.id.tv_drug_factory, "field 'tvDrugFactory'");
        target.tvDrugFactory = (TextView) finder.castView(view, R.id.tv_drug_factory, "field 'tvDrugFactory'");
        view = (View) finder.findRequiredView(source, R.id.tv_drug_kaiyaoaddress, "field 'tvDrugKaiyaoaddress'");
        target.tvDrugKaiyaoaddress = (TextView) finder.castView(view, R.id.tv_drug_kaiyaoaddress, "field 'tvDrugKaiyaoaddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_drug_kaiyaotishi, "field 'tvDrugKaitishi'");
        target.tvDrugKaitishi = (TextView) finder.castView(view, R.id.tv_drug_kaiyaotishi, "field 'tvDrugKaitishi'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field so the holder stops referencing the row's views; the holder must be
        // bound again before it is used.
        target.tvDrugsName = null;
        target.tvDrugsGuige = null;
        target.tvDrugsNum = null;
        target.tvDrugsPrice = null;
        target.linerTitlebar = null;
        target.tvDrugFactory = null;
        target.tvDrugKaiyaoaddress = null;
        target.tvDrugKaitishi = null;


    }
}
