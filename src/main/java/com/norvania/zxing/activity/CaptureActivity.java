/*
 * Opens the camera on the preview surface once that surface exists, and decodes each preview frame
 * with zxing until one yields a code. It then releases the camera before acting on the code. With
 * a "type" extra the code is returned to the caller. Otherwise the code goes to the server's
 * search, and done picks the next screen from the answer's type and count. The surface flag, the
 * camera and the type are shared by the lifecycle callbacks, the surface callbacks and the network
 * answer.
 */
package com.norvania.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectLayer;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.ScancodeHelpActivity;
import com.norvania.ybtappcal.activity.SearchActivity;
import com.norvania.ybtappcal.activity.top.DrugNoDetailActivity;
import com.norvania.ybtappcal.activity.top.ScanResultActivity;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.DrugBean;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码页：相机的预览帧交给zxing解码。带type("reimburse")启动时把条码作为结果"result"返回；
 * 其余来源(首页、扫码教程)按条码查药：一个结果进扫码结果页，多个进条码搜索列表，非医保药进药品说明页。
 * 手动输入条码交给ScancodeHelpActivity。
 */
@InjectLayer(parent = R.id.ll_content, value = R.layout.capture, isFull = false, isTitle = false)
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; a preview can only start while it holds.
     */
    private boolean hasSurface;
    private String type;
    /**
     * Kept so done can hand the searched code to the next screen.
     */
    private String resultCode;

    @Override
    public void init() {
        super.init();
        hideTop();
        hideBottom();
        // Read once: null means scan and search, any other value means return the code.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // After a pause the surface may still exist and its callback will not fire again, so the
        // camera opens here. Otherwise surfaceCreated opens it.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps; onResume reopens it.
        closeCamera();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // When opening fails, camera stays null, so closeCamera and the rescan check in done
            // both see no camera.
            camera = null;
            ((TextView) findViewById(R.id.tv_capture_info)).setText("无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame arrives after the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice for the same surface.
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

    /** 每一帧按NV21的亮度平面解码，解不出就等下一帧 */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result;
        try {
            // Only the first width × height bytes, the luminance, are read, and the whole frame is
            // the scan area.
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (ReaderException e) {
            return; // 这一帧没有条码，等下一帧
        } finally {
            // finally also runs on the return above, so the reader is reset before the next frame
            // and before handleDecode.
            reader.reset();
        }
        handleDecode(result.getText());
    }

    private void handleDecode(String code) {
        // Closing first stops the preview callback, so no later frame decodes again or sends a
        // second search.
        closeCamera();
        if (type != null) {
            Intent intent = new Intent();
            intent.putExtra("result", code);
            // The caller gets RESULT_OK with the code in the "result" extra.
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        resultCode = code;
        Map<String, String> params = new HashMap<>();
        params.put("app", "Home");
        params.put("class", "Search");
        // The sign is the 32-character MD5 of the app and class values joined with a fixed suffix;
        // NetworkTest builds it the same way for DimSearch.
        params.put("sign", MD5ChangeUtile.Md5_32("HomeSearchyibaotongapi"));
        params.put("code", code);
        params.put("keyword", "");
        params.put("pageIndex", "0");
        // The answer comes back in done with 22 as its what, which done does not check.
        requestNoProgress(params, 22);
    }

    @Override
    public void onBtnClick(View v) {
        if (v.getId() == R.id.bt_capture_menu) {
            Intent intent = new Intent(this, ScancodeHelpActivity.class);
            // The help screen gets the same type, or "top" when the scanner was opened for search.
            intent.putExtra("type", type == null ? "top" : type);
            startActivityForResult(intent, 0);
        } else {
            super.onBtnClick(v);
        }
    }

    /** 手动输入的条码(报销页来源)原样转给调用方 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result keeps the scanner open, and onResume reopens the camera.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void done(String msg, int what, JSONObject json) {
        super.done(msg, what, json);
        try {
            JSONObject data = json.getJSONObject("data");
            int count = data.getInt("count");
            Intent intent;
            // A nonzero type with no rows shows a not-found note and rescans; with rows it opens
            // the first DrugBean in DrugNoDetailActivity. Type 0 with exactly one row opens
            // ScanResultActivity with empty IDs. Any other count, 0 included, opens the barcode
            // search list.
            if (data.getInt("type") != 0) {
                if (count < 1) {
                    ((TextView) findViewById(R.id.tv_capture_info)).setText("未查到该条码的药品");
                    // handleDecode released the camera, so reopening it resumes scanning, but only
                    // if the surface still exists.
                    if (hasSurface && camera == null) {
                        initCamera(((SurfaceView) findViewById(R.id.preview_view)).getHolder());
                    }
                    return;
                }
                List<DrugBean> list = JsonUtil.getListModle(data.toString(), "info",
                        new TypeToken<ArrayList<DrugBean>>() {
                        }.getType());
                intent = new Intent(this, DrugNoDetailActivity.class);
                intent.putExtra("drugBean", list.get(0));
            } else if (count == 1) {
                intent = new Intent(this, ScanResultActivity.class);
                intent.putExtra("drugNameID", "");
                intent.putExtra("venderID", "");
                intent.putExtra("specificationsID", "");
            } else {
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("key.page.search", Contants.VAL_PAGE_SEARCH_BARCOE);
            }
            // Every target also receives the scanned code, and the scanner then finishes.
            intent.putExtra("code", resultCode);
            startActivity(intent);
            finish();
        } catch (JSONException e) {
            // A missing or mistyped field is only logged; the screen stays as it is, with the
            // camera closed.
            e.printStackTrace();
        }
    }
}
