/*
 * Feeds a PinnedSectionListView a mixed list in which each YibaoDanganTOTALBean's type field
 * decides its row kind. Type 1 is a section header that stays pinned while scrolling; any other
 * type is a drug entry showing fields of the nested YiBaoDanganBean. getItemViewType returns that
 * same type, so the ListView only hands getView a convertView of the matching kind, which keeps
 * the holder casts from getTag valid. Types must lie in 0 or 1 to fit getViewTypeCount.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.YiBaoDanganBean;
import com.norvania.ybtappcal.bean.YibaoDanganTOTALBean;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.view.PinnedSectionListView;

import java.text.DecimalFormat;
import java.util.List;

public class BendiDanganAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

	private List<YibaoDanganTOTALBean> InfoList;

	/**
	 * Holds the header row's label and icon.
	 */
	class SectionViewHolder {
		TextView tv_chufang;
		ImageView img_icon;
	}

	static class ItemViewHolder {
		@Bind(R.id.drugs_name)
		TextView drugsName;
		@Bind(R.id.drugs_guige)
		TextView drugsGuige;
		@Bind(R.id.drugs_number)
		TextView drugsNumber;
		@Bind(R.id.drugs_price)
		TextView drugsPrice;
		@Bind(R.id.drug_factory)
		TextView drugFactory;
		@Bind(R.id.zifu_money)
		TextView zifuMoney;
		@Bind(R.id.drug_goodsname)
		TextView drug_goodsname;
		@Bind(R.id.view_diver)
		View viewDiver;
		@Bind(R.id.kaiyao_hos)
		TextView kaiyaoHos;

		ItemViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public BendiDanganAdapter(List<YibaoDanganTOTALBean> list) {
		this.InfoList = list;
	}

	@Override
	public int getCount() {
		return InfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return InfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YibaoDanganTOTALBean bean = InfoList.get(position);

		// Type 1 is a section header row.
		if (bean.type == 1) {
			SectionViewHolder sectionViewHolder;
			if (convertView == null) {
				sectionViewHolder = new SectionViewHolder();
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflating with a null root means the layout's root layout parameters are not
				// applied against the list.
				convertView = inflater.inflate(R.layout.bendi_dangan_item_section, null);
				sectionViewHolder.tv_chufang = (TextView) convertView.findViewById(R.id.tv_chufang);
				sectionViewHolder.img_icon = (ImageView) convertView.findViewById(R.id.img_icon);
				convertView.setTag(sectionViewHolder);
			} else {
				sectionViewHolder = (SectionViewHolder) convertView.getTag();
			}
			// Only the exact string "Prescription" selects the first icon and label; any other
			// value, including null, gets the second pair.
			if (bean.getPerOrMed() != null && bean.getPerOrMed().equals("Prescription")) {
				sectionViewHolder.img_icon.setImageResource(R.drawable.ic_chufang);
				sectionViewHolder.tv_chufang.setText("我的处方");
			} else {
				sectionViewHolder.img_icon.setImageResource(R.drawable.ic_yongyao);
				sectionViewHolder.tv_chufang.setText("我的用药");
			}
		} else {
			ItemViewHolder itemViewHolder;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.dangan_content_item, null);
				itemViewHolder = new ItemViewHolder(convertView);
				convertView.setTag(itemViewHolder);
			} else {
				itemViewHolder = (ItemViewHolder) convertView.getTag();
			}

			// "#0.00" gives at least one integer digit and exactly two decimals, e.g. 12.5 becomes
			// "12.50".
			DecimalFormat df = new DecimalFormat("#0.00");

			YiBaoDanganBean beans = bean.getBean();

			itemViewHolder.drugsName.setText(beans.getName());
			itemViewHolder.drugsGuige.setText(
					beans.getSpecifications() + "*" + beans.getConversion() + "/" + beans.getUnit());
			itemViewHolder.drugsNumber.setText(beans.getNumber());
			itemViewHolder.drugsPrice.setText(beans.getPrice());
			itemViewHolder.drugFactory.setText("厂家:" + beans.getVender());
			itemViewHolder.zifuMoney.setText(
					"自付金额:" + df.format(Double.parseDouble(beans.getAmountMonryForPay())));
			itemViewHolder.kaiyaoHos.setText("开药地点:" + beans.getHostopShortName());

			// When TextUtil.isNull reports the goods name as absent, only the label prefix is
			// shown.
			itemViewHolder.drug_goodsname.setText(TextUtil.isNull(beans.getGoodsName()) ? "商品名: " : "商品名:" + beans.getGoodsName());
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Two row kinds, headers and drug entries; every bean's type must be 0 or 1 for the
		// ListView's recycling.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return InfoList.get(position).type;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		if (viewType == 1) {
			return true;
		}
		return false;
	}

}
