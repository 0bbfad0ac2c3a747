/*
 * Runs the same camera and per-frame decoding lifecycle as the other scan screen. A decoded text
 * is trimmed and posted on the default EventBus, then the activity finishes. The "Home" extra
 * selects HomeScanEvent; otherwise a ScanDrugsEvent carries the "type" extra.
 */
package zxing;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.HomeScanEvent;
import com.norvania.ybtappcal.bean.Event.ScanDrugsEvent;
import com.norvania.ybtappcal.ui.Base2Activity;

import java.util.EnumMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 扫码界面：从相机预览帧中用zxing解出条码/二维码上的药品名称。
 * 门诊计算("Home")发HomeScanEvent，药品查询、异地医保按"type"发ScanDrugsEvent，然后关闭
 */
public class MipcaActivityCapture extends Base2Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private boolean hasSurface;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        mTitleTx.setText("扫一扫");
        // These hints are set once and used by every decodeWithState call; UTF-8 is the charset
        // used for text codes.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // After a pause the surface may still exist and surfaceCreated will not fire again, so the
        // camera opens here.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before release so no frame arrives afterwards; onResume
            // reopens the camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // On failure the camera stays null and the title shows the error instead of 扫一扫.
            camera = null;
            mTitleTx.setText("无法打开相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice for one surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 每一帧按NV21的亮度平面解码，解不出就等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            // decodeWithState keeps the hints set in onCreate; plain decode would replace them.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            handleDecode(result.getText().trim());
        } catch (ReaderException e) {
            // 本帧没有条码
        } finally {
            // Resets the reader after every frame, whether or not it decoded.
            reader.reset();
        }
    }

    private void handleDecode(String name) {
        // Frames keep arriving until onPause releases the camera, so once finishing, later decodes
        // are ignored and one scan posts one event.
        if (isFinishing()) {
            return;
        }
        // Only the presence of the extra matters, not its value.
        if (getIntent().getStringExtra("Home") != null) {
            EventBus.getDefault().post(new HomeScanEvent(name));
        } else {
            // type is null when the starter set none; the two empty strings are passed as they
            // are.
            EventBus.getDefault().post(new ScanDrugsEvent(name, "", "", getIntent().getStringExtra("type")));
        }
        finish();
    }
}
