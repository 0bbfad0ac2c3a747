/*
 * Feeds a home-screen list whose titles and subtitles come from two string-array resources and
 * whose icons come from a fixed array of four drawables, all indexed by row position. getCount
 * follows the title array, so the subtitle array needs at least as many entries, and more than
 * four titles would run past mImage.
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

public class HomeListdapter extends BaseAdapter{
	
	private Context mContext;
	private LayoutInflater inflater;
	
	private String[] mClassName;
	private String[] mDetailsName;
	// 关联 Item 图片
	private int[] mImage = {R.drawable.main_drugsearch,R.drawable.main_menzhen,R.drawable.main_yidi,R.drawable.main_guiding};
	
	public HomeListdapter(Context mContext) {
        super();
        this.mContext = mContext;
		this.inflater=LayoutInflater.from(mContext);
		//注意：bean中的数据的顺序，要与 标题和副标题 的顺序一致
		mClassName = mContext.getResources().getStringArray(R.array.home_list_bean);
		mDetailsName=mContext.getResources().getStringArray(R.array.home_list_bean2);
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
			convertView=inflater.inflate(R.layout.home_list_item, null);
			viewHolder=new ViewHolder();
			viewHolder.tv_title = (TextView) convertView.findViewById(R.id.title_name);
			viewHolder.tv_details=(TextView) convertView.findViewById(R.id.details_name);
			viewHolder.img_icon = (ImageView) convertView.findViewById(R.id.img_menzhen);
			convertView.setTag(viewHolder);		
		}
		else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_title.setText(mClassName[position]);
		// getItemId returns the position, so this reads mImage[position]; row 2 shows the third
		// icon.
		viewHolder.img_icon.setImageResource(mImage[(int) getItemId(position)]);
		viewHolder.tv_details.setText(mDetailsName[position]);
		return convertView;
	}
	
	static class ViewHolder {
		TextView tv_title;
		TextView tv_details;
		ImageView img_icon;
	}

}
