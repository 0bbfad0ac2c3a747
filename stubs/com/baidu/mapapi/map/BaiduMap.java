// Stand-in for the Baidu map SDK (not served here; a host/device service): the map of a MapView, with the members activity/top/SelectPositionActivity calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain map with no tiles: a blank area around a centre point, at a zoom level where each step
 * halves the degrees a pixel spans. It draws its markers and the device position, and turns a tap
 * into the coordinate under it.
 */
public class BaiduMap {

    private final MapView view;
    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LatLng center = new LatLng(0, 0);
    private float zoom = 12;
    private OnMapClickListener onMapClickListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Every map type looks the same on the plain map. */
    public void setMapType(int type) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void addOverlay(OverlayOptions options) {
        markers.add((MarkerOptions) options);
        view.invalidate();
    }

    public void setMapStatus(MapStatus status) {
        if (status.target != null) {
            center = status.target;
        }
        if (!Float.isNaN(status.zoom)) {
            zoom = status.zoom;
        }
        view.invalidate();
    }

    public void animateMapStatus(MapStatus status) {
        setMapStatus(status);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, zoom));
    }

    void click(float x, float y) {
        if (onMapClickListener != null) {
            double d = degreesPerPixel();
            onMapClickListener.onMapClick(new LatLng(center.latitude - (y - view.getHeight() / 2f) * d,
                    center.longitude + (x - view.getWidth() / 2f) * d));
        }
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xf2, 0xef, 0xe9));
        double d = degreesPerPixel();
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        if (myLocationEnabled && myLocationData != null) {
            float x = cx + (float) ((myLocationData.longitude - center.longitude) / d);
            float y = cy - (float) ((myLocationData.latitude - center.latitude) / d);
            paint.setColor(0x402196f3);
            canvas.drawCircle(x, y, (float) (myLocationData.accuracy / 111320 / d), paint);
            paint.setColor(Color.rgb(0x21, 0x96, 0xf3));
            canvas.drawCircle(x, y, 12, paint);
        }
        for (MarkerOptions marker : markers) {
            float x = cx + (float) ((marker.position.longitude - center.longitude) / d);
            float y = cy - (float) ((marker.position.latitude - center.latitude) / d);
            Bitmap icon = marker.icon == null ? null
                    : BitmapFactory.decodeResource(view.getResources(), marker.icon.resourceId);
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 12, paint);
            }
        }
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);

        /** Returns true when the tap on the point of interest is handled. */
        boolean onMapPoiClick(MapPoi poi);
    }
}
