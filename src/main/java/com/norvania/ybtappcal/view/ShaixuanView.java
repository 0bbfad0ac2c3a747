/*
 * Shows one title label inflated from a layout resource. Callers set its text and switch its color
 * between a highlight color and black. Every constructor runs init, which adds the inflated layout
 * as a child and keeps the label for later calls.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

public class ShaixuanView extends LinearLayout{

	private LinearLayout linearLayout;
	private Context context = null;
	private TextView tv_title;
	public ShaixuanView(Context context) {
		super(context);
		init(context);
	}
	public ShaixuanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public ShaixuanView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * Public, but each further call adds another inflated child and points tv_title at the newest
	 * one.
	 */
	public void init(Context context){
		//加载布局文件
		linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.shaixuan_item, null);
		addView(linearLayout);
		//查找控件ID
		tv_title =  (TextView) linearLayout.findViewById(R.id.tv_shaixuantitle);
	}
	public void addValue(String title){
		//在title显示从外面传进来的数据
		tv_title.setText(title);
	}
	public void setUp(boolean isUp){
		tv_title.setTextColor(Color.parseColor("#FF5000"));
	}
	public void resetSanjiao(){
		// Undoes setUp by restoring black text.
		tv_title.setTextColor(Color.parseColor("#000000"));
	}
}
