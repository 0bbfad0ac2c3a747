/*
 * Binds DrugBean search results into rows, choosing the shown text by typePage. On the search-top
 * and barcode pages the goods name is shown, or the generic name when it is empty. On the
 * reimbursement page both names are shown, with the keyword from setKeyworldSpan coloured by
 * getSpannableText.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.DrugBean;

import java.util.List;

/**
 * 通用类adapter=====
 * 
 */
public class DrugsSearchTopAdapter extends BaseCommonAdapter<DrugBean> {
	/**
	 * 100 and 102 (a barcode's products) show the plain name, 101 the highlighted name.
	 */
	private int typePage;
	private String keyworld;

	/**
	 * @param context
	 *            上下文
	 * @param mDatas
	 *            数据源
	 * @param itemLayoutId
	 *            条目布局
	 * @param typePage
	 *            区分药品名称项，和商品名称项
	 */
	public DrugsSearchTopAdapter(Context context, List mDatas, int itemLayoutId, int typePage) {
		super(context, mDatas, itemLayoutId);
		this.typePage = typePage;
	}

	/**
	 * Read on every reimbursement-page bind, so set it before the rows are drawn.
	 */
	public void setKeyworldSpan(String keyworld) {
		this.keyworld = keyworld;
	}

	@Override
	public void convert(ViewHolder helper, DrugBean item, int position) {
		super.convert(helper, item, position);
		TextView tv_goodsname = helper.getView(R.id.item_drugs_history_goodsname);
		TextView tv_name = helper.getView(R.id.item_drugs_history_name);
		// Rows start with no compound icons and a hidden time field; INVISIBLE keeps the time's
		// space in the layout.
		tv_goodsname.setCompoundDrawables(null, null, null, null);//清除图标
		helper.getView(R.id.item_drugs_history_createtime).setVisibility(View.INVISIBLE);
		String goodsName = item.getGoodsName();
		String name = item.getName();
		switch (typePage) {
		case Contants.VAL_PAGE_SEARCH_TOP:
		case Contants.VAL_PAGE_SEARCH_BARCOE: {
			if (!TextUtils.isEmpty(goodsName)) {
				tv_goodsname.setText(goodsName);
			} else {
				tv_goodsname.setText(name);
			}
			break;
		}
		// Net result: with a goods name, the top line shows it highlighted and the second line the
		// generic name; without one, the top shows the generic name and the second line is blank.
		case Contants.VAL_PAGE_SEARCH_REIMBURSEMENT: {
			tv_name.setVisibility(View.VISIBLE);
			goodsName = item.getGoodsName();
			name = item.getName();
			if (TextUtils.isEmpty(goodsName) || goodsName == null) {
				tv_goodsname.setText(getSpannableText(name, keyworld));
				tv_name.setText("");
			} else {
				tv_name.setText(getSpannableText(name, keyworld));
				tv_goodsname.setText(getSpannableText(goodsName, keyworld));
			}

			if (!TextUtils.isEmpty(goodsName)) {
				tv_goodsname.setText(getSpannableText(goodsName, keyworld));
			} else {
				tv_goodsname.setText(getSpannableText(name, keyworld));
			}
			break;
		}
		}
		// Only the last row hides its divider; both branches set it so the result depends on
		// position alone.
		if (position == mDatas.size() - 1) {
			View lineView = helper.getView(R.id.item_drugs_history_line);
			lineView.setVisibility(View.GONE);
		} else {
			View lineView = helper.getView(R.id.item_drugs_history_line);
			lineView.setVisibility(View.VISIBLE);
		}
	}

	// 可变字符串中如果字符串text中包含keyworld,则keyworld上色，默认为红色
	private SpannableStringBuilder getSpannableText(String text, String keyworld) {
		// 可变字符串
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
		// Colours only the first match, e.g. text "aspirin" with keyword "pir" spans indices 2 up
		// to 5, covering "pir"; text without a match comes back uncoloured.
		if (text.contains(keyworld)) {
			int spanStartIndex = text.indexOf(keyworld);
			int spacEndIndex = spanStartIndex + keyworld.length();
			spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#d82626")), spanStartIndex,
					spacEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return spannableStringBuilder;
	}
}
