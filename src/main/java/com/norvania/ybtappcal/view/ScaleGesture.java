/*
 * Each pinch step's factor multiplies a running scale that is kept across gestures, so a new pinch
 * continues from the last zoom, not from 1.
 */
package com.norvania.ybtappcal.view;

import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Pinch zoom: scales the source view with the fingers, between half and three times its size.
 */
public class ScaleGesture implements ScaleGestureDetector.OnScaleGestureListener {

    private View sourceView;
    private float scale = 1;

    public void setSourceView(View sourceView) {
        this.sourceView = sourceView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Clamped on each step: at 2.8, a factor of 1.2 would give 3.36, which stops at 3.
        scale = Math.max(0.5f, Math.min(scale * detector.getScaleFactor(), 3f));
        sourceView.setScaleX(scale);
        sourceView.setScaleY(scale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false when no view is set makes the detector ignore the gesture, so onScale
        // never runs.
        return sourceView != null;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
