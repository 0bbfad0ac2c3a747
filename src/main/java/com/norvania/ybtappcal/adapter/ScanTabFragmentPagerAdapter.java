/*
 * Supplies a ViewPager with a fixed, caller-built list of tab fragments; the page count is the
 * list size and each page is the fragment at that index, so list order is tab order.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 扫码结果页的价格/距离页签；每次换新adapter时页签Fragment重新创建
 */
public class ScanTabFragmentPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Held by reference, not copied; if its size changes after the pager has read getCount,
	 * notifyDataSetChanged must be called on this adapter.
	 */
	private List<Fragment> fragmentList;

	public ScanTabFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList) {
		super(fm);
		this.fragmentList = fragmentList;
	}

	/**
	 * The state adapter calls this only when it has no live fragment for that position, and it
	 * returns the prebuilt instance rather than creating one.
	 */
	@Override
	public Fragment getItem(int position) {
		return fragmentList.get(position);
	}

	@Override
	public int getCount() {
		return fragmentList.size();
	}
}
