/*
 * A horizontal pager of cost-detail cards with a row of indicator dots, built inside a
 * LinearLayout from a layout that holds a PagerContainer and a dot row. init inflates that layout
 * and finds the pager, so view and pager are set before setDatas runs. setDatas builds one MyView
 * per BaoxiaoDetails entry and one dot per entry, then attaches the adapter and a page-change
 * listener. The adapter fills each stored card when the pager instantiates it and reports that
 * position through the getPos callback. On selection the listener moves the highlighted dot,
 * records the index for getPosition and posts a YouhuaIntEvent on the default EventBus.
 */
package com.norvania.ybtappcal.view.MyViewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.bean.Event.YouhuaIntEvent;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyImagViewPager extends LinearLayout {
	private PagerContainer mContainer;
	private MyView myView;
	private DecimalFormat format;
	private RootImagViewPager pager;
	private List<MyView> contains;
	private getPos getPos;
	private Context mContext;
	private LinearLayout gallery_out;
	private View view;
	private List<BaoxiaoDetails> item;
	private int positon;

	public MyImagViewPager(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public MyImagViewPager(Context context, ViewPager pager) {
		super(context);
		this.mContext = context;
		init();
	}

	public MyImagViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context ;
		init();
	}

	private void init() {
		format = new DecimalFormat("#0.00");
		view = View.inflate(mContext, R.layout.view_pager, null);
		mContainer = (PagerContainer) view.findViewById(R.id.pager_container);
		// Cast to RootImagViewPager so setNoParentViewScoll can be forwarded to it later.
		pager = (RootImagViewPager) mContainer.getViewPager();
		// Width fills the parent while height is a fixed 310 pixels, since plain int sizes in
		// LayoutParams are pixels.
		LinearLayout.LayoutParams contail = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 310);
		mContainer.setLayoutParams(contail);
		contains = new ArrayList<MyView>();
		
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		this.addView(view, params);
		
	}
	

	private LinearLayout.LayoutParams params;
	public void setOnItemClick(AdapterView.OnItemClickListener listener) {
	}

	/**
	 * Needs a non-empty list, because the first dot is highlighted directly after the dots are
	 * built.
	 */
	public void setDatas(List<BaoxiaoDetails> item, getPos pos) {
		this.item = item;
		this.getPos = pos;
		gallery_out = (LinearLayout) view.findViewById(R.id.movie_sing_add_pic);
		// Cards are stored by index, so the adapter's position maps straight into contains and
		// item.
		for (int j = 0; j < item.size(); j++) {
			MyView view = new MyView(mContext);
			contains.add(view);
		}
		// Old dots are cleared first; afterwards there is exactly one dot per entry, and each
		// starts unselected.
		gallery_out.removeAllViews();
		for (int j = 0; j < item.size(); j++) {
			ImageView iv = new ImageView(mContext);
			iv.setBackgroundResource(R.drawable.radion_unselect);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 0, 10, 10);
			iv.setLayoutParams(params);
			gallery_out.addView(iv);
		}

		PagerAdapter adapter = new MyPagerAdapter();
		pager.setAdapter(adapter);
		// ViewPager raises limits below 1 to its default of one page on each side, so neighbours
		// of the visible card are still built ahead.
		pager.setOffscreenPageLimit(0);
		// Marks the dot for page 0, matching setCurrentItem(0) below.
		gallery_out.getChildAt(0).setBackgroundResource(R.drawable.radion_select);
		pager.setClipChildren(false);
		pager.setOnPageChangeListener(new GuidePageChangeListener());
		pager.setCurrentItem(0);
	}

	/**
	 * Callback that receives a page index each time the adapter instantiates a page, not when a
	 * page is selected.
	 */
	public interface getPos {
		public void getPos(int position);
	}

	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return item.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// myView ends up holding whichever card was instantiated most recently.
			myView = contains.get(position);

			myView.setDatas(item.get(position));
			// Because neighbours are built ahead, this can report a position other than the one on
			// screen.
			getPos.getPos(position);
			myView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
			container.addView(contains.get(position));
			// The card itself is the page key, so the identity check in isViewFromObject matches
			// it.
			return contains.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches the view; the card stays in contains and is reused if the page is
			// instantiated again.
			container.removeView((View) object);
		}

	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			positon = arg0;
			// The dot count equals item.size() because both come from the same list, so every
			// index here has a child.
			for (int j = 0; j < item.size(); j++) {
				gallery_out.getChildAt(j).setBackgroundResource(R.drawable.radion_unselect);
			}
			gallery_out.getChildAt(arg0).setBackgroundResource(R.drawable.radion_select);
			EventBus.getDefault().post(new YouhuaIntEvent(arg0));
		}
	}

	public int getPosition() {

		return positon;

	}

	/**
	 * Passing true makes each touch-down ask the parents not to intercept the gesture.
	 */
	public void setNoParentViewScoll(boolean b) {
		pager.setNoParentViewScoll(b);
	}

}
