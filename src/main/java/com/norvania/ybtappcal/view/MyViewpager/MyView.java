/*
 * A card that shows one BaoxiaoDetails entry as text: drug name, price, goods name, self-pay
 * total, packaging spec, hospital count and maker. Both constructors call init, which inflates the
 * item layout and caches its TextViews, so setDatas can fill them at any time after construction.
 */
package com.norvania.ybtappcal.view.MyViewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;

import java.text.DecimalFormat;

public class MyView extends LinearLayout {
	private Context mContext;
	private TextView GoodsName;
	private TextView ZifuPrice;
	private TextView drugGuige;
	private TextView drugsCaina;
	private TextView drugFactoer;
	private TextView tv_drugName;
	private TextView drugsPrice;
	private BaoxiaoDetails list;

	public MyView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public void setDatas(BaoxiaoDetails list) {
		DecimalFormat format = new DecimalFormat("#0.00");
		tv_drugName.setText(list.getDrugsDetails().getName());

		drugsPrice.setText("价格:" + list.getDrugsDetails().getPrice());
		GoodsName.setText(list.getDrugsDetails().getGoodsName());
		// Adds zifuA, zifuB and zifei and keeps two decimals; for example 1.5 + 2 + 0.25 gives
		// "自付:3.75", and a zero total gives "0.00".
		ZifuPrice.setText("自付:"
				+ format.format((list.getZifuA() + list.getZifuB() + list
						.getZifei())));
		// Builds the spec as specifications*conversion/unit, for example "10mg*24/box".
		drugGuige.setText(list.getDrugsDetails().getSpecifications() + "*"
				+ list.getDrugsDetails().getConversion() + "/"
				+ list.getDrugsDetails().getUnit());
		drugsCaina.setText("采纳医院数:" + list.getDrugsDetails().getHosNum());
		drugFactoer.setText(list.getDrugsDetails().getVender());

	}

	public void init() {
		// The layout is inflated with a null root, which drops its root layout params; the params
		// set here replace them.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item, null);
		tv_drugName = (TextView) view.findViewById(R.id.drugName);
		drugsPrice = (TextView) view.findViewById(R.id.drugsPrice);
		GoodsName = (TextView) view.findViewById(R.id.GoodsName);
		ZifuPrice = (TextView) view.findViewById(R.id.ZifuPrice);
		drugGuige = (TextView) view.findViewById(R.id.drugGuige);
		drugsCaina = (TextView) view.findViewById(R.id.drugsCaina);
		drugFactoer = (TextView) view.findViewById(R.id.drugFactoer);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.addView(view, params);

	}
}
