/*
 * Backs a list of editable drug rows, one per CartBean, and keeps each row's name text in its own
 * map in mData so that recycled row views show the right text. getView tags the name EditText with
 * the row's position. The MyTextWatcher attached to that field reads the tag to choose which map
 * receives the typed text. initData sizes mData and typeList to the list once, in the constructor,
 * so only entries present at construction have a backing map.
 */
package com.norvania.ybtappcal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.CartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDrugsAdapter extends BaseAdapter {

	private List<CartBean> list;
	private Context context;
	private List<Type> typeList = new ArrayList<Type>();
	private ViewHolder mHolder;
	String strNum="1";
	/**
	 * Key under which each row's text is stored in its mData map.
	 */
	private String etValue = "value";
	private  List<Map<String,String>> mData;
	@SuppressLint("UseSparseArrays")
	public Map<Integer, EditText> editorValue = new HashMap<Integer, EditText>();
	
	public AddDrugsAdapter(Context context,  List<CartBean> list) {
		mData = new ArrayList<Map<String,String>>();
		this.list = list;
		this.context = context;
		this.initData();
	}

	public enum Type {
		Checked, UnCheck
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Adds one UnCheck entry and one empty map per list entry, so typeList and mData line up with
	 * list by index.
	 */
	private void initData() {
		for (CartBean bean : list) {
			Type type = Type.UnCheck;
			typeList.add(type);
		}
		for (int i = 0; i < list.size(); i++) {
			Map<String, String> mm = new HashMap<String, String>();
			mData.add(mm);
		}
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		private ImageView del;
		private EditText drugs_name;
		private EditText drugs_guige;
		private EditText drugs_price;
		private EditText drugs_num;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The shared mHolder field is overwritten on every call; each watcher keeps its own holder
		// reference, so it does not depend on this field.
		mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adddrugs_card_item2, parent, false);
			mHolder.del= (ImageView)convertView.findViewById(R.id.delet_drugs);
			mHolder.drugs_name = (EditText) convertView.findViewById(R.id.drugs_name);
			mHolder.drugs_guige = (EditText) convertView.findViewById(R.id.drugs_guige);
			mHolder.drugs_price = (EditText) convertView.findViewById(R.id.drugs_price);
			mHolder.drugs_num = (EditText) convertView.findViewById(R.id.drugs_num2);
			// The watcher is added only when a view is inflated, so a reused view keeps exactly
			// one watcher rather than gaining another on each bind.
			mHolder.drugs_name.addTextChangedListener(new MyTextWatcher(mHolder));
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		
		// The tag must be set before setText below, because setText fires afterTextChanged, which
		// reads this tag to pick the map to write into.
		mHolder.drugs_name.setTag(position);
		
		String value = mData.get(position).get(etValue);
		if (!TextUtils.isEmpty(value)) {
			mHolder.drugs_name.setText(value);
		}else{
			mHolder.drugs_name.setText("1");
		}
		editorValue.put(position, mHolder.drugs_name);
		return convertView;
	}

	class MyTextWatcher implements TextWatcher {
		private ViewHolder mHolder;

		public MyTextWatcher(ViewHolder holder) {
			mHolder = holder;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Empty text is ignored, so clearing the field leaves the last non-empty value in
			// mData, and the next bind restores it.
			if (!TextUtils.isEmpty(s.toString())) {
				int position = (Integer) mHolder.drugs_name.getTag();
				mData.get(position).put(etValue, s.toString());
				Log.i("afterTextChanged", "position" + position);
			}
		}
	}
}
