/*
 * Binds drugs to search result rows: a title line with the keyword highlighted in red, and the
 * generic name below it.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.DrugBean;

import java.util.List;

/**
 * 精确查询的药品列表adapter：商品名(无则通用名)里的关键字标红，下面是通用名
 */
public class DrugsListAdapter extends BaseCommonAdapter<DrugBean> {
	/**
	 * Empty by default, which turns highlighting off.
	 */
	private String keyworld = "";

	public DrugsListAdapter(Context context, List<DrugBean> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * This does not redraw anything; the new keyword applies only to rows bound afterwards.
	 */
	public void setKeyworldSpan(String keyworld) {
		this.keyworld = keyworld;
	}

	@Override
	public void convert(ViewHolder helper, DrugBean item, int position) {
		super.convert(helper, item, position);
		TextView tv_drugname = helper.getView(R.id.item_drugs_search_drugname);
		TextView tv_name = helper.getView(R.id.item_drugs_search_name);
		String title = TextUtils.isEmpty(item.getGoodsName()) ? item.getName() : item.getGoodsName();
		SpannableStringBuilder text = new SpannableStringBuilder(title);
		// Only the first exact, case-sensitive match is coloured. For example, title "阿莫西林胶囊" with
		// keyword "西林" gives start 2 and a span from 2 to 4.
		int start = TextUtils.isEmpty(keyworld) ? -1 : title.indexOf(keyworld);
		if (start >= 0) {
			text.setSpan(new ForegroundColorSpan(Color.parseColor("#d82626")), start, start + keyworld.length(),
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		tv_drugname.setText(text);
		tv_name.setText(item.getName());
	}
}
