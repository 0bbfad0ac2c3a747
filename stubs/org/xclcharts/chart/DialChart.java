// Stand-in for the XCLCharts library (not served by any registry): the dial chart members that view/YiBiaoPan and view/YiBiaoPan2 call, drawing the dial on a Canvas.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.RoundAxis;
import org.xclcharts.renderer.plot.PlotAttrInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dial centred in the chart range: its axes in the order added, then the pointer and its base
 * circle, then the attribute texts. Angles are in degrees, clockwise from 3 o'clock.
 */
public class DialChart {

    private float width, height;
    private boolean applyBackgroundColor;
    private final Paint backgroundPaint = new Paint();
    private float startAngle = 0, totalAngle = 360;
    private final Pointer pointer = new Pointer();
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint baseCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RoundAxis> plotAxis = new ArrayList<RoundAxis>();
    private final PlotAttrInfo plotAttrInfo = new PlotAttrInfo();

    public DialChart() {
        backgroundPaint.setColor(Color.WHITE);
        pointerPaint.setColor(Color.BLACK);
        pointerPaint.setStrokeWidth(4);
        baseCirclePaint.setColor(Color.BLACK);
    }

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public Pointer getPointer() {
        return pointer;
    }

    public void setTotalAngle(float totalAngle) {
        this.totalAngle = totalAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void addOuterTicksAxis(float radius, List<String> labels) {
        plotAxis.add(new RoundAxis(radius, radius, labels, null, null));
    }

    public void addFillAxis(float radius, int color) {
        plotAxis.add(new RoundAxis(radius, 0, null, Collections.singletonList(1f), Collections.singletonList(color)));
    }

    public void addStrokeRingAxis(float radius, float innerRadius, List<Float> percentages, List<Integer> colors) {
        plotAxis.add(new RoundAxis(radius, innerRadius, null, percentages, colors));
    }

    public List<RoundAxis> getPlotAxis() {
        return plotAxis;
    }

    public PlotAttrInfo getPlotAttrInfo() {
        return plotAttrInfo;
    }

    /** Removes the axes and texts; the pointer keeps its settings. */
    public void clearAll() {
        plotAxis.clear();
        plotAttrInfo.clear();
    }

    public void setmBaseCircleColor(int color) {
        baseCirclePaint.setColor(color);
    }

    public void setmPointColor(int color) {
        pointerPaint.setColor(color);
    }

    public void render(Canvas canvas) {
        if (applyBackgroundColor) {
            canvas.drawRect(0, 0, width, height, backgroundPaint);
        }
        float cx = width / 2, cy = height / 2, r = Math.min(width, height) / 2;
        for (RoundAxis axis : plotAxis) {
            axis.render(canvas, cx, cy, r, startAngle, totalAngle);
        }
        double a = Math.toRadians(startAngle + totalAngle * pointer.percentage);
        float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
        float tipX = cx + cos * pointer.length * r, tipY = cy + sin * pointer.length * r;
        float tailX = cx + cos * pointer.tailLength * r, tailY = cy + sin * pointer.tailLength * r;
        if (pointer.style == XEnum.PointerStyle.TRIANGLE) {
            // As wide as the base circle at the centre, narrowing to the tip and to the tail.
            float w = Math.max(pointer.baseRadius, 4);
            Path path = new Path();
            path.moveTo(tipX, tipY);
            path.lineTo(cx - sin * w, cy + cos * w);
            path.lineTo(tailX, tailY);
            path.lineTo(cx + sin * w, cy - cos * w);
            path.close();
            canvas.drawPath(path, pointerPaint);
        } else {
            canvas.drawLine(tailX, tailY, tipX, tipY, pointerPaint);
        }
        if (pointer.showBaseCircle) {
            canvas.drawCircle(cx, cy, pointer.baseRadius, baseCirclePaint);
        }
        plotAttrInfo.render(canvas, cx, cy, r);
    }

    /**
     * The dial's pointer: the share of the total angle it points at, and its length and tail as
     * fractions of the radius (a negative tail reaches behind the centre).
     */
    public static class Pointer {

        private float percentage;
        private float length = 1, tailLength;
        private boolean showBaseCircle;
        private float baseRadius;
        private XEnum.PointerStyle style;

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public void setLength(float length, float tailLength) {
            this.length = length;
            this.tailLength = tailLength;
        }

        public void showBaseCircle() {
            showBaseCircle = true;
        }

        public void setBaseRadius(float baseRadius) {
            this.baseRadius = baseRadius;
        }

        public void setPointerStyle(XEnum.PointerStyle style) {
            this.style = style;
        }
    }
}
