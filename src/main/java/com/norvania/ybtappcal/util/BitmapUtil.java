/*
 * Decodes an image file at a power-of-two reduced size to save memory.
 */
package com.norvania.ybtappcal.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片按尺寸压缩后读取
 */
public class BitmapUtil {
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /** 按比例缩小到约480x800以内读取图片，文件不可读时返回null */
    public static Bitmap getimage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving again would still reach the limit; for example,
        // 2000x1000 goes to 2, then 4 (500 >= 480), stops at 250x125, and decodes at about
        // 500x250.
        while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // inSampleSize divides each side by this power of two.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
