/*
 * Attaches the three child views of a YidiYibaoSearchAdapter row holder by id, using ButterKnife's
 * Finder, and fails with the quoted field name when a required view is missing. unbind sets the
 * same three fields back to null, so the holder no longer refers to the row's views.
 */
package com.norvania.ybtappcal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

public class YidiYibaoSearchAdapter$ViewHolder$$ViewBinder<T extends YidiYibaoSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_drugs_name, "field 'tvDrugsName'");
        target.tvDrugsName = finder.castView(view, R.id.tv_drugs_name, "field 'tvDrugsName'");
        view = finder.findRequiredView(source, R.id.tv_yibao, "field 'tvYibao'");
        target.tvYibao = finder.castView(view, R.id.tv_yibao, "field 'tvYibao'");
        view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
        target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    }

    @Override public void unbind(T target) {
        target.tvDrugsName = null;
        target.tvYibao = null;
        target.beizhu = null;
    }
}
