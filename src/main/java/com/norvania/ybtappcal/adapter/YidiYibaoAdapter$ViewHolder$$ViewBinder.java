/*
 * Binds and unbinds the four child views of a YidiYibaoAdapter row holder by id, through
 * ButterKnife's Finder. bind looks up each view as required, failing with the quoted field name if
 * the layout lacks it, then casts it into the matching holder field. unbind clears all four
 * fields, so the holder stops referring to the row's views.
 */
package com.norvania.ybtappcal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

public class YidiYibaoAdapter$ViewHolder$$ViewBinder<T extends YidiYibaoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_drugs_name, "field 'tvDrugsName'");
        target.tvDrugsName = finder.castView(view, R.id.tv_drugs_name, "field 'tvDrugsName'");
        view = finder.findRequiredView(source, R.id.tv_yibao, "field 'tvYibao'");
        target.tvYibao = finder.castView(view, R.id.tv_yibao, "field 'tvYibao'");
        view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
        target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
        view = finder.findRequiredView(source, R.id.relative_del, "field 'relativeDel'");
        target.relativeDel = finder.castView(view, R.id.relative_del, "field 'relativeDel'");
    }

    @Override public void unbind(T target) {
        target.tvDrugsName = null;
        target.tvYibao = null;
        target.beizhu = null;
        target.relativeDel = null;
    }
}
