// Stand-in for the Baidu map SDK (not served here; a host/device service): the map view that activity/top/SelectPositionActivity finds in its layout (mv_select_search).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows its {@link BaiduMap} and hands taps to it. It has no tiles to load or stop, and no zoom
 * controls.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final GestureDetector gestureDetector;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.click(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void showZoomControls(boolean show) {
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }
}
