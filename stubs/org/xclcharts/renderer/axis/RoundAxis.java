// Stand-in for the XCLCharts library (not served by any registry): the round axes of the dial chart that view/YiBiaoPan draws.
package org.xclcharts.renderer.axis;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * One ring of a dial: a ticks axis (an arc with a tick and a label per entry of labels) or a
 * ring filled in coloured segments, one per percentage, between an inner and an outer radius.
 * Radii are fractions of the dial's radius.
 */
public class RoundAxis {

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float innerRadius;
    private final List<String> labels;
    private final List<Float> percentages;
    private final List<Integer> colors;

    public RoundAxis(float radius, float innerRadius, List<String> labels, List<Float> percentages, List<Integer> colors) {
        this.radius = radius;
        this.innerRadius = innerRadius;
        this.labels = labels;
        this.percentages = percentages;
        this.colors = colors;
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2);
        axisPaint.setColor(Color.GRAY);
        tickPaint.setColor(Color.DKGRAY);
        tickPaint.setStrokeWidth(2);
        tickPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The paint of the axis line. */
    public Paint getAxisPaint() {
        return axisPaint;
    }

    public void render(Canvas canvas, float cx, float cy, float r, float startAngle, float totalAngle) {
        float outer = radius * r;
        if (labels != null) {
            canvas.drawArc(new RectF(cx - outer, cy - outer, cx + outer, cy + outer), startAngle, totalAngle, false, axisPaint);
            tickPaint.setTextSize(Math.max(12, r / 10));
            int n = labels.size();
            for (int i = 0; i < n; i++) {
                double a = Math.toRadians(startAngle + (n == 1 ? 0 : totalAngle * i / (n - 1)));
                float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
                float tick = outer * 0.94f, text = outer + tickPaint.getTextSize();
                canvas.drawLine(cx + cos * outer, cy + sin * outer, cx + cos * tick, cy + sin * tick, tickPaint);
                canvas.drawText(labels.get(i), cx + cos * text, cy + sin * text + tickPaint.getTextSize() / 3, tickPaint);
            }
            return;
        }
        // A ring is drawn as a stroke as wide as the ring, along its middle.
        float inner = innerRadius * r, middle = (outer + inner) / 2;
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(outer - inner);
        RectF oval = new RectF(cx - middle, cy - middle, cx + middle, cy + middle);
        float angle = startAngle;
        for (int i = 0; i < percentages.size(); i++) {
            float sweep = totalAngle * percentages.get(i);
            ring.setColor(colors.get(i % colors.size()));
            canvas.drawArc(oval, angle, sweep, false, ring);
            angle += sweep;
        }
    }
}
