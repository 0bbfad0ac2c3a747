/*
 * Screen that lets the user attach one or two photos to a scanned or typed code and upload them
 * together with a points value. Intent extras supply the code, points and mode. In "help" mode
 * only the first image slot is used. In "scan" mode a preset first image is loaded from a path and
 * the user photographs the second. Camera results are written to upload2.jpg on external storage
 * and compressed by Luban, then stored in the slot that the mode picks. initImageView then
 * refreshes the delete buttons and submit styling, and submitting sends everything through
 * requestFile with code 9105.
 */
package com.norvania.ybtappcal.activity.uploadKit;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.common_dialogs.view.ProgressUtils;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.constant.HttpConstant;
import com.norvania.ybtappcal.util.BitmapUtil;
import com.norvania.ybtappcal.util.FileUtil;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.view.progressbar.LoadingProgressBar;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.norvania.ybtappcal.widget.popupwindow.PopImageWindow;
import com.norvania.ybtappcal.widget.popupwindow.PopupLoadWindow;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadKitActivity extends BaseActivity implements PopupLoadWindow.OnStartScanListener {
    private static final String TAG = UploadKitActivity.class.getSimpleName();

    /**
     * Passed to startActivityForResult in toCamera and matched in onActivityResult; results for
     * any other request code are ignored there.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    @BindView(R.id.upload_bitmap_code)
    TextView upLoadCode;//扫出来的码
    @BindView(R.id.upload_second_bitmap_image)
    ImageView secondUpLoadView;//上传凭证
    @BindView(R.id.upload_first_bitmap_image)
    ImageView firstUpLoadView;//上传凭证或药品条形码
    @BindView(R.id.upload_delete_bitmap_image)
    ImageView deleteUpLoadView;//删除第二张上传的图
    @BindView(R.id.upload_delete_first_bitmap_image)
    ImageView deleteFirstUpLoadView;//删除第一张上传的图
    @BindView(R.id.upload_bitmap_button)
    TextView upLoadBitmapButton;//上传的按钮
    @BindView(R.id.upload_kit_content_text)
    TextView uploadKitContentText;//提示文字
    @BindView(R.id.rel_image_second_view)
    RelativeLayout relSecondView;//第二张图的布局
    @BindView(R.id.big_text)
    TextView bigText;//头部扫描结果提示语

    private LoadingProgressBar mLoadingProgressBar;
    /**
     * A null file means that slot has no photo. isHaveImage2 checks the first and isHaveImage the
     * second, and together they drive the delete buttons, the submit styling and whether a tap
     * opens the camera or a preview.
     */
    private File firstImageFile, secondImageFile; // 要上传的文件
    private String uid;//用户ID
    private String code;//条码或自己填写得码
    /**
     * Must be non-null: initContentText substitutes it into the hint and uses its length for span
     * ranges, and it is sent as the Money parameter.
     */
    private String money;//积分数
    /**
     * Compared with equals, so it must be non-null whenever initImageView, a submit click or a
     * compression result reads it.
     */
    private String codes;//codes=help, 第一张图上传，codes=scan，第二张图扫描上传
    private int typePage;
    private String upLoadPath;
    private PopupLoadWindow popupLoadWindow;

    @Override
    public int getContentViewId() {
        return R.layout.activity_upload_kit;
    }

    @Override
    protected void init() {
        setTitleName("提示");
        // Registered first so a login broadcast can reach this screen; onDestroy unregisters it.
        registerBroadcastReceiver();
        getIntentValue();
        // Runs after getIntentValue because it reads code, codes and money.
        initView();
    }

    private void getIntentValue() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras; mode
        // and points are read with getStringExtra instead.
        typePage = getIntent().getExtras().getInt("page_search");
        code = getIntent().getExtras().getString("resultcode");
        upLoadPath = getIntent().getExtras().getString("uploadbitmap");
        uid = (String) SharePreferenceUtil.get(this, "uid", "");
        codes = getIntent().getStringExtra("code");
        money = getIntent().getStringExtra("money");
    }

    private void initView() {
        // Only a code whose first character is '6' switches the image layout, e.g. "6901234567892"
        // calls initImageView. Other non-empty codes are only shown as text, and a null or empty
        // code shows a placeholder label.
        if (code != null && !code.equals("")) { //文字或条形码
            String firstCode = code.substring(0, 1);
            upLoadCode.setText(code);
            if (firstCode.equals("6")) { //条形码
                //更换图片
                initImageView();
            }
        } else { // 无条形码
            upLoadCode.setText("无条形码");
        }
        // Created before any request or compression can start, since requestData and the Luban
        // callbacks call show and dismiss on it.
        mLoadingProgressBar = new LoadingProgressBar(this);
        //加粗
        initContentText();
    }

    private void initContentText() {
        String text = (String) getResources().getText(R.string.upload_kit_content_text);
        // Every '5' character in the text is replaced, not only the first.
        text = text.replace("5", money);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        // Offsets are fixed character indices into the substituted text: 4 to 8 and 22 to 24
        // become bold and coloured.
        StyleSpan firstBold = new StyleSpan(Typeface.BOLD);
        ssb.setSpan(firstBold, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xff1aa98c), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan secondBold = new StyleSpan(Typeface.BOLD);
        ssb.setSpan(secondBold, 22, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xff1aa98c), 22, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan thirdBold = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(ProgressUtils.sp2px(mContext, 18));
        // The points span starts at 24 and covers exactly money's characters at 18sp; e.g. money
        // "10" spans 24 to 26, and the single character after it (26 to 27) gets the next bold
        // colour span.
        ssb.setSpan(thirdBold, 24, 24 + money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(textSize, 24, 24 + money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xff1aa98c), 24, 24 + money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan fouthBold = new StyleSpan(Typeface.BOLD);
        ssb.setSpan(fouthBold, 24 + money.length(), 24 + money.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xff1aa98c), 24 + money.length(), 24 + money.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        uploadKitContentText.setText(ssb);
    }

    /**
     * Recomputes the slot layout from the current file fields and codes; called after each capture
     * or delete so the views match that state.
     */
    private void initImageView() {
        //根据是否存在图片来定第二个显示
        if (codes.equals("help")) {
            relSecondView.setVisibility(View.GONE);
            //根据是否存在图片来定第一个显示
            if (isHaveImage2()) {
                deleteFirstUpLoadView.setVisibility(View.VISIBLE);
                upLoadBitmapButton.setTextColor(Color.WHITE);
                upLoadBitmapButton.setBackgroundResource(R.drawable.shape_upload_kit_text);
                firstUpLoadView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                deleteFirstUpLoadView.setVisibility(View.GONE);
                upLoadBitmapButton.setTextColor(getResources().getColor(R.color.color_666666));
                upLoadBitmapButton.setBackgroundResource(R.drawable.shape_upload_kit_not_text);
                firstUpLoadView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        } else {
            // Scan mode shows upLoadPath as the first image with no delete button, so only the
            // second slot can be changed by the user.
            relSecondView.setVisibility(View.VISIBLE);
            firstImageFile = new File(upLoadPath);
            if (firstImageFile != null) {
                firstUpLoadView.setVisibility(View.VISIBLE);
                firstUpLoadView.setImageBitmap(BitmapUtil.getimage(upLoadPath));
                firstUpLoadView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            deleteFirstUpLoadView.setVisibility(View.GONE);
            if (isHaveImage()) {
                deleteUpLoadView.setVisibility(View.VISIBLE);
                upLoadBitmapButton.setTextColor(Color.WHITE);
                upLoadBitmapButton.setBackgroundResource(R.drawable.shape_upload_kit_text);
                secondUpLoadView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                deleteUpLoadView.setVisibility(View.GONE);
                upLoadBitmapButton.setTextColor(getResources().getColor(R.color.color_666666));
                upLoadBitmapButton.setBackgroundResource(R.drawable.shape_upload_kit_not_text);
                secondUpLoadView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }
    }

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("success"); //登录成功的广播
        registerReceiver(receiver, intentFilter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The uid is reread from preferences, and the upload is sent only when a uid is now
            // stored.
            if (intent.getAction().equals("success")) {
                uid = SharePreferenceUtil.get(mContext, "uid", "").toString();
                if (!TextUtils.isEmpty(uid)) {
                    requestData();
                }
            }

        }
    };

    private boolean isHaveImage() {
        return secondImageFile != null;
    }

    private boolean isHaveImage2() {
        return firstImageFile != null;
    }

    /**
     * A null path restores the camera icon placeholder, which the delete handlers rely on.
     */
    private void setSecondUpLoadView(String path) {
        if (path != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            secondUpLoadView.setImageBitmap(bitmap);
        } else {
            secondUpLoadView.setImageResource(R.mipmap.icon_camera);
        }
    }

    private void setFirstUpLoadView(String path) {
        if (path != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            firstUpLoadView.setImageBitmap(bitmap);
        } else {
            firstUpLoadView.setImageResource(R.mipmap.icon_camera);
        }
    }

    /**
     * Each image slot opens the camera when empty and a preview when filled. The slot that
     * receives a new photo is chosen later from codes in lubanImage, not from which view was
     * tapped.
     */
    @OnClick({R.id.upload_first_bitmap_image, R.id.upload_delete_first_bitmap_image,
            R.id.upload_second_bitmap_image, R.id.upload_delete_bitmap_image, R.id.upload_bitmap_button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.upload_first_bitmap_image://第一种上传图片,照相
                //判断是否有图，有则显示大图，没有则去照相
                if (isHaveImage2()) {//显示大图
                    showLargeImage(firstImageFile);
                } else {//上传照相
                    toCamera();
                }
                break;
            case R.id.upload_delete_first_bitmap_image://取消第一种上传图片
                // Clearing the file before initImageView makes isHaveImage2 false, which hides the
                // delete button and greys the submit button.
                firstImageFile = null;
                setFirstUpLoadView(null);
                initImageView();
                break;
            case R.id.upload_second_bitmap_image://第二种上传图片,照相
                //判断是否有图，有则显示大图，没有则去照相
                if (isHaveImage()) {//显示大图
                    showLargeImage(secondImageFile);
                } else {//上传照相
                    toCamera();
                }
                break;
            case R.id.upload_delete_bitmap_image://取消第二种上传图片
                secondImageFile = null;
                setSecondUpLoadView(null);
                initImageView();
                break;
            case R.id.upload_bitmap_button://提交操作
                // Scan mode needs the second photo and every other mode needs the first. The
                // request is sent from here only when popupLogin returns true.
                if (codes.equals("scan")) {
                    //判断图片是否存在
                    if (isHaveImage()) {
                        //判断是否已登录
                        if (popupLogin()) {
                            requestData();
                        }
                    } else {
                        showToast("不可提交");
                    }
                } else { //help文字或者文字+图片
                    //判断图片是否存在
                    if (isHaveImage2()) {
                        if (popupLogin()) {
                            requestData();
                        }

                    } else {
                        showToast("不可提交");
                    }

                }

                break;
        }
    }

    /**
     * Decodes the whole file and shows it in a popup anchored to the hint text view.
     */
    private void showLargeImage(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        new PopImageWindow(this, uploadKitContentText, bitmap);
    }

    /**
     * Public so the login receiver can call it. Shows the loader, then adds uid, code, money and
     * only the photos that exist, so a missing slot is left out rather than sent as null. Code
     * 9105 is matched in done() to dismiss the loader and show the result popup.
     */
    public void requestData() {
        mLoadingProgressBar.show();
        Map<String, Object> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Drugs");
        params.put(HttpConstant.PARAM_KEY_CLASS, "UploadScanCode");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.MAKE_MONEY_UPLOAD_SCAN_CODE_SIGN);
        params.put("UID", uid);
        params.put(HttpConstant.PARAM_KEY_CODE2, code); //条形码
        params.put("Money", money); //积分
        if (firstImageFile != null) {
            params.put(HttpConstant.PARAM_KEY_PIC, firstImageFile);
        }
        if (secondImageFile != null) {
            params.put(HttpConstant.PARAM_KEY_PIC1, secondImageFile);
        }
        //发送请求
        requestFile("upload2.jpg", firstImageFile, params, 9105);
    }

    /**
     * 拍照
     */
    private void toCamera() {
        try {
            // 启动MediaStore相机
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 判断存储卡是否可用，存储照片文件
            if (FileUtil.isSDCardEnable()) {
                // Without external storage the camera gets no output file, and onActivityResult
                // then shows a toast instead of reading one.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "upload2.jpg")));
            }
            // An exception while starting the camera is only printed, so the tap then has no
            // visible effect.
            startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Paired with onPageEnd in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        super.onPause();
    }

    @Override
    public void done(String msg, int what, JSONObject jsonObject) {
        super.done(msg, what, jsonObject);
        switch (what) {
            case 9105:
                mLoadingProgressBar.dismiss();
                // Kept in a field so onStartScanListener and onKeyDownListener can dismiss it.
                popupLoadWindow = new PopupLoadWindow(this, uploadKitContentText, this, money);
                break;
        }

    }

    @Override
    public void error(String errorMsg) {
        super.error(errorMsg);
        mLoadingProgressBar.dismiss();
        // errorMsg is parsed as an ErrorResponse JSON and its message is toasted.
        showToast(JsonUtil.getModle(errorMsg, ErrorResponse.class).getMsg());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled capture leaves both slots
        // unchanged.
        if (resultCode != 0) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE://照相
                    if (FileUtil.isSDCardEnable()) {
                        // Reads the same upload2.jpg path that toCamera passed as the capture
                        // output.
                        File file = new File(Environment.getExternalStorageDirectory(), "upload2.jpg");
                        lubanImage(file);
                    } else {
                        ToastUtil.showToastCenter(this, "未找到存储卡，无法存储照片！");
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void lubanImage(File file) {
        // Files of 100 KB or less are not compressed, and output goes to the external storage
        // root. The loader shown in onStart stays up until onSuccess or onError.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(Environment.getExternalStorageDirectory().getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        mLoadingProgressBar.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Scan mode stores the photo in the second slot and every other mode in
                        // the first; initImageView then updates the buttons.
                        if (codes.equals("scan")) {//上传图片
                            secondImageFile = file;
                            setSecondUpLoadView(secondImageFile.getPath());
                            initImageView();
                        } else {
                            firstImageFile = file;
                            setFirstUpLoadView(firstImageFile.getPath());
                            initImageView();
                        }
                        mLoadingProgressBar.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both slots keep their previous files.
                        mLoadingProgressBar.dismiss();
                    }
                }).launch();    //启动压缩
    }

    @Override
    public void onStartScanListener() {
        // Both popup callbacks close the popup and finish, leaving this screen.
        popupLoadWindow.dissmissPopWindow();// 扫描
        finish();
    }

    @Override
    public void onKeyDownListener() {
        if (popupLoadWindow != null) {
            popupLoadWindow.dissmissPopWindow();
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        // 取消广播注册
        if (receiver != null) {
            // Balances the registration made in init.
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

}
