// Stand-in for the device camera, which this host does not have: the scanner's preview gets the pictures put before
// the lens (one luminance byte a pixel) as its frames, and no frame while nothing is shown.
package com.norvania.zxing.camera;

public final class CameraManager {
    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private static final CameraManager CAMERA = new CameraManager();
    private PreviewCallback callback;
    private byte[] frame;
    private int width, height;

    public static CameraManager get() {
        return CAMERA;
    }

    /** Starts the preview; the picture already before the lens is its first frame. */
    public synchronized void startPreview(PreviewCallback callback) {
        this.callback = callback;
        if (frame != null) {
            callback.onPreviewFrame(frame, width, height);
        }
    }

    public synchronized void stopPreview() {
        callback = null;
    }

    /** Puts a picture before the lens (null takes it away); a running preview gets it as its next frame. */
    public synchronized void show(byte[] luminance, int width, int height) {
        this.frame = luminance;
        this.width = width;
        this.height = height;
        if (callback != null && luminance != null) {
            callback.onPreviewFrame(luminance, width, height);
        }
    }
}
