/*
 * Draws the same 180-degree XCLCharts dial as YiBiaoPan, but in green and without animation.
 * Callers pass a fraction straight to setCurrentStatus, which clears the chart, sets the pointer
 * and rebuilds the ticks axis, fill axis, green ring and percentage label. The constructors
 * configure the chart once through chartRender. onSizeChanged keeps the chart sized to the view,
 * and render draws it on the canvas from GraphicalView.
 */
package com.norvania.ybtappcal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xclcharts.chart.DialChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.RoundAxis;
import org.xclcharts.renderer.plot.PlotAttrInfo;
import org.xclcharts.view.GraphicalView;

public class YiBiaoPan2 extends GraphicalView {

	//log标签
	private String TAG = "YiBiaoPan";
	private DialChart chart =  new DialChart();
	
	//用于存放进度
	private float mPercentage = 0;
	//指针颜色
	private int mPointColor = Color.WHITE;
	//基圆颜色
	private int mBaseCircleColor = Color.WHITE;
	//表盘背景颜色
	private int mPanCorlor = Color.WHITE;
	
	
	public int getmPanCorlor() {
		return mPanCorlor;
	}

	public void setmPanCorlor(int mPanCorlor) {
		this.mPanCorlor = mPanCorlor;
	}

	public int getmBaseCircleColor() {
		return mBaseCircleColor;
	}

	public void setmBaseCircleColor(int mBaseCircleColor) {
		this.mBaseCircleColor = mBaseCircleColor;
	}

	public int getmPointColor() {
		return mPointColor;
	}

	public void setmPointColor(int mPointColor) {
		this.mPointColor = mPointColor;
	}

	public YiBiaoPan2(Context context) {
		super(context);
		initView();
	}
	
	public YiBiaoPan2(Context context,AttributeSet attrs){   
        super(context, attrs);   
		initView();
    }   
	public YiBiaoPan2(Context context,AttributeSet attrs,int defStyle){   
        super(context, attrs,defStyle);   
		initView();
    }   
	private void initView(){
		chartRender();
	}
	
	@Override  
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{ 
		// Passes the new size to the chart so it lays out within the view's current width and
		// height.
		super.onSizeChanged(w, h, oldw, oldh);
		
	   //设置图表绘制范围
       chart.setChartRange(w,h);  
	}
	
	/**
	 * mPercentage is still 0 here, so the dial starts with the pointer at the start of the sweep
	 * and the label reading 0 until setCurrentStatus is called.
	 */
	public void chartRender()
	{
		try 
		{
			//设置绘图区背景色
			chart.setApplyBackgroundColor(true);
			chart.setBackgroundColor(Color.WHITE);
			
			//显示百分比
			chart.getPointer().setPercentage(mPercentage);
			
			//设置指针的长度,占视图的百分比;更美观
			chart.getPointer().setLength(0.6f,-0.3f);
			
			//显示基圆
			chart.getPointer().showBaseCircle();
			
			//设置基圆的半径
			chart.getPointer().setBaseRadius(15);

			//设置扫动范围
			chart.setTotalAngle(180f);
			chart.setStartAngle(180);
			
			//显示轴
			addAxis();
			addAttrInfo();
			addPointer();
			
			//设置基圆与指针的颜色
			chart.setmBaseCircleColor(Color.GREEN);
			chart.setmPointColor(Color.GREEN);
			
			//设置三角样式的指针
			chart.getPointer().setPointerStyle(XEnum.PointerStyle.TRIANGLE);
			
		} 
    	catch (Exception e) 
    	{
    		Log.e(TAG, e.toString());
		}
	}
	
	public void addAxis()
	{
		try
		{
			//设置title的列表数据
			List<String> rlabels = new ArrayList<String>();
			int j = 0;
			// The range is fixed at 0 to 100 in steps of 5, giving 21 entries. Only 0, 25, 50, 75
			// and 100 are labelled, because j resets after every fourth blank.
			for (int i = 0; i <= 100; i+=5) {
				if(i == 0 || j == 4){
					rlabels.add(Integer.toString(i));
					j = 0;
				}else{
					rlabels.add("");
					j++;
				}
			}
			//添加刻度轴
			chart.addOuterTicksAxis(0.6f, rlabels);

			//添加填充轴
        	chart.addFillAxis(0.5f,Color.rgb(225, 230, 246));
        	
        	//添加环形扫描轴
			List<Float> innerPercentage = new ArrayList<Float>();
			// The ring's single segment uses the current fraction, so the green arc follows the
			// pointer.
			innerPercentage.add(mPercentage);
			List<Integer> innerColor = new ArrayList<Integer>();
			innerColor.add(Color.GREEN);
			// The cast below assumes the ticks axis was added first. clearAll before each rebuild
			// keeps that order.
			chart.addStrokeRingAxis(0.5f,0.1f,innerPercentage,innerColor);
        	
        	((RoundAxis)chart.getPlotAxis().get(0)).getAxisPaint().setColor(Color.WHITE);
		}
    	catch(Exception ex)
    	{
    		Log.e(TAG, ex.toString());
    	}
	}
	
    private void addAttrInfo() 
    {
    	// Prints mPercentage as a percent with two decimals, so 0.25 becomes "25.00%".
    	PlotAttrInfo plotAttrInfo = chart.getPlotAttrInfo();
    	 
    	 //添加中心位置说明
    	 Paint paintBase = new Paint();
    	 paintBase.setTextAlign(Paint.Align.CENTER);
    	 paintBase.setTextSize(30);
    	 paintBase.setColor(Color.WHITE);
    	 
    	 //格式化
	     DecimalFormat df = new DecimalFormat("#.00");
	     
	     //显示百分比
    	 plotAttrInfo.addAttributeInfo(XEnum.Location.LEFT,
    			 						 df.format(mPercentage * 100) + "%",0.3f,paintBase);
	}
    
	public void addPointer()
	{

	}
	
	/**
	 * nStatus is a fraction of the dial, with 0.25 shown as "25.00%". clearAll runs first so the
	 * rebuilt axes and label replace the old ones. Nothing here calls invalidate, so the caller
	 * must trigger the redraw.
	 */
	public void setCurrentStatus(float nStatus)
	{
		//初始化
		mPercentage = nStatus;
		//清理掉所有，再重新append
		chart.clearAll();
		//显示百分比
		chart.getPointer().setPercentage(mPercentage);

		//显示轴
		addAxis();
		addAttrInfo();
		addPointer();
	}
	

	
	@Override  
	public void render(Canvas canvas)
	{
		try 
		{
			// Drawing errors are logged here rather than thrown out of the draw pass.
			chart.render(canvas);
		}
		catch (Exception e) 
		{
			Log.e(TAG, e.toString());
		}
	}
	
}
