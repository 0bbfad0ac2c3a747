/*
 * Lists hospital search results, writing each HospitalSearchBean's name into its row through the
 * convert hook that BaseCommonAdapter calls for every row.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.HospitalSearchBean;

import java.util.List;

public class HospitalAdapter extends BaseCommonAdapter<HospitalSearchBean> {

	/**
	 * @param context
	 *            上下文
	 * @param mDatas
	 *            数据源
	 * @param itemLayoutId
	 *            条目布局
	 */
	public HospitalAdapter(Context context, List mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		// Logs the initial list size under the tag dingitem; this reads the constructor argument,
		// so it must not be null.
		Log.i("dingitem", mDatas.size() + "");
	}

	@Override
	public void convert(ViewHolder helper, HospitalSearchBean item, int position) {
		super.convert(helper, item, position);
		TextView tv_name = helper.getView(R.id.item_hospital_search_name);
		tv_name.setText(item.getName());
	}

}
