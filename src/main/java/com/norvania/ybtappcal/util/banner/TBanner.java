/*
 * Carousel that loads images through Picasso and, once a placeholder resource is set, shows it
 * while an image loads and after a load fails.
 */
package com.norvania.ybtappcal.util.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norvania.ybtappcal.util.PicassoImageLoader;
import com.squareup.picasso.Picasso;

/**
 * 首页轮播图：用Picasso加载，加载中和加载失败显示给定的占位图
 */
public class TBanner extends Banner {
    /**
     * Drawable resource id of the placeholder; 0 means none.
     */
    private int loadingImg;

    public TBanner(Context context) {
        this(context, null);
    }

    public TBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageLoader(new PicassoImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The field is read on every call, so a new placeholder applies to images
                // displayed after updataLoadingImg, not to ones already shown.
                if (loadingImg == 0) {
                    // With no placeholder this falls back to the plain Picasso load.
                    super.displayImage(context, path, imageView);
                } else {
                    Picasso.with(context).load(String.valueOf(path)).placeholder(loadingImg).error(loadingImg).into(imageView);
                }
            }
        });
    }

    public void updataLoadingImg(int resId) {
        loadingImg = resId;
    }
}
