/*
 * Base list adapter that scales rows from half to full size as they first appear, and can append a
 * placeholder row with a looping loading image. getView picks the placeholder layout or the item
 * layout, reuses only views tagged as item rows, and passes item rows to covertView for subclasses
 * to fill. Rows past lastListPosition animate while hasAnima is set; AnimaListView adds and
 * removes the placeholder and sets both values around each load-more cycle.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvania.ybtappcal.R;

import java.util.List;

/**
 * 
 * 给ListView显示增加缩放的显示动画
 * 
 */

public class AnimaAdapter extends BaseAdapter {
	
	protected List<Object> mDatas;
	protected Context mContext;
	protected final int mItemLayoutId;
	protected LayoutInflater mInflater;
	/**
	 * -1 means the first page; getView animates only rows whose position is greater than this.
	 */
	private int lastListPosition = -1;
	/**
	 * Marker object: getView compares items by reference, so only this exact instance is drawn as
	 * the loading row.
	 */
	private Object empty;
	private ScaleAnimation sc;
	private boolean hasAnima = true;// 是否有动画，默认有
	
	
	public AnimaAdapter(Context context, List<Object> datas, int itemLayoutId) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mDatas = datas;
		mItemLayoutId = itemLayoutId;
	}
	
	/**
	 * 添加一个空的Bean对象，用来占位置
	 */
	public void addEmptyBean() {
		// A new Object on each call, so only the most recently added placeholder matches empty.
		empty = new Object();
		mDatas.add(empty);
	}
	
	/**
	 * 设置是否有开始关场动画
	 */
	public void setHasAnima(boolean hasAnima) {
		this.hasAnima = hasAnima;
	}
	
	public void setLastListPosition(int lastListPosition) {
		this.lastListPosition = lastListPosition;
	}
	
	/**
	 * 获取list对象的大小
	 * 
	 * @return
	 */
	public int getLastListPosition() {
		// Returns the list size, not the stored lastListPosition; AnimaListView reads it before a
		// load to find the placeholder's index later.
		return mDatas.size();
	}
	
	/**
	 * 删除一条数据
	 * 
	 * @param position
	 */
	public void removeData(int position) {
		mDatas.remove(position);
	}
	
	public int getCount() {
		return mDatas.size();
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	private void startAnim(View v) {
		// Grows from 50% to 100% on both axes, pivoting on the view's own center, over 800 ms.
		sc = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sc.setDuration(800);
		v.startAnimation(sc);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		final Object item = mDatas.get(position);
		if (item == empty) {
			view = View.inflate(mContext, R.layout.include_loadding, null);
			ImageView loadingImg = (ImageView) view.findViewById(R.id.image_loadding);
			AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
			animationDrawable.start();
			// The "loading" tag keeps this view from being reused as an item row, because reuse
			// requires the "convertView" tag.
			view.setTag("loading");
			if (hasAnima) {// 有动画，只控制第一页的动画
				// On the first page (lastListPosition -1) only positions 0 to 4 animate; once a
				// load has set it, every later row does. Example: lastListPosition 9 animates row
				// 10 but not row 9.
				if ((position > lastListPosition) && (position <= 4 || lastListPosition != -1)) {
					startAnim(view);
				}
			}
		} else {
			if (convertView != null && convertView.getTag().equals("convertView")) {
				view = convertView;
			} else {
				view = View.inflate(mContext, mItemLayoutId, null);
				view.setTag("convertView");
			}
			covertView(mDatas.get(position), view, position);
			if (hasAnima) {// 有动画，只控制第一页的动画
				if ((position > lastListPosition) && (position <= 4 || lastListPosition != -1)) {
					startAnim(view);
				}
			}
		}
		
		return view;
	}
	
	/**
	 * Hook for subclasses to bind an item to its row view; the default does nothing.
	 */
	public void covertView(Object item, View view, int position) {
	}
	
}
