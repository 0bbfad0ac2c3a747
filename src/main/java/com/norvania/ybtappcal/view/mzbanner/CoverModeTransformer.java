/*
 * Tilts pages around their vertical axis as the ViewPager scrolls, turning pages left of center
 * one way and the rest the other.
 */
package com.norvania.ybtappcal.view.mzbanner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverModeTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View page, float position) {
		// The angle grows 20 degrees per page of offset, so position -0.5 gives 10 degrees.
		float rotate = 20 * Math.abs(position);//设置比例变化的角度
		// 位于最左侧之外的页卡不做处理
		if (!(position < -1)) {
			if (position < 0) {
				//页卡左侧
				page.setRotationY(rotate);
			} else if (position >= 0 && position < 1) {
				//页卡 中心点
				page.setRotationY(-rotate);
			} else if (position >= 1) {
				//页卡 右侧
				page.setRotationY(-rotate);
			}
		}
	}
}
