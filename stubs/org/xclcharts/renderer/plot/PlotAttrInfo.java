// Stand-in for the XCLCharts library (not served by any registry): the texts placed on the dial chart that view/YiBiaoPan draws.
package org.xclcharts.renderer.plot;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts drawn on a dial, each at a distance from the centre given as a fraction of the radius.
 */
public class PlotAttrInfo {

    private final List<String> texts = new ArrayList<String>();
    private final List<Float> radii = new ArrayList<Float>();
    private final List<Paint> paints = new ArrayList<Paint>();

    public void addAttributeInfo(XEnum.Location location, String text, float radius, Paint paint) {
        texts.add(text);
        radii.add(radius);
        paints.add(paint);
    }

    public void clear() {
        texts.clear();
        radii.clear();
        paints.clear();
    }

    public void render(Canvas canvas, float cx, float cy, float r) {
        for (int i = 0; i < texts.size(); i++) {
            canvas.drawText(texts.get(i), cx - radii.get(i) * r, cy, paints.get(i));
        }
    }
}
