/*
 * Draws a dial gauge that sweeps 180 degrees, using the XCLCharts DialChart. Its pointer and
 * colored ring show a fraction from 0 to 1, and the same value is printed as a percentage. The
 * constructors configure the chart once through chartRender. setValue takes a raw value between
 * min and max, and a ValueAnimator feeds intermediate values to setCurrentStatus, which clears the
 * chart and rebuilds its axes and label before each redraw. onSizeChanged keeps the chart sized to
 * the view, and render draws it on the canvas GraphicalView supplies.
 */
package com.norvania.ybtappcal.view;

import android.animation.ValueAnimator;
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

public class YiBiaoPan extends GraphicalView {

	//log标签
	private String TAG = "YiBiaoPan";
	/**
	 * The single chart instance that every build step configures and render draws.
	 */
	private DialChart chart =  new DialChart();
	
	//用于存放进度
	private float mPercentage = 0;
	//指针颜色
	private int mPointColor = Color.WHITE;
	//基圆颜色
	private int mBaseCircleColor = Color.WHITE;
	//表盘背景颜色
	private int mPanCorlor = Color.WHITE;
	//最小数字、最大数字
	private int min = 0;
	/**
	 * Upper bound accepted by setValue and the divisor that turns a raw value into the pointer
	 * fraction. It also sets the last tick in addAxis.
	 */
	private float max = 100;
	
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

	public YiBiaoPan(Context context) {
		super(context);
		initView();
	}
	
	public YiBiaoPan(Context context,AttributeSet attrs){   
        super(context, attrs);   
		initView();
    }   
	public YiBiaoPan(Context context,AttributeSet attrs,int defStyle){   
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
	
	public void chartRender()
	{
		try 
		{
			
			// Creates the animator that setValue later starts. chartRender must therefore run, as
			// each constructor does, before setValue is called.
			initValueAnimator();
			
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
			chart.setmBaseCircleColor(Color.parseColor("#F7B52C"));
			chart.setmPointColor(Color.parseColor("#F7B52C"));
			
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
			// Makes one entry per 5 units from 0 to max and labels only every fifth entry. With
			// max 100 the loop makes 21 entries, prints 0, 25, 50, 75 and 100, and leaves the rest
			// blank.
			for (int i = 0; i <= max; i+=5) {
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
			// The ring's single segment uses the current fraction, so the colored arc follows the
			// pointer.
			innerPercentage.add(mPercentage);
			List<Integer> innerColor = new ArrayList<Integer>();
			innerColor.add(Color.parseColor("#F7B52C"));
			// The cast below assumes the ticks axis was added first. The clearAll in
			// setCurrentStatus keeps that order on every rebuild.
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
    	// Prints mPercentage as a percent with two decimals, so 0.5 becomes "50.00%".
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
	 * nStatus is a fraction of the dial, for example 0.5 for the middle. clearAll runs first so
	 * the axes and label built below replace the previous ones rather than sitting beside them.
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
	
	
	/**
	 * Built in chartRender; every frame's value passes through NeedleAnimatorListenerImp.
	 */
	private ValueAnimator nidleValueAnimator;
	
	/**
	 * The last animated value
	 */
	private float nidleLastValue = min;
	
	/**
	 * The duration of the animation
	 */
	private int duration = 500;
	
	/**
	 * 初始化动画处理
	 */
	private void initValueAnimator() {
		nidleValueAnimator = new ValueAnimator();
		nidleValueAnimator.addUpdateListener(new NeedleAnimatorListenerImp());
	}
	
	private class NeedleAnimatorListenerImp implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
        	// Frames carry raw values, so 50 with max 100 becomes fraction 0.5. Each value is kept
        	// as the start of the next animation, so a new setValue continues from where the
        	// needle last stopped.
        	Float value = (Float) valueAnimator.getAnimatedValue();
        	setCurrentStatus(value / max);
        	// Schedules render to draw the rebuilt chart.
        	invalidate();
            nidleLastValue = value;
        }
    }
	
	/**
	 * 用于动画后的数据
	 */
	private float value;
	/**
	 * A value outside min..max is stored but not animated, so the needle stays where it is.
	 */
	public void setValue(float value) {
		this.value = value;
		if (value <= max && value >= min) {
			animateProgressValue();
		}
	}
	
	private void animateProgressValue() {
		// Runs from the last animated value, which starts at min, to the new value over duration
		// milliseconds.
		nidleValueAnimator.setFloatValues(nidleLastValue, value);
		nidleValueAnimator.setDuration(duration);
		nidleValueAnimator.start();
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
