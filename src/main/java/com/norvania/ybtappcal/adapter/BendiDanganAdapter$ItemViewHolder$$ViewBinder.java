/*
 * Fills the nine fields of a BendiDanganAdapter.ItemViewHolder from a row view by resource id and
 * clears them again on unbind. bind looks up each view with findRequiredView, which fails if the
 * id is absent, and casts it to the field's type with castView. The quoted description names the
 * field in those failure messages.
 */
package com.norvania.ybtappcal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;

public class BendiDanganAdapter$ItemViewHolder$$ViewBinder<T extends BendiDanganAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.drugs_name, "field 'drugsName'");
        target.drugsName = finder.castView(view, R.id.drugs_name, "field 'drugsName'");
        view = finder.findRequiredView(source, R.id.drugs_guige, "field 'drugsGuige'");
        target.drugsGuige = finder.castView(view, R.id.drugs_guige, "field 'drugsGuige'");
        view = finder.findRequiredView(source, R.id.drugs_number, "field 'drugsNumber'");
        target.drugsNumber = finder.castView(view, R.id.drugs_number, "field 'drugsNumber'");
        view = finder.findRequiredView(source, R.id.drugs_price, "field 'drugsPrice'");
        target.drugsPrice = finder.castView(view, R.id.drugs_price, "field 'drugsPrice'");
        view = finder.findRequiredView(source, R.id.drug_factory, "field 'drugFactory'");
        target.drugFactory = finder.castView(view, R.id.drug_factory, "field 'drugFactory'");
        view = finder.findRequiredView(source, R.id.zifu_money, "field 'zifuMoney'");
        target.zifuMoney = finder.castView(view, R.id.zifu_money, "field 'zifuMoney'");
        view = finder.findRequiredView(source, R.id.drug_goodsname, "field 'drug_goodsname'");
        target.drug_goodsname = finder.castView(view, R.id.drug_goodsname, "field 'drug_goodsname'");
        view = finder.findRequiredView(source, R.id.kaiyao_hos, "field 'kaiyaoHos'");
        target.kaiyaoHos = finder.castView(view, R.id.kaiyao_hos, "field 'kaiyaoHos'");
        // viewDiver is a plain View, so it is assigned directly with no cast.
        view = finder.findRequiredView(source, R.id.view_diver, "field 'viewDiver'");
        target.viewDiver = view;
    }

    @Override
    public void unbind(T target) {
        target.drugsName = null;
        target.drugsGuige = null;
        target.drugsNumber = null;
        target.drugsPrice = null;
        target.drugFactory = null;
        target.zifuMoney = null;
        target.drug_goodsname = null;
        target.kaiyaoHos = null;
        target.viewDiver = null;
    }
}
