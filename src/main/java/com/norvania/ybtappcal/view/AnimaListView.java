/*
 * ListView that asks for more data when scrolled to the bottom, showing the adapter's loading row
 * meanwhile. When scrolling stops with the last row visible, the scroll listener appends the
 * placeholder and posts message 1 a second later; message 1 records the list size, sets where
 * animation starts and calls the listener. The caller must then call onLoadMoreEnd, which posts
 * message 2 a second later to remove the placeholder and re-enable the list. The adapter must be
 * set through setAnianiAdapter, since setAdapter throws.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 
 * 有动画的listview
 * 
 */
public class AnimaListView extends ListView {
	
	private OnLoadMoreListener listener;
	/**
	 * List size including the placeholder, recorded at message 1; the placeholder sits at
	 * lastPosition - 1.
	 */
	public int lastPosition;
	private AnimaAdapter aniAdapter;
	
	// 添加加载，删除加载的handler
	private Handler handler = new Handler() {
		
		// 1：通知加载更多；其他：删掉加载的图标
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				
				// Example: 10 items plus the placeholder gives 11, so message 2 later removes
				// index 10.
				lastPosition = aniAdapter.getLastListPosition();
				Log.e("size", lastPosition + "集合");
				// Rows after the one before the last visible row animate, so the loading row and
				// newly added rows scale in.
				aniAdapter.setLastListPosition(getLastVisiblePosition() - 1);
				aniAdapter.setHasAnima(true);
				if (listener != null) {
					listener.onLoadMore();
				}
			} else {
				// Assumes the placeholder is still at lastPosition - 1, so new data must be
				// appended after it.
				aniAdapter.removeData(AnimaListView.this.lastPosition - 1);
				AnimaListView.this.setEnabled(false);
				aniAdapter.notifyDataSetChanged();
				AnimaListView.this.setEnabled(true);
				// Animation is turned off so rows already shown do not scale again on later
				// redraws.
				aniAdapter.setHasAnima(false);
			}
		}
	};
	
	public AnimaListView(Context context) {
		super(context);
		initListView();
	}
	
	public AnimaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListView();
	}
	
	public AnimaListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initListView();
	}
	
	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 加载完后一定要调用这个方法
	 */
	public void onLoadMoreEnd() {
		// The list stays disabled until message 2 re-enables it.
		AnimaListView.this.setEnabled(false);
		aniAdapter.notifyDataSetChanged();
		// 延时1s，删掉加载的那个图标
		handler.sendEmptyMessageDelayed(2, 1000);
	}
	
	private void initListView() {
		// 添加自己的滚动到底部的事件
		setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				aniAdapter.setHasAnima(false);
				// Fires only when scrolling comes to rest with the final item visible.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
					// 加载更多
					if (aniAdapter != null) {
						aniAdapter.addEmptyBean();
					}
					// Not re-enabled by message 1; only message 2, after onLoadMoreEnd, enables
					// the list again.
					AnimaListView.this.setEnabled(false);
					aniAdapter.notifyDataSetChanged();
					// 延时1s，拿数据去
					handler.sendEmptyMessageDelayed(1, 1000);
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
			}
		});
	}
	
	public void setAnianiAdapter(AnimaAdapter adapter) {
		this.aniAdapter = adapter;
		super.setAdapter(adapter);
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		// Forces callers through setAnianiAdapter so aniAdapter is always set alongside the list's
		// adapter.
		throw new RuntimeException("Please use the method setAnianiAdapter!");
	}
	
	public interface OnLoadMoreListener {
		/**
		 * Called when the list reaches the last item (the last item is visible
		 * to the user) A call to {@link AnimaListView#onLoadMoreEnd()}
		 * is expected to indicate that the loading has completed.
		 */
		void onLoadMore();
	}
	
}
