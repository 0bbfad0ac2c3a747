/*
 * Feeds a home-screen grid of nine fixed entries, each showing the title in mClassName and the
 * icon in mImage at the same index. getCount follows mClassName, so both arrays must keep the same
 * length and order. Views are reused through a ViewHolder stored as the view's tag.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

/**
 * @描述: (首页 九宫格(GridView) 控件对应的 Adapter)
 */
public class HomeGridAdapter extends BaseAdapter{
	
	private Context mContext;
	private LayoutInflater inflater;
	
	/**
	 * Titles paired with mImage by index; reordering one array without the other mismatches titles
	 * and icons.
	 */
	private String[] mClassName = {"门诊医保","住院医保","异地医保","药品查询","医保规定","医保档案","药师咨询","药物科普","药友圈" };
	// 关联 Item 图片
	private int[] mImage = {R.drawable.ic_ybmenzhen,R.drawable.ic_ybzhuyuan,R.drawable.ic_ydyb,R.drawable.ic_drugs,R.drawable.ic_ybgd,R.drawable.ic_ybdangan,R.drawable.ic_ys,R.drawable.ic_kepu,R.drawable.ic_yyquan};


	public HomeGridAdapter(Context mContext) {
        super();
        this.mContext = mContext;
		this.inflater=LayoutInflater.from(mContext);
    }
	
	@Override
	public int getCount() {
		return mClassName.length;
	}

	@Override
	public Object getItem(int position) {
		return mClassName[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		if(convertView==null){
			// A holder is built only when a view is inflated; recycled views reuse the one stored
			// in their tag.
			convertView=inflater.inflate(R.layout.home_grid_item, null);
			viewHolder=new ViewHolder();
			viewHolder.tv_title = (TextView) convertView.findViewById(R.id.home_item_textview);
			viewHolder.img_icon = (ImageView) convertView.findViewById(R.id.home_item_img);
			
			convertView.setTag(viewHolder);		
		}
		else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_title.setText(mClassName[position]);
		viewHolder.img_icon.setImageResource(mImage[position]);
		return convertView;
	}
	
	static class ViewHolder {
		TextView tv_title;
		ImageView img_icon;
	}

}
