/*
 * Image loader for the carousel library that gives each banner path to Picasso, which fetches the
 * image into the given ImageView.
 */
package com.norvania.ybtappcal.util;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图用Picasso加载图片地址
 */
public class PicassoImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path arrives as an Object, so String.valueOf turns it into the text Picasso loads.
        Picasso.with(context).load(String.valueOf(path)).into(imageView);
    }
}
