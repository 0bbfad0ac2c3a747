/*
 * Shows an image in a centered popup that supports zoom gestures, nearly as wide as the screen and
 * full height, and closes it when the image is tapped. All the work happens in the constructor: it
 * creates and shows the popup, finds the image view in its content and fills it from a Bitmap or
 * through Picasso.
 */
package com.norvania.ybtappcal.widget.popupwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.util.DensityUtils;
import com.norvania.ybtappcal.util.ScreenUtils;
import com.squareup.picasso.Picasso;

/**
 * @描述： 大图预览
 */
public class PopImageWindow {

    private BasePopupWindow popImagePreview;
    private PhotoView ivPreview;
    private View contentView;
    private Activity mContent;

    public PopImageWindow(Activity context, View earch, Object image) {
        contentView = earch;
        mContent = context;
        // Leaves a 30 dp margin in total; on a 1080 px screen at density 3 the width is 1080 - 90
        // = 990 px.
        int width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(30);
        popImagePreview = new BasePopupWindow(mContent, R.layout.popup_image_preview, width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow之外区域是否可以点击
        popImagePreview.setOutsideTouchable(true);

        popImagePreview.showPopupWindow(contentView, Gravity.CENTER);
        popImagePreview.setBackgroundDrawable(new BitmapDrawable());
        ivPreview = (PhotoView) popImagePreview.getConentView().findViewById(R.id.pop_preview);
        ivPreview.enable();
        // Any value that is not a Bitmap is cast to String and loaded by Picasso, so other types
        // throw ClassCastException.
        if (image instanceof Bitmap) {
            ivPreview.setImageBitmap((Bitmap) image);
        } else {
            Picasso.with(context).load((String) image).into(ivPreview);
        }
        ivPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popImagePreview.dismiss();
            }
        });
    }
}
