// Stand-in for the XCLCharts library (not served by any registry): the chart view base that view/YiBiaoPan and view/YiBiaoPan2 extend.
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws its chart through {@link #render(Canvas)} on every draw pass.
 */
public abstract class GraphicalView extends View {

    public GraphicalView(Context context) {
        super(context);
    }

    public GraphicalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraphicalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void render(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }
}
